/*
 * main prepares the server and the system properties, then runs the one test through JUnit. The
 * test follows the started activities to the screen that stays, lays it out at 480 by 800, and
 * hands it to printTexts and to a bitmap. main then turns the result into the exit code.
 */
package com.teldatra.alias1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import standin.server.StandInServer;

/**
 * Starts the server stand-in, then the app as Android does, with Robolectric as the host: the
 * Application, then the manifest's launcher activity, then each screen it opens, until one stays.
 * Prints that screen (its activity and the texts it shows) and writes target/screen.png. With the
 * argument "logged-in", the user has signed in before (with WeChat, through the app's own call).
 * Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StandInServer server = new StandInServer(Paths.get("stubs/standin/server/seed.json"));
        // The port that start(0) gives back goes into each URL. The app reads these properties
        // when it starts, so they are set before runClasses, and the notify URL comes after the
        // API URL it extends.
        System.setProperty("alias1.api.url", "http://127.0.0.1:" + server.start(0) + "/");
        System.setProperty("alias1.socket.url", "ws://127.0.0.1:" + server.startSocket(0) + "/");
        System.setProperty("wxpay.notify.url", System.getProperty("alias1.api.url") + "pay/wx_notify");
        // True only when some argument is exactly "logged-in"; the test reads it back with
        // Boolean.getBoolean.
        System.setProperty("start.logged-in", String.valueOf(Arrays.asList(args).contains("logged-in")));
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The server stops before exit, and the code is 0 only when the test passed; any failures
        // are printed first as stack traces.
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StandIn.knowTheSounds();
        if (Boolean.getBoolean("start.logged-in")) {
            StandIn.signIn("wx-openid-demo");
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher activity the package manager lists is taken; with none, get(0)
        // throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity screen = null;
        // Each turn builds the started screen through create, start and resume, starts the
        // services it asked for, waits two seconds and takes the next activity it started. The
        // first screen that starts none ends the loop: a splash that opens login gives two turns
        // and keeps login.
        while (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
            StandIn.startServices();
            for (int wait = 0; wait < 20; wait++) { // the answers and pictures come over the network
                // idleFor moves the simulated clock so that delayed posts run, and the real sleep
                // lets answers from other threads arrive for the next turn.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            next = shadowOf(screen).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) { // a pager adds its pages during the first pass
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(root);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG ignores the quality argument, and the write throws if the target directory does
            // not exist.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree; buttons and edit fields are
        // TextViews, so their texts print too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
