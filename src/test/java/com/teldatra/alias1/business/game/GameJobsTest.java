/*
 * Drives GameActivity under Robolectric against a server whose JSON data the tests read and edit
 * directly, checking both what the screen shows and what the server records. Each test signs in,
 * sets the user's balance to 520, and opens the activity with a room taken from the server's own
 * room list. It then waits on the price, the balance and the socket before acting. Helpers tap
 * views by their text, hold direction buttons until the server's round reports the claw's
 * coordinates, and read chat lines from the danmuRv list. Every activity opened goes into screens,
 * so the @After hook can destroy it and clear the machine's round for the next test.
 */
package com.teldatra.alias1.business.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.teldatra.alias1.R;
import com.teldatra.alias1.StandIn;
import com.teldatra.alias1.StandInJobs;
import com.teldatra.alias1.binding.ActivityGameBinding;
import com.teldatra.alias1.business.help.HelpActivity;
import com.teldatra.alias1.business.recharge.RechargeActivity;
import com.teldatra.alias1.dialog.GameDetailsDialog;
import com.teldatra.alias1.dialog.NewUserShareDialog;
import com.teldatra.alias1.dialog.SkuPicDialog;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.fragment.DanmuDialogFragment;
import com.teldatra.alias1.service.RoomService;
import com.teldatra.alias1.util.PreferenceUtils;
import com.teldatra.alias1.wxapi.WXEntryActivity;
import com.teldatra.api.bean.MyDollEntity;
import com.teldatra.api.bean.SkuEntity;
import com.teldatra.api.locator.RetrofitFactory;
import com.teldatra.api.service.ClipDollService;
import com.teldatra.api.service.UserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The game room, entered as a room tile opens it, against the stand-in's claw machines. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest extends StandInJobs {
    /** 粉红小兔's room: machine 101, 10 coins a round, a doll within reach of (3, 3). */
    private static final int ROOM = 11;
    /**
     * MACHINE is the key under data.machines where the server keeps the running round, and the
     * machine_id the other player posts; ROOM is the id looked up in the room list and sent as
     * goods_id.
     */
    private static final int MACHINE = 101;

    /**
     * Every controller built is added here so closeScreens destroys it even when an assertion
     * fails midway; a test that destroys one itself removes it first, so it is not destroyed
     * twice.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private GameActivity game;
    private ActivityGameBinding views;
    /**
     * A live object from the server's data, so addProperty changes the balance the server charges
     * from, and later reads see the server's own updates.
     */
    private JsonObject user;

    @Before
    public void signIn() {
        // The id from the sign-in answer selects the server record that the test then edits and
        // checks.
        int id = StandIn.signIn("wx-openid-demo").getUser().getId();
        user = server().userById(id);
        // The balance is kept in tenths of the shown coins: 520 shows as "余额:52币", and one 10-coin
        // round brings it to 420, shown as 42.
        user.addProperty("balance", 520);
        StandIn.knowTheSounds();
    }

    @After
    public void closeScreens() {
        screens.forEach(ActivityController::destroy);
        // Removing round clears any round a test left running, such as one still waiting for its
        // drop; round() then returns null until the next start.
        server().data().getAsJsonObject("machines").getAsJsonObject(String.valueOf(MACHINE)).remove("round");
    }

    /** The room as its tile hands it to the game screen (SkuRoomFragment). */
    private static Intent roomTile(int id) {
        // Fetches the list through the same Retrofit service the app uses and blocks for the first
        // answer, so the Intent carries a SkuEntity just as the server serialised it.
        for (SkuEntity room : RetrofitFactory.INSTANCE.getRetrofit(ClipDollService.class).getSkuList(0, "false").blockingFirst().getData().getData()) {
            if (room.getId() == id) {
                return new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra(AppConfig.UserKeys.INSTANCE.entityKey(), room);
            }
        }
        // A missing id fails the test here rather than opening the game with no entity.
        throw new AssertionError("no room " + id);
    }

    private GameActivity enter(int room) throws Exception {
        // setup takes the activity through create, start, resume and visible before the test
        // touches its views.
        ActivityController<GameActivity> screen = Robolectric.buildActivity(GameActivity.class, roomTile(room)).setup();
        screens.add(screen);
        game = screen.get();
        views = game.getBinding();
        // Taps made after enter returns would be lost on a room whose price, balance or socket was
        // not yet ready.
        StandIn.waitFor(() -> views.gameTxPrice.getText().length() > 0 && game.isSocketConnect() && views.gameTxMyMoney.getText().length() > 0);
        // Dialogs shown on entry, such as the SkuPicDialog counted in the first test, are
        // dismissed so that taps reach the game screen.
        closeDialogs();
        return game;
    }

    private View root() {
        return game.getWindow().getDecorView();
    }

    private void tap(String text) {
        StandIn.tap(StandIn.withText(root(), text));
    }

    private static void closeDialogs() {
        // Idling first runs main-looper tasks that post dialogs, so those dialogs are in the list
        // before the loop dismisses them.
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) dialog.dismiss();
    }

    /**
     * The count includes dialogs already dismissed: the share dialog is still counted after it has
     * closed.
     */
    private static int shown(Class<?> type) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (type.isInstance(dialog)) count++;
        return count;
    }

    /**
     * Returns null until a fragment with that tag is added, which is what the tests poll for.
     */
    private DialogFragment dialogFragment(String tag) {
        return (DialogFragment) game.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Null when no round is running: the server adds it on start and drops it when the round ends.
     */
    private JsonObject round() {
        return server().data().getAsJsonObject("machines").getAsJsonObject(String.valueOf(MACHINE)).getAsJsonObject("round");
    }

    private void startARound() throws Exception {
        tap("开始");
        // Waits for both the play controls and the server's round, so steer can read x and y
        // without a null.
        StandIn.waitFor(() -> views.gameBottomPlayState.getVisibility() == View.VISIBLE && round() != null);
    }

    /** Holds a direction until the stand-in has the claw where it should be. */
    private void steer(String direction, int x, int y) throws Exception {
        // The button is released after 100 ms, and the wait then polls the server's round until
        // the claw reaches (x, y).
        StandIn.hold(StandIn.withText(root(), direction), Duration.ofMillis(100));
        StandIn.waitFor(() -> round().get("x").getAsInt() == x && round().get("y").getAsInt() == y);
    }

    /**
     * Only rows the RecyclerView has laid out are read, so a line scrolled out of view is not
     * returned.
     */
    private List<String> chat() {
        List<String> lines = new ArrayList<>();
        android.support.v7.widget.RecyclerView list = game.findViewById(R.id.danmuRv);
        for (int i = 0; i < list.getChildCount(); i++) lines.add(texts(list.getChildAt(i)));
        return lines;
    }

    /**
     * Scans data.users for the record whose accounts.wx equals the openid; users with no wx
     * account are skipped.
     */
    private static JsonObject userWithOpenid(String openid) {
        for (com.google.gson.JsonElement each : server().data().getAsJsonArray("users")) {
            JsonObject accounts = each.getAsJsonObject().getAsJsonObject("accounts");
            if (accounts.has("wx") && accounts.get("wx").getAsString().equals(openid)) return each.getAsJsonObject();
        }
        throw new AssertionError("no user " + openid);
    }

    /**
     * Joins the text of every TextView under the view, depth first and with no separator: a row
     * holding "a" and then "b" gives "ab".
     */
    private static String texts(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) text.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void enteringARoomShowsItsPriceBalanceVideoAndGifOnce() throws Exception {
        // Built by hand rather than through enter, because enter would dismiss the SkuPicDialog
        // this test counts.
        ActivityController<GameActivity> screen = Robolectric.buildActivity(GameActivity.class, roomTile(ROOM)).setup();
        screens.add(screen);
        game = screen.get();
        views = game.getBinding();
        StandIn.waitFor(() -> views.gameTxPrice.getText().length() > 0 && views.gameTxMyMoney.getText().length() > 0);
        StandIn.settle();
        assertEquals("耗币:10币", views.gameTxPrice.getText().toString());
        assertEquals("余额:52币", views.gameTxMyMoney.getText().toString());
        // The first video frame has arrived once the loading view is GONE.
        assertEquals("the first frame hides the loading text", View.GONE, views.realplayLoading.getVisibility());
        assertEquals(View.GONE, views.gameBottomPlayState.getVisibility());
        assertEquals(1, shown(SkuPicDialog.class));
        // The signed-in user's entry line, with its trailing space, must appear in the chat.
        assertTrue(chat().contains("抓抓达人 "));
    }

    @Test
    public void theCameraSwitchShowsTheSideCameraAndTurnsTheControls() throws Exception {
        enter(ROOM);
        assertEquals(View.VISIBLE, views.videoView.getVisibility());
        assertEquals(View.GONE, views.besideLl.getVisibility());
        // Tapping the camera button hides videoView and shows the side view.
        tap("正面镜头");
        assertEquals(View.GONE, views.videoView.getVisibility());
        assertEquals(View.VISIBLE, views.besideLl.getVisibility());

        startARound();
        steer("下", 3, 0); // from the side, down is the machine's right
    }

    @Test
    public void aLowBalanceSendsThePlayerToRecharge() throws Exception {
        user.addProperty("balance", 50);
        enter(ROOM);
        // Tapped directly rather than through startARound, which would wait for a round that is
        // never created.
        tap("开始");
        StandIn.waitFor(() -> ShadowToast.showedToast("金币不足,请充值"));
        assertEquals(RechargeActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, views.gameBottomPlayState.getVisibility());
        // 50 is under the 100 that a 10-coin round costs, so nothing is charged and the balance
        // stays 50.
        assertEquals(50, user.get("balance").getAsInt());
    }

    @Test
    public void aDropWhereADollLiesWinsIt() throws Exception {
        enter(ROOM);
        // The doll count is taken first, so the later check for one more does not depend on how
        // many dolls were seeded.
        int dolls = RetrofitFactory.INSTANCE.getRetrofit(UserService.class).getMyDoll().blockingFirst().getData().size();
        startARound();
        // 520 − 100 = 420, shown as 42.
        assertEquals("余额:42币", views.gameTxMyMoney.getText().toString());
        assertEquals("游戏中", views.playingUserState.getText().toString());
        steer("右", 3, 0);
        steer("上", 3, 3); // from the front, up is toward the back of the machine
        ShadowMediaPlayer drop;
        synchronized (server()) { // the drop's result waits for the drop's sound
            tap("抓");
            // Read while the lock holds the result back, so this is the drop's player, before the
            // result's player replaces it.
            drop = Shadow.extract(game.getViewModel().getStateMusic());
        }
        StandIn.waitFor(() -> dialogFragment("lucky_catch") != null);
        assertEquals("您获得了1个娃娃", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, views.gameBottomNormalState.getVisibility());
        StandIn.waitFor(() -> "空闲中".equals(views.playingUserState.getText().toString()));
        assertEquals(4, user.get("success_counter").getAsInt());
        List<MyDollEntity> mine = RetrofitFactory.INSTANCE.getRetrofit(UserService.class).getMyDoll().blockingFirst().getData();
        assertEquals(dolls + 1, mine.size());
        // The newest catch is first in the list, so index 0 is this win.
        assertEquals("粉红小兔", mine.get(0).getName());
        assertEquals(ShadowMediaPlayer.State.STARTED, ((ShadowMediaPlayer) Shadow.extract(game.getViewModel().getStateMusic())).getState());
        assertEquals("the drop's sound is let go", ShadowMediaPlayer.State.END, drop.getState());
    }

    @Test
    public void aFirstMissOffersTheShareThenMissesSayTryAgain() throws Exception {
        // Signs in a second account and points user at its record, so balance edits and reads act
        // on that account.
        user = server().userById(StandIn.signIn("wx-openid-missing").getUser().getId());
        enter(ROOM);
        startARound();
        tap("抓");
        // A first miss for this account brings up NewUserShareDialog.
        StandIn.waitFor(() -> shown(NewUserShareDialog.class) == 1);
        Dialog share = ShadowDialog.getLatestDialog();
        StandIn.tap(StandIn.withText(share.getWindow().getDecorView(), "分享"));
        assertFalse(share.isShowing());
        // The share starts its activity from the application, not from the game activity, so the
        // check reads the application's shadow.
        assertEquals("the share goes to WeChat", WXEntryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The top-up lets the second round be paid whatever the first one left.
        user.addProperty("balance", 100);
        StandIn.waitFor(() -> "空闲中".equals(views.playingUserState.getText().toString()));
        Thread.sleep(1100); // the start button takes one tap a second
        startARound();
        tap("抓");
        StandIn.waitFor(() -> dialogFragment("no_catch") != null);
        assertEquals("很遗憾,您没有抓到娃娃", ShadowToast.getTextOfLatestToast());
        // Still 1 after the second miss: the share dialog is offered only on the first miss.
        assertEquals(1, shown(NewUserShareDialog.class));
    }

    @Test
    public void theClawDropsByItselfAfterThirtySeconds() throws Exception {
        enter(ROOM);
        startARound();
        // Idles the main looper's clock by 29 s, and the round must still be there; one more
        // second reaches 30 s, and the round ends on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNotNull(round());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.waitFor(() -> round() == null);
        assertEquals(View.VISIBLE, views.gameBottomNormalState.getVisibility());
    }

    @Test
    public void twoTapsOnStartWithinASecondStartOneRound() throws Exception {
        enter(ROOM);
        View start = game.findViewById(R.id.start_btn);
        // Two taps with no idling between; 520 falling to 420 rather than 320 shows only one round
        // was paid.
        StandIn.tap(start);
        StandIn.tap(start);
        StandIn.waitFor(() -> views.gameBottomPlayState.getVisibility() == View.VISIBLE);
        StandIn.settle();
        assertEquals(420, user.get("balance").getAsInt());
    }

    @Test
    public void anotherPlayerShowsAsPlayingAndKeepsTheMachine() throws Exception {
        enter(ROOM);
        StandIn.OtherApp other = new StandIn.OtherApp("wx-openid-other", "路过的玩家");
        // Joining over the socket makes the other player's entry line appear in this room's chat.
        other.post("socket/joinRoom?room=" + MACHINE, "");
        StandIn.waitFor(() -> chat().contains("路过的玩家 "));
        // The other player needs coins before a start can be charged to them.
        userWithOpenid("wx-openid-other").addProperty("balance", 500);
        other.post("grab/start", "machine_id=" + MACHINE + "&goods_id=" + ROOM + "&waitFor=1");
        StandIn.waitFor(() -> "路过的玩家".equals(views.playingUserName.getText().toString()));
        assertEquals("游戏中", views.playingUserState.getText().toString());
        tap("开始");
        StandIn.settle();
        // 520 unchanged shows the start tap charged nothing while the machine was busy.
        assertEquals("the waiting button starts nothing", 520, user.get("balance").getAsInt());

        other.post("grab/move?machine_id=" + MACHINE + "&waitFor=1", "{\"claw\":1,\"type\":\"Move\"}");
        // The room shows "空闲中" again once the other player's round is over.
        StandIn.waitFor(() -> "空闲中".equals(views.playingUserState.getText().toString()));
    }

    @Test
    public void aChatMessageReachesTheRoom() throws Exception {
        enter(ROOM);
        StandIn.settle();
        tap("弹幕");
        // DanmuDialogFragment's dialog is reached through its static getInstance, after the "弹幕"
        // tap has shown it.
        Dialog ask = DanmuDialogFragment.getInstance().getDialog();
        StandIn.all(ask.getWindow().getDecorView(), EditText.class).get(0).setText("这台好抓吗");
        StandIn.tap(StandIn.withText(ask.getWindow().getDecorView(), "发送"));
        StandIn.waitFor(() -> chat().contains("抓抓达人:这台好抓吗"));
    }

    @Test
    public void messagesForAnotherMachineAreDropped() throws Exception {
        enter(ROOM);
        int lines = game.getAdapter().getItemCount();
        // The message goes straight to the view model; its machine_id 102 is not MACHINE 101, so
        // the item count must stay the same.
        game.getViewModel().receiveSocketMsg("{\"type\":2,\"machine_id\":102,\"user\":{\"nickname\":\"别处\"},\"content\":\"hi\"}");
        StandIn.settle();
        assertEquals(lines, game.getAdapter().getItemCount());
    }

    @Test
    public void theDetailScreenShowsTheDollsPageAndTheRecentCatches() throws Exception {
        JsonObject caught = new JsonObject();
        caught.addProperty("id", 900);
        caught.addProperty("room", ROOM);
        // Set to the current time so the catch is recent enough to be listed.
        caught.addProperty("create_time", System.currentTimeMillis());
        caught.addProperty("name", "粉红小兔");
        JsonObject winner = new JsonObject();
        winner.addProperty("nickname", "上次的赢家");
        caught.add("user", winner);
        // Added to the server's catches before the room opens, so the detail screen's record tab
        // lists this winner.
        server().data().getAsJsonArray("catches").add(caught);
        enter(ROOM);
        tap("详情");
        Intent detail = shadowOf(game).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        ActivityController<GameDetailActivity> screen = Robolectric.buildActivity(GameDetailActivity.class, detail).setup();
        screens.add(screen);
        View details = screen.get().getWindow().getDecorView();
        android.webkit.WebView page = screen.get().findViewById(R.id.webView);
        // The doll page is loaded in the WebView with the room's id: it ends in
        // goods/detail.html?id=11.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("goods/detail.html?id=" + ROOM));
        StandIn.tap(StandIn.withText(details, "抓中记录"));
        // The "抓中记录" tab is page 1 of detailVp.
        assertEquals(1, screen.get().getBinding().detailVp.getCurrentItem());
        assertNotNull(StandIn.withText(details, "上次的赢家"));
    }

    @Test
    public void theDetailsOpenBeforeTheRoomHasLoaded() throws Exception {
        Intent room = roomTile(ROOM);
        synchronized (server()) { // the room's info waits
            ActivityController<GameActivity> screen = Robolectric.buildActivity(GameActivity.class, room).setup();
            screens.add(screen);
            game = screen.get();
            // Tapped while the lock holds the room's info back, so the detail screen opens before
            // any records arrive.
            tap("详情");
        }
        Intent detail = shadowOf(game).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getParcelableArrayListExtra("recordList").isEmpty());
    }

    @Test
    public void theWatchersShowAndOneOpensTheirCard() throws Exception {
        // Two other apps join before the room opens; hashCode gives each name its own openid.
        for (String name : new String[] {"观众甲", "观众乙"}) new StandIn.OtherApp("wx-openid-" + name.hashCode(), name).post("socket/joinRoom?room=" + MACHINE, "");
        enter(ROOM);
        StandIn.waitFor(() -> views.personNumber.getText().toString().endsWith("人围观"));
        // Tapping the first watcher's avatar opens a GameDetailsDialog.
        StandIn.tap(views.gameCircusee1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GameDetailsDialog);
    }

    @Test
    public void helpOpensTheFaqAndItsBackClosesIt() throws Exception {
        enter(ROOM);
        tap("帮助");
        ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        screens.add(help);
        StandIn.tap(StandIn.withText(help.get().getWindow().getDecorView(), "返回"));
        assertTrue(help.get().isFinishing());
    }

    @Test
    public void theMusicPlaysOnlyWhenTheSettingIsOn() throws Exception {
        // Reflection reads the private mMediaPlayer, which stays null while the music setting is
        // off.
        java.lang.reflect.Field music = GameActivity.class.getDeclaredField("mMediaPlayer");
        music.setAccessible(true);
        enter(ROOM);
        StandIn.settle();
        assertEquals(null, music.get(game));

        // The setting is stored, and a second room is entered; game and views now point to the new
        // activity.
        PreferenceUtils.putBoolean(AppConfig.UserKeys.INSTANCE.musicKey(), true);
        enter(ROOM);
        StandIn.waitFor(() -> {
            try {
                return music.get(game) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(((android.media.MediaPlayer) music.get(game)).isPlaying());
    }

    @Test
    public void leavingTellsTheServerAndClosesTheSocket() throws Exception {
        enter(ROOM);
        StandIn.OtherApp other = new StandIn.OtherApp("wx-openid-other", "路过的玩家");
        other.post("socket/joinRoom?room=" + MACHINE, "");
        // The other app's onlookers list must name the signed-in user before leaving is tested, so
        // the later removal means something.
        StandIn.waitFor(() -> other.post("user/get_onlookers", "").contains("抓抓达人"));
        tap("返回");
        assertTrue(game.isFinishing());
        // Index 0 is the only screen this test has opened.
        screens.remove(0).destroy();
        Intent leave;
        // Other started services are skipped until the RoomService intent the activity sent on
        // leaving is found.
        do leave = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!RoomService.class.getName().equals(leave.getComponent().getClassName()));
        // Robolectric records a started service but does not run it, so the service is built and
        // given the intent by hand.
        Robolectric.buildService(RoomService.class, leave).create().startCommand(0, 1);
        StandIn.waitFor(() -> !other.post("user/get_onlookers", "").contains("抓抓达人"));
        assertTrue(game.getViewModel().getMClient().isClosed() || game.getViewModel().getMClient().isClosing());
        // Leaving also disposes the catch-news subscription.
        assertTrue("the catch news no longer reaches the room", game.getSubscribe().isDisposed());
    }
}
