/*
 * Shows one tab of paged order history. The queryType from its arguments, plus the latest location
 * pushed by MainActivity, is sent through HistoricalOrderFragmentPresenter, and the presenter
 * reports back through the refresh and load-more success and failure callbacks. The page field is
 * shared between the request side and these callbacks and holds the next page number to ask for.
 * Setup runs in order: views are bound and the presenter attached in onCreateView, then the list,
 * adapter and listeners are set up in onActivityCreated, with autoRefresh firing the first load.
 */
package com.pridelia.smartqs.core.ui.order;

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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseFragment;
import com.pridelia.smartqs.core.IView.IHistoricalOrderFragmentView;
import com.pridelia.smartqs.core.adapter.order.HistoricalOrderAdapter;
import com.pridelia.smartqs.core.presenter.HistoricalOrderFragmentPresenter;
import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.domain.HistoryOrderBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.utils.NumberUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoricalOrderFragment extends BaseFragment implements IHistoricalOrderFragmentView {
    /**
     * queryType: all 全部  takeout 外卖  runErrands 跑腿
     */
    HistoricalOrderAdapter historicalOrderAdapter = null;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;

    private int page = 1;
    private HistoricalOrderFragmentPresenter presenter;
    /**
     * Filled on refresh and reused by load-more, which only overwrites pageNum, so a later page
     * keeps the location and queryType of the last refresh.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Both coordinates stay 0 until MainActivity delivers a location, so a refresh before that
     * sends 0 for each.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String queryType;

    /**
     * Both callbacks only store the coordinates; nothing reloads when the location changes, and
     * the new values are used by the next refresh.
     */
    private MainActivity.MainLocationChangeListener listener = new MainActivity.MainLocationChangeListener() {
        @Override
        public void initLocation(double latitude, double longitude) {
            HistoricalOrderFragment.this.latitude = latitude;
            HistoricalOrderFragment.this.longitude = longitude;
        }

        @Override
        public void updateLocation(double latitude, double longitude) {
            HistoricalOrderFragment.this.latitude = latitude;
            HistoricalOrderFragment.this.longitude = longitude;
        }
    };

    /**
     * queryType travels in the arguments Bundle, so it survives the system recreating the
     * fragment.
     */
    public static HistoricalOrderFragment newInstance(String queryType) {
        Bundle bundle = new Bundle();
        bundle.putString("queryType", queryType);
        HistoricalOrderFragment fragment = new HistoricalOrderFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter outlives the view: on a recreated view the existing presenter is
        // reattached instead of replaced, and onDestroyView detaches it.
        if (presenter == null) {
            presenter = new HistoricalOrderFragmentPresenter(this);
        } else {
            presenter.attachView(this);
        }
        // Relies on MainActivity.instance being set; the listener is registered each time the view
        // is created and removed again in onDestroyView.
        MainActivity.instance.addLocationListener(listener);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initEvent's autoRefresh triggers onRefresh, which clears the adapter's
        // data, so initData must have created the adapter first.
        initview();
        initData();
        initEvent();
    }


    @Override
    public void onInitError(Throwable throwable) {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_historical_order;
    }

    private void initview() {
        // Falls back to all when the argument is absent.
        queryType = getArguments().getString("queryType", "all");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        historicalOrderAdapter = new HistoricalOrderAdapter();
        historicalOrderAdapter.addChildClickViewIds(R.id.ll_user_phone, R.id.ll_shop_phone);
        historicalOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data list, so the bean matches the row
                // that was tapped.
                HistoryOrderBean bean = historicalOrderAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_user_phone:
                        callPhone("拨打电话", bean.getReceivingPhone());
                        break;
                    case R.id.ll_shop_phone:
                        // The shop phone is dialled, and the detail page opened in the row click
                        // below, only for orderType "3"; taps on other orders do nothing.
                        if (bean.getOrderType().equals("3")) {
                            callPhone("拨打电话", bean.getBusinessPhone());
                        }
                        break;
                }
            }
        });
        historicalOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryOrderBean bean = historicalOrderAdapter.getData().get(position);
            if (bean.getOrderType().equals("3")) {
                TakeOutHistoryOrderInfoActivity.open(requireContext(), bean.getOrderId());
            }
        });

        listContent.setAdapter(historicalOrderAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Old rows are cleared before the request, so a pull-to-refresh starts from an
                // empty list.
                historicalOrderAdapter.setNewInstance(null);
                refreshData();
            }
        });
        refresh.autoRefresh();
    }

    private void refreshData() {
        // Every refresh rebuilds the map from scratch and asks for page 1 with 20 rows.
        params.clear();
        page = 1;
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        params.put("queryType", queryType);
        // orderStatus is fixed to waitPickUp for every tab; only queryType differs between tabs.
        params.put("orderStatus", "waitPickUp");
        params.put("pageNum", page + "");
        params.put("pageSize", "20");
        presenter.refreshData(params);
    }

    private void loadMoreData() {
        // page was already advanced by the previous success, so this requests the next page not
        // yet shown.
        params.put("pageNum", page + "");
        presenter.loadMoreData(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        MainActivity.instance.removeLocationListener(listener);
        // Unbinding nulls refresh and listContent, which the success and failure callbacks below
        // use.
        unbinder.unbind();
    }

    @Override
    public void refreshDataSuccess(BaseResponse<List<HistoryOrderBean>> value) {
        refresh.finishRefresh();
        historicalOrderAdapter.setNewInstance(value.getData());
        // Example: totalPage 3 after a refresh of page 1 makes page 2 and allows loading more;
        // totalPage 1 keeps page at 1 and marks no more data.
        int totalPage = NumberUtils.toInt(value.getTotalPage());
        if (totalPage > page) {
            page++;
            refresh.setNoMoreData(false);
        } else {
            refresh.setNoMoreData(true);
        }
    }

    @Override
    public void refreshDataFailed(int code, String msg) {
        refresh.finishRefresh();
        // A failed refresh empties the list rather than keeping the old rows.
        historicalOrderAdapter.setNewInstance(null);
        showMsg(msg);
    }

    @Override
    public void loadMoreDataSuccess(BaseResponse<List<HistoryOrderBean>> value) {
        refresh.finishLoadMore();
        if (value.getData() != null) {
            historicalOrderAdapter.addData(value.getData());
        }
        // On load-more, an empty page ends paging, not totalPage: after page 2 of 3 succeeds, page
        // becomes 3, and only a later empty result sets no more data.
        if (value.getData() == null || value.getData().isEmpty()) {
            refresh.setNoMoreData(true);
            showMsg("暂无更多数据");
        } else {
            refresh.setNoMoreData(false);
            page++;
        }

    }

    @Override
    public void loadMoreDataFailed(int code, String msg) {
        refresh.finishLoadMore(false);
        // page is left as is so the same page is retried.
        showMsg(msg);
    }
}
