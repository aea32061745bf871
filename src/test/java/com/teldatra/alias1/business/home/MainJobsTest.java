/*
 * Drives MainActivity and its home tab under Robolectric against server data that tests may edit.
 * It checks tabs, category room lists, search, the banner, the catch ticker, back handling and the
 * dialogs shown on start. openMain builds the activity, starts the services StandIn.startServices
 * returns, and waits until the room "粉红小兔" shows. Activities and services are collected so @After
 * destroys both, and edits to rooms, categories or app_version are undone in finally blocks.
 * Dialog checks go through shownDialog, which idles the main looper first.
 */
package com.teldatra.alias1.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teldatra.alias1.R;
import com.teldatra.alias1.StandIn;
import com.teldatra.alias1.StandInJobs;
import com.teldatra.alias1.adapter.SkuRoomAdapter;
import com.teldatra.alias1.business.WebActivity;
import com.teldatra.alias1.business.game.GameActivity;
import com.teldatra.alias1.business.search.SearchActivity;
import com.teldatra.alias1.dialog.VipDialog;
import com.teldatra.alias1.dialog.VipGetTipsDialog;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.service.CatchedDollService;
import com.teldatra.api.bean.SkuEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import io.reactivex.plugins.RxJavaPlugins;

/** The main screen and its home tab, as a user who has signed in runs them from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends StandInJobs {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /**
     * The most recent MainActivity; a second openMain replaces it, while the first stays in
     * screens until teardown.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        StandIn.signIn("wx-openid-demo");
    }

    @After
    public void closeScreens() {
        screens.forEach(ActivityController::destroy);
        services.forEach(ServiceController::destroy);
    }

    private MainActivity openMain() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen);
        services.addAll(StandIn.startServices());
        main = screen.get();
        // The first seeded room's name showing means the home list has loaded.
        StandIn.waitFor(() -> StandIn.withText(root(), "粉红小兔") != null);
        return main;
    }

    private View root() {
        return main.getWindow().getDecorView();
    }

    private HomeFragment home() {
        // Page 0 of the main pager is the home tab.
        return (HomeFragment) main.getHomePagerAdapter().getItem(0);
    }

    /** The room page that shows now under the home tab's category tabs. */
    private View roomPage() {
        HomeFragment home = home();
        // The page follows whichever category tab is selected, so it changes after a tab tap.
        return home.getHomePagerAdapter().getItem(home.getBinding().viewPager.getCurrentItem()).getView();
    }

    /** The rooms that the list of the page shows, scrolled or not. */
    private List<String> roomNames() {
        List<String> names = new ArrayList<>();
        View page = roomPage();
        // A page whose view is not created yet gives an empty list, so waitFor keeps polling
        // instead of failing.
        if (page == null) return names;
        // Reads the adapter's data rather than child views, so rooms off screen are still listed.
        for (SkuEntity room : ((SkuRoomAdapter) ((RecyclerView) page.findViewById(R.id.skuRv)).getAdapter()).getData()) {
            names.add(room.getDoll_name());
        }
        return names;
    }

    private List<String> categoryTabs() {
        TabLayout tabs = home().getBinding().tabLayout;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    private Dialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is returned, and null if it has been dismissed, even when an
        // older dialog still shows.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String page(String url) throws Exception {
        try (InputStream page = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as one string.
            return new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void theTabsSwitchBetweenHomeConvertAndMine() throws Exception {
        openMain();
        // At start the home icon is drawn from ic_home_sel, marking tab 0 as selected.
        assertEquals(R.mipmap.ic_home_sel, shadowOf(((android.widget.ImageView) main.findViewById(R.id.home_img)).getDrawable()).getCreatedFromResId());
        StandIn.tap(StandIn.withText(root(), "兑换"));
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());
        StandIn.waitFor(() -> StandIn.withText(root(), "五福娃娃") != null);
        StandIn.tap(StandIn.withText(root(), "我的"));
        assertEquals(2, main.getBinding().viewPager.getCurrentItem());
        StandIn.tap(StandIn.withText(root(), "首页"));
        assertEquals(0, main.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void theRoomsOfACategoryOpenInTheGameAndRefreshWhenPulled() throws Exception {
        openMain();
        // "全部" is put first only because the server has two categories; with one, it is left out.
        assertEquals(List.of("全部", "毛绒公仔", "卡通手办"), categoryTabs());
        StandIn.waitFor(() -> roomNames().equals(List.of("粉红小兔", "棕色小熊", "机器猫")));
        StandIn.tap(StandIn.withText(roomPage(), "棕色小熊"));
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // 12 is the id of the tapped room, "棕色小熊".
        assertEquals(12, ((SkuEntity) game.getSerializableExtra(AppConfig.UserKeys.INSTANCE.entityKey())).getId());

        StandIn.tap(StandIn.withText(root(), "毛绒公仔"));
        StandIn.waitFor(() -> roomNames().equals(List.of("粉红小兔", "棕色小熊")));

        // A deep copy of the first room keeps every field the list needs; only the id and name are
        // changed.
        JsonObject room = server().data().getAsJsonArray("rooms").get(0).getAsJsonObject().deepCopy();
        room.addProperty("id", 13);
        room.addProperty("doll_name", "白色小羊");
        server().data().getAsJsonArray("rooms").add(room);
        try {
            StandIn.pull(roomPage().findViewById(R.id.refreshLayout));
            StandIn.waitFor(() -> roomNames().equals(List.of("粉红小兔", "棕色小熊", "白色小羊")));
        } finally {
            // Index 3 is the appended room, after the three seeded ones.
            server().data().getAsJsonArray("rooms").remove(3);
        }

        List<Throwable> crashes = new ArrayList<>();
        // Rx errors that nothing handles go to this handler, so an answer arriving after destroy
        // is collected and asserted on instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Holding the server's lock keeps the refresh unanswered until the page has been
            // destroyed.
            synchronized (server()) { // the server answers once the page is gone
                StandIn.pull(roomPage().findViewById(R.id.refreshLayout));
                screens.remove(0).destroy();
            }
            StandIn.settle();
            assertEquals("a refresh answered after the page closed", List.of(), crashes);
        } finally {
            // null restores the default handler for later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void allIsAddedOnlyWhenThereAreTwoOrMoreCategories() throws Exception {
        JsonArray categories = server().data().getAsJsonArray("categories");
        // Removing index 1 leaves a single category, the case where no "全部" tab is added.
        JsonObject second = categories.remove(1).getAsJsonObject();
        try {
            openMain();
            assertEquals(List.of("毛绒公仔"), categoryTabs());
        } finally {
            categories.add(second);
        }
    }

    @Test
    public void aBannerOpensItsPage() throws Exception {
        openMain();
        StandIn.tap(home().getBinding().banner);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("详情", web.getStringExtra(WebActivity.EXTRA_TITLE));
        // The page at the banner's URL is fetched over the network and must hold the heading.
        assertTrue(page(web.getStringExtra(WebActivity.EXTRA_URL)).contains("<h1>新人福利</h1>"));
    }

    @Test
    public void aSearchFindsRoomsByPartOfTheDollsName() throws Exception {
        openMain();
        StandIn.tap(StandIn.withText(root(), "搜索"));
        Intent searchIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup();
        screens.add(screen);
        SearchActivity search = screen.get();
        View results = search.findViewById(R.id.roomRv);

        // Search runs on the Enter key, sent as a down and then an up event.
        typeAndEnter(search.findViewById(R.id.search_ed), "熊");
        StandIn.waitFor(() -> StandIn.withText(results, "棕色小熊") != null);
        assertNull(StandIn.withText(results, "粉红小兔"));
        StandIn.tap(StandIn.withText(results, "棕色小熊"));
        Intent game = shadowOf(search).getNextStartedActivity();
        assertEquals(12, ((SkuEntity) game.getSerializableExtra(AppConfig.UserKeys.INSTANCE.entityKey())).getId());

        typeAndEnter(search.findViewById(R.id.search_ed), "恐龙");
        StandIn.waitFor(() -> "没有符合条件的商品".equals(ShadowToast.getTextOfLatestToast()));
        // A search with no match shows a toast and keeps the previous results.
        assertNotNull("the last rooms stay", StandIn.withText(results, "棕色小熊"));
    }

    private static void typeAndEnter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aCatchAnywhereShowsOnTheTickerWhileMainLives() throws Exception {
        openMain();
        List<String> shown = new ArrayList<>();
        ((ViewGroup) main.findViewById(R.id.home_danmu)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Each ticker row is recorded as it is added, as its content text, a space and its
                // doll name.
                shown.add(((TextView) child.findViewById(R.id.content)).getText() + " " + ((TextView) child.findViewById(R.id.dollname)).getText());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The announcement is retried until announceCatch returns more than zero.
        StandIn.waitFor(() -> server().announceCatch("幸运星", "粉红小兔") > 0);
        StandIn.waitFor(() -> shown.contains("幸运星 粉红小兔"));

        screens.remove(0).destroy();
        // Destroying the main screen stops CatchedDollService.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(CatchedDollService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeaveTheApp() throws Exception {
        openMain();
        // The first back press only shows the toast; a second within two seconds finishes the
        // activity and kills the process.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Cleared so later tests do not see this killed process.
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void aCardHolderReceivesTheDaysCoinsOnce() throws Exception {
        StandIn.signIn("wx-openid-vip");
        // Record 2 is the card holder's, and its balance is the baseline.
        JsonObject holder = server().userById(2);
        int balance = holder.get("balance").getAsInt();
        openMain();
        StandIn.waitFor(() -> shownDialog() instanceof VipDialog);
        StandIn.tap(StandIn.withText(shownDialog().getWindow().getDecorView(), "领取"));
        StandIn.waitFor(() -> shownDialog() instanceof VipGetTipsDialog);
        // Receiving adds 100 to the server balance.
        assertEquals(balance + 100, holder.get("balance").getAsInt());
        StandIn.tap(StandIn.withText(shownDialog().getWindow().getDecorView(), "关闭"));
        assertNull(shownDialog());

        // A second open on the same day must show no card dialog.
        openMain();
        StandIn.settle();
        assertNull("received today", shownDialog());
    }

    @Test
    public void theCardDialogClosesWithoutReceivingAndNoDialogShowsWithoutACard() throws Exception {
        StandIn.signIn("wx-openid-vip");
        JsonObject holder = server().userById(2);
        holder.addProperty("vip_receive", 0);
        // Read after the edit, as the baseline that closing must leave unchanged.
        int balance = holder.get("balance").getAsInt();
        openMain();
        StandIn.waitFor(() -> shownDialog() instanceof VipDialog);
        StandIn.tap(StandIn.withText(shownDialog().getWindow().getDecorView(), "关闭"));
        assertNull(shownDialog());
        assertEquals(balance, holder.get("balance").getAsInt());

        // Switching to the demo account, which holds no card, must show no dialog.
        StandIn.signIn("wx-openid-demo");
        openMain();
        StandIn.settle();
        assertNull("no card", shownDialog());
    }

    @Test
    public void theUpdateDialogShowsOnlyWhenTheServersVersionIsNewer() throws Exception {
        // 7 is newer than the 6 restored in finally: 7 > 6 shows the dialog, and 6 equal to 6
        // shows none.
        server().data().addProperty("app_version", 7);
        try {
            openMain();
            StandIn.waitFor(() -> shownDialog() != null);
            assertNotNull(StandIn.withText(shownDialog().getWindow().getDecorView(), "发现新版本，请更新后继续使用"));
            shownDialog().dismiss();
        } finally {
            server().data().addProperty("app_version", 6);
        }
        openMain();
        StandIn.settle();
        assertNull("the same version", shownDialog());
    }

    @Test
    public void aNewUsersGiftDialogShowsOnceAfterTheFirstSignIn() throws Exception {
        // A fresh account signs in, so its gift dialog is shown once.
        StandIn.signIn("wx-openid-new");
        openMain();
        StandIn.waitFor(() -> shownDialog() != null);
        assertNotNull(StandIn.withText(shownDialog().getWindow().getDecorView(), "新用户礼包已发放到您的账户"));
        shownDialog().dismiss();

        openMain();
        StandIn.settle();
        assertNull(shownDialog());
    }

    @Test
    public void theOlderHomeScreenWorksWhenStartedDirectly() throws Exception {
        // Built with no Intent, as when the activity is started directly.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        screens.add(screen);
        HomeActivity older = screen.get();
        StandIn.waitFor(() -> StandIn.withText(older.getWindow().getDecorView(), "卡通手办") != null);
        assertNotNull(StandIn.withText(older.getWindow().getDecorView(), "全部"));
        // The window's flags must not include FLAG_TRANSLUCENT_STATUS.
        assertEquals(0, older.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
