/*
 * Shows a paged list of the courier's orders awaiting pickup and lets each row be submitted,
 * called or opened. Location callbacks from MainActivity trigger the first load, and
 * pull-to-refresh and load-more reuse the shared params map and page counter. A submit tap stores
 * the row in selectItem and picks a path by order type: photo, then upload, then certificate;
 * direct confirmation; a pickup-code screen, then confirmation; or an arrive-at-shop step first.
 * Presenter callbacks hide the loading view, update or remove the selected row and post
 * EventPickedUpMsg, while an incoming EventRobbedMsg reloads the list.
 */
package com.pridelia.smartqs.core.ui.picked_up;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pridelia.smartqs.core.IView.IToBePickedUpFragmentView;
import com.pridelia.smartqs.core.adapter.picked_up.ToBePickedUpAdapter;
import com.pridelia.smartqs.core.presenter.ToBePickedUpFragmentPresenter;
import com.pridelia.smartqs.core.ui.MainActivity;
import com.pridelia.smartqs.core.ui.order.RunErrandsOrderInfoActivity;
import com.pridelia.smartqs.core.ui.order.TakeOutOrderInfoActivity;
import com.pridelia.smartqs.core.ui.robbed.OrderReceivingSettingActivity;
import com.pridelia.smartqs.core.ui.robbed.PickUpActivity;
import com.pridelia.smartqs.domain.OrderInfoBean;
import com.pridelia.smartqs.event.EventPickedUpMsg;
import com.pridelia.smartqs.event.EventRobbedMsg;
import com.pridelia.smartqs.http.BaseObserver;
import com.pridelia.smartqs.http.UploadFileUtils;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.utils.NumberUtils;
import com.pridelia.smartqs.utils.PictureSelectorUtils;
import com.pridelia.smartqs.utils.click.AntiShake;
import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe: 待取货
 */
public class ToBePickedUpFragment extends BaseFragment implements IToBePickedUpFragmentView {


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Set from ButterKnife.bind in onCreateView and released in onDestroyView, so it belongs to
     * the current view only.
     */
    Unbinder unbinder;

    /**
     * Created in initData; initEvent dereferences it, so initData must run first.
     */
    ToBePickedUpAdapter toBePickedUpAdapter = null;

    /**
     * Next page number to request. Example with totalPage "3": refresh loads page 1 and success
     * moves page to 2, load-more sends pageNum 2 and success moves it to 3, and so on.
     */
    private int page = 1;
    /**
     * Shared by refreshData and loadMoreData; loadMoreData only overwrites pageNum, so it relies
     * on refreshData having filled the other keys. The submit methods use their own local maps,
     * which shadow this field.
     */
    private Map<String, String> params = new HashMap<>();
    private ToBePickedUpFragmentPresenter presenter;

    /**
     * Both stay 0.0 until the first location callback; updateLocation treats a zero coordinate as
     * "no fix yet".
     */
    private double latitude = 0.0;//纬度值
    private double longitude = 0.0;//经度值
    /**
     * The order of the row the last submit or call tap came from; null means none. Async
     * callbacks read it later, so it is kept as the order itself: after a refresh they still act
     * on that order, and its row is no longer in the list to remove.
     */
    private OrderInfoBean selectItem = null;

