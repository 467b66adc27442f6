/*
 * Stand-in for AMap location (com.amap.api.location), whose fixes need AMap's servers and the
 * phone's radios: it hands on the fixes of the device's own LocationManager (gps and network).
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    //缺少定位权限
    private static final int ERROR_NO_PERMISSION = 12;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports the newest last known fix at once (on the main looper), then every new fix.
     */
    public void startLocation() {
        try {
            Location last = null;
            for (String provider : PROVIDERS) {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
                locationManager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
            }
            if (last != null) {
                Location fix = last;
                handler.post(() -> report(fix));
            }
        } catch (SecurityException e) {
            AMapLocation error = new AMapLocation(ERROR_NO_PERMISSION, "缺少定位权限");
            handler.post(() -> listener.onLocationChanged(error));
        }
    }

    private void report(Location fix) {
        // This location keeps the device's WGS-84 coordinates, unlike AMap, which gives GCJ-02
        // coordinates for places in mainland China.
        AMapLocation location = new AMapLocation(fix);
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> places = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (places != null && !places.isEmpty()) {
                    location.setAddress(places.get(0));
                }
            } catch (IOException ignored) {
                // 无地址信息
            }
        }
        if (option.onceLocation) {
            stopLocation();
        }
        listener.onLocationChanged(location);
    }

    public void stopLocation() {
        locationManager.removeUpdates(updates);
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
