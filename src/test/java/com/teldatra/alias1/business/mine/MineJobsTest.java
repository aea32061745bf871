/*
 * Exercises the 我的 tab and the screens reached from it for the user signed in with openid
 * wx-openid-demo, checking both the views and the JSON data exposed by server(). openMine signs
 * in, builds MainActivity, taps the tab and waits until the MineFragment header shows the seeded
 * name and id, so every test begins with that page loaded. Screens are built through open, which
 * records each controller for closeScreens and settles pending work; after taps a text and returns
 * the intent that tap started. Tests that change the shared user object or WeChat answers put them
 * back afterwards.
 */
package com.teldatra.alias1.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teldatra.alias1.R;
import com.teldatra.alias1.StandIn;
import com.teldatra.alias1.StandInJobs;
import com.teldatra.alias1.business.SplashActivity;
import com.teldatra.alias1.business.WebActivity;
import com.teldatra.alias1.business.help.UserLevelDescribeActivity;
import com.teldatra.alias1.business.home.MainActivity;
import com.teldatra.alias1.business.invite.InputInviteCodeActivity;
import com.teldatra.alias1.business.invite.MyInviteCodeActivity;
import com.teldatra.alias1.business.login.LoginActivity;
import com.teldatra.alias1.business.setting.SettingActivity;
import com.teldatra.alias1.business.user.ModifyUserNameActivity;
import com.teldatra.alias1.business.user.UserActivity;
import com.teldatra.alias1.dialog.ShareDialog;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.util.PreferenceUtils;
import com.teldatra.alias1.wxapi.WXEntryActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 我的 and the screens reached from it, for the seeded player. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends StandInJobs {
    /**
     * Every controller built through open, MainActivity included, so closeScreens can destroy all
     * of them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private MainActivity main;
    /**
     * The signed-in user's JSON object in the server data; tests read it to see what a request
     * stored and write it to change what later requests return.
     */
    private JsonObject user;

    @Before
    public void openMine() throws Exception {
        user = server().userById(StandIn.signIn("wx-openid-demo").getUser().getId());
        main = open(MainActivity.class, null);
        StandIn.tap(StandIn.withText(root(main), "我的"));
        StandIn.slid(main.getBinding().viewPager);
        // Waiting for the header text ensures mine() has loaded its data before any test reads its
        // bindings.
        StandIn.waitFor(() -> "抓抓达人(ID:1)".contentEquals(mine().binding.vipText.getText()));
    }

    @After
    public void closeScreens() {
        // Restores signed-in-and-shared WeChat answers, because the share test leaves the answer
        // set to cancelled.
        WXApiStandIn.answerShared(true);
        screens.forEach(ActivityController::destroy);
    }

    private MineFragment mine() {
        // The 我的 page is item 2 of the home pager; the cast fails if that order changes.
        return (MineFragment) main.getHomePagerAdapter().getItem(2);
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        // Settling after setup lets the loads started by the lifecycle finish before the caller
        // reads the screen.
        StandIn.settle();
        return screen.get();
    }

    /** The screen that a tap on this text, on this screen, opens. */
    private Intent after(Activity screen, String text) {
        StandIn.tap(StandIn.withText(root(screen), text));
        // Returns null when the tap started nothing; the returned intent is consumed, so a second
        // call reads the next one.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theSummaryShowsNameCoinsAndAvatar() {
        // levelText is expected to show 52 and the avatar must have a drawable, both taken from
        // the seeded data.
        assertEquals("52", mine().binding.levelText.getText().toString());
        assertTrue(mine().binding.avatarImage.getDrawable() != null);
    }

    @Test
    public void theProfileShowsTheUserAndTheDefaultAddress() throws Exception {
        // The address is appended to the server's addresses before the profile opens, so the
        // profile's load finds it; priority 0 is what this test treats as the default address.
        JsonObject address = new JsonObject();
        address.addProperty("id", 1);
        address.addProperty("user", 1);
        address.addProperty("priority", 0);
        address.addProperty("detail_address", "科技园1号");
        server().data().getAsJsonArray("addresses").add(address);
        StandIn.tap(mine().binding.avatarImage);
        UserActivity profile = open(UserActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("抓抓达人", profile.binding.personalDataNameTv.getText().toString());
        assertEquals("1", profile.binding.userId.getText().toString());
        assertEquals("科技园1号", profile.binding.userAddress.getText().toString());
    }

    @Test
    public void theNicknameIsChangedAndAnEmptyOneRefused() throws Exception {
        ModifyUserNameActivity rename = open(ModifyUserNameActivity.class, null);
        // Saving is refused before anything is typed and again after text is typed and cleared;
        // ShadowToast.reset ensures the second check sees a new toast rather than the first one.
        StandIn.tap(StandIn.withText(root(rename), "保存"));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        EditText name = StandIn.all(root(rename), EditText.class).get(0);
        name.setText("抓娃");
        name.setText("");
        ShadowToast.reset();
        StandIn.tap(StandIn.withText(root(rename), "保存"));
        assertEquals("a cleared name is empty", "昵称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("抓娃娃高手");
        StandIn.tap(StandIn.withText(root(rename), "保存"));
        StandIn.waitFor(rename::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        // The server's copy of the user now holds the new name; the next line puts back the seeded
        // name that openMine's header check expects.
        assertEquals("抓娃娃高手", user.get("nickname").getAsString());
        user.addProperty("nickname", "抓抓达人");
    }

    @Test
    public void anAvatarIsPickedUploadedAndShown() throws Exception {
        // The picture is fetched from the server at the alias1.api.url property and written to the
        // public Pictures folder, so the image picker lists it by file name.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        byte[] png;
        try (InputStream in = new URL(System.getProperty("alias1.api.url") + "img/my-photo.png").openStream()) {
            png = in.readAllBytes();
        }
        Files.write(new File(pictures, "my-photo.png").toPath(), png);
        StandIn.tap(mine().binding.avatarImage);
        UserActivity profile = open(UserActivity.class, shadowOf(main).getNextStartedActivity());
        StandIn.tap(profile.binding.avatarImage);
        // Read as a start for result so receiveResult can later deliver the picker's result intent
        // back to the profile screen.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ImageGridActivity picker = open(ImageGridActivity.class, pick);
        StandIn.tap(StandIn.withText(root(picker), "my-photo.png"));
        assertTrue(picker.isFinishing());
        shadowOf(profile).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, shadowOf(picker).getResultIntent());
        // The upload is done once the stored url contains upload/; the relative path is made
        // absolute with alias1.api.url, and the downloaded bytes must match the original picture.
        StandIn.waitFor(() -> user.getAsJsonObject("avatar_picture").get("url").getAsString().contains("upload/"));
        try (InputStream in = new URL(user.getAsJsonObject("avatar_picture").get("url").getAsString()
                .replaceFirst("^upload/", System.getProperty("alias1.api.url") + "upload/")).openStream()) {
            assertTrue(Arrays.equals(png, in.readAllBytes()));
        }
    }

    @Test
    public void theSettingsTurnTheMusicOnAndOffShareAndShowAbout() throws Exception {
        SettingActivity settings = open(SettingActivity.class, after(main, "设置"));
        StandIn.tap(StandIn.withText(root(settings), "背景音乐"));
        // The first tap must switch the music setting on and the second off, so the test expects
        // the setting to start off.
        assertTrue(PreferenceUtils.getBoolean(AppConfig.UserKeys.INSTANCE.musicKey()));
        StandIn.tap(StandIn.withText(root(settings), "背景音乐"));
        assertFalse(PreferenceUtils.getBoolean(AppConfig.UserKeys.INSTANCE.musicKey()));

        StandIn.tap(StandIn.withText(root(settings), "分享"));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        // The share dialog's window must be exactly as wide as the settings screen.
        assertEquals("along the bottom at full width", root(settings).getWidth(), share.getWindow().getDecorView().getWidth());
        for (String target : new String[] {"微信好友", "朋友圈"}) {
            StandIn.tap(StandIn.withText(share.getWindow().getDecorView(), target));
            // The WeChat share starts WXEntryActivity from the application context, so the intent
            // is read from the application's shadow rather than from the settings screen.
            Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(target, WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
        }
        StandIn.tap(StandIn.withText(share.getWindow().getDecorView(), "QQ好友"));
        // QQ targets are checked through ShareAction.lastShared, which records the platform of the
        // last share.
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastShared);
        StandIn.tap(StandIn.withText(share.getWindow().getDecorView(), "QQ空间"));
        assertEquals(SHARE_MEDIA.QZONE, ShareAction.lastShared);
        StandIn.tap(StandIn.withText(share.getWindow().getDecorView(), "关闭"));
        assertFalse(share.isShowing());

        Intent about = after(settings, "关于我们");
        assertEquals(AppConfig.UserKeys.getAboutUsUrl(), about.getStringExtra(WebActivity.EXTRA_URL));
        // Opening 关于我们 must leave the settings screen showing its title, and only 返回 finishes it.
        assertNotNull(StandIn.withText(root(settings), "设置"));
        StandIn.tap(StandIn.withText(root(settings), "返回"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void wechatAnswersAShareSentOrCancelled() throws Exception {
        MyInviteCodeActivity invite = open(MyInviteCodeActivity.class, after(main, "我的邀请码"));
        assertTrue(StandIn.withText(root(invite), "T00001") != null);
        // Runs once with a sent answer and once with a cancelled one; the share intent may be
        // started by the invite screen or by the application, so both are read before
        // WXEntryActivity shows the matching toast.
        for (boolean sent : new boolean[] {true, false}) {
            WXApiStandIn.answerShared(sent);
            Intent answer = after(invite, "微信好友");
            if (answer == null) answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            open(WXEntryActivity.class, answer);
            assertEquals(sent ? "分享成功" : "取消分享", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aMemberWhoHasNotPaidLearnsTheLevelsFirst() throws Exception {
        // With the stored level set to REGISTER_USER, the invite-code entry opens the level
        // description instead of the invite screen.
        PreferenceUtils.put(AppConfig.UserKeys.getUserLevelKey(), "REGISTER_USER");
        assertEquals(UserLevelDescribeActivity.class.getName(), after(main, "我的邀请码").getComponent().getClassName());
    }

    @Test
    public void aFriendsCodeIsEnteredOnceAndAWrongOneRefused() throws Exception {
        InputInviteCodeActivity enter = open(InputInviteCodeActivity.class, after(main, "输入邀请码"));
        EditText code = StandIn.all(root(enter), EditText.class).get(0);
        code.setText("NOPE1");
        StandIn.tap(StandIn.withText(root(enter), "提交"));
        // An unknown code is refused with 邀请码不存在 before any reward is checked.
        StandIn.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject friend = server().userById(2);
        int balance = friend.get("balance").getAsInt();
        // The lowercase code must be accepted for user 2: that friend's balance rises by exactly
        // 100 and an INVITATION_REWARD bill is recorded for user 2.
        code.setText("t00002");
        StandIn.tap(StandIn.withText(root(enter), "提交"));
        StandIn.waitFor(() -> "输入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance + 100, friend.get("balance").getAsInt());
        boolean rewarded = false;
        for (JsonElement bill : server().data().getAsJsonArray("bills")) {
            // The |= keeps rewarded true once any bill matches, whatever comes after it.
            rewarded |= bill.getAsJsonObject().get("user").getAsInt() == 2 && "INVITATION_REWARD".equals(bill.getAsJsonObject().get("billType").getAsString());
        }
        assertTrue(rewarded);

        // Submitting a second time on the same screen is refused because a code was already
        // entered.
        StandIn.tap(StandIn.withText(root(enter), "提交"));
        StandIn.waitFor(() -> "您已经输入过邀请码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggingOutFromMineLeadsToLoginAndTheNextLaunchToo() throws Exception {
        // Logging out must clear the stored login, and a later splash launch idled for one second
        // must route to LoginActivity.
        assertEquals(LoginActivity.class.getName(), after(main, "退出登录").getComponent().getClassName());
        assertNull(PreferenceUtils.getObject(AppConfig.UserKeys.loginKey));
        SplashActivity splash = open(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutFromTheProfileClosesItAndMain() throws Exception {
        StandIn.tap(mine().binding.avatarImage);
        UserActivity profile = open(UserActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), after(profile, "退出登录").getComponent().getClassName());
        assertNull(PreferenceUtils.getObject(AppConfig.UserKeys.loginKey));
        // Logging out from the profile must finish both the profile and the MainActivity
        // underneath it.
        assertTrue(profile.isFinishing() && main.isFinishing());
    }
}
