/*
 * Shows a user's profile header (avatar, real name, feedback rate) above a paged list of comments,
 * both fetched through CommoneActivityPresenter, which answers through the ICommoneActivityView
 * callbacks here. The pull-to-refresh layout drives paging: a refresh empties the adapter,
 * rebuilds fields and requests page 1, while a load-more reuses fields with the current page. Each
 * successful response appends its rows and advances page. The user info is requested once, when
 * the activity is created.
 */
package com.pridelia.smartqs.core.ui.commone;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.core.IView.ICommoneActivityView;
import com.pridelia.smartqs.core.adapter.commone.CommoneList2Adapter;
import com.pridelia.smartqs.core.adapter.commone.CommoneListAdapter;
import com.pridelia.smartqs.core.bean.commone.GoodsListBean;
import com.pridelia.smartqs.core.presenter.CommoneActivityPresenter;
import com.pridelia.smartqs.domain.CommendBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.utils.ImageLoadUitls;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommoneActivity extends BaseActivity implements ICommoneActivityView {


    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_commone_num)
    TextView tvCommoneNum;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.list_fl)
    TagFlowLayout listFl;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    private CommoneActivityPresenter presenter;
    private GoodsListBean goodsListBean;
    private CommoneListAdapter commoneListAdapter;
    private CommoneList2Adapter commoneList2Adapter;
    /**
     * Next page number to request; reset to 1 by refreshData and advanced only in commoneSuccess.
     */
    private int page = 1;
    /**
     * Request parameters shared by refreshData and loadMoreData, holding just pageNum and
     * pageSize, which is why the capacity is 2.
     */
    Map<String, String> fields = new HashMap<String, String>(2);

    @Override
    public void onInitError(Throwable throwable) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commone);
        // Views must be bound before setview and initdata run, since both use the bound fields.
        ButterKnife.bind(this);
        // An existing presenter is kept and only reattached to this view; otherwise a new one is
        // created for this activity.
        if (null == presenter) {
            presenter = new CommoneActivityPresenter(this);
        } else {
            presenter.attachView(this);
        }
        setStatusBarLightMode(false);
        setview();
        initdata();
        presenter.getUserInfo();
    }

    private void initdata() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        commoneList2Adapter = new CommoneList2Adapter();
        listContent.setAdapter(commoneList2Adapter);
        // One listener serves both gestures; each ends in presenter.commentList, whose result
        // arrives in commoneSuccess or commoneFailed.
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // autoRefresh fires onRefresh, so the first page is loaded through refreshData rather than
        // called directly.
        refrensh.autoRefresh();

    }



    private void setview() {
        setTitle("");
    }

   // ---------------------------刷新---------------------------------------
    private void loadMoreData() {
        // Relies on fields still holding pageSize from the last refreshData call; page was already
        // advanced by the previous success.
        fields.put("pageNum", "" + page);
        presenter.commentList(fields);
    }

    private void refreshData() {
        // Clearing and resetting to page 1 means a refresh starts the list over, with the old rows
        // cleared so the first page is not appended to them.
        fields.clear();
        page = 1;
        commoneList2Adapter.setNewInstance(null);
        fields.put("pageNum", String.valueOf(page));
        fields.put("pageSize", "10");
        presenter.commentList(fields);
    }

// -----------------------------回调---------------------------------------------
    @Override
    public void commoneSuccess(BaseResponse<List<CommendBean>> response) {
        //添加数据
        commoneList2Adapter.addData(response.getData());
        // Both finish calls are made because this single callback answers a refresh as well as a
        // load-more.
        refrensh.finishLoadMore();
        refrensh.finishRefresh();
        // Example: a refresh requests pageNum 1 and its success makes page 2, so the next
        // load-more asks for page 2, and its success makes page 3.
        page++;
    }

    @Override
    public void commoneFailed(int code, String msg) {
        refrensh.finishLoadMore();
        refrensh.finishRefresh();
        // page is only advanced on success, so it is left as is and the same page is retried.
        showMsg(msg);
    }

    @Override
    public void getUserInfoSuccess(BaseResponse<User> userinfo) {
        // Avatar, real name and feedback rate all come from the User carried in the response data.
        ImageLoadUitls.loadImage(ivUserPhoto, userinfo.getData().getAvatar());
        tvNickname.setText(userinfo.getData().getRealname());
        tvCommoneNum.setText(userinfo.getData().getFeedbackRate());
    }

    @Override
    public void getUserInfoFailed(int code, String msg) {
        showMsg(msg);
    }
}
