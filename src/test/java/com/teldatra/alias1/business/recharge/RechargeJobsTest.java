/*
 * Runs the recharge and payment flows from RechargeActivity under Robolectric, checking both the
 * screens and the server data afterwards. Each test signs in a fresh player, waits for the
 * recharge screen to load, then taps through to PayWayActivity; Robolectric only records the
 * intents that screens start, so `payWayAfter` and `answerThroughWechat` take each intent from the
 * starting screen's shadow and open it through `open`. Every payment's outcome is set with
 * `PayTask.answerPaid` or `WXApiStandIn.answerPaid` before the confirm tap and is reset to unpaid
 * after each test. Results are read from the `user` record, from saved preferences and from
 * `bills()` and `orders()`, which keep only this player's rows.
 */
package com.teldatra.alias1.business.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teldatra.alias1.StandIn;
import com.teldatra.alias1.StandInJobs;
import com.teldatra.alias1.business.bill.BillActivity;
import com.teldatra.alias1.business.help.UserLevelDescribeActivity;
import com.teldatra.alias1.business.user.NewUserGiftActivity;
import com.teldatra.alias1.dialog.GoRechargeDialog;
import com.teldatra.alias1.dialog.RechargeSuccessDialog;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.util.PreferenceUtils;
import com.teldatra.alias1.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Recharge and pay, from the recharge screen, against the server and the billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest extends StandInJobs {
    /**
     * Static because JUnit builds a new instance for every test; an instance field would start at
     * 0 each time and reuse the same openid.
     */
    private static int players;
    /**
     * Every controller that `open` builds, kept so `closeScreens` can destroy all of them,
     * including screens a test opened by hand.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private RechargeActivity recharge;
    /**
     * Server-side record of the signed-in player. It is fetched once per test, so later checks of
     * vip_card, balance or level read whatever this object holds at that moment.
     */
    private JsonObject user;

    /** A new player each time: 10 coins, nothing bought. */
    @Before
    public void signInAndOpenRecharge() throws Exception {
        // The pre-increment gives openids ending in 1, 2, 3 and so on, one per test, so no test
        // sees another test's purchases. The server record is looked up by the id that sign-in
        // returned.
        user = server().userById(StandIn.signIn("wx-openid-buyer-" + ++players).getUser().getId());
        recharge = open(RechargeActivity.class, null);
        // Both the package list and the balance text fill in later.
        // `thePackagesCardsGiftAndBalanceShow` reads them without waiting, so it depends on this
        // wait.
        StandIn.waitFor(() -> recharge.adapter.getItemCount() > 0 && recharge.binding.userBalanceText.getText().length() > 0);
    }

    @After
    public void closeScreens() {
        // Back to unpaid. `unpaidTriesStayOnThePayScreenAndEachMethodGetsItsOwnBillType` confirms
        // without setting an answer, so a paid answer left over from an earlier test would make it
        // buy.
        PayTask.answerPaid(false);
        WXApiStandIn.answerPaid(false);
        screens.forEach(ActivityController::destroy);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // `setup()` takes the activity through create, start and resume. A null intent gives the
        // activity a default one.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void tap(Activity screen, String text) {
        StandIn.tap(StandIn.withText(screen.getWindow().getDecorView(), text));
    }

    /** The pay screen that a tap on the recharge screen opened. */
    private PayWayActivity payWayAfter(Runnable tap) {
        tap.run();
        // `getNextStartedActivity` removes the intent from the shadow's queue, so each started
        // screen is seen only once.
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertEquals(PayWayActivity.class.getName(), next.getComponent().getClassName());
        // Opening the recorded intent as it is carries whatever the recharge screen put in it (the
        // chosen package) into the pay screen.
        return open(PayWayActivity.class, next);
    }

    /** WeChat answers the payment through the app's WXPayEntryActivity, as the host starts it. */
    private void answerThroughWechat(Activity payWay) throws Exception {
        // `peek` leaves the intent queued, so it can be polled until the payment answer starts a
        // screen. The `get` call that follows then removes it.
        StandIn.waitFor(() -> shadowOf(payWay).peekNextStartedActivity() != null);
        Intent answer = shadowOf(payWay).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        open(WXPayEntryActivity.class, answer);
    }

    /**
     * Keeps only bills whose "user" matches this player's id, in the order the server holds them.
     * That order is why assertions compare whole lists, such as FREE_SIGNUP followed by the
     * purchase.
     */
    private List<String> bills() {
        List<String> types = new ArrayList<>();
        for (JsonElement each : server().data().getAsJsonArray("bills")) {
            if (each.getAsJsonObject().get("user").getAsInt() == user.get("id").getAsInt()) {
                types.add(each.getAsJsonObject().get("billType").getAsString());
            }
        }
        return types;
    }

    /**
     * Same filter over "orders". Unpaid attempts show up here too: the unpaid test finds two
     * orders and no purchase bill.
     */
    private List<String> orders() {
        List<String> types = new ArrayList<>();
        for (JsonElement each : server().data().getAsJsonArray("orders")) {
            if (each.getAsJsonObject().get("user").getAsInt() == user.get("id").getAsInt()) {
                types.add(each.getAsJsonObject().get("billType").getAsString());
            }
        }
        return types;
    }

    @Test
    public void thePackagesCardsGiftAndBalanceShow() {
        View screen = recharge.getWindow().getDecorView();
        // "10" is the new player's coin balance, shown once the wait in `signInAndOpenRecharge`
        // has passed.
        assertEquals("10", recharge.binding.userBalanceText.getText().toString());
        assertTrue(StandIn.withText(screen, "60币") != null && StandIn.withText(screen, "￥6.00") != null);
        assertEquals("the cards and the gift leave the grid", 3, recharge.adapter.getItemCount());
        assertEquals(View.VISIBLE, recharge.binding.vipLayout.getVisibility());
        assertEquals(View.VISIBLE, recharge.binding.giftIcon.getVisibility());
    }

    @Test
    public void aWeekCardBoughtWithAlipay() throws Exception {
        PayWayActivity payWay = payWayAfter(() -> tap(recharge, "周卡"));
        assertEquals("28.0", payWay.binding.coinText.getText().toString());
        assertEquals("Alipay is chosen at first", com.teldatra.alias1.R.mipmap.ic_checked,
                shadowOf(payWay.binding.aliIcon.getDrawable()).getCreatedFromResId());
        // The answer must be set before the confirm tap, because the payment is answered when
        // confirm asks for it.
        PayTask.answerPaid(true);
        tap(payWay, "确认支付");
        // The pay screen finishes only on success; in the unpaid test it stays open.
        StandIn.waitFor(payWay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("WEEK", user.get("vip_card").getAsString());
        assertEquals(List.of("FREE_SIGNUP", "ALI_WEEK_VIP"), bills());
        // A week card leaves the saved level at REGISTER_USER. The month card in the next test
        // raises it to HIGH_USER.
        assertEquals("REGISTER_USER", PreferenceUtils.getString(AppConfig.UserKeys.getUserLevelKey()));
    }

    @Test
    public void aMonthCardBoughtWithWechatMakesAHighUser() throws Exception {
        PayWayActivity payWay = payWayAfter(() -> tap(recharge, "月卡"));
        // Switches the method away from Alipay, which is checked at first.
        tap(payWay, "微信支付");
        WXApiStandIn.answerPaid(true);
        tap(payWay, "确认支付");
        // Without opening WXPayEntryActivity from the intent the pay screen started, no WeChat
        // outcome reaches the app.
        answerThroughWechat(payWay);
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RechargeSuccessDialog);
        assertEquals("MONTH", user.get("vip_card").getAsString());
        assertEquals(List.of("FREE_SIGNUP", "WX_MONTH_VIP"), bills());
        assertEquals("HIGH_USER", PreferenceUtils.getString(AppConfig.UserKeys.getUserLevelKey()));
        // Closing the success dialog is what finishes the pay screen, checked at the end of this
        // test.
        StandIn.tap(StandIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(payWay.isFinishing());
    }

    @Test
    public void unpaidTriesStayOnThePayScreenAndEachMethodGetsItsOwnBillType() throws Exception {
        PayWayActivity payWay = payWayAfter(() -> tap(recharge, "周卡"));
        // No answer was set, so Alipay refuses with its failure toast.
        tap(payWay, "确认支付");
        StandIn.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(payWay, "微信支付");
        tap(payWay, "确认支付");
        answerThroughWechat(payWay);
        // A WeChat refusal shows a different toast from the Alipay one.
        assertEquals("支付失败, 请重试", ShadowToast.getTextOfLatestToast());
        // Lets pending work run, so the screen would have finished by now if the failure had been
        // taken as paid.
        StandIn.settle();
        assertFalse(payWay.isFinishing());
        // Each method records its own order type for the same week card: ALI_WEEK_VIP and
        // WX_WEEK_VIP.
        assertEquals(List.of("ALI_WEEK_VIP", "WX_WEEK_VIP"), orders());
        assertEquals(100, user.get("balance").getAsInt());
        assertFalse(user.has("vip_card") || user.has("level"));
        assertNull(PreferenceUtils.getString(AppConfig.UserKeys.getUserLevelKey()));
    }

    @Test
    public void theNewUserPackageIsOfferedUntilBought() throws Exception {
        // The gift icon opens the same pay screen that the package tiles open.
        PayWayActivity payWay = payWayAfter(() -> StandIn.tap(recharge.binding.giftIcon));
        tap(payWay, "微信支付");
        WXApiStandIn.answerPaid(true);
        tap(payWay, "确认支付");
        answerThroughWechat(payWay);
        // The recharge screen that is still open hides the icon once the purchase goes through.
        StandIn.waitFor(() -> recharge.binding.giftIcon.getVisibility() == View.GONE);
        assertEquals(List.of("FREE_SIGNUP", "RECHARGE"), bills());
        assertEquals(1600, user.get("balance").getAsInt());

        // A fresh recharge screen has to learn about the purchase from the server, not from the
        // old screen's state.
        RechargeActivity again = open(RechargeActivity.class, null);
        StandIn.waitFor(() -> again.adapter.getItemCount() > 0);
        // Settling after the list loads lets any later visibility change run before GONE is
        // asserted.
        StandIn.settle();
        assertEquals(View.GONE, again.binding.giftIcon.getVisibility());
    }

    @Test
    public void theNewUserPackagePaidWithAlipayLeavesTheOpenScreen() throws Exception {
        PayWayActivity payWay = payWayAfter(() -> StandIn.tap(recharge.binding.giftIcon));
        PayTask.answerPaid(true);
        tap(payWay, "确认支付");
        StandIn.waitFor(() -> recharge.binding.giftIcon.getVisibility() == View.GONE);
        // Paid with Alipay, the same package is billed as RECHARGE_ALI instead of RECHARGE.
        assertEquals(List.of("FREE_SIGNUP", "RECHARGE_ALI"), bills());
    }

    @Test
    public void theLedgerOpensFromRecharge() {
        tap(recharge, "账单");
        assertEquals(BillActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMemberRulesLeadToRecharge() throws Exception {
        StandIn.tap(recharge.binding.userLevelIcon);
        Intent rules = shadowOf(recharge).getNextStartedActivity();
        assertEquals(UserLevelDescribeActivity.class.getName(), rules.getComponent().getClassName());
        UserLevelDescribeActivity describe = open(UserLevelDescribeActivity.class, rules);
        android.widget.TextView text = describe.findViewById(com.teldatra.alias1.R.id.htmlTv);
        StandIn.waitFor(() -> text.getText().toString().contains("认证会员"));
        tap(describe, "去充值");
        assertEquals(RechargeActivity.class.getName(), shadowOf(describe).getNextStartedActivity().getComponent().getClassName());
        // The rules screen finishes itself after it starts recharge.
        assertTrue(describe.isFinishing());
    }

    @Test
    public void aNewUserChoosesAndReceivesAGiftDoll() throws Exception {
        NewUserGiftActivity gifts = open(NewUserGiftActivity.class, null);
        StandIn.waitFor(() -> StandIn.withText(gifts.getWindow().getDecorView(), "小企鹅") != null);
        tap(gifts, "领取");
        // With nothing checked, the claim is refused with a prompt, and the screen stays open.
        assertEquals("请选择您的新手礼物", ShadowToast.getTextOfLatestToast());
        // The checkbox sits in the row that holds the gift's name, so it is found through the
        // label's parent.
        View row = (View) StandIn.withText(gifts.getWindow().getDecorView(), "小企鹅").getParent();
        StandIn.tap(row.findViewById(com.teldatra.alias1.R.id.checkbox));
        tap(gifts, "领取");
        StandIn.waitFor(gifts::isFinishing);
        assertEquals("新手奖励领取成功,请到娃娃页面查看", ShadowToast.getTextOfLatestToast());
        boolean received = false;
        // Looks for a doll that belongs to this player and has the chosen name.
        for (JsonElement doll : server().data().getAsJsonArray("user_dolls")) {
            JsonObject each = doll.getAsJsonObject();
            received |= each.get("user").getAsInt() == user.get("id").getAsInt() && "小企鹅".equals(each.get("name").getAsString());
        }
        assertTrue(received);
    }

    @Test
    public void theLowCoinsDialogLeadsToRechargeOrInvitesOrCloses() {
        // The dialog starts screens through `recharge`, which is why that screen's shadow records
        // them.
        GoRechargeDialog dialog = new GoRechargeDialog(recharge);
        dialog.show();
        StandIn.tap(StandIn.withText(dialog.getWindow().getDecorView(), "去充值"));
        assertEquals(RechargeActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // A new player has no saved level, as the unpaid test shows. With REGISTER_USER saved, the
        // invite button leads to the level rules instead.
        PreferenceUtils.put(AppConfig.UserKeys.getUserLevelKey(), "REGISTER_USER");
        dialog = new GoRechargeDialog(recharge);
        dialog.show();
        StandIn.tap(StandIn.withText(dialog.getWindow().getDecorView(), "邀请好友"));
        assertEquals("a new member learns the levels first", UserLevelDescribeActivity.class.getName(),
                shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());

        dialog = new GoRechargeDialog(recharge);
        dialog.show();
        StandIn.tap(StandIn.withText(dialog.getWindow().getDecorView(), "关闭"));
        assertFalse(dialog.isShowing());
        // Null only because the checks above already took the two earlier intents off the queue.
        assertNull("closing opens nothing", shadowOf(recharge).getNextStartedActivity());
    }
}
