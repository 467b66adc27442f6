package com.pridelia.smartqs;

import static com.pridelia.smartqs.MainScreenTest.api;
import static com.pridelia.smartqs.MainScreenTest.assertRequest;
import static com.pridelia.smartqs.MainScreenTest.numbers;
import static com.pridelia.smartqs.MainScreenTest.requests;
import static com.pridelia.smartqs.MainScreenTest.row;
import static com.pridelia.smartqs.MainScreenTest.text;
import static com.pridelia.smartqs.MainScreenTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.core.ui.delivered.ToBeDeliveredFragment;
import com.pridelia.smartqs.core.ui.order.HistoricalOrderActivity;
import com.pridelia.smartqs.core.ui.order.RunErrandsOrderInfoActivity;
import com.pridelia.smartqs.core.ui.order.TakeOutOrderInfoActivity;
import com.pridelia.smartqs.core.ui.picked_up.ToBePickedUpFragment;
import com.pridelia.smartqs.core.ui.robbed.PickUpActivity;
import com.pridelia.smartqs.core.ui.robbed.ServiceActivity;
import com.pridelia.smartqs.core.ui.wallet.DetailedActivity;
import com.pridelia.smartqs.event.EventRobbedMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Picking up and delivering the rider's orders from the 待取货 and 待送达 tabs. */
public class OrderFlowTest extends AppTest {
    private static final Class<ToBePickedUpFragment> PICKUP = ToBePickedUpFragment.class;
    private static final Class<ToBeDeliveredFragment> DELIVER = ToBeDeliveredFragment.class;

    @Test
    public void pickupTabListsMyOrdersAndARowOpensItsDetails() {
        showTab(1);
        assertEquals(List.of("WM202406010011", "PT202406010011", "PT202406010012", "PT202406010014"), numbers(host, PICKUP));
        assertEquals("一食堂·麻辣烫", text(row(host, PICKUP, 0), R.id.shop_name));
        assertEquals(TakeOutOrderInfoActivity.class, host.click(row(host, PICKUP, 0)).getClass());
        assertRequest(backend, "takeoutOrder/getRunIngOrderInfo/T1101");
        host.back();
        assertEquals(RunErrandsOrderInfoActivity.class, host.click(row(host, PICKUP, 1)).getClass());
        assertRequest(backend, "errandOrder/getRunIngOrderInfo/E2101");
    }

    @Test
    public void takeoutIsConfirmedAtTheShopThenPickedUp() {
        showTab(1);
        submit(PICKUP, 0);
        assertRequest(backend, "confirmArrivedShop", "orderId=T1101");
        assertEquals("确认取货", text(row(host, PICKUP, 0), R.id.tv_submit));
        submit(PICKUP, 0);
        assertRequest(backend, "confirmDelivery", "orderId=T1101");
        assertEquals(3, numbers(host, PICKUP).size());
        assertEquals("待抢单(5) 待取货(3) 待送达(4)", titles(host));
        assertTrue(numbers(host, DELIVER).contains("WM202406010011"));
    }

    @Test
    public void errandOfType1IsPickedUpDirectly() {
        showTab(1);
        submit(PICKUP, 3);
        assertRequest(backend, "confirmDelivery", "orderId=E2104");
        assertFalse(numbers(host, PICKUP).contains("PT202406010014"));
        assertTrue(numbers(host, DELIVER).contains("PT202406010014"));
    }

    @Test
    public void errandOfType2IsPickedUpWithItsCode() {
        showTab(1);
        submit(PICKUP, 1);
        assertEquals(PickUpActivity.class, host.current().getClass());
        host.click("tv_submit");
        assertEquals("请输入取货码", AppHost.lastToast());
        // while the code is typed, an order grabbed elsewhere refreshes the list and moves the row down
        api().robbedOrder(Map.of("orderNumber", "WM202406010001")).blockingFirst();
        EventBus.getDefault().post(new EventRobbedMsg());
        host.settle();
        host.type("et_content", "1111");
        assertEquals(MainActivity.class, host.click("tv_submit").getClass());
        assertRequest(backend, "confirmDelivery", "orderId=E2101", "verifyCode=1111");
        assertEquals("取货码错误", AppHost.lastToast());
        assertEquals(2, numbers(host, PICKUP).indexOf("PT202406010011"));
        submit(PICKUP, 2);
        host.type("et_content", "2468");
        host.click("tv_submit");
        assertRequest(backend, "confirmDelivery", "orderId=E2101", "verifyCode=2468");
        assertFalse(numbers(host, PICKUP).contains("PT202406010011"));
    }

    @Test
    public void boughtErrandIsPhotographedThenDeliveredWithTheReceiptCode() {
        showTab(1);
        submit(PICKUP, 2); // the camera answers with a photo, which is uploaded as the receipt
        assertEquals(1, requests(backend, "POST /api/takeout/upload/image"));
        assertRequest(backend, "PUT /run-errands/errandOrder/uploadSendOffCertificate");
        assertFalse(numbers(host, PICKUP).contains("PT202406010012"));
        showTab(2);
        submit(DELIVER, numbers(host, DELIVER).indexOf("PT202406010012"));
        assertEquals(ServiceActivity.class, host.current().getClass());
        host.type("et_content", "8642");
        assertEquals(MainActivity.class, host.click("tv_submit").getClass());
        assertRequest(backend, "confirmArrived?", "orderId=E2102", "verifyCode=8642");
        assertFalse(numbers(host, DELIVER).contains("PT202406010012"));
    }

