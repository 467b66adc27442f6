/*
 * Drives the main screen through AppHost: the rider is logged in, the app launched, views clicked
 * and dragged, and the results read from views, toasts and the backend's request log. The tests
 * cover the drawer header and entries, the double back press, location reaching the three lists,
 * paging and refresh, grabbing, the receiving setting, and the tab counts. Static helpers find a
 * tab's fragment among the current activity's fragments, its list_content RecyclerView and rows,
 * and the order numbers in its adapter. assertRequest and requests search the backend log, where
 * the latest matching line counts.
 */
package com.pridelia.smartqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.core.ui.WebToolsActivity;
import com.pridelia.smartqs.core.ui.commone.CommoneActivity;
import com.pridelia.smartqs.core.ui.delivered.ToBeDeliveredFragment;
import com.pridelia.smartqs.core.ui.me.SettingActivity;
import com.pridelia.smartqs.core.ui.me.UserInfoActivity;
import com.pridelia.smartqs.core.ui.order.HistoricalOrderActivity;
import com.pridelia.smartqs.core.ui.picked_up.ToBePickedUpFragment;
import com.pridelia.smartqs.core.ui.robbed.OrderReceivingSettingActivity;
import com.pridelia.smartqs.core.ui.robbed.ToBeRobbedFragment;
import com.pridelia.smartqs.core.ui.wallet.WalletActivity;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.event.EventArrivedMsg;
import com.pridelia.smartqs.event.EventRobbedMsg;
import com.pridelia.smartqs.http.RetrofitFactory;
import com.pridelia.smartqs.http.ServerApi;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.utils.SPUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The main screen: header, tabs and counts, drawer, location, the grab list and the receiving setting. */
public class MainScreenTest extends AppTest {
    private static final Class<ToBeRobbedFragment> GRAB = ToBeRobbedFragment.class;

    @Test
    public void aStoredUserOpensTheMainScreenWithTheRiderAndTheTabsCounts() {
        assertEquals(MainActivity.class, launch().getClass());
        openDrawer();
        assertEquals("张骑手", host.text("tv_name"));
        assertEquals(RIDER, host.text("tv_phone"));
        // The three counts in the tab titles come from the seeded orders: 5 to grab, 4 to pick up,
        // 3 to deliver.
        assertEquals("待抢单(5) 待取货(4) 待送达(3)", titles(host));
    }

    @Test
    public void drawerOpensAndClosesAndItsEntriesOpenTheirScreens() {
        launch();
        DrawerLayout drawer = (DrawerLayout) host.find("activity_na");
        // isDrawerOpen and isDrawerVisible are asked about the drawer's child view cl_plan.
        View plan = host.current().findViewById(R.id.cl_plan);
        openDrawer();
        assertTrue(drawer.isDrawerOpen(plan));
        String[] entries = {"main_menu", "ll_order", "ll_wallet", "ll_commone", "ll_notice", "ll_set_up"};
        Class<?>[] screens = {UserInfoActivity.class, HistoricalOrderActivity.class, WalletActivity.class,
                CommoneActivity.class, WebToolsActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // entries[i] must open screens[i], and back must return to MainActivity each time. The
            // entry id is the failure message.
            assertEquals(entries[i], screens[i], host.click(entries[i]).getClass());
            assertEquals(MainActivity.class, host.back().getClass());
        }
        openDrawer(); // the same button closes it
        assertFalse(drawer.isDrawerVisible(plan));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheAppOnceShowsTheToast() throws InterruptedException {
        Activity main = launch();
        // The first press only shows the toast and does not leave.
        host.back();
        assertEquals("再按一次退出", AppHost.lastToast());
        Thread.sleep(2100); // the app times the presses by the wall clock
        // two presses one right after the other, with no wait of the host between them
        for (int i = 0; i < 2; i++) {
            // Key events go straight to the activity, so no host wait falls between them. The
            // first press, more than two seconds after the toast, only shows the hint again, and
            // the second finishes the activity.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(i == 1, main.isFinishing());
        }
        // With the main activity finished, settle has no current activity to return.
        assertNull(host.settle());
    }

    @Test
    public void locationFixesReachTheLists() {
        launch();
        String at = "latitude=" + AppHost.LATITUDE, lng = "longitude=" + AppHost.LONGITUDE;
        // The latest request of each of the three lists carries the host's fixed location.
        assertRequest(backend, "queryWaitRobbedOrder", at, lng);
        assertRequest(backend, "orderStatus=waitPickUp", at, lng);
        assertRequest(backend, "orderStatus=waitDelivered", at, lng);
    }

    @Test
    public void deniedLocationShowsTheToast() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        launch();
        assertEquals("请打开定位权限", AppHost.lastToast());
        // With both location permissions denied, the fixed latitude never appears in any request.
        assertFalse(backend.log().toString().contains("latitude=" + AppHost.LATITUDE));
    }

