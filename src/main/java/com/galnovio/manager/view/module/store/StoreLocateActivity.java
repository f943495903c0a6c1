/*
 * Lets the user fix a store's position on an AMap 2D map and returns the chosen latitude and
 * longitude to the caller. mLocated is the shared gate. It turns true once the camera has moved to
 * a known point, or once the device fix fails, and only then do camera moves rewrite the
 * coordinate text and does confirm return a result. The map view needs each lifecycle call
 * forwarded (create with saved state, resume, pause, save, destroy), or it stops drawing.
 */
package com.galnovio.manager.view.module.store;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityStoreLocateBinding;
import com.galnovio.manager.utils.MapUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;

import java.util.Locale;

/**
 * 门店定位
 * The map opens on the store's point (LOCATION_LAT/LOCATION_LNG) or, without one, on the device's
 * fix; when the fix fails the user moves the map to the store. The pin stays in the middle of the map; confirm
 * returns the map's centre.
 */
@ContentViewResId(R.layout.activity_store_locate)
public class StoreLocateActivity extends BaseActivity<ActivityStoreLocateBinding> {

    /**
     * The same keys are read from the starting intent and written into the result, so the caller
     * uses one pair of names both ways.
     */
    private static final String LOCATION_LAT = "LOCATION_LAT";
    private static final String LOCATION_LNG = "LOCATION_LNG";

    private AMap aMap;

    /**
     * Bound into the layout in onCreate. It keeps the locating text until a point, a fix or a
     * failure replaces it.
     */
    private ObservableField<String> mAddress = new ObservableField<>("正在定位...");

    private boolean mLocated; //地图已移到门店位置或手机定位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind.setAddress(mAddress);
        mBind.mapView.onCreate(savedInstanceState);
        aMap = mBind.mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The zoom is set before any move. changeLatLng moves only the centre, so later moves keep
        // zoom 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Before mLocated is set, camera moves such as the initial zoom leave the locating
                // text alone.
                if (mLocated) mAddress.set(coordinateText(cameraPosition.target));
            }
        });

        double lat = getIntent().getDoubleExtra(LOCATION_LAT, 0);
        double lng = getIntent().getDoubleExtra(LOCATION_LNG, 0);
        // A missing extra reads as 0, so it takes the fix path. A point with a latitude or
        // longitude of 0 or less also takes it; for example lat 31.2 and lng 121.5 opens there.
        if (lat > 0 && lng > 0) {
            moveTo(new LatLng(lat, lng));
            mAddress.set(coordinateText(new LatLng(lat, lng)));
        } else {
            MapUtils.getCurrentLocation(this, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // A null result is ignored. mLocated stays false, so confirm stays refused.
                    if (aMapLocation == null) return;
                    if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                        mLocated = true; //移动地图选择门店位置
                        mAddress.set("定位失败，请移动地图选择门店位置");
                        return;
                    }
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    moveTo(latLng);
                    String address = aMapLocation.getAddress();
                    // An empty address falls back to coordinates, e.g. "经度：121.500000
                    // 纬度：31.200000".
                    mAddress.set(address == null || address.isEmpty() ? coordinateText(latLng) : address);
                }
            });
        }

        mBind.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is refused until the map has a point or the fix has failed.
                if (!mLocated) {
                    ToastUtils.showShort("请先选择门店位置");
                    return;
                }
                // The pin sits in the middle of the map, so the camera target is the chosen
                // position.
                LatLng center = aMap.getCameraPosition().target;
                Intent intent = new Intent();
                intent.putExtra(LOCATION_LAT, center.latitude);
                intent.putExtra(LOCATION_LNG, center.longitude);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void moveTo(LatLng latLng) {
        // The flag is set before the move, so the camera-finish callback of this move and of every
        // later one writes the coordinate text.
        mLocated = true;
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    private String coordinateText(LatLng latLng) {
        // Locale.CHINA fixes the decimal point. Six decimals are shown, longitude first.
        return String.format(Locale.CHINA, "经度：%.6f  纬度：%.6f", latLng.longitude, latLng.latitude);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBind.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBind.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBind.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the activity's own teardown.
        mBind.mapView.onDestroy();
    }
}
