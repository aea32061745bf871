/*
 * Drives the login screen under Robolectric through WeChat and QQ sign-in, the agreement link, tap
 * debouncing, a cancelled WeChat answer, a QQ reply that arrives after the screen closed, and a
 * failed sign-in. Each test starts after StandIn.startWechat with a login screen built by
 * openLogin. That helper records every controller in loginScreens so closeLoginScreens can destroy
 * them all before StandIn.stopWechat. Success is judged by the LoginEntity stored under
 * AppConfig.UserKeys.loginKey and by the next activity the first login screen started.
 */
package com.teldatra.alias1.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.teldatra.alias1.StandIn;
import com.teldatra.alias1.StandInJobs;
import com.teldatra.alias1.business.SplashActivity;
import com.teldatra.alias1.business.WebActivity;
import com.teldatra.alias1.business.home.MainActivity;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.util.PreferenceUtils;
import com.teldatra.alias1.wxapi.WXEntryActivity;
import com.teldatra.api.bean.LoginEntity;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends StandInJobs {
    /**
     * Holds every controller built by openLogin, including the second screen in the QQ test, so
     * teardown destroys each one; a test that destroys a screen itself must remove it from here
     * first.
     */
    private final List<ActivityController<LoginActivity>> loginScreens = new ArrayList<>();
    private LoginActivity login;

    @Before
    public void openLoginScreen() throws Exception {
        StandIn.startWechat();
        // login always refers to the first screen, so button and nextStarted look only at that
        // screen.
        login = openLogin();
    }

    private LoginActivity openLogin() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        loginScreens.add(screen);
        return screen.get();
    }

    @After
    public void closeLoginScreens() {
        loginScreens.forEach(ActivityController::destroy);
        StandIn.stopWechat();
    }

    /**
     * Searches only the first login screen's decor view, never screens opened later.
     */
    private View button(String text) {
        return StandIn.withText(login.getWindow().getDecorView(), text);
    }

    private Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call yields the next unread start, or
        // null when nothing more was started; tests use this to drain a start or to prove nothing
        // was launched.
        return shadowOf(login).getNextStartedActivity();
    }

    private LoginEntity storedUser() {
        // Returns null until a sign-in has stored its LoginEntity.
        return (LoginEntity) PreferenceUtils.getObject(AppConfig.UserKeys.loginKey);
    }

    /** What WeChat answers a sign-in with goes to the app's WXEntryActivity. */
    private void answerThroughWechat(Intent answer) {
        // Checks the intent targets WXEntryActivity before building that activity with it, so the
        // answer goes through the app's own handler.
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    @Test
    public void logInWithWechatThenTheNextLaunchGoesStraightToMain() throws Exception {
        button("微信登录").performClick();
        answerThroughWechat(nextStarted());
        // The sign-in finishes asynchronously, so the test waits until a user is stored before it
        // reads the started screen.
        StandIn.waitFor(() -> storedUser() != null);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("抓抓达人", storedUser().getUser().getNickname());
        assertEquals(1, storedUser().getUser().getId());

        // A fresh launch is idled one second on the main looper, and because the login stays
        // stored the splash screen must start MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInWithQqCreatesTheUserOnTheServer() throws Exception {
        button("QQ登录").performClick();
        StandIn.waitFor(() -> storedUser() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("QQ用户", storedUser().getUser().getNickname());
        assertTrue(storedUser().isNewUser());
        int id = storedUser().getUser().getId();

        // The second sign-in runs on a new screen from openLogin, so teardown also destroys it,
        // and it must resolve the same QQ account to the id recorded above.
        PreferenceUtils.put(AppConfig.UserKeys.getTokenKey(), null);
        StandIn.withText(openLogin().getWindow().getDecorView(), "QQ登录").performClick();
        StandIn.waitFor(() -> storedUser() != null);
        assertEquals("the same QQ account finds the same user", id, storedUser().getUser().getId());
    }

    @Test
    public void theAgreementLinkOpensThePageTheServerServes() throws Exception {
        button("《用户协议》").performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra(WebActivity.EXTRA_TITLE));
        try (InputStream page = new URL(web.getStringExtra(WebActivity.EXTRA_URL)).openStream()) {
            assertTrue(new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h1>用户协议</h1>"));
        }
        WebView view = Robolectric.buildActivity(WebActivity.class, web).setup().get().findViewById(com.teldatra.alias1.R.id.webView);
        // A null from shouldInterceptRequest lets the WebView load about:blank itself, instead of
        // receiving a substituted response.
        assertNull("a page's blank frame loads as usual", shadowOf(view).getWebViewClient().shouldInterceptRequest(view, "about:blank"));
    }

    @Test
    public void aSecondTapWithinASecondIsIgnored() throws Exception {
        View wechat = button("微信登录");
        wechat.performClick();
        assertEquals(WXEntryActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Within the one-second window neither the QQ tap nor the repeated WeChat tap starts
        // anything; after the 1100 ms sleep, which is past that window, the WeChat tap starts the
        // answer screen again.
        button("QQ登录").performClick();
        wechat.performClick();
        assertNull(nextStarted());
        Thread.sleep(1100);
        wechat.performClick();
        assertEquals(WXEntryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCancelledWechatSignInClosesWechatsAnswerScreen() throws Exception {
        // Makes WeChat answer with a cancellation for this test only; the finally block restores
        // signed-in answers for the tests that follow.
        WXApiStandIn.answerSignedIn(false);
        try {
            button("微信登录").performClick();
            WXEntryActivity answer = Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup().get();
            assertTrue(answer.isFinishing());
            assertNull(storedUser());
        } finally {
            WXApiStandIn.answerSignedIn(true);
        }
    }

    @Test
    public void aQqReplyAfterTheLoginScreenClosedIsKeptWithoutACrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava would pass to its global handler are collected instead, so a reply
        // arriving after destroy shows up as a failed equality check rather than a crash; null
        // restores the default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            button("QQ登录").performClick();
            // Removed from loginScreens before it is destroyed, so teardown does not destroy it a
            // second time.
            loginScreens.remove(0).destroy();
            StandIn.waitFor(() -> storedUser() != null);
            StandIn.settle();
            assertEquals(List.of(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void aFailedSignInLeavesTheUserOnTheLoginScreen() throws Exception {
        button("微信登录").performClick();
        // The same WeChat answer is kept so it can be replayed after the first sign-in succeeds.
        Intent answer = nextStarted();
        answerThroughWechat(answer);
        StandIn.waitFor(() -> storedUser() != null);
        // Drains the MainActivity start of the first sign-in, so the final null check sees only
        // what the replay started.
        nextStarted();
        PreferenceUtils.put(AppConfig.UserKeys.getTokenKey(), null);

        // Replaying the answer after the token was cleared must end in the failure toast, with no
        // stored user and no new screen started.
        answerThroughWechat(answer);
        StandIn.waitFor(() -> "获取登陆信息失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(storedUser());
        assertNull(nextStarted());
    }
}