    @Test
    public void grabListRefreshesAndLoadsTheNextPage() {
        backend.copyOrder("T1001", 16); // 21 orders: a page of 20, then one more
        launch();
        assertEquals(20, numbers(host, GRAB).size());
        assertEquals("一食堂·麻辣烫", text(row(host, GRAB, 0), R.id.shop_name));
        // Scrolling to the last of the 20 rows and dragging up (negative distance) triggers the
        // next-page load.
        list(host, GRAB).scrollToPosition(19);
        host.drag(list(host, GRAB), -200);
        assertRequest(backend, "queryWaitRobbedOrder", "pageNum=2");
        assertEquals(21, numbers(host, GRAB).size());
        // Page 2 is appended, not swapped in: the first order stays first.
        assertEquals("WM202406010001", numbers(host, GRAB).get(0));
        // the load has finished, so a pull down refreshes page 1 again
        list(host, GRAB).scrollToPosition(0);
        // Counting before the pull down shows it makes exactly one new request.
        int asked = requests(backend, "queryWaitRobbedOrder");
        host.drag(list(host, GRAB), 200);
        assertEquals(asked + 1, requests(backend, "queryWaitRobbedOrder"));
        assertRequest(backend, "queryWaitRobbedOrder", "pageNum=1");
        assertEquals(20, numbers(host, GRAB).size());
    }

    /** Each tab's list asks a next page that failed for again, and can be scrolled while its refresh is unanswered. */
    @Test
    public void eachListRetriesAFailedPageAndScrollsWhileItRefreshes() {
        backend.copyOrder("T1001", 16); // each list 21 orders: a page of 20, then one more
        backend.copyOrder("T1101", 17);
        backend.copyOrder("T1102", 18);
        launch();
        List<Class<? extends Fragment>> tabs = List.of(GRAB, ToBePickedUpFragment.class, ToBeDeliveredFragment.class);
        String[] asks = {"queryWaitRobbedOrder", "orderStatus=waitPickUp", "orderStatus=waitDelivered"};
        for (int tab = 0; tab < 3; tab++) {
            showTab(host, tab);
            RecyclerView list = list(host, tabs.get(tab));
            list.scrollToPosition(19);
            // The pickup and delivery tabs share one path, told apart only by orderStatus, so
            // failing it covers whichever of them is shown.
            backend.failNext(tab == 0 ? "takeout/takeoutOrder/queryWaitRobbedOrder" : "takeout/takeoutOrder/queryWaitPickUp");
            host.drag(list, -200); // the next page fails
            host.drag(list, -200); // and is asked for again
            assertRequest(backend, asks[tab], "pageNum=2");
            assertEquals(21, numbers(host, tabs.get(tab)).size());
            // Brings row 0 into view so the list is at its top before the refresh.
            row(host, tabs.get(tab), 0);
            synchronized (backend) { // the backend answers under its lock: the refresh stays unanswered
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the app ignores a tap within a second of one on the same id
                fragment(host, tabs.get(tab)).getView().findViewById(R.id.tvrefresh).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Scrolling while the refresh is unanswered must not throw, though the list is
                // about to be replaced.
                list.scrollBy(0, 2000);
            }
            host.settle();
            // Once the refresh is answered, the list is back to page 1's 20 orders.
            assertEquals(20, numbers(host, tabs.get(tab)).size());
        }
        // a next page answered with no list adds nothing and ends paging
        fragment(host, ToBeDeliveredFragment.class).loadMoreDataSuccess(new BaseResponse<>());
        assertEquals("暂无更多数据", AppHost.lastToast());
        assertEquals(20, numbers(host, ToBeDeliveredFragment.class).size());
    }

