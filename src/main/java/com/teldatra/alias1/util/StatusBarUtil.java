/*
 * Each method sets or clears one flag on the activity's window or decor view and leaves the others
 * alone. That lets them be combined, and setTranslucent is undone by clearTranslucent.
 */
package com.teldatra.alias1.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * The status bar's look: dark icons (light mode) and translucency over the content.
 */
public class StatusBarUtil {

    public static void setLightMode(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so on older versions this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs the flag into the current ones, so flags set earlier, such as layout or
            // fullscreen flags, survive.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setTranslucent(Activity activity) {
        // With a translucent status bar the content draws underneath it, so the layout must leave
        // room at the top itself.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void clearTranslucent(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
