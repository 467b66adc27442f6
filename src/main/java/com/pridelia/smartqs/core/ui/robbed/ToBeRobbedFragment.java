/*
 * Shows a paged list of orders waiting to be grabbed, filtered by the user's receiving setting and
 * sent with the current coordinates, and lets the user grab one. Loading goes through
 * ToBeRobbedFragmentPresenter, which reports back through the IToBeRobbedFragmentView callbacks.
 * refreshData builds the shared params map and resets paging; loadMoreData reuses that map with
 * the next page number. The first load comes from the location listener registered with
 * MainActivity, and later loads come from pull-to-refresh, the refresh button and every resume
 * after the first.
 */
package com.pridelia.smartqs.core.ui.robbed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseFragment;
import com.pridelia.smartqs.core.IView.IToBeRobbedFragmentView;
import com.pridelia.smartqs.core.adapter.robbed.ToBeRobbedAdapter;
import com.pridelia.smartqs.core.presenter.ToBeRobbedFragmentPresenter;
import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.event.EventRobbedMsg;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.utils.NumberUtils;
import com.pridelia.smartqs.utils.SPUtils;
import com.pridelia.smartqs.utils.click.AntiShake;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：待抢单
 */
public class ToBeRobbedFragment extends BaseFragment implements IToBeRobbedFragmentView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;

    ToBeRobbedAdapter toBeRobbedAdapter = null;
    /**
     * Shared by refreshData and loadMoreData, so a load-more request keeps the query type and
     * coordinates of the last refresh.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * After a successful page, holds the number of the next page to request.
     */
    private int page = 1;
    /**
     * 0.0 means no location has arrived yet; updateLocation relies on this to decide whether to
     * load.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * Row index of the order being grabbed, or -1 when no grab is pending.
     */
    private int robbedPosition = -1;
    private ToBeRobbedFragmentPresenter presenter;


    @Override
    public int setContent() {
        return R.layout.fragment_to_be_robbed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        // The presenter field outlives the view, so when the view is recreated the existing
        // presenter is reattached rather than replaced.
        if (presenter == null) {
            presenter = new ToBeRobbedFragmentPresenter(this);
        } else {
            presenter.attachView(this);
        }
        // The list first loads when a location arrives through this listener; onDestroyView
        // removes it again.
        MainActivity.instance.addLocationListener(listener);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }


    private boolean isFirst = true;
    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the initial load waits for the location callback.
        // Later resumes, such as returning from the settings screen, reload with the current
        // setting.
        if (isFirst) {
            isFirst = false;
        } else {
            refreshData();
        }
    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        toBeRobbedAdapter = new ToBeRobbedAdapter();
        // Only taps on a row's tv_submit view reach the listener below.
        toBeRobbedAdapter.addChildClickViewIds(R.id.tv_submit);
        toBeRobbedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Stored so that robbedOrderSuccess knows which row to remove.
                robbedPosition = position;
                OrderInfoBean orderInfoBean = toBeRobbedAdapter.getData().get(position);
                robbedOrder(orderInfoBean);
            }
        });
        listContent.setAdapter(toBeRobbedAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page number and the current rows are reset before page 1 is requested again.
                page = 1;
                toBeRobbedAdapter.setNewInstance(null);
                refreshData();
            }
        });
    }

    private void robbedOrder(OrderInfoBean orderInfoBean) {
        if (orderInfoBean != null) {
            Map<String, String> orderParams = new HashMap<>();
            orderParams.put("orderNumber", orderInfoBean.getOrderNumber());
            orderParams.put("orderType", orderInfoBean.getOrderType());
            // Coordinates are sent as decimal strings; before any location fix they go as "0.0".
            orderParams.put("longitude", "" + longitude);
            orderParams.put("latitude", "" + latitude);
            // The loading view is shown only when the host is MainActivity, the same check the
            // result callbacks use when hiding it.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showLoadingView();
            }
            presenter.robbedOrder(orderParams);
        }

    }

    @OnClick({R.id.tv_order_receiving_setting,R.id.tvrefresh})
    public void onViewClicked(View v) {
        if (AntiShake.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_order_receiving_setting:
                // The settings screen opens only when toLogin() returns true.
                if (toLogin()){
                    toActivity(OrderReceivingSettingActivity.class);
                }
                break;
            case R.id.tvrefresh:
                // Starts the refresh layout's own refresh, which reaches onRefresh above.
                refresh.autoRefresh();
                break;
        }
    }

    private void refreshData() {
        // Clearing the map drops keys left over from the previous query.
        params.clear();
        page = 1;
        params.put("longitude", "" + longitude);
        params.put("latitude", "" + latitude);
        // 0 全部：显示全部订单；1 外卖：只显示外卖订单；2 跑腿：只显示跑腿订单；3 不接单：全部都不显示
        if (isLogin()) {
            int settingType = SPUtils.settingInstance().getInt(User.getUserInstance().getId(), 0);
            switch (settingType) {
                case 0:
                    params.put("queryType", "all");
                    break;
                case 1:
                    params.put("queryType", "takeout");
                    break;
                case 2:
                    params.put("queryType", "runErrands");
                    break;
                // Code 3 and any unknown code send no request: the spinner is stopped and the list
                // is emptied.
                default:
                    refresh.finishRefresh();
                    toBeRobbedAdapter.setNewInstance(null);
                    return;
            }
        } else {
            params.put("queryType", "all");
        }

        params.put("pageNum", "" + page);
        // The page size is fixed at 20 and stays in the shared map for later load-more requests.
        params.put("pageSize", "20");
        presenter.refreshData(params);
    }

    private void loadMoreData() {
        // Only pageNum changes here; every other parameter comes from the last refreshData call.
        params.put("pageNum", "" + page);
        presenter.loadMoreData(params);
    }

    private MainActivity.MainLocationChangeListener listener = new MainActivity.MainLocationChangeListener() {
        @Override
        public void initLocation(double lat, double lng) {
            latitude = lat;
            longitude = lng;
            refreshData();
        }

        @Override
        public void updateLocation(double lat, double lng) {
            // Later updates reload only while a coordinate is still 0.0. Otherwise they just store
            // the new position for the next request.
            if (latitude == 0.0 || longitude == 0.0) {
                latitude = lat;
                longitude = lng;
                refreshData();
            } else {
                latitude = lat;
                longitude = lng;
            }


        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in onCreateView, so MainActivity stops calling this fragment
        // once its view is gone.
        MainActivity.instance.removeLocationListener(listener);
        if (presenter != null) {
            presenter.detachView();
        }
        // Unbinding comes last, after the listener and the presenter have been detached from the
        // views.
        unbinder.unbind();

    }

    @Override
    public void refreshDataSuccess(BaseResponse<List<OrderInfoBean>> orderInfoBeanBaseResponse) {
        refresh.finishRefresh();
        // Replaces the whole list with the returned page.
        toBeRobbedAdapter.setNewInstance(orderInfoBeanBaseResponse.getData());
        int totalPage = NumberUtils.toInt(orderInfoBeanBaseResponse.getTotalPage());
        // Example: with totalPage 3 and page 1, page moves to 2 and load-more stays on; with
        // totalPage 1, the list is marked as having no more data.
        if (totalPage > page) {
            page++;
            refresh.setNoMoreData(false);
        } else {
            refresh.setNoMoreData(true);
        }
    }

    @Override
    public void refreshDataFailed(int code, String message) {
        refresh.finishRefresh();
        toBeRobbedAdapter.setNewInstance(null);
        showMsg(message);
    }

    @Override
    public void loadMoreDataSuccess(BaseResponse<List<OrderInfoBean>> orderInfoBeanBaseResponse) {
        refresh.finishLoadMore();
        // Adds the new rows after the existing ones instead of replacing them.
        if (orderInfoBeanBaseResponse.getData() != null) {
            toBeRobbedAdapter.addData(orderInfoBeanBaseResponse.getData());
        }
        // Here the end of the list is detected by a null or empty page, not by totalPage.
        if (orderInfoBeanBaseResponse.getData() != null && !orderInfoBeanBaseResponse.getData().isEmpty()) {
            refresh.setNoMoreData(false);
            page++;
        } else {
            refresh.setNoMoreData(true);
            showMsg("暂无更多数据");
        }
    }

    @Override
    public void loadMoreDataFailed(int code, String message) {
        refresh.finishLoadMore(false);
        showMsg(message);
    }

    @Override
    public void robbedOrderSuccess() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        // Removes the grabbed row by its stored index, then resets the index so a later success
        // cannot remove a different row.
        if (robbedPosition != -1) {
            toBeRobbedAdapter.remove(robbedPosition);
            robbedPosition = -1;
        }
        // Posts EventRobbedMsg on the default EventBus for any subscribers.
        EventBus.getDefault().post(new EventRobbedMsg());
    }

    @Override
    public void robbedOrderFailed(int code, String message) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        showMsg(message);
        // The failed order stays in the list, and the index is reset so it cannot be reused.
        robbedPosition = -1;
    }

    /**
     * The body is empty, so this callback changes neither the list nor the refresh state.
     */
    @Override
    public void onInitError(Throwable throwable) {

    }
}