    @Test
    public void grabbingAnOrderMovesItToThePickupTab() {
        launch();
        host.click(row(host, GRAB, 0).findViewById(R.id.tv_submit));
        // The grab request carries the order number, orderType 3 and the current location.
        assertRequest(backend, "robbedOrder", "orderNumber=WM202406010001", "orderType=3",
                "latitude=" + AppHost.LATITUDE, "longitude=" + AppHost.LONGITUDE);
        assertFalse(numbers(host, GRAB).contains("WM202406010001"));
        // One order moves from the grab count to the pickup count.
        assertEquals("待抢单(4) 待取货(5) 待送达(3)", titles(host));
        assertTrue(numbers(host, ToBePickedUpFragment.class).contains("WM202406010001"));
    }

    @Test
    public void grabbingAnOrderAnotherRiderTookShowsTheServersMessage() {
        launch();
        // Another rider takes the first order through the API before the app tries, so the app's
        // grab is refused.
        asOtherRider(api -> api.robbedOrder(Map.of("orderNumber", "WM202406010001")).blockingFirst());
        host.click(row(host, GRAB, 0).findViewById(R.id.tv_submit));
        assertEquals("手慢了，该订单已被抢走", AppHost.lastToast());
        // The refused order stays on the list, still at the top.
        assertEquals("WM202406010001", numbers(host, GRAB).get(0));
    }

    /** Rule: the two switches are kept under the rider and give the grab list's queryType; with both off it asks nothing and shows nothing. */
    @Test
    public void receivingSettingIsSavedUnderTheRiderAndChoosesTheQueryType() {
        User rider = loginAs(RIDER);
        host.launch();
        // With both switches on, the grab list asks for every type.
        assertRequest(backend, "queryWaitRobbedOrder", "queryType=all");
        receive("st_paotui"); // errands off
        assertRequest(backend, "queryWaitRobbedOrder", "queryType=takeout");
        // Only takeout left on is stored under the rider's id as 1.
        assertEquals(1, SPUtils.settingInstance().getInt(rider.getId(), 0));
        assertEquals(List.of("WM202406010001", "WM202406010002"), numbers(host, GRAB));
        host.click(fragment(host, GRAB).getView().findViewById(R.id.tv_order_receiving_setting));
        assertFalse(((Checkable) host.find("st_paotui")).isChecked());
        assertTrue(((Checkable) host.find("st_waimai")).isChecked());
        host.back();
        // Flips errands back on and takeout off, which leaves errands only.
        receive("st_paotui", "st_waimai");
        assertRequest(backend, "queryWaitRobbedOrder", "queryType=runErrands");
        assertEquals(List.of("PT202406010001", "PT202406010002", "PT202406010003"), numbers(host, GRAB));
        int asked = requests(backend, "queryWaitRobbedOrder");
        // With both switches off, no request is made and the list is emptied.
        receive("st_paotui");
        assertEquals(asked, requests(backend, "queryWaitRobbedOrder"));
        assertEquals(0, numbers(host, GRAB).size());
    }

    /** Rule: each count goes to its own tab, and a count of 0 gives the plain title. */
    @Test
    public void aChangedCountRewritesOnlyItsTab() {
        launch();
        asOtherRider(api -> {
            // All five grab orders are taken, so the grab count drops to 0.
            for (String n : new String[]{"WM202406010001", "WM202406010002", "PT202406010001", "PT202406010002", "PT202406010003"}) {
                api.robbedOrder(Map.of("orderNumber", n)).blockingFirst();
            }
        });
        // The event makes the screen ask the counts again. A count of 0 shows the title without
        // parentheses.
        EventBus.getDefault().post(new EventRobbedMsg());
        host.settle();
        assertEquals("待抢单 待取货(4) 待送达(3)", titles(host));
        // With the rider restored, delivering T1102 lowers the delivery count from 3 to 2 and
        // leaves pickup at 4.
        api().confirmArrived(Map.of("orderId", "T1102")).blockingFirst();
        EventBus.getDefault().post(new EventArrivedMsg());
        host.settle();
        assertEquals("待抢单 待取货(4) 待送达(2)", titles(host));
    }

