package com.pridelia.smartqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smartqs.core.adapter.delivered.DetailedFragment;
import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.core.ui.commone.CommoneActivity;
import com.pridelia.smartqs.core.ui.me.UserInfoActivity;
import com.pridelia.smartqs.core.ui.order.HistoricalOrderActivity;
import com.pridelia.smartqs.core.ui.order.HistoricalOrderFragment;
import com.pridelia.smartqs.core.ui.order.TakeOutHistoryOrderInfoActivity;
import com.pridelia.smartqs.core.ui.wallet.ApplyMoneyActivity;
import com.pridelia.smartqs.core.ui.wallet.DetailedActivity;
import com.pridelia.smartqs.core.ui.wallet.WalletActivity;
import com.pridelia.smartqs.http.base.BaseResponse;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WalletTest extends AppTest {

    @Test
    public void historyTabsPageThroughFinishedOrdersAndOpenATakeoutOne() throws Exception {
        backend.copyOrder("E2201", 20); // 24 finished orders: a page of 20, then 4 more
        loginAs(RIDER);
        host.launch();
        Field field = MainActivity.class.getDeclaredField("listenerList");
        field.setAccessible(true);
        List<?> locationListeners = (List<?>) field.get(host.current());
        int mainListeners = locationListeners.size();
        openDrawer();
        host.click("ll_order");
        assertEquals(HistoricalOrderActivity.class, host.current().getClass());
        assertEquals(20, count(0));
        assertEquals(2, count(1));
        assertEquals(20, count(2));
        list(0).scrollToPosition(19);
        // a failed load-more asks for the same page again
        backend.failNext("takeout/takeoutOrder/querySuccessOrder");
        host.drag(list(0), -200);
        assertEquals(20, count(0));
        host.drag(list(0), -200);
        assertEquals(24, count(0));
        // a load-more answered with no list ends paging
        MainScreenTest.fragment(host, HistoricalOrderFragment.class).loadMoreDataSuccess(new BaseResponse<>());
        assertEquals("暂无更多数据", AppHost.lastToast());
        assertEquals(24, count(0));
        host.click("tv_tab_title", 2);
        host.click(row(2, 0));
        assertEquals(HistoricalOrderActivity.class, host.current().getClass());
        host.click("tv_tab_title", 1);
        host.click(row(1, 0));
        assertEquals(TakeOutHistoryOrderInfoActivity.class, host.current().getClass());
        host.back();
        host.back();
        assertEquals(mainListeners, locationListeners.size());
    }

    @Test
    public void statementTabsShowTheRowsOfTheirTypeAndNoneAfterAFailedRefresh() {
        loginAs(RIDER);
        host.start(DetailedActivity.class);
        assertEquals("提现 订单号:TX20240608100000123 -50.00", rowText(0, "tv_order_type", "tv_order_on", "tv_price"));
        assertEquals(5, count(0));
        assertEquals("外卖 2", rowText(1, "tv_order_type") + " " + count(1));
        assertEquals("跑腿 2", rowText(2, "tv_order_type") + " " + count(2));
        assertEquals("提现 1", rowText(3, "tv_order_type") + " " + count(3));
        // an answer with no list adds no rows
        MainScreenTest.fragment(host, DetailedFragment.class).accountHistorySuccess(new BaseResponse<>());
        assertEquals(5, count(0));
        // the refresh clears the rows, so none is left shown for a scroll to look up
        backend.failNext("school/distributor-account-history/list");
        host.drag(list(0), 200);
        list(0).scrollBy(0, 300);
        assertEquals(0, list(0).getChildCount());
    }

    @Test
    public void withdrawalShowsInTheBalanceAndTheStatement() {
        loginAs(RIDER);
        host.start(WalletActivity.class);
        host.click("tv_withdrawal");
        host.click("ll_ali_pay");
        host.type("et_tx_jin_e", "28.50");
        host.click("tv_submit");
        assertEquals("申请提现成功", AppHost.lastToast());
        host.back();
        host.start(WalletActivity.class);
        assertEquals("100.00", host.text("tv_price"));
        assertEquals("-28.50", host.text("tv_price", 1));
        host.click("tv_detailed");
        assertEquals("提现 2", rowText(3, "tv_order_type") + " " + count(3));
    }

    @Test
    public void withdrawalGoesOnlyToAChosenBoundAccount() {
        loginAs(RIDER);
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), ApplyMoneyActivity.class).putExtra("price", "128.50");
        host.start(apply);
        host.type("et_tx_jin_e", "10");
        host.click("tv_submit");
        assertEquals("请选择提现账户", AppHost.lastToast());
        assertFalse(backend.log().toString().contains("withdraw/apply"));
        host.click("ll_wx_pay");
        assertTrue(host.find("tv_wx_pay").isSelected());
        host.click("tv_submit");
        assertEquals("申请提现成功", AppHost.lastToast());

        loginAs(UNBOUND_RIDER);
        host.start(apply);
        assertEquals("去绑定", host.text("tv_binding_wx"));
        host.click("ll_wx_pay");
        assertEquals(UserInfoActivity.class, host.current().getClass());
    }

    @Test
    public void ratingsShowTheRiderAndTheCommentsAgainAfterARefresh() {
        loginAs(RIDER);
        host.start(CommoneActivity.class);
        assertEquals("张明", host.text("tv_nickname"));
        assertEquals("98%", host.text("tv_commone_num"));
        assertEquals("服务不错 准时送达，态度很好", rowText(0, "tv_2", "tv_content"));
        assertEquals(3, count(0));
        host.drag(list(0), 200);
        assertEquals(3, count(0));
    }

    @Test
    public void aFailedLoadOfMoreRatingsAsksForTheSamePageAgain() {
        loginAs(RIDER);
        host.start(CommoneActivity.class);
        list(0).scrollToPosition(2);
        backend.failNext("school/distributor/comments");
        host.drag(list(0), -200);
        host.drag(list(0), -200);
        assertEquals(3, count(0));
    }

    private RecyclerView list(int n) {
        return (RecyclerView) host.find("list_content", n);
    }

    private int count(int list) {
        return list(list).getAdapter().getItemCount();
    }

    private View row(int list, int n) {
        return list(list).getChildAt(n);
    }

    /** The texts of those views in the first row of the list, joined by spaces. */
    private String rowText(int list, String... idNames) {
        StringBuilder sb = new StringBuilder();
        for (String id : idNames) {
            TextView v = row(list, 0).findViewById(host.current().getResources().getIdentifier(id, "id", host.current().getPackageName()));
            sb.append(sb.length() > 0 ? " " : "").append(v.getText());
        }
        return sb.toString();
    }
}
