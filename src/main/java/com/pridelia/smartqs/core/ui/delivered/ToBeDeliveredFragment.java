/*
 * Lists the orders still waiting to be delivered near the current location and lets each one be
 * completed in one of three ways chosen by its orderType: a code from ServiceActivity, a camera
 * photo uploaded as a certificate, or a direct arrival confirmation. The list is loaded through
 * ToBeDeliveredFragmentPresenter, with location and paging kept in params. Refreshes come from
 * pull-to-refresh, the refresh button, EventBus pickup and in-detail events, and MainActivity
 * location callbacks. The completion steps share clickBean across async callbacks; on success the
 * order is removed from the list and EventArrivedMsg is posted.
 */
package com.pridelia.smartqs.core.ui.delivered;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseFragment;
import com.pridelia.smartqs.core.IView.IToBeDeliveredFragmentView;
import com.pridelia.smartqs.core.adapter.delivered.ToBeDeliveredAdapter;
import com.pridelia.smartqs.core.presenter.ToBeDeliveredFragmentPresenter;
import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.core.ui.order.RunErrandsOrderInfoActivity;
import com.pridelia.smartqs.core.ui.order.TakeOutOrderInfoActivity;
import com.pridelia.smartqs.core.ui.robbed.OrderReceivingSettingActivity;
import com.pridelia.smartqs.core.ui.robbed.ServiceActivity;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.event.EventArrivedInDetailMsg;
import com.pridelia.smartqs.event.EventArrivedMsg;
import com.pridelia.smartqs.event.EventPickedUpMsg;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.UploadFileUtils;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.utils.NumberUtils;
import com.pridelia.smartqs.utils.PictureSelectorUtils;
import com.pridelia.smartqs.utils.click.AntiShake;
import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待送达 fragment
 */
public class ToBeDeliveredFragment extends BaseFragment implements IToBeDeliveredFragmentView {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;

    ToBeDeliveredAdapter toBeDeliveredAdapter = null;
    /**
     * Next page for loadMoreData; reset to 1 on refresh and advanced only after a successful load.
     */
    private int page = 1;

    private ToBeDeliveredFragmentPresenter presenter;
    /**
     * Query parameters kept between refreshData and loadMoreData, so a load-more repeats the last
     * location and filters with only pageNum changed.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * A value of 0 means no position has been stored yet, and updateLocation relies on that to
     * trigger the first load; both are sent by string concatenation, e.g. "0.0" before any fix.
     */
    private double latitude = 0, longitude = 0;
    /**
     * The order of the list item being acted on, kept across the async confirm, upload and
     * activity-result callbacks; null means none. Kept as the order itself, so a refresh in
     * between cannot make them act on another row.
     */
    private OrderInfoBean clickBean = null;