    private Activity launch() {
        loginAs(RIDER);
        return host.launch();
    }

    /** Opens the receiving setting from the grab tab, flips these switches, and comes back. */
    private void receive(String... switches) {
        host.click(fragment(host, GRAB).getView().findViewById(R.id.tv_order_receiving_setting));
        // Fails early if the link did not open the setting screen.
        assertEquals(OrderReceivingSettingActivity.class, host.current().getClass());
        for (String s : switches) host.click(s);
        host.back();
    }

    /** Acts through the app's ServerApi as the seed's other rider, then puts the rider back. */
    private void asOtherRider(Consumer<ServerApi> action) {
        // The rider is kept before loginAs replaces the current user, and set back afterwards.
        User rider = User.getUserInstance();
        loginAs(UNBOUND_RIDER);
        action.accept(api());
        User.getUserInstance().setUser(rider);
    }

    static ServerApi api() {
        return RetrofitFactory.getInstance().create(ServerApi.class);
    }

    static String titles(AppHost host) {
        // Joins the three tab titles with single spaces, so a test compares all counts as one
        // string.
        return host.text("tv_tab_title", 0) + " " + host.text("tv_tab_title", 1) + " " + host.text("tv_tab_title", 2);
    }

    static void showTab(AppHost host, int tab) {
        ((ViewPager) host.find("viewPager")).setCurrentItem(tab);
        host.settle();
    }

    static <T extends Fragment> T fragment(AppHost host, Class<T> tab) {
        // Returns the first fragment of that class among the current activity's support fragments.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return tab.cast(f);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    static RecyclerView list(AppHost host, Class<? extends Fragment> tab) {
        return fragment(host, tab).getView().findViewById(R.id.list_content);
    }

    /** The n-th row of that tab's list, scrolled into view. */
    static View row(AppHost host, Class<? extends Fragment> tab, int n) {
        RecyclerView list = list(host, tab);
        list.scrollToPosition(n);
        // Idling 100 ms lets the scroll lay the row out. Before that,
        // findViewHolderForAdapterPosition returns null and itemView throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The order numbers of that tab's rows. */
    static List<String> numbers(AppHost host, Class<? extends Fragment> tab) {
        List<String> numbers = new ArrayList<>();
        // Reads the adapter's data, not the rows on screen, so off-screen orders count too; each
        // item is taken as an OrderInfoBean.
        for (Object o : ((BaseQuickAdapter<?, ?>) list(host, tab).getAdapter()).getData()) {
            numbers.add(((OrderInfoBean) o).getOrderNumber());
        }
        return numbers;
    }

    static int requests(BackendServer backend, String path) {
        int n = 0;
        // A plain substring match, so a path like "orderStatus=waitPickUp" also matches as part of
        // a query.
        for (String line : backend.log()) if (line.contains(path)) n++;
        return n;
    }

    /** The latest request to that path carries these parameters. */
    static void assertRequest(BackendServer backend, String path, String... params) {
        String last = null;
        // Only the last matching line is checked, so earlier requests to the path cannot satisfy
        // it.
        for (String line : backend.log()) if (line.contains(path)) last = line;
        assertTrue("no request " + path, last != null);
        // Each parameter must stand whole, after ? or & and before & or a space, and dots are
        // escaped for the regex. So "pageNum=2" matches "?pageNum=2&" but not "pageNum=20".
        for (String p : params) assertTrue(last + " lacks " + p, last.matches(".*[?&]" + p.replace(".", "\\.") + "[& ].*"));
    }
}
