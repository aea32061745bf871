/*
 * Gathers the helpers that the Robolectric jobs share. One static StandInServer is wrapped by
 * start, stop and the Wechat calls, and loops run the main looper until answers from other threads
 * have been handled. Touches go through the real dispatch path, and there are searches over the
 * view tree. start must come before anything uses server, and stop clears the properties that
 * start set.
 */
package com.teldatra.alias1;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.util.PreferenceUtils;
import com.teldatra.api.bean.LoginEntity;
import com.teldatra.api.locator.RetrofitFactory;
import com.teldatra.api.service.LoginService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The server stand-in for a test class: the API and the game's socket on free ports, which the app's
 * settings then point at (start it before the app starts, in @BeforeClass), and WeChat's web API on 443, its host name and
 * certificate coming from the test JVM's settings (start it inside the test, where the app's TLS runs).
 */
public final class StandIn {
    /**
     * Null until start runs; before that, server() gives null and the other wrappers throw
     * NullPointerException.
     */
    private static StandInServer server;

    private StandIn() {
    }

    public static void start() throws Exception {
        server = new StandInServer(Paths.get("stubs/standin/server/seed.json"));
        System.setProperty("alias1.api.url", "http://127.0.0.1:" + server.start(0) + "/");
        System.setProperty("alias1.socket.url", "ws://127.0.0.1:" + server.startSocket(0) + "/");
        System.setProperty("wxpay.notify.url", System.getProperty("alias1.api.url") + "pay/wx_notify");
    }

    public static StandInServer server() {
        return server;
    }

    public static void startWechat() throws Exception {
        server.startWechat(443, Paths.get("target/standin-tls.p12"), "changeit".toCharArray());
    }

    public static void stopWechat() {
        server.stopWechat();
    }

    public static void stop() throws InterruptedException {
        server.stop();
        // Clearing the properties keeps a later class's app from pointing at this server's closed
        // ports.
        System.clearProperty("alias1.api.url");
        System.clearProperty("alias1.socket.url");
        System.clearProperty("wxpay.notify.url");
    }

    /** Runs the main thread's work until the condition holds; network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds of real time, about 500 tries 20 ms apart. Each try runs the
        // main looper's queued work first, so answers already posted count, and fail throws an
        // AssertionError at the end.
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        fail("timed out");
    }

    /**
     * Signs in with WeChat through the app's own call, as a user who has WeChat's account openid, and
     * keeps the user as the login screen does.
     */
    public static LoginEntity signIn(String openid) {
        // blockingFirst waits on the calling thread for the answer, and the other profile fields
        // are the same for every openid.
        LoginEntity user = RetrofitFactory.INSTANCE.getRetrofit(LoginService.class)
                .weChatLogin("新玩家", "1", openid, "", "广东", "深圳", "", "D42772").blockingFirst().getData();
        // Saved under the key the app reads its user from, which is what makes the splash route to
        // the main screen.
        PreferenceUtils.saveUser(AppConfig.UserKeys.USER_KEY, user);
        return user;
    }

