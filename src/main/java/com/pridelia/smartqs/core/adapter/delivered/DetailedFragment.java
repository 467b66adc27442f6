/*
 * Shows a paged account-history list in a pull-to-refresh RecyclerView, filtered by a business
 * type taken from the fragment arguments. A refresh empties the adapter and asks the presenter for
 * page 1 with page size 10. Load-more reuses the same fields map and sets only pageNum to the
 * current page counter. The presenter answers through accountHistorySuccess, which appends rows
 * and advances the page, or through accountHistoryFailed, which stops the spinners and shows the
 * message.
 */
package com.pridelia.smartqs.core.adapter.delivered;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseFragment;
import com.pridelia.smartqs.core.IView.IDetailedActivityView;
import com.pridelia.smartqs.core.adapter.wallet.DetailedAdapter;
import com.pridelia.smartqs.core.bean.home.AccountHistoriesBean;
import com.pridelia.smartqs.core.presenter.DetailedActivityPresenter;
import com.pridelia.smartqs.http.base.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 明细
 */
public class DetailedFragment extends BaseFragment implements IDetailedActivityView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    private DetailedActivityPresenter presenter;
    Unbinder unbinder;
    /**
     * Request parameters shared by refresh and load-more; getdetail rebuilds the map, while
     * loadMoreData overwrites only pageNum, so pageSize and businessType carry over.
     */
    Map<String, String> fields = new HashMap<>(10);
    private DetailedAdapter detailedAdapter = null;
    /**
     * Next page to request. Each success increments it, so after the first refresh it is 2 and the
     * first load-more asks for page 2.
     */
    private int page = 1;
    private String businessType = null;

    /**
     * Stores the type under "businessType"; initview reads it back and uses "all" when the key is
     * absent.
     */
    public static DetailedFragment newInstance(String businessType){
        Bundle args = new Bundle();
        args.putString("businessType",businessType);
        DetailedFragment fragment = new DetailedFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * 当前界面
     */
    @Override
    public int setContent() {
        return R.layout.fragment_detailed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When onActivityCreated runs again, the existing presenter is reattached to this view
        // instead of being replaced.
        if (presenter == null) {
            presenter = new DetailedActivityPresenter(this);
        } else {
            presenter.attachView(this);
        }
        // Order matters: initview sets the layout manager and businessType, initData attaches the
        // adapter, and initEvent's autoRefresh then starts the first request, which needs both.
        initview();
        initData();
        initEvent();
    }

    private void initview() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        // Requires arguments to be set, as newInstance does; the "all" default covers only a
        // missing key.
        businessType = getArguments().getString("businessType","all");
    }

    private void initData() {
        detailedAdapter = new DetailedAdapter();
        listContent.setAdapter(detailedAdapter);
    }


    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多数据
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                page = 1;
                // The list is emptied first because page-1 results are appended, so the new data
                // replaces the old list instead of following it.
                detailedAdapter.setNewInstance(null);
                getdetail();
            }
        });
        // Starts a refresh right away, which goes through onRefresh and loads page 1.
        refresh.autoRefresh();
    }

    private void loadMoreData() {
        this.fields.put("pageNum", "" + page);
        presenter.accountHistoryList(fields);
    }

    /**
     * 明细
     */
    private void getdetail() {
        // Clearing drops keys left by earlier requests; resetting page here also lets callers
        // other than the listener start at page 1.
        fields.clear();
        page = 1;
        fields.put("pageNum", String.valueOf(1));
        fields.put("pageSize", "10");
        fields.put("businessType", businessType);
        presenter.accountHistoryList(fields);
    }

    /**
     * 生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears ButterKnife's view fields, then detaches the presenter if one was created.
        unbinder.unbind();
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onInitError(Throwable throwable) {

    }

    @Override
    public void accountHistorySuccess(BaseResponse<List<AccountHistoriesBean>> bean) {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // A null data list adds no rows, but the page counter still advances.
        if (bean.getData() != null) {
            detailedAdapter.addData(bean.getData());
        }
        // Example: after pages 1 and 2 both succeed, page is 3 for the next load-more.
        page++;
    }

    @Override
    public void accountHistoryFailed(int code, String msg) {
        // The page counter is left unchanged, so the next load-more asks for the same page again.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        showMsg(msg);
    }
}
