/*
 * Draws a driving route on an AMap 2D map as one solid polyline that runs from the start point,
 * through the points of each DrivePath step in order, to the end point, with start and end
 * markers. Callers construct it with the route and endpoints, call addToMap to draw, and may call
 * zoomToSpan to fit the camera. Points from the route search are converted to map LatLng values
 * before use, and the map objects created are kept in fields.
 */
package com.pridelia.smartqs.core.ui.order;

import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.pridelia.smartqs.R;

import java.util.ArrayList;
import java.util.List;

public class MapDriveRouteOverlay {
    private PolylineOptions mPolylineOptions = null;
    private List<Polyline> allPolyLines = new ArrayList<Polyline>();
    private AMap mAMap = null;
    private DrivePath drivePath;
    private LatLng startPoint = null;
    private LatLng endPoint = null;
    private Marker startMarker = null;
    private Marker endMarker = null;

    /**
     * start and end are converted right away, so both must be non-null or construction throws.
     */
    public MapDriveRouteOverlay(AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end) {
        mAMap = amap;
        drivePath = path;
        startPoint = convertToLatLng(start);
        endPoint = convertToLatLng(end);
    }


    /**
     * 添加驾车路线添加到地图上显示。
     */
    public void addToMap() {
        // Fresh options on each call keep a second addToMap from appending points to the previous
        // line.
        initPolylineOptions();
        try {
            List<DriveStep> driveSteps = drivePath.getSteps();
            mPolylineOptions.add(startPoint);
            if (driveSteps != null) {
                for (DriveStep driveStep : driveSteps) {
                    // Each step adds its own shape points; the line stays continuous because the
                    // steps are appended in route order between the explicit start and end points.
                    mPolylineOptions.addAll(convertArrList(driveStep.getPolyline()));
                }
            }
            mPolylineOptions.add(endPoint);
            // Markers are added before the polyline, so if drawing the line throws, the markers
            // may remain; any error is only printed.
            addStartAndEndMarker();
            showPolyline();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void initPolylineOptions() {

        mPolylineOptions = null;

        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.setDottedLine(false);
        mPolylineOptions.geodesic(false);
        mPolylineOptions.visible(true);

        // Fixed light-blue color and width 15 for every route.
        mPolylineOptions.color(Color.parseColor("#4DC3FF")).width(15);

    }

    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }

    /**
     * 添加线段
     */
    private void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        // Only the polylines the map actually returned are recorded.
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    private LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    private ArrayList<LatLng> convertArrList(List<LatLonPoint> shapes) {
        ArrayList<LatLng> lineShapes = new ArrayList<LatLng>();
        for (LatLonPoint point : shapes) {
            LatLng latLng = convertToLatLng(point);
            lineShapes.add(latLng);
        }
        return lineShapes;
    }


    /**
     * 调整可视范围，使起点和终点都在可视区域内
     */
    public void zoomToSpan() {
        // The bounds cover only the start and end points, not the whole path, with 50 pixels of
        // padding, so parts of the route outside that box may stay off screen.
        if (startPoint != null) {
            if (mAMap == null) {
                return;
            }
            try {
                LatLngBounds bounds = getLatLngBounds();
                mAMap.animateCamera(CameraUpdateFactory
                        .newLatLngBounds(bounds, 50));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取起点和终点的综合范围
     */
    private LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        // The bounds of two points span from their lower latitude and longitude to their higher
        // ones.
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return b.build();
    }


    /**
     * 添加起点，终点图标
     */
    public void addStartAndEndMarker() {
        // Requires a non-null map; the icons come from the two descriptor methods below.
        startMarker = mAMap.addMarker((new MarkerOptions())
                .position(startPoint).icon(getStartBitmapDescriptor()));
        endMarker = mAMap.addMarker((new MarkerOptions()).position(endPoint)
                .icon(getEndBitmapDescriptor()));
    }

    /**
     * 起点图标
     */
    public BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_start);
    }

    /**
     * 终点图标
     */
    public BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_end);
    }

}