    @Override
    public void onInitError(Throwable throwable) {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_to_be_delivered;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mContentView);
        if (null == presenter) {
            presenter = new ToBeDeliveredFragmentPresenter(this);
        } else {
            presenter.attachView(this);
        }
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Location callbacks from MainActivity call refreshData; the listener is removed again in
        // onDestroyView.
        MainActivity.instance.addLocationListener(listener);
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData creates the adapter that initEvent then attaches its item click
        // listener to.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        toBeDeliveredAdapter = new ToBeDeliveredAdapter();
        // The phone row dials the student, and the submit row picks a completion path from
        // orderType. Example: orderType "2" asks for camera and storage permission, and the photo
        // then goes through onActivityResult and the file upload to uploadSendOffCertificate.
        toBeDeliveredAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The order is recorded before branching so that the later results from
                // ServiceActivity, the camera or upload can find the same order.
                OrderInfoBean bean = toBeDeliveredAdapter.getData().get(position);
                clickBean = bean;
                switch (view.getId()) {
                    case R.id.ll_user_phone:
                        callPhone("打电话", bean.getStudentPhone());
                        break;
                    case R.id.ll_submit:
                        // orderType values other than "0" to "3" do nothing here, although
                        // clickBean has already been set.
                        switch (bean.getOrderType()) {
                            case "0": //去服务站
                            case "1":
                                // Request code 1001 is matched in onActivityResult, where the
                                // returned "code" extra becomes verifyCode.
                                startActivityForResult(new Intent(requireContext(), ServiceActivity.class), 1001);
                                break;
                            case "2":  //上传凭证
                                requestPermissPicture();
                                break;
                            case "3":  //确认到达
                                // Passing empty strings means neither imageUrl nor verifyCode is
                                // added to the request.
                                confirmArrived(bean, "", "");
                                break;
                        }
                        break;
                }
            }
        });
        listContent.setAdapter(toBeDeliveredAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clears the data before reloading; refreshData also resets page, and the
                // success path replaces the list anyway.
                toBeDeliveredAdapter.setNewInstance(null);
                refreshData();
            }
        });

        toBeDeliveredAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderInfoBean bean = toBeDeliveredAdapter.getData().get(position);
            // Any order whose type is not "takeout" opens the errand detail screen.
            if (bean.getType().equals("takeout")) {
                TakeOutOrderInfoActivity.open(requireContext(), bean.getOrderId());
            } else {
                RunErrandsOrderInfoActivity.open(requireContext(), bean.getOrderId());
            }
        });
    }

    @OnClick({R.id.tvrefresh, R.id.tv_order_receiving_setting})
    public void onViewClicked(View view) {
        // The click is skipped when AntiShake.check reports a repeat for this view id.
        if (AntiShake.check(view.getId())) {  //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tvrefresh:
                // autoRefresh runs onRefresh, which clears the list and calls refreshData.
                refresh.autoRefresh();
                break;
            case R.id.tv_order_receiving_setting:
                toActivity(OrderReceivingSettingActivity.class);
                break;
        }
    }

    /**
     * initLocation always reloads. updateLocation reloads only while no position is stored (either
     * coordinate is 0), so later moves just update the coordinates sent with the next request.
     */
    private MainActivity.MainLocationChangeListener listener = new MainActivity.MainLocationChangeListener() {
        @Override
        public void initLocation(double latitude, double longitude) {
            ToBeDeliveredFragment.this.latitude = latitude;
            ToBeDeliveredFragment.this.longitude = longitude;
            refreshData();
        }

        @Override
        public void updateLocation(double latitude, double longitude) {
            if (ToBeDeliveredFragment.this.latitude == 0 || ToBeDeliveredFragment.this.longitude == 0) {
                ToBeDeliveredFragment.this.latitude = latitude;
                ToBeDeliveredFragment.this.longitude = longitude;
                refreshData();
            } else {
                ToBeDeliveredFragment.this.latitude = latitude;
                ToBeDeliveredFragment.this.longitude = longitude;
            }
        }
    };

    /**
     * Rebuilds params from scratch for page 1 of orders in status waitDelivered, 20 per page, at
     * the last known coordinates; the result arrives in refreshDataSuccess or refreshDataFailed.
     */
    private void refreshData() {
        params.clear();
        page = 1;
        params.put("longitude", "" + longitude);
        params.put("latitude", "" + latitude);
        params.put("queryType", "all");
        params.put("orderStatus", "waitDelivered");
        params.put("pageNum", "" + page);
        params.put("pageSize", "20");
        presenter.refreshData(params);
    }

    private void loadMoreData() {
        // Only pageNum is replaced, so params still holds the filters and coordinates from the
        // last refreshData.
        params.put("pageNum", "" + page);
        presenter.loadMoreData(params);
    }

    /**
     * Sends the arrival of bean with the current coordinates and shows MainActivity's loading
     * view, which confirmArrivedSuccess or confirmArrivedFailed hides again.
     */
    private void confirmArrived(OrderInfoBean bean, String imageUrl, String verifyCode) {
        if (bean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderId", bean.getOrderId());
        map.put("orderType", bean.getOrderType());
        map.put("longitude", "" + longitude);
        map.put("latitude", "" + latitude);
        if (!TextUtils.isEmpty(imageUrl)) {
            map.put("imageUrl", imageUrl);
        }
        if (!TextUtils.isEmpty(verifyCode)) {
            map.put("verifyCode", verifyCode);
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLoadingView();
        }
        presenter.confirmArrived(map);
    }

    /**
     * 上传送出凭证
     *
     * @param imageUrl
     */
    private void uploadSendOffCertificate(String imageUrl) {
        // Does nothing when no order is selected, for example after a failed step has cleared
        // clickBean.
        if (clickBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("id", clickBean.getOrderId());
            map.put("certificate", imageUrl);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showLoadingView();
            }
            presenter.uploadSendOffCertificate(map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPickupEvent(EventPickedUpMsg msg) {
        // autoRefresh goes through onRefresh, so the whole list is reloaded from page 1 when an
        // EventPickedUpMsg arrives.
        refresh.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderArrivedInDetail(EventArrivedInDetailMsg msg) {
        refresh.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Undoes each registration made in onCreateView before the bound views are cleared by
        // unbind.
        super.onDestroyView();
        MainActivity.instance.removeLocationListener(listener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != presenter) {
            presenter.detachView();
        }
        unbinder.unbind();
    }

    @Override
    public void refreshDataSuccess(BaseResponse<List<OrderInfoBean>> orderInfoBeans) {
        refresh.finishRefresh();
        toBeDeliveredAdapter.setNewInstance(orderInfoBeans.getData());
        // totalPage is a string converted with NumberUtils.toInt. Example: totalPage "3" with page
        // 1 makes page 2 and allows load-more; totalPage "1" leaves page at 1 and marks that there
        // is no more data.
        if (NumberUtils.toInt(orderInfoBeans.getTotalPage()) > page) {
            ++page;
            refresh.setNoMoreData(false);
        } else {
            refresh.setNoMoreData(true);
        }
    }

    @Override
    public void refreshDataFailed(int code, String msg) {
        refresh.finishRefresh();
        // A failed refresh empties the list rather than keeping the earlier rows.
        toBeDeliveredAdapter.setNewInstance(null);
        showMsg(msg);
    }

    @Override
    public void loadMoreDataSuccess(BaseResponse<List<OrderInfoBean>> orderInfoBeans) {
        refresh.finishLoadMore();
        if (orderInfoBeans.getData() != null) {
            toBeDeliveredAdapter.addData(orderInfoBeans.getData());
        }
        // A null or empty page is treated as the end: load-more is turned off and page is not
        // advanced.
        if (orderInfoBeans.getData() != null && !orderInfoBeans.getData().isEmpty()) {
            refresh.setNoMoreData(false);
            ++page;
        } else {
            refresh.setNoMoreData(true);
            showMsg("暂无更多数据");
        }
    }

    @Override
    public void loadMoreDataFailed(int code, String msg) {
        refresh.finishLoadMore(false);
        // page is left as is so the same page is retried: only a successful load advances it.
        showMsg(msg);
    }

    @Override
    public void confirmArrivedSuccess() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        // The order is removed by object rather than by position, so rows that shifted in the
        // meantime do not matter.
        if (clickBean != null) {
            // The confirmed order leaves this list, and EventArrivedMsg lets other screens update.
            toBeDeliveredAdapter.remove(clickBean);
            clickBean = null;
        }
        EventBus.getDefault().post(new EventArrivedMsg());
    }

    @Override
    public void confirmArrivedFailed(int code, String msg) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        showMsg(msg);
        // With clickBean cleared, a retry has to start again from a new tap on the row.
        clickBean = null;
    }

    @Override
    public void uploadSendOffCertificateSuccess() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        if (clickBean != null) {
            toBeDeliveredAdapter.remove(clickBean);
            clickBean = null;
        }
        EventBus.getDefault().post(new EventArrivedMsg());
    }

    @Override
    public void uploadSendOffCertificateFailed(int code, String msg) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        showMsg(msg);
        // Same reset as after a failed confirmation; the order stays in the list.
        clickBean = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from ServiceActivity: a non-empty code confirms the arrival of the selected
        // order, with the code sent as verifyCode.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String code = data.getStringExtra("code");
                if (!TextUtils.isEmpty(code) && clickBean != null) {
                    confirmArrived(clickBean, "", code);
                }
            }
        }
        // Camera result: the photo is uploaded first, and its returned URL is then sent as the
        // certificate.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.REQUEST_CAMERA) {
            // 图片结果集
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used; on Android Q and later its getAndroidQToPath value is
            // taken instead of getPath.
            if (mediaList != null && !mediaList.isEmpty()) {
                //上传图片
                String imagePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? mediaList.get(0).getAndroidQToPath()
                        : mediaList.get(0).getPath();
                // The loading view shown in onStart is hidden on either outcome; on success
                // uploadSendOffCertificate shows it again for its own request.
                addDisposable(UploadFileUtils.uploadFile(imagePath), new BaseObserver<String>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).showLoadingView();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideLoadingView();
                        }
                        // The uploaded file's URL is sent as the certificate for clickBean.
                        uploadSendOffCertificate(response.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).hideLoadingView();
                        }
                        // clickBean is left set after a failed upload, so the order stays
                        // selected.
                        showMsg("上传失败:" + msg);
                    }
                });
            }
        }
    }

    /**
     * 请求审批 camera 权限
     */
    private void requestPermissPicture() {
        // The storage and camera permission groups are requested together. The camera opens only
        // once both are granted, and onActivityResult matches its result by
        // PictureConfig.REQUEST_CAMERA.
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 清空拍照缓存
                        PictureFileUtils.deleteCacheDirFile(requireContext(), PictureMimeType.ofImage());
                        // 图片选择
                        PictureSelectorUtils.instance().openCamera(ToBeDeliveredFragment.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On denial only a toast is shown, and clickBean stays set.
                        RxToast.showToast(R.string.stroge_camera_permiss_ask);
                    }
                })
                .start();
    }
}
