/*
 * Covers the doll list, shipping confirmation, postage, shipments, doll exchange and addresses for
 * the user signed in as wx-openid-demo, driving real screens and then reading the server's JSON
 * through server(). signIn keeps that user's JSON object and a text snapshot of all the data.
 * closeScreens destroys every screen built through open, rebuilds the changed arrays from the
 * snapshot and sets the balance to 520, so tests may add dolls, addresses and bills freely.
 * Helpers read what lists show, build address records in the server's shape, open an exchange by
 * target name and drive the region picker.
 */
package com.teldatra.alias1.business.mydoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teldatra.alias1.R;
import com.teldatra.alias1.StandIn;
import com.teldatra.alias1.StandInJobs;
import com.teldatra.alias1.business.address.AddAddressActivity;
import com.teldatra.alias1.business.address.MyAddressActivity;
import com.teldatra.alias1.business.convert.ConvertActivity;
import com.teldatra.alias1.business.delivery.DeliveryActivity;
import com.teldatra.alias1.business.recharge.RechargeActivity;
import com.teldatra.alias1.dialog.DeliveryStateDialog;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.api.bean.MyDollEntity;
import com.teldatra.api.locator.RetrofitFactory;
import com.teldatra.api.service.ConvertService;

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

/** My dolls, shipping, exchange and addresses, for the seeded player who has won some dolls. */
@RunWith(RobolectricTestRunner.class)
public class DollJobsTest extends StandInJobs {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private JsonObject user;
    /**
     * Kept as text, so later edits to the live arrays cannot change the snapshot.
     */
    private String seed;

    @Before
    public void signIn() {
        user = server().userById(StandIn.signIn("wx-openid-demo").getUser().getId());
        seed = server().data().toString();
    }

    /** Each test starts from the seed's dolls, shipments and addresses. */
    @After
    public void closeScreens() {
        screens.forEach(ActivityController::destroy);
        // The snapshot is parsed again, so the restored arrays are new objects; only these five
        // arrays and the balance are reset, and other edits such as the user's level must be
        // undone by the test itself.
        JsonObject start = new com.google.gson.JsonParser().parse(seed).getAsJsonObject();
        for (String part : new String[] {"user_dolls", "shipments", "addresses", "bills", "exchange_dolls"}) server().data().add(part, start.get(part));
        user.addProperty("balance", 520);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        StandIn.settle();
        return screen.get();
    }

