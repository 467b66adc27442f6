/*
 * Opens order detail screens from the main tabs, from the history list or directly by order id,
 * and checks what they show and do. These include dialing the shop, delivering an errand with a
 * receipt code or a photo, opening the route map, and handing navigation to the map app or its
 * market page. Intents that leave the app are read from host.outside, the last one through last().
 * The map tests draw the MapView into a bitmap over several frames. They count pixels of the
 * route's colour, or read the overlay's polyline by reflection. step and path build DriveStep and
 * DrivePath through their non-public List constructors.
 */
package com.pridelia.smartqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.pridelia.smartqs.core.ui.order.MapDriveRouteOverlay;
import com.pridelia.smartqs.core.ui.order.OrderMapActivity;
import com.pridelia.smartqs.core.ui.order.RunErrandsOrderInfoActivity;
import com.pridelia.smartqs.core.ui.order.TakeOutHistoryOrderInfoActivity;
import com.pridelia.smartqs.core.ui.order.TakeOutOrderInfoActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

public class OrderDetailTest extends AppTest {

    @Test
    public void takeoutOrderShowsItsDetailCallsTheShopAndOpensTheRoute() {
        loginAs(RIDER);
        host.launch();
        // The second tab title opens the pickup list; the list helpers below index lists the same
        // way.
        host.click("tv_tab_title", 1);
        host.click(row(1, 0));
        assertEquals(TakeOutOrderInfoActivity.class, host.current().getClass());
        assertEquals("一食堂·麻辣烫", host.text("shop_name"));
        assertEquals("赵同学 137****0003", host.text("tv_user_name_phone"));
        assertEquals("未到店", host.text("tv_order_status"));
        assertEquals(Arrays.asList("麻辣烫(大份)", "可乐", "配送费"), texts("tv_name"));
        assertEquals("3份", host.text("ddsl"));
        assertEquals("26.5", host.text("ddzj", 3));
        host.click("tv_shop_phone");
        // Dialing waits for the confirmation dialog's button; only then is the dial intent sent.
        host.click("btn_confirm");
        assertEquals(Intent.ACTION_DIAL, last().getAction());
        assertEquals("tel:0571-88880001", last().getDataString());
        host.click("tv_route");
        assertEquals(OrderMapActivity.class, host.current().getClass());
        // the route leads to the shop, where the rider stands: the search has no route to give
        assertEquals("错误:1901", AppHost.lastToast());
        host.back();
    }

    @Test
    public void errandOrderIsDeliveredWithTheReceiptCodeFromItsDetail() {
        loginAs(RIDER);
        host.launch();
        host.click("tv_tab_title", 2);
        // The second row of the delivery list, the third list_content on the screen.
        host.click(row(2, 1));
        assertEquals(RunErrandsOrderInfoActivity.class, host.current().getClass());
        assertEquals("PT202406010013", host.text("tv_order_on"));
        assertEquals("送货中", host.text("tv_status"));
        assertEquals("快递 / 2kg", host.text("tv_goods_content"));
        // ll_submit asks for the receipt code, and tv_submit sends what was typed into et_content.
        host.click("ll_submit");
        host.type("et_content", "1357");
        host.click("tv_submit");
        assertEquals("已送达", host.text("tv_status"));
        // Once delivered, the submit bar is gone from the screen.
        assertNull(host.find("ll_submit"));
        host.back();
        // EventArrivedInDetailMsg refreshed the delivery list: 2 of its 3 orders are left
        assertEquals(2, list(2).getAdapter().getItemCount());
    }

