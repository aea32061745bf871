/*
 * Drives the record, ledger, board, feedback and web screens against the shared server of
 * StandInJobs. Each test first makes data through the app's own Retrofit calls or by editing the
 * server's JSON directly. It then opens a screen with open, reads its list rows as flattened text
 * and taps through StandIn. Finally it checks texts, colours, toasts, started intents and the
 * server's stored data.
 */
package com.teldatra.alias1.business.catchrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teldatra.alias1.R;
import com.teldatra.alias1.StandIn;
import com.teldatra.alias1.StandInJobs;
import com.teldatra.alias1.business.WebActivity;
import com.teldatra.alias1.business.app.AboutUsActivity;
import com.teldatra.alias1.business.app.ConnectUsActivity;
import com.teldatra.alias1.business.app.FeedBackActivity;
import com.teldatra.alias1.business.bill.BillActivity;
import com.teldatra.alias1.business.mine.HelpBackInfoActivity;
import com.teldatra.alias1.business.rank.RankActivity;
import com.teldatra.api.bean.AddressSortEntity;
import com.teldatra.api.locator.RetrofitFactory;
import com.teldatra.api.service.DollService;
import com.teldatra.api.service.OrderService;
import com.teldatra.api.service.RechargeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The records of what a user did, the boards, the feedback pages and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest extends StandInJobs {
    /**
     * Counts players across the class so each newPlayer signs in with an openid not used before,
     * such as wx-openid-history-1 and then -2.
     */
    private static int players;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // Turns the payment answer back off so a paid answer set by one test does not carry into
        // the next, then destroys every screen the test opened.
        PayTask.answerPaid(false);
        screens.forEach(ActivityController::destroy);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        // settle gives the screen's first network answers a second to arrive and run.
        StandIn.settle();
        return screen.get();
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only the list's laid-out children are read, one string per row.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(text(list.getChildAt(i)).trim());
        return rows;
    }

    private static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        // Hidden views give empty text and each child adds a space, so runs of spaces are
        // collapsed. A row of 粉红小兔, a hidden view, 10币 and 抓取成功 reads 粉红小兔 10币 抓取成功 plus a
        // trailing space, which rows trims.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        return text.toString().replaceAll(" +", " ");
    }

    private static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
    }

    /** A round on 粉红小兔's machine through the app's own calls: the claw steered there, then dropped. */
    private static void playARound(int x, int y) {
        DollService game = RetrofitFactory.INSTANCE.getRetrofit(DollService.class);
        // The start must answer state "0". At 0,0 no move is sent, and the final control with claw
        // 1 ends the round.
        assertEquals("0", game.start(101, 11, 1L).blockingFirst().getState());
        if (x > 0 || y > 0) game.control(101, json("{\"type\":\"Move\",\"timeX\":" + x + ",\"timeY\":" + y + ",\"claw\":0}"), null).blockingFirst();
        game.control(101, json("{\"type\":\"Move\",\"claw\":1}"), 1L).blockingFirst();
    }

    private static JsonObject newPlayer() {
        return server().userById(StandIn.signIn("wx-openid-history-" + ++players).getUser().getId());
    }

    @Test
    public void theHistoryShowsAWinAndAMiss() throws Exception {
        // The balance set on the server's record pays for the two rounds. The rows show the round
        // at 0,0 as a catch and the one at 3,3 as a miss, each at 10币.
        newPlayer().addProperty("balance", 500);
        playARound(0, 0);
        playARound(3, 3);
        CatchRecordActivity history = open(CatchRecordActivity.class, null);
        List<String> rows = rows(history.binding.catchDollRv);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("粉红小兔") && rows.get(0).endsWith("10币 抓取成功"));
        assertTrue(rows.get(1), rows.get(1).endsWith("10币 抓取失败"));
        StandIn.tap(StandIn.withText(root(history), "账单"));
        assertEquals(BillActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLedgerShowsARechargeAShipmentAndTheSignUpButNoRounds() throws Exception {
        JsonObject user = newPlayer();
        PayTask.answerPaid(true);
        // With the payment answered as paid, a recharge of 600 shows as 60 in the ledger and the
        // postage of 600 below shows as -60, both in tenths.
        String order = RetrofitFactory.INSTANCE.getRetrofit(RechargeService.class).aliPay(600L, "").blockingFirst().getData();
        new PayTask(null).payV2(order, true);
        playARound(3, 3);
        JsonObject address = new JsonObject();
        address.addProperty("id", 99);
        address.addProperty("user", user.get("id").getAsInt());
        address.addProperty("priority", 0);
        // The address is written straight into the server's data for this user, so the order has
        // somewhere to ship.
        server().data().getAsJsonArray("addresses").add(address);
        // The current size of user_dolls is used as the id of the doll being shipped.
        int doll = server().data().getAsJsonArray("user_dolls").size();
        RetrofitFactory.INSTANCE.getRetrofit(OrderService.class).commitOrder("600", 99, json("{\"ids\":[" + doll + "]}")).blockingFirst();

        BillActivity ledger = open(BillActivity.class, null);
        RecyclerView list = ledger.findViewById(R.id.billRv);
        List<String> rows = rows(list);
        // Rows run newest first: the shipment, then the recharge, then the sign-up bonus; the
        // round played in between makes no row.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("邮费") && rows.get(0).endsWith("-60"));
        assertTrue(rows.get(1), rows.get(1).startsWith("支付宝充值") && rows.get(1).endsWith("60"));
        assertTrue(rows.get(2), rows.get(2).startsWith("注册送金币") && rows.get(2).endsWith("10"));
        int green = RuntimeEnvironment.getApplication().getColor(R.color.green);
        int red = RuntimeEnvironment.getApplication().getColor(R.color.red);
        // The negative postage is shown in green and the positive recharge in red.
        assertEquals(green, ((TextView) list.getChildAt(0).findViewById(R.id.bill_record_value)).getCurrentTextColor());
        assertEquals(red, ((TextView) list.getChildAt(1).findViewById(R.id.bill_record_value)).getCurrentTextColor());
    }

    private static RecyclerView board(RankActivity rank) {
        return rank.findViewById(R.id.rankRv);
    }

    private static String ownRank(RankActivity rank) {
        return ((TextView) rank.findViewById(R.id.userRankTv)).getText().toString();
    }

    @Test
    public void theBoardsRankWinsAndPaymentsByDayWeekAndAll() throws Exception {
        StandIn.signIn("wx-openid-demo");
        playARound(3, 3);
        RankActivity rank = open(RankActivity.class, null);
        assertEquals("the stale pay board answer is dropped", 1, rows(board(rank)).size());
        assertTrue(rows(board(rank)).get(0).contains("抓抓达人"));
        // The demo user's own rank reads 1 here; where a board has no place for the user, it reads
        // --.
        assertEquals("1", ownRank(rank));

        StandIn.tap(StandIn.withText(root(rank), "周榜"));
        // Each tab loads its board over the network, so the checks wait for the expected row count
        // instead of reading at once.
        StandIn.waitFor(() -> rows(board(rank)).size() == 2);
        StandIn.tap(StandIn.withText(root(rank), "总榜"));
        StandIn.waitFor(() -> rows(board(rank)).size() == 2 && "1".equals(ownRank(rank)));
        assertTrue(rows(board(rank)).get(1).contains("周卡会员"));

        StandIn.tap(StandIn.withText(root(rank), "充值榜"));
        // The board kind and the time span are separate choices. 充值榜 keeps the 总榜 span and shows
        // no rows, and 周榜 after it shows the week's pay board, whose row carries the amount paid.
        StandIn.waitFor(() -> rows(board(rank)).isEmpty() && "--".equals(ownRank(rank)));
        StandIn.tap(StandIn.withText(root(rank), "周榜"));
        StandIn.waitFor(() -> rows(board(rank)).size() == 1);
        assertTrue(rows(board(rank)).get(0).contains("周卡会员") && rows(board(rank)).get(0).contains("已充28指数"));
        assertEquals("--", ownRank(rank));

        StandIn.tap(StandIn.withText(root(rank), "返回"));
        assertTrue(rank.isFinishing());
    }

    @Test
    public void eachQuestionOpensItsOwnAnswer() throws Exception {
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        ViewPager pages = feedback.findViewById(R.id.viewpager);
        TabLayout tabs = feedback.findViewById(R.id.tabLayout);
        // Tabs 0 to 3 hold question lists; tab 4 holds the feedback form that the next test uses.
        for (int tab = 0; tab < 4; tab++) {
            tabs.getTabAt(tab).select();
            // The page must slide into place before tapping, since tap fails for views whose
            // centre lies past the screen's edge.
            StandIn.slid(pages);
            View shown = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView();
            List<TextView> questions = StandIn.all(shown, TextView.class);
            assertFalse(questions.isEmpty());
            for (TextView question : questions) {
                // Every text on the page counts as a question and must open the answer screen with
                // its own text as the title.
                StandIn.tap(question);
                Intent answer = shadowOf(feedback).getNextStartedActivity();
                assertEquals(HelpBackInfoActivity.class.getName(), answer.getComponent().getClassName());
                assertEquals(question.getText().toString(), answer.getStringExtra("title"));
            }
        }
        StandIn.tap(StandIn.withText(root(feedback), "联系客服"));
        Intent service = shadowOf(feedback).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), service.getComponent().getClassName());
        // The support page is read straight from the server rather than from the WebView.
        assertTrue(page(service.getStringExtra(WebActivity.EXTRA_URL)).contains("客服微信"));
    }

    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body as one token; an error status or an empty body throws.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void feedbackIsSentWithAPhoneNumberAndRefusedWithout() throws Exception {
        JsonObject user = newPlayer();
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        ((TabLayout) feedback.findViewById(R.id.tabLayout)).getTabAt(4).select();
        StandIn.slid(feedback.findViewById(R.id.viewpager));
        EditText advice = feedback.findViewById(R.id.advice_back_et);
        EditText phone = feedback.findViewById(R.id.advice_back_phone_et);
        StandIn.tap(feedback.findViewById(R.id.opinion_sum));
        // With both fields empty, the message check answers first.
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
        advice.setText("好".repeat(201));
        // 201 characters are cut to 200, and the counter below shows the length against that
        // limit.
        assertEquals("the counter's 200 is the limit", 200, advice.getText().length());
        advice.setText("娃娃很可爱");
        assertEquals("5/200", ((TextView) feedback.findViewById(R.id.counter_text)).getText().toString());
        phone.setText("16812345678");
        StandIn.tap(feedback.findViewById(R.id.opinion_sum));
        // 16812345678 is refused and 13812345678 accepted, and both have eleven digits, so the
        // check looks at more than the length.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13812345678");
        StandIn.tap(feedback.findViewById(R.id.opinion_sum));
        StandIn.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 0 holds because the server's data lives for the class and no other test here sends
        // feedback.
        JsonElement kept = server().data().getAsJsonArray("feedback").get(0);
        assertEquals(user.get("id").getAsInt(), kept.getAsJsonObject().get("user").getAsInt());
        assertEquals("娃娃很可爱", kept.getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void aWebPageStepsBackThroughItsHistoryThenCloses() throws Exception {
        String about = System.getProperty("alias1.api.url") + "about.html";
        WebActivity web = open(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.EXTRA_TITLE, "关于我们").putExtra(WebActivity.EXTRA_URL, about));
        WebView view = web.findViewById(R.id.webView);
        assertEquals(about, shadowOf(view).getLastLoadedUrl());
        // Two history entries let the first back press go back instead of closing. After one
        // goBack only one entry is left, so the second press finishes the screen.
        shadowOf(view).pushEntryToHistory(about);
        shadowOf(view).pushEntryToHistory(System.getProperty("alias1.api.url") + "service.html");
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    @Test
    public void theAboutAndContactScreensShowTheirPages() throws Exception {
        // Each screen must show its exact text in a visible view; withText gives null otherwise.
        assertNotNull(StandIn.withText(root(open(AboutUsActivity.class, null)), "娃娃抓抓：在手机上抓娃娃。"));
        assertNotNull(StandIn.withText(root(open(ConnectUsActivity.class, null)), "客服微信：wawazhuazhua"));
    }
}
