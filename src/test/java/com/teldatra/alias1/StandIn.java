package com.teldatra.alias1;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The server stand-in for a test class: the API on a free port, which the app's setting then points
 * at (start it before the app starts, in @BeforeClass), and WeChat's web API on 443, its host name and
 * certificate coming from the test JVM's settings (start it inside the test, where the app's TLS runs).
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static void start() throws Exception {
        server = new StandInServer(Paths.get("stubs/standin/server/seed.json"));
        System.setProperty("alias1.api.url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    public static void startWechat() throws Exception {
        server.startWechat(443, Paths.get("target/standin-tls.p12"), "changeit".toCharArray());
    }

    public static void stopWechat() {
        server.stopWechat();
    }

    public static void stop() {
        server.stop();
        System.clearProperty("alias1.api.url");
    }

    /** Runs the main thread's work until the condition holds; network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        fail("timed out");
    }

    /** The view showing this text, as a user finds a button; null when none does. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