    @Test
    public void errandOrderIsSentOffWithAPhotoFromItsDetail() {
        loginAs(RIDER);
        host.launch();
        // Opened straight by order id, without going through a list.
        RunErrandsOrderInfoActivity.open(host.current(), "E2105");
        host.settle();
        assertEquals("确认寄出", host.text("tv_submit"));
        // the camera answers with a photo, which is uploaded and sent as the proof
        host.click("ll_submit");
        assertEquals("已送达", host.text("tv_status"));
        host.back();
        // Sending this order off also leaves 2 orders in the delivery list.
        assertEquals(2, list(2).getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void routeMapDrawsTheDriveRouteFromTheRiderToTheCustomer() {
        loginAs(RIDER);
        host.launch();
        TakeOutOrderInfoActivity.open(host.current(), "T1102");
        host.settle();
        host.click("tv_route");
        MapView mapView = (MapView) host.find("mMapView");
        Bitmap frame = frames(mapView);
        List<LatLng> onScreen = new ArrayList<>();
        for (Marker m : mapView.getMap().getMapScreenMarkers()) onScreen.add(m.getPosition());
        // Exactly two markers: the rider at the host's fixed location first, then the customer.
        assertEquals(Arrays.asList(new LatLng(AppHost.LATITUDE, AppHost.LONGITUDE), new LatLng(30.268, 120.1545)), onScreen);
        int route = 0;
        // Counts every pixel in the route line's colour; more than 500 shows a line, not a stray
        // dot.
        for (int x = 0; x < frame.getWidth(); x++) {
            for (int y = 0; y < frame.getHeight(); y++) if (frame.getPixel(x, y) == 0xFF4DC3FF) route++;
        }
        assertTrue("the route's line is drawn", route > 500);
        host.back();
    }

    @Test
    public void navigateOpensAmapWhenInstalledElseItsMarketPage() {
        loginAs(RIDER);
        host.launch();
        OrderMapActivity.open(host.current(), "学生公寓5幢", 30.268, 120.1545);
        host.settle();
        // with no store app to open the market page either, the map stays open
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // tv_right starts navigation. With activity checks on and no app to take the market
        // intent, nothing leaves the app.
        host.click("tv_right");
        assertEquals("您尚未安装高德地图", AppHost.lastToast());
        assertEquals(OrderMapActivity.class, host.current().getClass());
        assertTrue(host.outside.isEmpty());
        // With checks off, the market intent is sent even with nothing to resolve it, and is
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        host.click("tv_right");
        assertEquals("您尚未安装高德地图", AppHost.lastToast());
        assertEquals("market://details?id=com.autonavi.minimap", last().getDataString());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once the map app's package is installed, the navigation intent goes to it instead of the
        // market page.
        shadowOf(host.current().getPackageManager()).installPackage(amap);
        host.click("tv_right");
        // The destination goes as dlat and dlon, and its name is URL-encoded.
        assertEquals("amapuri://route/plan/?dlat=30.268&dlon=120.1545&dname=%E5%AD%A6%E7%94%9F%E5%85%AC%E5%AF%935%E5%B9%A2",
                last().getDataString());
        host.back();
    }

    @Test
    public void finishedTakeoutOrderShowsItsGoodsAndDeliveryTime() {
        loginAs(RIDER);
        host.launch();
        openDrawer();
        // The history screen is reached from the drawer; its second tab holds finished takeout
        // orders.
        host.click("ll_order");
        host.click("tv_tab_title", 1);
        host.click(row(1, 0));
        assertEquals(TakeOutHistoryOrderInfoActivity.class, host.current().getClass());
        assertEquals("WM202406060001", host.text("tv_order_on"));
        // The expected time is formatted from the same epoch millis in the default time zone, so
        // the check does not depend on the machine's zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1717668000000L)), host.text("tv_service_time"));
        assertEquals(Arrays.asList("牛角包", "拿铁", "配送费"), texts("tv_name"));
        assertEquals("3份", host.text("ddsl"));
    }

    @Test
    public void routeOverlayDrawsEveryStepBetweenItsStartAndEndMarkers() throws Exception {
        // A bare activity hosting only the map view. onCreate must run before getMap.
        MapView mapView = new MapView(host.start(android.app.Activity.class));
        mapView.onCreate(null);
        host.current().setContentView(mapView);
        host.settle();
        AMap map = mapView.getMap();
        LatLonPoint start = new LatLonPoint(30.2741, 120.1551), end = new LatLonPoint(30.2680, 120.1545);
        // Three steps with 2, 3 and 2 points: 7 route points between start and end.
        DrivePath path = path(step(30.2740, 120.1549, 30.2738, 120.1530), step(30.2725, 120.1528, 30.2712, 120.1526, 30.2700, 120.1525),
                step(30.2690, 120.1535, 30.2682, 120.1544));
        MapDriveRouteOverlay overlay = new MapDriveRouteOverlay(map, path, start, end);
        overlay.addToMap();
        overlay.zoomToSpan();
        frames(mapView);
        // The overlay keeps its polylines in a private field, read by reflection. There must be
        // exactly one line.
        List<?> lines = (List<?>) field(overlay, "allPolyLines");
        assertEquals(1, lines.size());
        // Expected line: start, every step point in order, then end, which gives 1 + 7 + 1 = 9
        // points.
        List<LatLng> expected = new ArrayList<>();
        expected.add(new LatLng(30.2741, 120.1551));
        for (DriveStep s : path.getSteps()) for (LatLonPoint p : s.getPolyline()) expected.add(new LatLng(p.getLatitude(), p.getLongitude()));
        expected.add(new LatLng(30.2680, 120.1545));
        List<LatLng> drawn = ((Polyline) lines.get(0)).getPoints();
        assertEquals(expected.size(), drawn.size());
        for (int i = 0; i < drawn.size(); i++) {
            // Coordinates are compared within 1e-5 degrees rather than exactly.
            assertEquals(expected.get(i).latitude, drawn.get(i).latitude, 1e-5);
            assertEquals(expected.get(i).longitude, drawn.get(i).longitude, 1e-5);
        }
        List<LatLng> markers = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) markers.add(m.getPosition());
        // Only two markers on screen, at the line's first and last points.
        assertEquals(Arrays.asList(expected.get(0), expected.get(expected.size() - 1)), markers);
        mapView.onDestroy();
    }

    private Intent last() {
        // The most recent intent that left the app; fails if none did.
        return host.outside.get(host.outside.size() - 1);
    }

    private View row(int list, int n) {
        // getChildAt counts laid-out children, so n is a position on screen, not in the adapter.
        return list(list).getChildAt(n);
    }

    /** The n-th list of the screen (on the main screen: 0 grab, 1 pickup, 2 delivery). */
    private RecyclerView list(int n) {
        return (RecyclerView) host.find("list_content", n);
    }

    private List<String> texts(String idName) {
        List<String> texts = new ArrayList<>();
        // Collects the text of every view with that id, in order, until find returns null.
        for (int i = 0; host.find(idName, i) != null; i++) texts.add(host.text(idName, i));
        return texts;
    }

    /** The map drawn for a while, as a screen shows it: its camera moves then. Returns the last frame. */
    private static Bitmap frames(View map) {
        // Sized to the map's laid-out size. Five 100 ms steps give the camera 500 ms to move, and
        // each step is drawn over the same bitmap.
        Bitmap frame = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 5; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            map.draw(new Canvas(frame));
        }
        return frame;
    }

    private static DriveStep step(double... latLng) throws Exception {
        List<LatLonPoint> points = new ArrayList<>();
        // Reads the values as latitude, longitude pairs; an odd count throws on the missing
        // longitude.
        for (int i = 0; i < latLng.length; i += 2) points.add(new LatLonPoint(latLng[i], latLng[i + 1]));
        Constructor<DriveStep> c = DriveStep.class.getDeclaredConstructor(List.class);
        c.setAccessible(true);
        return c.newInstance(points);
    }

    private static DrivePath path(DriveStep... steps) throws Exception {
        Constructor<DrivePath> c = DrivePath.class.getDeclaredConstructor(List.class);
        c.setAccessible(true);
        return c.newInstance(Arrays.asList(steps));
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
