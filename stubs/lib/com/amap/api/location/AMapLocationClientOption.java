/*
 * Stand-in for AMap location's options (com.amap.api.location); see AMapLocationClient. Mode, Wi-Fi
 * scan, mock and HTTP timeout mean nothing without AMap's servers and are taken without effect.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    long interval = 2000;
    boolean onceLocation;
    boolean needAddress;

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setWifiScan(boolean wifiScan) {
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setHttpTimeOut(long httpTimeOut) {
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
