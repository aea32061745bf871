/*
 * Every show variant ends in show(message, duration), with LENGTH_SHORT for all but showLong. The
 * application context lets a toast outlive the screen that posted it. As with any Toast, calls
 * need a thread with a Looper, normally the main thread.
 */
package com.teldatra.alias1.util;

import android.util.Log;
import android.widget.Toast;

import com.teldatra.alias1.MyApplication;

/**
 * Toasts on the application context; every kind of message is a plain toast.
 */
public class ToastUtils {

    public static void show(String message, int duration) {
        // A null message becomes the empty string, so a missing error text still shows an empty
        // toast.
        Toast.makeText(MyApplication.getInstance(), message == null ? "" : message, duration).show();
    }

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showInfo(String message) {
        show(message);
    }

    public static void showWarning(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }

    /**
     * Logs only; shows nothing.
     */
    public static void logError(String message) {
        // Concatenating with the empty string turns a null message into the text null, so Log.e
        // always gets a string.
        Log.e("ToastUtils", "" + message);
    }
}