    /** Starts the services that the screens asked for, as the host does. */
    @SuppressWarnings("unchecked")
    public static List<ServiceController<? extends Service>> startServices() throws ClassNotFoundException {
        List<ServiceController<? extends Service>> started = new ArrayList<>();
        // Each getNextStartedService call removes one intent from the application's queue, so the
        // loop drains the queue and ends at null; an intent without a component fails at
        // getComponent.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
            // Each service is created and given one start command with flags 0 and start id 1, and
            // the controllers are returned for the caller to drive.
            started.add(Robolectric.buildService(type, service).create().startCommand(0, 1));
        }
        return started;
    }

    /** A finger's tap at the middle of the view, given to its window as the screen gives it. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands at the view's centre in window coordinates: a 100 by 50 view at 40,300 is
        // tapped at 90,325.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // A view with no width, one not shown, or one whose centre lies past the root's right or
        // bottom edge (such as a page not yet slid in) fails the test instead of being tapped.
        if (view.getWidth() == 0 || !view.isShown() || x >= view.getRootView().getWidth() || y >= view.getRootView().getHeight()) {
            fail("not on the screen: " + view + " at " + x + "," + y + " in " + view.getRootView().getWidth() + "x" + view.getRootView().getHeight() + " shown " + view.isShown());
        }
        long now = SystemClock.uptimeMillis();
        // Sent to the root so the hierarchy routes the events as it would a real touch; a view
        // covered by another at that point does not receive them.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a list's click follows its pressed state
    }

    /**
     * A finger's pull down from the top of a list, given to the list's refresh layout (a pager's
     * page may still be sliding into place under the host, which draws no frames). The host runs
     * the spinner's animation but, drawing nothing, never tells the spinner that it ended: that part
     * of the host is played here.
     */
    public static void pull(ViewGroup refreshLayout) throws ReflectiveOperationException {
        // The pull runs at the layout's horizontal middle from y 10 down to 610: twenty moves of
        // 30 pixels each, 10 ms apart, then the lift at 250 ms.
        float x = refreshLayout.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int step = 1; step <= 20; step++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, 10 + step * 30, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, 610, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The method is looked up on View, where it is protected, but invoke dispatches to any
        // override in the child's own class. Only direct ImageView children of the layout get the
        // call.
        Method animationEnded = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnded.setAccessible(true);
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            if (refreshLayout.getChildAt(i) instanceof ImageView) animationEnded.invoke(refreshLayout.getChildAt(i));
        }
    }

    /**
     * A pager's page slides into place: the host draws no frames, so the frame that ends the slide
     * is played here.
     */
    public static void slid(View pager) {
        // Moving the clock a second ahead puts the scroller past its end time, so the single
        // computeScroll call lands the page in its final place; the idle afterwards runs whatever
        // that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second of network answers arrive, for a check that nothing came of them. */
    public static void settle() throws InterruptedException {
        // Each turn idles before it sleeps, so the tenth sleep is not followed by an idle.
        for (int i = 0; i < 10; i++, Thread.sleep(100)) shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host knows the app's sounds (res/raw), as a device plays them; else MediaPlayer.create is null. */
    public static void knowTheSounds() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Must run before the app creates its players. Each entry is keyed by the numeric resource
        // id in an android.resource URI and given a 1000 ms duration with no preparation delay.
        for (int sound : new int[] {R.raw.down, R.raw.fail, R.raw.success, R.raw.game_music}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** A finger held on a view for a while, then lifted. */
    public static void hold(View view, Duration howLong) {
        long now = SystemClock.uptimeMillis();
        // The touch goes to the view itself, not the root, at its top-left corner, so the view's
        // place on the screen does not matter.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(howLong);
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another user's app on the stand-in: plain calls with that user's own session. */
    public static final class OtherApp {
        private final String session;

        public OtherApp(String openid, String nickname) throws IOException {
            HttpURLConnection login = call("account/wx_login", "code=" + openid + "&nickname=" + URLEncoder.encode(nickname, "UTF-8"), null);
            String cookie = login.getHeaderField("Set-Cookie");
            // Keeps only the name=value part of the first Set-Cookie header; without that header,
            // or without a semicolon in it, this line throws.
            session = cookie.substring(0, cookie.indexOf(';'));
            login.getInputStream().close();
        }

        /** Posts a form (or a JSON body) to the API (path with its query), returns the answer. */
        public String post(String path, String form) {
            try {
                HttpURLConnection connection = call(path, form, session);
                try (InputStream in = connection.getInputStream()) {
                    // The \A delimiter makes the whole body one token, so an empty body throws
                    // NoSuchElementException. An error status makes getInputStream throw, which
                    // comes out as UncheckedIOException.
                    return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        private static HttpURLConnection call(String path, String form, String session) throws IOException {
            // The API URL is read at each call, so it follows the current start; in the login
            // form, only the nickname is URL-encoded.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("alias1.api.url") + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A body that begins with { is sent as JSON and anything else as a form; the headers
            // must be set before getOutputStream opens the connection.
            connection.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            if (session != null) connection.setRequestProperty("Cookie", session);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return connection;
        }
    }

    /** The views of a type under a view (itself included), in the order the screen lays them out. */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A matching view ends the search on its branch, so matches nested inside it are not
        // returned; hidden views are included.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The view showing this text, as a user finds a button; null when none does (or it is hidden). */
    public static View withText(View view, String text) {
        // A view that is not VISIBLE hides its subtree. The text must match exactly, and the first
        // match in depth-first child order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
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
