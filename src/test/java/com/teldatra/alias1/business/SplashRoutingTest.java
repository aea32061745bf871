/*
 * Checks where the splash screen sends the user, with and without a saved user. It runs the
 * splash, follows the one intent the splash starts, and opens that screen under Robolectric.
 */
package com.teldatra.alias1.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.teldatra.alias1.business.home.MainActivity;
import com.teldatra.alias1.business.login.LoginActivity;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.util.PreferenceUtils;
import com.teldatra.api.bean.LoginEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /** Runs the splash as the app does, waits out its second, and starts the screen it routes to. */
    private Activity routeFromSplash(Class<? extends Activity> expected) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Moving the clock runs the splash's delayed routing; the splash must then be finishing
        // and must have started exactly the expected screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(expected, next).setup();
        // The opened screen runs its queued start-up work before it is destroyed, so an exception
        // there fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        screen.destroy();
        return screen.get();
    }

    @Test
    public void withNoStoredUserTheLoginScreenOpens() {
        // Robolectric gives each test a fresh application with empty preferences, so no user is
        // stored here.
        routeFromSplash(LoginActivity.class);
    }

    @Test
    public void withAStoredUserTheMainScreenOpens() {
        LoginEntity login = new Gson().fromJson("{\"user\":{\"id\":7,\"nickname\":\"豆豆\",\"balance\":100},\"cur_time\":1}",
                LoginEntity.class);
        // Saved before the splash starts, so the splash's check finds a user with id 7.
        PreferenceUtils.saveUser(AppConfig.UserKeys.USER_KEY, login);
        routeFromSplash(MainActivity.class);
    }
}
