/*
 * Shows one destination on an AMap view and plans a driving route to it from the device position
 * that MainActivity's location listener supplies. open() packs the destination into intent extras,
 * and initMap() reads them back. The listener stores the current position and calls
 * searchRouteResult(), which marks the start and end points and starts an asynchronous drive
 * query. The answer arrives in onDriveRouteSearched() and is drawn as a route overlay. The
 * title-bar button hands the destination to an external map app, or opens that app's store page.
 */
package com.pridelia.smartqs.core.ui.order;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.core.ui.MainActivity;

import java.util.List;

/**
 * 只显示一个目标点的位置及地图导航
 * 使用 MainActivity 的位置监听，不再自行定位
 */
public class OrderMapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    @BindView(R.id.mMapView)
    MapView mMapView;

    private AMap aMap;

    private RouteSearch mRouteSearch;
    private DriveRouteResult mRouteResult;
    //起点位置经纬度
    private LatLonPoint mStartPoint;
    //终点位置经纬度
    private LatLonPoint mEndPoint;

    /**
     * Current device position from the location listener; 0 in either field means no position has
     * arrived yet, and updateLocation() uses that to decide whether to search.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Destination read from the intent; since 0 is also getDoubleExtra's default, a missing extra
     * and a real 0 coordinate are both rejected as invalid.
     */
    private double end_latitude = 0;
    private double end_longitude = 0;
    private String address;

    public static void open(Context context, String address, double latitude, double longitude) {
        Intent intent = new Intent(context, OrderMapActivity.class);
        // These extra keys must match the ones initMap() reads back.
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // MapView must receive the activity's lifecycle calls; this call and those in onResume,
        // onPause, onSaveInstanceState and onDestroy forward them.
        mMapView.onCreate(savedInstanceState);
        setTitle("查看路线");
        tvRight.setText("导航");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkGaoDeMap(OrderMapActivity.this, end_latitude, end_longitude);
            }
        });
        initMap();
        // Registered even when initMap() called finish(), because finish() only schedules closing;
        // the listener may still fire until onDestroy() removes it.
        MainActivity.instance.addLocationListener(listener);
    }


    /**
     * 初始化一些数据
     */
    private void initMap() {
        end_latitude = getIntent().getDoubleExtra("latitude", 0);
        end_longitude = getIntent().getDoubleExtra("longitude", 0);
        address = getIntent().getStringExtra("address");
        if (end_latitude == 0 || end_longitude == 0) {
            showMsg("目标坐标错误");
            // aMap and mRouteSearch stay null on this path; searchRouteResult() repeats the
            // coordinate check, so it finishes again instead of touching them.
            finish();
        } else {
            //初始化地图
            aMap = mMapView.getMap();
            //路线规划
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
        }
    }

    /**
     * 更新位置改变地图并进行导航
     */
    private void searchRouteResult() {
        if (end_latitude != 0 && end_longitude != 0) {
            mStartPoint = new LatLonPoint(latitude, longitude);
            mEndPoint = new LatLonPoint(end_latitude, end_longitude);
            setFromAndToMarker();
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, null);//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The loading view stays up until onDriveRouteSearched() hides it.
            showLoadingView();
            mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);//异步路径规划驾车模式查询

        } else {
            showMsg("目标坐标错误");
            finish();
        }
    }

    /**
     * 往地图上添加起点和终点图标
     */
    private void setFromAndToMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }

    /**
     * 经纬度转换为坐标点
     */
    private LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        hideLoadingView();
        // Clearing removes every overlay, including the markers from setFromAndToMarker() and any
        // route from an earlier search, so repeated searches do not stack routes.
        aMap.clear();// 清理地图上的所有覆盖物
        // Only code 1000 leads to drawing; any other code is shown to the user unchanged, as "错误:"
        // followed by the number.
        if (errorCode == 1000) {
            if (result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mRouteResult = result;
                    // Only the first path the search returns is drawn, and the view then zooms to
                    // fit it.
                    final DrivePath drivePath = mRouteResult.getPaths().get(0);
                    MapDriveRouteOverlay drivingRouteOverlay = new MapDriveRouteOverlay(
                            aMap, drivePath, mRouteResult.getStartPos(),
                            mRouteResult.getTargetPos());
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else {
                    showMsg("对不起，没有搜索到相关数据!");
                }

            } else {
                showMsg("对不起，没有搜索到相关数据!");
            }
        } else {
            showMsg("错误:" + errorCode);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The first resume comes right after onCreate and is skipped, which leaves the first
        // search to the location listener; later resumes, such as returning from the navigation
        // app, plan the route again from the last stored position.
        if (isFirst) {
            isFirst = false;
        } else {
            searchRouteResult();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps MainActivity from calling back into this destroyed activity.
        MainActivity.instance.removeLocationListener(listener);
        mMapView.onDestroy();
    }

    private MainActivity.MainLocationChangeListener listener = new MainActivity.MainLocationChangeListener() {
        @Override
        public void initLocation(double initLatitude, double initLongitude) {
            // Stores the start position and plans the route at once.
            latitude = initLatitude;
            longitude = initLongitude;
            searchRouteResult();
        }

        @Override
        public void updateLocation(double updateLatitude, double updateLongitude) {
            // A search runs only while no position is held yet; after that, updates just refresh
            // latitude and longitude, and the drawn route changes only on the next onResume(). For
            // example, from 0,0 an update to 30.5,114.3 searches, but a later update to 30.6,114.3
            // does not.
            if (latitude != 0 && longitude != 0) {
                latitude = updateLatitude;
                longitude = updateLongitude;
            } else {
                latitude = updateLatitude;
                longitude = updateLongitude;
                searchRouteResult();
            }
        }
    };


    //判断是否安装了高德地图，如果安装了高德地图，则使用高德地图导航
    private void checkGaoDeMap(Context context, double end_latitude, double end_longitude) {
        if (isApkInstalled(OrderMapActivity.this, "com.autonavi.minimap")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // dlat and dlon carry the destination and dname carries the address, which is
                // URI-encoded so spaces and non-ASCII text survive in the query string.
                Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + end_latitude + "&dlon=" + end_longitude + "&dname=" + Uri.encode(address));
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e) {
                // Any failure to start the app, such as no activity handling the URI, is shown to
                // the user as the exception's message.
                showMsg(e.getMessage());
            }
        } else {
            showMsg("您尚未安装高德地图");
            // Without the app installed, the store page for the same package is opened instead.
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store app either: the message above is all there is to show.
            }
        }
    }

    /*判断是否安装了包名为packageName的app*/
    private boolean isApkInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        // Scans the full installed-package list for an exact package-name match; flags 0 asks for
        // no extra package details.
        List<PackageInfo> list = manager.getInstalledPackages(0);
        for (PackageInfo info : list) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
