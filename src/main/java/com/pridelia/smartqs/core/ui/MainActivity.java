/*
 * Main screen: three order-list fragments in a ViewPager under a sliding tab strip, plus a drawer
 * with the user's details and links to other screens. MainActivityPresenter fetches order counts
 * on every onResume and on each order push event from EventBus, and getOrderCountSuccess rewrites
 * only the tab titles whose count changed. Once the location permission is granted, an AMap client
 * reports a fix every two seconds, and each successful fix is passed to the registered
 * MainLocationChangeListener objects. A login-expired event swaps to LoginActivity, and pressing
 * Back twice within two seconds closes the screen.
 */
package com.pridelia.smartqs.core.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.core.IView.IMainActivityView;
import com.pridelia.smartqs.core.presenter.MainActivityPresenter;
import com.pridelia.smartqs.core.ui.commone.CommoneActivity;
import com.pridelia.smartqs.core.ui.delivered.ToBeDeliveredFragment;
import com.pridelia.smartqs.core.ui.me.SettingActivity;
import com.pridelia.smartqs.core.ui.me.UserInfoActivity;
import com.pridelia.smartqs.core.ui.mine.LoginActivity;
import com.pridelia.smartqs.core.ui.order.HistoricalOrderActivity;
import com.pridelia.smartqs.core.ui.picked_up.ToBePickedUpFragment;
import com.pridelia.smartqs.core.ui.robbed.ToBeRobbedFragment;
import com.pridelia.smartqs.core.ui.wallet.WalletActivity;
import com.pridelia.smartqs.domain.OrderCountBean;
import com.pridelia.smartqs.event.EventArrivedInDetailMsg;
import com.pridelia.smartqs.event.EventArrivedMsg;
import com.pridelia.smartqs.event.EventLoginOut;
import com.pridelia.smartqs.event.EventPickedUpMsg;
import com.pridelia.smartqs.event.EventRobbedMsg;
import com.pridelia.smartqs.event.EventUserInfoChange;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.http.utils.LogUtils;
import com.pridelia.smartqs.utils.ImageLoadUitls;
import com.pridelia.smartqs.utils.StatusBarUtils;
import com.pridelia.smartqs.utils.ToastUtils;
import com.pridelia.smartqs.utils.click.AntiShake;
import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements IMainActivityView, AMapLocationListener {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.main_menu)
    CircleImageView mainMenu;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.psts)
    SlidingTabLayout psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.activity_na)
    DrawerLayout activityNa;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.cl_plan)
    ConstraintLayout clPlan;

    /**
     * All three counts start at zero, so initViews always builds plain titles;
     * getOrderCountSuccess later compares server values with these fields to decide which titles
     * to rewrite.
     */
    private int robbedNumber = 0;   //待抢单数量
    private int pickUpNumber = 0;   //待取货数量
    private int deliveredNumber = 0;   //待送达数量

    private MyFragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MainActivityPresenter presenter;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * A value of 0 means no fix has arrived yet; addLocationListener skips the first callback
     * while either coordinate is 0.
     */
    private double latitude = 0;
    private double longitude = 0;

    /**
     * Every successful fix is sent to each listener here, in the order they were added.
     */
    private List<MainLocationChangeListener> listenerList = new ArrayList<>();

    /**
     * Starts at 0, so the first Back press always gives a gap above 2000 ms and shows the toast.
     */
    private long mExitTime;//退出时间
    /**
     * Points to the most recently created MainActivity; it is set in onCreate.
     */
    public static MainActivity instance;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        instance = this;
        if (presenter == null) {
            presenter = new MainActivityPresenter(this);
        } else {
            presenter.attachView(this);
        }
        initViews();

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Location starts only on grant; if it is denied, a toast asks for it and latitude and
        // longitude stay 0.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        initLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShortSafe("请打开定位权限");
                    }
                }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts each time the screen comes to the front, including after returning
        // from the screens opened in the drawer.
        presenter.queryOrderNumber();

    }

    private void initViews() {
        setStatusBarLightMode(false);
        StatusBarUtils.setPaddingHeight(llTop);
        updateUserInfo();

        // Fragment order fixes the tab indices used by setPageTitle: 0 is robbed, 1 is pick-up and
        // 2 is delivered.
        fragmentList.add(new ToBeRobbedFragment());
        fragmentList.add(new ToBePickedUpFragment());
        fragmentList.add(new ToBeDeliveredFragment());

        // If robbedNumber were 3 the title would read 待抢单(3); at this point it is still 0, so the
        // plain title is used.
        if (robbedNumber > 0) {
            titles.add(String.format("待抢单(%d)", robbedNumber));
        } else {
            titles.add("待抢单");
        }

        if (pickUpNumber > 0) {
            titles.add(String.format("待取货(%d)", pickUpNumber));
        } else {
            titles.add("待取货");
        }

        if (deliveredNumber > 0) {
            titles.add(String.format("待送达(%d)", deliveredNumber));
        } else {
            titles.add("待送达");
        }

        fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 3 with three pages keeps every fragment alive while the user swipes between
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        psts.setViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
    }

    private void updateUserInfo() {
        // When not logged in, the avatar, name and phone keep whatever the layout shows.
        if (User.getUserInstance().isLogin()) {
            ImageLoadUitls.loadHeaderImage(mainMenu, User.getUserInstance().getAvatar());
            tvName.setText(User.getUserInstance().getUsername());
            tvPhone.setText(User.getUserInstance().getPhone());
        }
    }

    @OnClick({R.id.iv_user, R.id.iv_right, R.id.ll_order, R.id.ll_wallet, R.id.ll_commone, R.id.ll_set_up, R.id.ll_notice, R.id.main_menu})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId()))    //判断是否多次点击
            return;
        switch (view.getId()) {
            case R.id.main_menu:
                if (isLogin()) {
                    toActivity(UserInfoActivity.class);
                }
                break;
            case R.id.ll_order:
                toActivity(HistoricalOrderActivity.class);
                break;
            case R.id.ll_wallet:
                toActivity(WalletActivity.class);
                break;
            case R.id.ll_commone:
                toActivity(CommoneActivity.class);
                break;
            case R.id.ll_notice:
                WebToolsActivity.startWebActivity(mContext, "须知", "https://www.baidu.com/");
                break;
            case R.id.ll_set_up:
                toActivity(SettingActivity.class);
                break;
            case R.id.iv_user:
                // The drawer's content is clPlan, so this one button both opens and closes it.
                if (activityNa.isDrawerOpen(clPlan)) {
                    activityNa.closeDrawer(clPlan);
                } else {
                    activityNa.openDrawer(clPlan);
                }
                break;
        }
    }

    /**
     * 接收到抢单信息
     *
     * @param msg push
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderRobbedEvent(EventRobbedMsg msg) {
        // Any push about orders just triggers a fresh count query; the message body is not read.
        presenter.queryOrderNumber();
    }

    /**
     * 接收到取货信息
     *
     * @param msg push
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPickupEvent(EventPickedUpMsg msg) {
        presenter.queryOrderNumber();
    }

    /**
     * 接收到送达信息
     *
     * @param msg push
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderArrivedEvent(EventArrivedMsg msg) {
        presenter.queryOrderNumber();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChangeEvent(EventUserInfoChange msg) {
        // Reloads avatar, name and phone from the User singleton after another screen changes
        // them.
        updateUserInfo();
    }

    /**
     * 接收到送达信息
     *
     * @param msg push
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderArrivedInDetail(EventArrivedInDetailMsg msg) {
        // Handles the arrival event sent from a detail screen the same way: it only refreshes the
        // counts.
        presenter.queryOrderNumber();
    }

    /**
     * 登录失效，重新登录
     *
     * @param msg 无刷新令牌时由 BaseObserver 发出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginOut msg) {
        // Several requests can fail together; only the first event opens the login screen.
        if (isFinishing()) {
            return;
        }
        toActivity(LoginActivity.class);
        // Closing this screen after launching LoginActivity means a later login has to start a new
        // main screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops push events from reaching a destroyed activity and its presenter.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Location is stopped before the client is destroyed; nulling it makes a repeated
        // onDestroy skip this block.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端
            mLocationClient = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores the auto-repeats from a held key; returning true keeps the
        // default Back handling from finishing the activity at once.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {

        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 gives a
        // gap of 1500 and finishes; a press at 12500 instead would show the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {

            RxToast.showToast("再按一次退出");

            mExitTime = System.currentTimeMillis();

        } else {

            finish();

        }

    }

    @Override
    public void getOrderCountSuccess(BaseResponse<OrderCountBean> data) {
        // A response with no object is ignored, and no title changes before the adapter exists.
        if (data.getObj() != null) {
            if (fragmentPagerAdapter == null)
                return;

            // Only changed counts touch a title. For example, going from 0 to 2 pick-ups gives
            // 待取货(2), and dropping back to 0 restores the plain title; the size checks keep each
            // index inside the three titles.
            if (data.getObj().getWaitPickUpNumber() != pickUpNumber) {
                pickUpNumber = data.getObj().getWaitPickUpNumber();
                if (pickUpNumber > 0) {
                    fragmentPagerAdapter.setPageTitle(1, String.format("待取货(%d)", pickUpNumber));

                } else {
                    if (titles.size() > 1)
                        fragmentPagerAdapter.setPageTitle(1, "待取货");
                }
            }

            if (data.getObj().getWaitDeliveredNumber() != deliveredNumber) {
                deliveredNumber = data.getObj().getWaitDeliveredNumber();
                if (deliveredNumber > 0) {
                    if (titles.size() > 2)
                        fragmentPagerAdapter.setPageTitle(2, String.format("待送达(%d)", deliveredNumber));
                } else {
                    if (titles.size() > 2)
                        fragmentPagerAdapter.setPageTitle(2, "待送达");
                }
            }
            if (data.getObj().getWaitRobbedOrderNumber() != robbedNumber) {
                robbedNumber = data.getObj().getWaitRobbedOrderNumber();
                if (robbedNumber > 0) {
                    if (titles.size() > 0)
                        fragmentPagerAdapter.setPageTitle(0, String.format("待抢单(%d)", robbedNumber));
                } else {
                    if (titles.size() > 0)
                        fragmentPagerAdapter.setPageTitle(0, "待抢单");
                }
            }
            // Runs after every response with an object, even when no count changed, so the strip
            // redraws with the adapter's current titles.
            psts.notifyDataSetChanged();
        }
    }

    @Override
    public void getOrderCountFailed(int errcode, String msg) {
        // Failures are only logged; the tabs keep the last counts shown.
        LogUtils.e("errcode=%d,msg = %s", errcode, msg);
    }

    /**
     * Called only from the permission-granted callback. The client keeps reporting to
     * onLocationChanged every 2000 ms until onDestroy stops it.
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(50000);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            // An error code of 0 marks a usable fix. Listeners are updated before logging, and
            // failed fixes leave the last coordinates unchanged.
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude();//获取纬度
                longitude = location.getLongitude();//获取经度
                updateLocationListeners();
                LogUtils.i("定位成功:%f,%f", latitude, longitude);
                LogUtils.i("定位地址：%s-%s-%s-%s", location.getProvince(), location.getCity(), location.getDistrict(), location.getAddress());
            } else {
                //定位失败
                LogUtils.e("定位失败,errorCode:%d,errorInfo:%s", location.getErrorCode(), location.getErrorInfo());
            }
        }
    }

    /**
     * A new listener gets the cached fix at once through initLocation and later fixes through
     * updateLocation; the same listener added twice is called twice.
     */
    public void addLocationListener(MainLocationChangeListener mainLocationChangeListener) {
        if (mainLocationChangeListener != null) {
            listenerList.add(mainLocationChangeListener);
            if (latitude != 0 && longitude != 0) {
                mainLocationChangeListener.initLocation(latitude, longitude);
            }
        }
    }

    /**
     * Removes one occurrence per call, so a listener added twice needs two removals.
     */
    public void removeLocationListener(MainLocationChangeListener mainLocationChangeListener) {
        if (mainLocationChangeListener != null) {
            if (listenerList.contains(mainLocationChangeListener)) {
                listenerList.remove(mainLocationChangeListener);
            }
        }
    }

    private void updateLocationListeners() {
        if (!listenerList.isEmpty()) {
            for (MainLocationChangeListener locationChangeListener : listenerList) {
                locationChangeListener.updateLocation(latitude, longitude);
            }
        }
    }

    @Override
    public void onInitError(Throwable throwable) {
    }

    /**
     * Registered listeners receive initLocation once, at registration, when a fix is already
     * cached, then updateLocation on every later successful fix.
     */
    public interface MainLocationChangeListener {
        void initLocation(double latitude, double longitude);

        void updateLocation(double latitude, double longitude);
    }
}