    private static View view(Activity screen, String text) {
        View found = StandIn.withText(screen.getWindow().getDecorView(), text);
        // Fails with a message naming the missing text, instead of a null pointer at the later
        // tap.
        assertNotNull("shows " + text, found);
        return found;
    }

    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Reads only the rows currently laid out as children, each trimmed, so rows outside the
        // visible area are left out.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(text(list.getChildAt(i)).trim());
        return texts;
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        // A TextView gives its text, a group gives each child's text followed by a space, and any
        // other view gives an empty string; a row holding a TextView 20币 and an ImageView yields
        // "20币  ", which shown trims to 20币.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        return text.toString();
    }

    private List<String> dollNames(MyDollActivity screen) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than views, so every doll of the current tab is listed.
        for (MyDollEntity doll : screen.myDollAdapter.getDolls()) names.add(doll.getName());
        return names;
    }

    private JsonObject addAddress(String name, String county) {
        JsonObject address = new JsonObject();
        JsonArray all = server().data().getAsJsonArray("addresses");
        // id is the array size plus one and priority is the size, so with two addresses already
        // stored the new one gets id 3 and priority 2, and an empty array gives id 1 and priority
        // 0.
        address.addProperty("id", all.size() + 1);
        address.addProperty("user", user.get("id").getAsInt());
        address.addProperty("priority", all.size());
        address.addProperty("consignee_name", name);
        address.addProperty("phone", "13800000000");
        address.addProperty("detail_address", "科技园1号");
        JsonObject province = new JsonObject();
        province.addProperty("name", "广东");
        JsonObject city = new JsonObject();
        city.addProperty("name", "深圳");
        city.add("province", province);
        JsonObject place = new JsonObject();
        place.addProperty("id", 440305);
        place.addProperty("name", county);
        place.add("city", city);
        address.add("county", place);
        all.add(address);
        return address;
    }

    @Test
    public void theDollsShowUnderEachTabAndStayThereOnResume() throws Exception {
        ActivityController<MyDollActivity> controller = Robolectric.buildActivity(MyDollActivity.class).setup();
        screens.add(controller);
        MyDollActivity dolls = controller.get();
        // The unsent tab must hold three 机器猫 and one 粉红小兔, 已发货 one 棕色小熊 and 已过期 one 机器猫; pausing
        // and resuming must keep the chosen tab's list.
        StandIn.waitFor(() -> dollNames(dolls).equals(List.of("机器猫", "机器猫", "机器猫", "粉红小兔")));
        StandIn.tap(view(dolls, "已发货"));
        assertEquals(List.of("棕色小熊"), dollNames(dolls));
        controller.pause().resume();
        StandIn.settle();
        assertEquals(List.of("棕色小熊"), dollNames(dolls));
        StandIn.tap(view(dolls, "已过期"));
        assertEquals(List.of("机器猫"), dollNames(dolls));
    }

    @Test
    public void dollsAreChosenOneByOneOrAllForShipping() throws Exception {
        MyDollActivity dolls = open(MyDollActivity.class, null);
        StandIn.tap(view(dolls, "选择"));
        StandIn.tap(view(dolls, "取消"));
        // After 选择 then 取消 the check boxes are hidden; a second 选择 shows them again, checked here
        // on the fourth row.
        assertEquals(View.GONE, dolls.binding.myDollRv.getChildAt(3).findViewById(R.id.my_doll_chk).getVisibility());
        StandIn.tap(view(dolls, "选择"));
        view(dolls, "取消");
        View row = dolls.binding.myDollRv.getChildAt(3);
        assertEquals(View.VISIBLE, row.findViewById(R.id.my_doll_chk).getVisibility());
        StandIn.tap(row.findViewById(R.id.my_doll_chk));
        assertTrue(dolls.myDollAdapter.getDolls().get(3).isChecked());
        StandIn.tap(view(dolls, "申请发货"));
        Intent confirm = shadowOf(dolls).getNextStartedActivity();
        // The confirm intent's data list must carry only the one checked doll.
        assertEquals(1, confirm.<MyDollEntity>getParcelableArrayListExtra("data").size());

        StandIn.tap(view(dolls, "全选"));
        assertEquals(4, dolls.myDollAdapter.getCheckedDolls().size());
        StandIn.tap(view(dolls, "已发货"));
        StandIn.tap(view(dolls, "未寄出"));
        // Switching tabs clears the 全选 button, and the next tap on it must select all four dolls
        // rather than clearing them.
        assertFalse(dolls.binding.rbAll.isChecked());
        StandIn.tap(view(dolls, "全选"));
        assertEquals("the first tap selects all again", 4, dolls.myDollAdapter.getCheckedDolls().size());
    }

    @Test
    public void shippingTwoDollsTakesThePostageAndClosesBothScreens() throws Exception {
        // The balance is raised before shipping; after the shipment the test expects 400.
        user.addProperty("balance", 1000);
        MyDollActivity dolls = open(MyDollActivity.class, null);
        StandIn.tap(view(dolls, "选择"));
        StandIn.tap(dolls.binding.myDollRv.getChildAt(0));
        StandIn.tap(dolls.binding.myDollRv.getChildAt(1));
        StandIn.tap(view(dolls, "申请发货"));
        ConfirmActivity confirm = open(ConfirmActivity.class, shadowOf(dolls).getNextStartedActivity());
        assertEquals("60金币", ((TextView) confirm.findViewById(R.id.delivery_money)).getText().toString());
        // With no address yet the receiver shows only its hint, and confirming is refused with the
        // address toast.
        assertEquals("还没有收货地址，点这里添加", ((TextView) confirm.findViewById(R.id.delivery_address_receiver)).getHint().toString());
        StandIn.tap(view(confirm, "确认发货"));
        assertEquals("亲，请填写您的正确地址，不然我们找不到您哦！", ShadowToast.getTextOfLatestToast());
        StandIn.tap(confirm.findViewById(R.id.addressLayout));
        assertEquals(AddAddressActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        addAddress("张三", "南山");
        // The last recorded controller is the confirm screen; pausing and resuming it after
        // addAddress makes it reload and show 张三.
        ActivityController<?> controller = screens.get(screens.size() - 1);
        controller.pause().resume();
        StandIn.waitFor(() -> "张三".contentEquals(((TextView) confirm.findViewById(R.id.delivery_address_receiver)).getText()));
        StandIn.tap(view(confirm, "确认发货"));
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeliveryStateDialog);
        Dialog state = ShadowDialog.getLatestDialog();
        assertNotNull(StandIn.withText(state.getWindow().getDecorView(), "申请发货成功"));
        assertEquals(400, user.get("balance").getAsInt());
        StandIn.tap(StandIn.withText(state.getWindow().getDecorView(), "返回"));
        // Tapping 返回 in the state dialog must finish both the confirm screen and the doll list.
        assertTrue(confirm.isFinishing() && dolls.isFinishing());
    }

    @Test
    public void aLowBalanceSendsTheShipmentToRecharge() throws Exception {
        user.addProperty("balance", 0);
        addAddress("张三", "南山");
        // The doll is fetched through the app's own UserService and the confirm intent is built
        // directly; with one doll and a zero balance, confirming shows the postage toast and
        // starts RechargeActivity.
        ArrayList<MyDollEntity> chosen = new ArrayList<>(RetrofitFactory.INSTANCE.getRetrofit(com.teldatra.api.service.UserService.class)
                .getMyDoll().blockingFirst().getData().subList(0, 1));
        ConfirmActivity confirm = open(ConfirmActivity.class, new Intent(android.content.Intent.ACTION_VIEW).setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), ConfirmActivity.class).putParcelableArrayListExtra("data", chosen));
        StandIn.tap(view(confirm, "确认发货"));
        assertEquals("娃娃2个起包邮，不然就要支付60金币邮费哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAddressDeletedMeanwhileIsNotShippedTo() throws Exception {
        addAddress("张三", "南山");
        ArrayList<MyDollEntity> chosen = new ArrayList<>(RetrofitFactory.INSTANCE.getRetrofit(com.teldatra.api.service.UserService.class)
                .getMyDoll().blockingFirst().getData().subList(0, 2));
        ActivityController<ConfirmActivity> screen = Robolectric.buildActivity(ConfirmActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), ConfirmActivity.class).putParcelableArrayListExtra("data", chosen)).setup();
        screens.add(screen);
        TextView receiver = screen.get().findViewById(R.id.delivery_address_receiver);
        StandIn.waitFor(() -> "张三".contentEquals(receiver.getText()));
        // Replacing the server's addresses with an empty array and then resuming must clear the
        // receiver, and confirming is then refused.
        server().data().add("addresses", new JsonArray());
        screen.pause().resume();
        StandIn.waitFor(() -> receiver.getText().length() == 0);
        StandIn.tap(view(screen.get(), "确认发货"));
        assertEquals("亲，请填写您的正确地址，不然我们找不到您哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePostageFollowsTheLevelAndTheCount() {
        com.teldatra.api.service.OrderService orders = RetrofitFactory.INSTANCE.getRetrofit(com.teldatra.api.service.OrderService.class);
        user.addProperty("level", "MIDDLE_USER");
        try {
            // Each id list is paired by index with the status expected for a MIDDLE_USER; the body
            // is JSON such as {"ids":[6,5]}, and the finally block removes the level because
            // closeScreens does not reset it.
            String[] ids = {"[6]", "[6,5]", "[6,5,4]"};
            int[] status = {0, 2, 1};
            for (int i = 0; i < 3; i++) {
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{\"ids\":" + ids[i] + "}");
                assertEquals(ids[i], status[i], orders.getOrderTransport(body).blockingFirst().getData().getStatus());
            }
        } finally {
            user.remove("level");
        }
    }

    @Test
    public void theShipmentsShowWithTheirDolls() throws Exception {
        DeliveryActivity shipments = open(DeliveryActivity.class, null);
        // The first shipment row must name its doll with count and its tracking number, and
        // tapping it opens a dialog listing that doll.
        assertTrue(shown(shipments.binding.deliveryRv).get(0).contains("棕色小熊X1件"));
        assertTrue(shown(shipments.binding.deliveryRv).get(0).contains("SF1234567890"));
        StandIn.tap(shipments.binding.deliveryRv.getChildAt(0));
        Dialog dolls = ShadowDialog.getLatestDialog();
        StandIn.waitFor(() -> StandIn.withText(dolls.getWindow().getDecorView(), "棕色小熊") != null);
    }

    private ConvertActivity exchangeFor(String name) throws Exception {
        // Searches the exchange targets from ConvertService by doll_name and passes the match as a
        // Serializable data extra; if no target matches, the AssertionError names the one that was
        // missing.
        for (MyDollEntity target : RetrofitFactory.INSTANCE.getRetrofit(ConvertService.class).getConvertDolls().blockingFirst().getData()) {
            if (target.getDoll_name().equals(name)) {
                return open(ConvertActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConvertActivity.class).putExtra("data", (java.io.Serializable) target));
            }
        }
        throw new AssertionError(name);
    }

    private static void pickAll(ConvertActivity exchange) {
        RecyclerView mine = exchange.findViewById(R.id.myDollRv);
        while (mine.getChildCount() > 0) StandIn.tap(mine.getChildAt(0));
    }

    @Test
    public void dollsWorthNineteenCoinsOrMoreAreExchangedForAnother() throws Exception {
        ConvertActivity exchange = exchangeFor("大号抱抱熊");
        RecyclerView mine = exchange.findViewById(R.id.myDollRv);
        // Only three rows showing 20币 qualify; after the exchange those three cats are gone and
        // 大号抱抱熊 is appended to user_dolls.
        assertEquals("only the three cats at hand qualify", List.of("20币", "20币", "20币"), shown(mine));
        pickAll(exchange);
        StandIn.tap(view(exchange, "兑换"));
        StandIn.waitFor(exchange::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        List<String> names = new ArrayList<>();
        for (JsonElement doll : server().data().getAsJsonArray("user_dolls")) names.add(doll.getAsJsonObject().get("name").getAsString());
        assertEquals(List.of("机器猫", "棕色小熊", "粉红小兔", "大号抱抱熊"), names);
    }

    @Test
    public void dollsOfTheSpecialRangeAreOfferedForTheSpecialTargetAlone() throws Exception {
        // A special target copies exchange_dolls[1] under getSpecialGoodsId, and a new doll copies
        // user_dolls[3] with goods id one above it and price 300; that doll must appear only for
        // the special target, shown as 30币.
        JsonObject special = server().data().getAsJsonArray("exchange_dolls").get(1).getAsJsonObject().deepCopy();
        special.addProperty("id", AppConfig.instance.getSpecialGoodsId());
        special.addProperty("doll_name", "特别娃娃");
        server().data().getAsJsonArray("exchange_dolls").add(special);
        JsonObject limited = server().data().getAsJsonArray("user_dolls").get(3).getAsJsonObject().deepCopy();
        limited.addProperty("id", 9);
        limited.getAsJsonObject("goods").addProperty("id", AppConfig.instance.getSpecialGoodsId() + 1);
        limited.getAsJsonObject("goods").addProperty("price", 300);
        server().data().getAsJsonArray("user_dolls").add(limited);
        assertEquals(List.of("20币", "20币", "20币"), shown(exchangeFor("大号抱抱熊").findViewById(R.id.myDollRv)));
        assertEquals(List.of("30币"), shown(exchangeFor("特别娃娃").findViewById(R.id.myDollRv)));
    }

    @Test
    public void theCollectSetIsRefusedWithoutFiveKinds() throws Exception {
        JsonArray dolls = server().data().getAsJsonArray("user_dolls");
        // Two more copies of user_dolls[3], ids 7 and 8, are added, and the collect-set exchange
        // must still be refused with the five-kinds toast while the screen stays open.
        for (int id = 7; id <= 8; id++) {
            JsonObject more = dolls.get(3).getAsJsonObject().deepCopy();
            more.addProperty("id", id);
            dolls.add(more);
        }
        ConvertActivity exchange = exchangeFor("五福娃娃");
        pickAll(exchange);
        StandIn.tap(view(exchange, "兑换"));
        StandIn.waitFor(() -> "需要集齐5种不同的娃娃".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exchange.isFinishing());
    }

    private void pick(Dialog picker, String province, String city, String county) {
        List<NumberPicker> columns = StandIn.all(picker.getWindow().getDecorView(), NumberPicker.class);
        String[] names = {province, city, county};
        for (int i = 0; i < 3; i++) {
            NumberPicker column = columns.get(i);
            // Each column is set to the index of the wanted name among its displayed values, and
            // the listener is called by hand because setValue does not notify it; the columns are
            // taken in order province, city, county.
            int value = List.of(column.getDisplayedValues()).indexOf(names[i]);
            column.setValue(value);
            NumberPicker.OnValueChangeListener listener = shadowOf(column).getOnValueChangeListener();
            if (listener != null) listener.onValueChange(column, 0, value);
        }
        StandIn.tap(StandIn.withText(picker.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void anAddressIsAddedWithThePickerAfterTheFormsChecks() throws Exception {
        MyAddressActivity addresses = open(MyAddressActivity.class, null);
        StandIn.tap(view(addresses, "添加新地址"));
        AddAddressActivity add = open(AddAddressActivity.class, shadowOf(addresses).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.personal_address_name)).setText("李四");
        ((EditText) add.findViewById(R.id.personal_address_phone)).setText("12345");
        ((EditText) add.findViewById(R.id.personal_address_detail)).setText("科技园2号");
        StandIn.tap(view(add, "保存"));
        // Saving is refused while the region is empty; once the region is set, the five-digit
        // phone is refused, and an eleven-digit one is accepted.
        assertEquals("请补全信息重试", ShadowToast.getTextOfLatestToast());
        StandIn.tap(add.findViewById(R.id.personal_address_city_tv));
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(ShadowDialog.getLatestDialog(), "广东", "深圳", "南山");
        assertEquals("广东深圳南山", ((TextView) add.findViewById(R.id.personal_address_city_tv)).getText().toString());
        StandIn.tap(view(add, "保存"));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.personal_address_phone)).setText("13912345678");
        StandIn.tap(view(add, "保存"));
        StandIn.waitFor(add::isFinishing);
        // The new address is expected as the first entry of the server's addresses, with the
        // county chosen in the picker.
        JsonObject saved = server().data().getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("南山", saved.getAsJsonObject("county").get("name").getAsString());
        assertEquals("李四", saved.get("consignee_name").getAsString());
    }

    @Test
    public void anAddressIsEditedDeletedAfterConfirmingAndMadeTheDefault() throws Exception {
        addAddress("张三", "南山");
        addAddress("王五", "福田");
        MyAddressActivity addresses = open(MyAddressActivity.class, null);
        RecyclerView list = addresses.binding.deliverAddressRv;
        // Checking 王五 on row 1 makes it the default: the list must show it first and its server
        // record gets priority 0 while it stays at position 1 in the array.
        StandIn.tap(list.getChildAt(1).findViewById(R.id.delivery_address_chk));
        StandIn.waitFor(() -> shown(list).get(0).contains("王五"));
        assertEquals("王五", server().data().getAsJsonArray("addresses").get(1).getAsJsonObject().get("consignee_name").getAsString());
        assertEquals(0, server().data().getAsJsonArray("addresses").get(1).getAsJsonObject().get("priority").getAsInt());

        // After the reorder row 1 shows 张三, so the edit saves 张三丰 into array entry 0.
        StandIn.tap(list.getChildAt(1).findViewById(R.id.delivery_address_edit));
        AddAddressActivity edit = open(AddAddressActivity.class, shadowOf(addresses).getNextStartedActivity());
        assertEquals("张三", ((EditText) edit.findViewById(R.id.personal_address_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.personal_address_name)).setText("张三丰");
        StandIn.tap(view(edit, "保存"));
        StandIn.waitFor(edit::isFinishing);
        assertEquals("张三丰", server().data().getAsJsonArray("addresses").get(0).getAsJsonObject().get("consignee_name").getAsString());

        StandIn.tap(list.getChildAt(0).findViewById(R.id.delivery_address_delete));
        // Deleting asks for confirmation first; only after 删除 is tapped does the row disappear and
        // the server keep a single address.
        Dialog ask = ShadowDialog.getLatestDialog();
        StandIn.tap(StandIn.withText(ask.getWindow().getDecorView(), "删除"));
        StandIn.waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, server().data().getAsJsonArray("addresses").size());
    }
}