    @Override
    public void onInitError(Throwable e) {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_to_be_picked_up;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must follow this call so refresh and listContent are set before
        // onActivityCreated runs initView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The presenter outlives a destroyed view: onDestroyView only detaches it, so a recreated
        // view reattaches the same instance.
        if (presenter == null) {
            presenter = new ToBePickedUpFragmentPresenter(this);
        } else {
            presenter.attachView(this);
        }
        // The guard matters because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The listener is added on every view creation; onDestroyView removes it again.
        MainActivity.instance.addLocationListener(listener);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: initEvent attaches listeners to the adapter that initData creates.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        toBePickedUpAdapter = new ToBePickedUpAdapter();
        // Only these two child views reach the child click listener below.
        toBePickedUpAdapter.addChildClickViewIds(R.id.ll_submit, R.id.ll_user_phone);
        toBePickedUpAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // selectItem is set before branching, even for phone taps, because
                // onActivityResult and the presenter callbacks read it later.
                OrderInfoBean itemData = toBePickedUpAdapter.getData().get(position);
                selectItem = itemData;
                switch (view.getId()) {
                    case R.id.ll_submit:
                        // Type "0" takes a photo, "1" confirms with no image or code, "2" asks
                        // PickUpActivity for a code (request 1001), and "3" goes through an
                        // arrive-at-shop step first. Any other value does nothing.
                        switch (itemData.getOrderType()) {
                            case "0":
                                requestPermissPicture();
                                break;
                            case "1":
                                // Empty strings and nulls act alike here, because confirmDelivery
                                // drops both through TextUtils.isEmpty.
                                confirmDelivery(itemData, "", "");
                                break;
                            case "2":
                                startActivityForResult(new Intent(requireContext(), PickUpActivity.class), 1001);
                                break;
                            case "3":
                                // arrivedShopSuccess sets the status to 4, so a second tap on the
                                // same row goes on to confirmDelivery.
                                if (itemData.getDeliveryStatus() == 3) {
                                    submitArrivedShop(itemData);
                                } else {
                                    confirmDelivery(itemData, null, null);
                                }
                                break;
                        }
                        break;
                    case R.id.ll_user_phone:
                        callPhone("拨打电话", itemData.getStudentPhone());
                        break;
                }
            }
        });
        listContent.setAdapter(toBePickedUpAdapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the page reset before the request, so stale rows never
                // mix with the new first page.
                page = 1;
                toBePickedUpAdapter.setNewInstance(null);
                refreshData();
            }
        });
        // A plain row tap opens the detail screen: "takeout" orders open the take-out screen, and
        // every other type opens the errand screen.
        toBePickedUpAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderInfoBean itemData = toBePickedUpAdapter.getData().get(position);
            if (itemData.getType().equals("takeout")) {
                TakeOutOrderInfoActivity.open(requireContext(), itemData.getOrderId());
            } else {
                RunErrandsOrderInfoActivity.open(requireContext(), itemData.getOrderId());
            }
        });
    }

    /**
     * 位置更新监听
     */
    private MainActivity.MainLocationChangeListener listener = new MainActivity.MainLocationChangeListener() {

        // The first fix always stores the coordinates and reloads, since the list is queried by
        // the courier's position.
        @Override
        public void initLocation(double lat, double lng) {
            latitude = lat;
            longitude = lng;
            refreshData();
        }

        // The list reloads only while no fix has been stored yet (either coordinate still zero).
        // Example: 0.0/0.0 followed by an update to 30.5/114.3 refreshes; any later update only
        // stores the coordinates for the next request.
        @Override
        public void updateLocation(double lat, double lng) {
            if (latitude != 0 && longitude != 0) {
                latitude = lat;
                longitude = lng;
            } else {
                latitude = lat;
                longitude = lng;
                refreshData();
            }
        }
    };

    @OnClick({R.id.tv_order_receiving_setting, R.id.tvrefresh})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_order_receiving_setting://接单设置
                toActivity(OrderReceivingSettingActivity.class);
                break;
            case R.id.tvrefresh:
                // autoRefresh runs the onRefresh listener set in initEvent, which resets page and
                // clears the list.
                refresh.autoRefresh();
                break;
        }
    }

    /**
     * Rebuilds every key from scratch with a page size of 20. The coordinates become strings such
     * as "30.5", or "0.0" before any fix.
     */
    private void refreshData() {
        params.clear();
        page = 1;
        params.put("longitude", "" + longitude);//接单员经度
        params.put("latitude", "" + latitude);//接单员纬度
        params.put("queryType", "all");
        params.put("orderStatus", "waitPickUp");//待取货
        params.put("pageNum", "" + page);
        params.put("pageSize", "20");
        presenter.refreshData(params);
    }

    /**
     * Sends the page already advanced by the previous successful load; the other keys come from
     * the last refreshData.
     */
    private void loadMoreData() {
        params.put("pageNum", "" + page);
        presenter.loadMoreData(params);
    }


    //=====================================提交操作========================================
    private void submitArrivedShop(OrderInfoBean itemData) {
        if (itemData == null)
            return;

        // A local map, so submitting never disturbs the paging keys in the field.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", itemData.getOrderId());
        params.put("orderType", itemData.getOrderType());
        params.put("longitude", "" + longitude);
        params.put("latitude", "" + latitude);
        // The loading view is shown only when the host is MainActivity; the matching success or
        // failure callback hides it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLoadingView();
        }
        presenter.arrivedShop(params);

    }

    /**
     * imageUrl and code are optional and are added only when non-empty.
     */
    private void confirmDelivery(OrderInfoBean itemData, String imageUrl, String code) {
        if (itemData == null)
            return;

        Map<String, String> params = new HashMap<>();
        params.put("orderId", itemData.getOrderId());
        params.put("orderType", itemData.getOrderType());
        params.put("longitude", "" + longitude);
        params.put("latitude", "" + latitude);
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("imageUrl", imageUrl);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("verifyCode", code);
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLoadingView();
        }
        presenter.confirmDelivery(params);

    }


    /**
     * The uploaded image URL is sent as the certificate for selectItem; nothing is sent when no
     * row is selected.
     */
    private void uploadSendOffCertificate(String url) {
        if (selectItem != null) {
            Map<String, String> params = new HashMap<>();
            params.put("id", selectItem.getOrderId());
            params.put("certificate", url);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showLoadingView();
            }
            presenter.uploadSendOffCertificate(params);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when starting PickUpActivity, which returns the pickup
        // code in the "code" extra.
        if (requestCode == 1001) {//取货验证码
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String code = data.getStringExtra("code");
                    if (!TextUtils.isEmpty(code) && selectItem != null) {
                        confirmDelivery(selectItem, "", code);
                    }
                }
            }
        }

        // Camera result: only the first media item is uploaded, and on Android Q and above its
        // getAndroidQToPath path is used instead of getPath.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.REQUEST_CAMERA) {
            //图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty())
                return;
            String compressPath;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                compressPath = selectList.get(0).getAndroidQToPath();
            } else {
                compressPath = selectList.get(0).getPath();
            }
            // The upload shows the loading view on start and hides it on both outcomes. On success
            // the returned URL goes to uploadSendOffCertificate, which shows the loading view
            // again for the second request.
            addDisposable(UploadFileUtils.uploadFile(compressPath), new BaseObserver<String>() {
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
                    uploadSendOffCertificate(response.getData());
                }

                @Override
                public void onError(int code, String msg) {
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hideLoadingView();
                    }
                    showMsg("上传失败:" + msg);

                }

            });
        }
    }


    /**
     * Runs on the main thread as the subscription requests, and reloads the list through the same
     * refresh path as the refresh button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderRobbedEvent(EventRobbedMsg eventRobbedMsg) {
        refresh.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onCreateView: the location listener is removed, EventBus is
        // unregistered, the presenter is detached and the views are unbound.
        super.onDestroyView();
        MainActivity.instance.removeLocationListener(listener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
    }

    @Override
    public void refreshDataSuccess(BaseResponse<List<OrderInfoBean>> response) {
        // Example: with page 1 and totalPage "3", 3 > 1, so page becomes 2 and load-more stays
        // enabled; with totalPage "1", no more data is flagged.
        refresh.finishRefresh();
        toBePickedUpAdapter.setNewInstance(response.getData());
        int pageCount = NumberUtils.toInt(response.getTotalPage());
        if (pageCount > page) {
            page++;
            refresh.setNoMoreData(false);
        } else {
            refresh.setNoMoreData(true);
        }
    }

    @Override
    public void refreshDataFailed(int retCode, String msg) {
        refresh.finishRefresh();
        // On failure the list is emptied rather than left showing old rows.
        toBePickedUpAdapter.setNewInstance(null);
        showMsg(msg);
    }

    @Override
    public void loadMoreSuccess(BaseResponse<List<OrderInfoBean>> response) {
        refresh.finishLoadMore();
        // An empty or null page adds nothing and only ends paging.
        if (response.getData() != null) {
            toBePickedUpAdapter.addData(response.getData());
        }
        if (response.getData() == null || response.getData().isEmpty()) {
            refresh.setNoMoreData(true);
            showMsg("暂无更多数据");
        } else {
            refresh.setNoMoreData(false);
            // page advances only when rows arrived, so the next load-more asks for the following
            // page.
            page++;
        }

    }

    @Override
    public void loadMoreFailed(int retCode, String msg) {
        // Passing false marks the load-more as failed in the layout.
        refresh.finishLoadMore(false);
        // page is left as is so the same page is retried: only a successful load advances it.
        showMsg(msg);
    }

    @Override
    public void arrivedShopSuccess() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        // The row is found by object, and only its status is changed and redrawn, so it stays in
        // the list for the confirm step.
        if (selectItem != null) {
            selectItem.setDeliveryStatus(4);
            toBePickedUpAdapter.notifyItemChanged(toBePickedUpAdapter.getItemPosition(selectItem));
            selectItem = null;
        }
    }

    @Override
    public void arrivedShopFailed(int retCode, String msg) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        showMsg(msg);
        // Clearing the selection means a later callback cannot act on this order.
        selectItem = null;
    }

    @Override
    public void confirmDeliverySuccess() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        // The confirmed order leaves this list by object identity; the event is posted even when
        // no row was selected.
        if (selectItem != null) {
            toBePickedUpAdapter.remove(selectItem);
            selectItem = null;
        }
        EventBus.getDefault().post(new EventPickedUpMsg());
    }

    @Override
    public void confirmDeliveryFailed(int retCode, String msg) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        // selectItem is not reset here, unlike the other failure paths, so a later result still
        // targets this order.
        showMsg(msg);
    }

    @Override
    public void uploadSendOffCertificateSuccess() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        if (selectItem != null) {
            // A certificate upload completes the order the same way confirmation does: the row is
            // removed and EventPickedUpMsg is posted.
            toBePickedUpAdapter.remove(selectItem);
            selectItem = null;
        }
        EventBus.getDefault().post(new EventPickedUpMsg());

    }

    @Override
    public void uploadSendOffCertificateFailed(int retCode, String msg) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoadingView();
        }
        showMsg(msg);
        // The selection is dropped, so a retry needs a new tap on the row.
        selectItem = null;
    }

    private void requestPermissPicture() {
        // Asks for storage and camera together. When both are granted, the picture cache is
        // cleared and the camera opens with this fragment, so the photo returns to
        // onActivityResult.
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(permissions -> {
                    // Storage permission are allowed.
                    PictureFileUtils.deleteCacheDirFile(requireContext(), PictureMimeType.ofImage());
                    PictureSelectorUtils.instance().openCamera(this);//拍照
                })
                .onDenied(permissions -> {
                    // Storage permission are not allowed.
                    RxToast.showToast(R.string.stroge_camera_permiss_ask);
                })
                .start();
    }

}