    @Test
    public void deliveryTabListsMyOrdersOnTheWay() {
        showTab(2);
        assertEquals(List.of("WM202406010012", "PT202406010013", "PT202406010015"), numbers(host, DELIVER));
        assertEquals("学生公寓5幢", text(row(host, DELIVER, 0), R.id.tv_user_address));
    }

    @Test
    public void deliveredTakeoutShowsInTheHistoryWithItsEarningInTheWallet() {
        showTab(2);
        submit(DELIVER, 0);
        assertRequest(backend, "confirmArrived?", "orderId=T1102");
        assertEquals(List.of("PT202406010013", "PT202406010015"), numbers(host, DELIVER));
        assertEquals("待抢单(5) 待取货(4) 待送达(2)", titles(host));
        openDrawer();
        assertEquals(HistoricalOrderActivity.class, host.click("ll_order").getClass());
        assertEquals("WM202406010012", host.text("tv_order_on"));
        host.back();
        host.click("ll_wallet");
        assertEquals("3.50", host.text("tv_earnings_today"));
        assertEquals("132.00", host.text("tv_price"));
        assertEquals("5", host.text("tv_order_num"));
        assertEquals("订单号:WM202406010012", host.text("tv_order_on"));
        assertEquals("+3.50", host.text("tv_price", 1));
        host.click("tv_right"); // the wallet's customer service
        host.click("btn_confirm");
        Intent dial = host.outside.get(0);
        assertEquals(Intent.ACTION_DIAL + " tel:13800000000", dial.getAction() + " " + dial.getDataString());
        host.click("tv_detailed");
        assertEquals(DetailedActivity.class, host.current().getClass());
        host.back();
        host.click("tv_withdrawal");
        assertEquals("可用余额¥132.00", host.text("tv_ktxed"));
    }

    @Test
    public void errandSentOffIsDeliveredWithAPhoto() {
        showTab(2);
        submit(DELIVER, 2);
        assertEquals(1, requests(backend, "POST /api/takeout/upload/image"));
        assertRequest(backend, "PUT /run-errands/errandOrder/uploadSendOffCertificate");
        assertEquals(List.of("WM202406010012", "PT202406010013"), numbers(host, DELIVER));
        assertEquals("待抢单(5) 待取货(4) 待送达(2)", titles(host));
    }

    @Test
    public void callingTheCustomerFromARowOpensTheDialer() {
        showTab(1);
        host.click(row(host, PICKUP, 0).findViewById(R.id.ll_user_phone));
        assertEquals("联系电话:13700000003", host.text("tv_content"));
        host.click("btn_confirm");
        Intent dial = host.outside.get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000003", dial.getDataString());
    }

    /** Rule: a row's kind, button and extra parts follow orderType, and a takeout's button its deliveryStatus. */
    @Test
    public void rowsFollowOrderTypeAndDeliveryStatus() {
        showTab(1);
        assertEquals(List.of("外卖 确认到店", "跑腿 确认取货", "跑腿 确认购买", "跑腿 确认取货"), kinds(PICKUP, 4));
        assertEquals("#15", text(row(host, PICKUP, 0), R.id.tv_order_on));
        assertEquals("寄往北京，寄付", text(row(host, PICKUP, 1), R.id.tv_order_content));
        assertEquals(View.VISIBLE, row(host, PICKUP, 2).findViewById(R.id.iv_camera).getVisibility());
        assertEquals("12.50", text(row(host, PICKUP, 2), R.id.tv_estimate_p));
        showTab(2);
        assertEquals(List.of("外卖 确认送达", "跑腿 确认送达", "跑腿 确认寄出"), kinds(DELIVER, 3));
        assertEquals(View.GONE, row(host, DELIVER, 1).findViewById(R.id.iv_camera).getVisibility());
        assertEquals(View.VISIBLE, row(host, DELIVER, 2).findViewById(R.id.iv_camera).getVisibility());
        submit(DELIVER, 1); // an errand of type "1" asks for the receipt code
        assertEquals(ServiceActivity.class, host.current().getClass());
    }

    /** Logged in as the seed rider, the main screen on that tab. */
    private void showTab(int tab) {
        if (host.current() == null) {
            loginAs(RIDER);
            host.launch();
        }
        MainScreenTest.showTab(host, tab);
    }

    private void submit(Class<? extends Fragment> tab, int n) {
        host.click(row(host, tab, n).findViewById(R.id.ll_submit));
    }

    private List<String> kinds(Class<? extends Fragment> tab, int rows) {
        List<String> kinds = new ArrayList<>();
        for (int i = 0; i < rows; i++) kinds.add(text(row(host, tab, i), R.id.tv_type) + " " + text(row(host, tab, i), R.id.tv_submit));
        return kinds;
    }
}
