/*
 * Shows a map of nearby stores around the device's position and a bottom panel with details for a
 * tapped store. Location fixes from an AMapLocationClient call loadList, which fetches nearby
 * stores through VisitLogic, replaces mDatas and redraws coloured markers; tapping a marker passes
 * its stored id to loadStoreInfo, whose result showInfo puts into mStoreInfo and the info panel.
 * The fields mLat/mLng (0,0 until the first load), isInitializing (a debounce for initMap) and
 * isFront (true between onResume and onPause, and required for any load) are shared by these
 * paths. Location checks run in initView and again after a permission result or a return from
 * settings, calling refreshMap when location is available and otherwise showing a settings dialog.
 * The MapView's lifecycle calls are forwarded from the matching activity callbacks.
 */
package com.galnovio.manager.view.module.visit;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityVisitBinding;
import com.galnovio.manager.databinding.DialogVisitInfoBinding;
import com.galnovio.manager.entity.bean.RoundStoreBean;
import com.galnovio.manager.entity.bean.RoundStoreInfoBean;
import com.galnovio.manager.logic.visit.VisitLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.utils.MapUtils;
import com.galnovio.manager.utils.PermissionUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.adapter.BaseBindingRecyclerViewAdapter;
import com.galnovio.manager.view.adapter.ItemBinderBase;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.module.store.StoreInfoActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The generic parameter types mBind as the binding of the layout named in the annotation.
 * Implementing OnMapLoadedListener lets initMap register the activity itself with the map.
 */
@ContentViewResId(R.layout.activity_visit)
public class VisitActivity extends BaseActivity<ActivityVisitBinding> implements
        AMap.OnMapLoadedListener {

    /**
     * Passed to requestPermissions, so its answer arrives in onRequestPermissionsResult under this
     * code.
     */
    private final static int LOCATION_REQUEST_CODE = 102;
    /**
     * Shared by the app detail settings screen and the system location settings screen, so a
     * return from either one is rechecked in onActivityResult.
     */
    private final static int SETTING_REQUEST_CODE = 201;

    private VisitLogic mLogic;
    /**
     * The store shown in the panel, bound to the layout in initData; onResume uses its
     * customer_address_id to fetch it again.
     */
    private ObservableField<RoundStoreInfoBean> mStoreInfo = new ObservableField<>();

    /**
     * loadList, loadStoreInfo and refreshMap do nothing while this is false, so no request is sent
     * while the screen is in the background.
     */
    private boolean isFront = false;
    /**
     * Toggled by btnHistory; its callback in initInfoView fills or clears mHistoryList and
     * restyles the button.
     */
    private ObservableBoolean isShowHistory = new ObservableBoolean(false);
    /**
     * Backs the history recycler view; showInfo and the toggle callback replace its contents.
     */
    private ObservableArrayList<RoundStoreInfoBean.HistoryVisitBean> mHistoryList = new ObservableArrayList<>();

    private AMap aMap;
    /**
     * Debounce flag for initMap. It is set on entry and cleared by the first location callback, by
     * onMapLoaded or by refreshMap.
     */
    private boolean isInitializing = false;
    /**
     * Coordinates of the last fix that triggered a store load. 0,0 means none yet, so the next
     * successful fix always loads and onResume skips its reload.
     */
    private double mLat = 0, mLng = 0;

    /**
     * Last non-empty nearby-store list; it is cleared and refilled in place rather than replaced.
     */
    private ObservableArrayList<RoundStoreBean> mDatas = new ObservableArrayList<>();
    /**
     * Markers added by drawMarkers, cleared together with the map before each redraw.
     */
    private List<Marker> mMarkers = new ArrayList<>();

    public AMapLocationListener mLocationListener;
    private AMapLocationClient mLocationClient;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLogic = new VisitLogic(getActivity());
        // Forwarded before initView, because initMap calls getMap on this view.
        mBind.mapView.onCreate(savedInstanceState);

        initView();
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location permission request is handled; other codes fall through with nothing
        // done.
        switch (requestCode){
            case LOCATION_REQUEST_CODE:
                // Rechecks whether location can be used now, redrawing the map on success and
                // otherwise asking the user to change settings by hand.
                MapUtils.isLocateEnable(getActivity())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    refreshMap();
                                }else{
                                    showOpenSettingDialog();
                                }
                            }
                        });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either settings screen returns here; the same check decides between refreshing the map
        // and showing the dialog again, so the dialog keeps coming back until location is enabled
        // or the user leaves.
        switch (requestCode){
            case SETTING_REQUEST_CODE:
                MapUtils.isLocateEnable(getActivity())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    refreshMap();
                                }else{
                                    showOpenSettingDialog();
                                }
                            }
                        });

                break;
        }
    }

    /**
     * 提示手动打开定位权限，点击确认跳转到应用设置界面，取消则退出本页面
     */
    private void showOpenSettingDialog() {
        // The dialog is not cancelable, so the user has to pick one button: go to settings or
        // close this screen.
        DialogUtils.showError(getActivity(),"请手动打开定位服务" ,"确认是否跳转到设置界面", "确认", "退出本页面", new DialogUtils.DialogListener() {
            @Override
            public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                // The result comes back to onActivityResult under SETTING_REQUEST_CODE, which runs
                // the location check again.
                PermissionUtils.startAppDetailSettingIntent(VisitActivity.this.getActivity(),SETTING_REQUEST_CODE);
            }

            @Override
            public void onClickCancel(SweetAlertDialog sweetAlertDialog) {
                finish();
            }

            @Override
            public void onDismiss() {

            }
        }).setCancelable(false);


    }

    private void showOpenGPSDialog() {
        // Only a suggestion: the cancel button does nothing and the screen stays usable without
        // GPS.
        DialogUtils.showNormal(getActivity(),"请打开 GPS 定位服务","为了准确定位请打开 GPS,点击确认跳转到设置界面", "确认", "取消", new DialogUtils.DialogListener() {
            @Override
            public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                Intent intent = new Intent();
                // Opens the system location settings page; starting it for a result makes the
                // return go through the same recheck as the permission dialog.
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent,SETTING_REQUEST_CODE);
            }

            @Override
            public void onClickCancel(SweetAlertDialog sweetAlertDialog) {

            }

            @Override
            public void onDismiss() {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        mBind.mapView.onResume();
        // Set before the loads below because both of them return early while isFront is false.
        isFront = true;
        // Coming back to the screen fetches the open store again, so the panel shows fresh data
        // rather than what was loaded before leaving.
        if (mStoreInfo.get() != null && mStoreInfo.get().getCustomer_address_id() != null && !mStoreInfo.get().getCustomer_address_id().isEmpty()) {
            loadStoreInfo(mStoreInfo.get().getCustomer_address_id());
        }

        // Reloads nearby stores only when a fix is already known; on first start the location
        // callback does the first load instead.
        if (mLat != 0 && mLng != 0) {
            loadList(String.valueOf(mLng), String.valueOf(mLat));
        }
    }

    private void initView() {
        // The map and location client are set up before the checks, whose results may then call
        // refreshMap or request the permission.
        initMap();
        MapUtils
            .isOpenGPS(getActivity())
            .subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    // An emitted 1 opens the GPS dialog; any other value is ignored.
                    if (integer == 1){
                        showOpenGPSDialog();
                    }
                }
            });
        MapUtils
            .isLocateEnable(getActivity())
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (!aBoolean){
                        // The user's answer arrives in onRequestPermissionsResult under
                        // LOCATION_REQUEST_CODE.
                        ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},LOCATION_REQUEST_CODE);
                    }
                }
            });

        initInfoView();
        // Reload clears all markers and resets mLat/mLng to 0, so the next successful fix counts
        // as the first and always reloads the list. initMap skips everything while isInitializing
        // is still true.
        mBind.imgReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aMap != null) {
                    aMap.clear();
                    mLat = 0;
                    mLng = 0;
                    initMap();
                }
            }
        });
    }

    private void initInfoView() {
        // The panel stays hidden until showInfo first gets a store.
        mBind.layoutInfo.setVisibility(View.GONE);

        mBind.btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the flag; the property callback below does the list and style work.
                isShowHistory.set(!isShowHistory.get());
            }
        });

        isShowHistory.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The history list is filled only while the panel is open and cleared on close.
                // showInfo refreshes it in place when a re-fetch replaces mStoreInfo.
                if (isShowHistory.get()) {
                    if (mStoreInfo.get() != null && mStoreInfo.get().getHistory_visit() != null) {
                        // mStoreInfo is null until a store has been tapped, so opening history
                        // before then only restyles the button.
                        mHistoryList.addAll(mStoreInfo.get().getHistory_visit());
                    }
                    mBind.btnHistory.setBackgroundResource(R.drawable.style_bg_white);
                    mBind.btnHistory.setTextColor(getActivity().getResources().getColor(R.color.greenFont));
                    // getDrawable(int) on a context needs API 21, so on older devices the button
                    // icon stays the same while its colours still change.
                    if (Build.VERSION.SDK_INT >= 21) {
                        mBind.btnHistory.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.drawable.ic_history_green),null,null,null);
                    }
                }else{
                    mHistoryList.clear();

                    mBind.btnHistory.setBackgroundResource(R.drawable.style_bg_green);
                    mBind.btnHistory.setTextColor(getActivity().getResources().getColor(R.color.whiteFont));
                    if (Build.VERSION.SDK_INT >= 21) {
                        mBind.btnHistory.setCompoundDrawablesWithIntrinsicBounds(getActivity().getDrawable(R.drawable.ic_history),null,null,null);
                    }
                }
            }
        });

        mBind.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visit screen opens only when location is usable; otherwise a toast is shown
                // and the coarse location permission is requested again.
                MapUtils
                    .isLocateEnable(getActivity())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean result) {
                            if (result) {
                                Bundle bundle = new Bundle();
                                // Hands the currently shown store to VisitInfoActivity under its
                                // STORE_INFO key.
                                bundle.putParcelable(VisitInfoActivity.STORE_INFO, mStoreInfo.get());
                                ActivityUtils.startActivity(getActivity(), VisitInfoActivity.class, bundle);
                            }else{
                                ToastUtils.showLong("请先开启app获取手机定位的权限");
                                ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},LOCATION_REQUEST_CODE);
                            }
                        }
                    });
            }
        });

        // Each history entry is bound to item_visit_history through its data variable, with
        // mHistoryList as the backing list.
        mBind.recyclerView.setAdapter(
                new BaseBindingRecyclerViewAdapter(
                        new ItemBinderBase<RoundStoreInfoBean.HistoryVisitBean>(BR.data, R.layout.item_visit_history),
                        mHistoryList
                )
        );
        mBind.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initMap() {
        if (!isInitializing) {//防抖
            isInitializing = true;
            // The map object is fetched once and reused by later reloads and refreshes.
            if (aMap == null) {
                aMap = mBind.mapView.getMap();
            }

            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            // The location dot moves with each fix but the camera is not re-centred; the dot
            // updates every 5000 ms.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
            myLocationStyle.interval(5000);
            myLocationStyle.showMyLocation(true);
            // Transparent stroke and fill hide the accuracy circle around the dot.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。

            // onMapLoaded then zooms to level 17 and clears the debounce flag.
            aMap.setOnMapLoadedListener(this);

            //初始化定位
            // A reload or refresh builds a new client, so the previous one is destroyed first.
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
            // The client is built with the application context rather than the activity.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Any fix ends the debounce, even one that does not trigger a reload. A failed
                    // fix carries no coordinates and is not used.
                    isInitializing = false;
                    if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                        return;
                    }
                    // The distance compares against the last fix that caused a load, not the last
                    // fix received. Three 5 m steps in one direction add up to 15 m from that
                    // point, so the third step reloads; a single 8 m jump does not.
                    LatLng from = new LatLng(mLat, mLng);
                    LatLng now = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    // 首次定位或移动超过 10 米时重新加载周边门店
                    if (AMapUtils.calculateLineDistance(from, now) > 10 || (mLat == 0 && mLng == 0)) {
                        mLat = aMapLocation.getLatitude();
                        mLng = aMapLocation.getLongitude();
                        // loadList takes longitude first, then latitude.
                        loadList(String.valueOf(mLng), String.valueOf(mLat));
                    }
                }
            };

            mLocationClient.setLocationListener(mLocationListener);

            //设置定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);

            //不允许模拟位置
            mLocationOption.setMockEnable(false);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();

            // Each marker's object is the customer_address_id set in drawMarkers. Markers without
            // one return false, as does click2LoadInfo, so the map's default marker handling still
            // runs.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    return marker.getObject() != null && click2LoadInfo(marker.getObject().toString());
                }
            });
        }
    }

    private void refreshMap() {
        // Does nothing unless the screen is in front and initMap has already built the map and the
        // client.
        if (isFront && aMap != null && mLocationClient != null) {
            // The map view is paused and resumed after 500 ms. The delayed task checks that the
            // activity is still alive, then forces isInitializing false so initMap runs even if an
            // earlier setup never got a fix.
            mBind.mapView.onPause();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        mBind.mapView.onResume();
                        isInitializing = false;
                        initMap();
                    }
                }
            }, 500);

        }
    }

    private boolean click2LoadInfo(String id) {
        // Closing history first makes the property callback clear the old store's entries before
        // the new store is shown.
        isShowHistory.set(false);
        if (id != null && !id.isEmpty()) {
            loadStoreInfo(id);
        }
        // Every marker tap zooms to level 17, whether or not a store id was found.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // Returning false leaves the tap to the map's own marker handling as well.
        return false;
    }

    private void initData() {
        // Binding the observable field makes the panel's views follow each mStoreInfo.set in
        // showInfo.
        mBind.setData(mStoreInfo);
    }

    private void loadList(String lng, String lat) {
        if (isFront) {
            mLogic
                    .getRoundStore(lng, lat)
                    .subscribe(new Action1<List<RoundStoreBean>>() {
                        @Override
                        public void call(List<RoundStoreBean> roundStoreBeans) {
                            // A null or empty result keeps the markers already on the map.
                            if (roundStoreBeans != null && roundStoreBeans.size() > 0) {
                                // The list is cleared and refilled in place, so the same instance
                                // stays in mDatas.
                                mDatas.clear();
                                mDatas.addAll(roundStoreBeans);
                                drawWithList(mDatas);
                            }
                        }
                    });
        }
    }

    private void loadStoreInfo(String id) {
        if (isFront) {
            mLogic
                    .getStoreInfo(id)
                    .subscribe(new Action1<RoundStoreInfoBean>() {
                        @Override
                        public void call(RoundStoreInfoBean storeInfoBean) {
                            if (storeInfoBean != null) {
                                // The history list is made non-null and never empty: missing
                                // becomes an empty list, and an empty list gets one placeholder
                                // entry with a memo. showInfo and the history toggle then always
                                // have entries to show.
                                if (storeInfoBean.getHistory_visit() == null) {
                                    storeInfoBean.setHistory_visit(new ArrayList<RoundStoreInfoBean.HistoryVisitBean>());
                                }

                                if (storeInfoBean.getHistory_visit().size() == 0) {
                                    RoundStoreInfoBean.HistoryVisitBean noDataBean = new RoundStoreInfoBean.HistoryVisitBean();
                                    noDataBean.setMemo("暂无历史记录");
                                    storeInfoBean.getHistory_visit().add(noDataBean);
                                }

                                showInfo(storeInfoBean);

                            }
                        }
                    });
        }
    }

    private void drawWithList(List<RoundStoreBean> list) {
        if (aMap != null) {
            // Clearing the map removes the old markers, and mMarkers is emptied to match before
            // new markers are added.
            aMap.clear();
        }
        mMarkers.clear();
        double lat, lng;
        int resource_id, sale_count;
        for (RoundStoreBean bean : list) {
            lat = Double.parseDouble(bean.getLat());
            lng = Double.parseDouble(bean.getLng());
            // A missing or non-numeric sale_count stays 0 and so gets the red icon.
            sale_count = 0;
            try {
                sale_count = Integer.parseInt(bean.getSale_count());
            } catch (Exception e) {
            }

            // 0 to 5 sales is red, 6 to 12 yellow, 13 or more green; for example 12 is yellow and
            // 13 green.
            if (sale_count < 6) {
                resource_id = R.mipmap.ic_red_location;
            } else if (sale_count > 12) {
                resource_id = R.mipmap.ic_location_green;
            } else {
                resource_id = R.mipmap.ic_location_yel;
            }

            // An in_service value of 2 overrides the sales colour with grey.
            if (bean.getIn_service() == 2) {
                resource_id = R.mipmap.ic_location_gray;
            }
            // The customer_address_id is stored on the marker and read back by the marker click
            // listener.
            drawMarkers(lat, lng, bean.getStore_name(), resource_id, bean.getCustomer_address_id());
        }
    }

    private void drawMarkers(double lat, double lng, String text, int resource_id, Object object) {
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .title(text);

        // Each marker decodes its icon bitmap from the resource again.
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), resource_id)));

        Marker marker = aMap.addMarker(markerOption);
        marker.setObject(object);
        mMarkers.add(marker);
    }

    /**
     * Slide-down animation for the panel: it moves the panel by its own full height over 500 ms.
     * It is built once, on the first showInfo.
     */
    TranslateAnimation mHiddenAction;

    private void showInfo(final RoundStoreInfoBean bean) {
        if (mHiddenAction == null) {
            mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
            mHiddenAction.setDuration(500);
        }
        // isShown is also false when an ancestor is hidden; in every case the panel is made
        // visible.
        if (!mBind.layoutInfo.isShown()) {
            mBind.layoutInfo.setVisibility(View.VISIBLE);
        }

        mStoreInfo.set(bean);
        // With history open, the list is swapped to the new store's entries here, because the
        // toggle callback only runs when the flag changes.
        if (isShowHistory.get()) {
            mHistoryList.clear();
            mHistoryList.addAll(bean.getHistory_visit());
        }

        // Both labels start plain. A missing or non-numeric figure leaves its label plain.
        mBind.tvCompensate.setBackgroundResource(R.color.whiteFont);
        mBind.tvCompensate.setTextColor(getActivity().getResources().getColor(R.color.textBlack));
        mBind.tvReturn.setBackgroundResource(R.color.whiteFont);
        mBind.tvReturn.setTextColor(getActivity().getResources().getColor(R.color.textBlack));
        try {
            // Compensation is marked red when the ratio is at least 30 or the standard quantity at
            // least 5. Ratio 12.5 with quantity 5 turns red; 29.9 with 4 stays plain.
            Double ratio = Double.parseDouble(bean.getCompensate_ratio());
            int qty = Integer.parseInt(bean.getCompensate_qty_std());

            if (ratio >= 30 || qty >= 5) {
                mBind.tvCompensate.setBackgroundResource(R.drawable.style_bg_red);
                mBind.tvCompensate.setTextColor(getActivity().getResources().getColor(R.color.whiteFont));
            }else{
                mBind.tvCompensate.setBackgroundResource(R.color.whiteFont);
                mBind.tvCompensate.setTextColor(getActivity().getResources().getColor(R.color.textBlack));
            }
        } catch (Exception e) {
        }
        try {
            // Returns use a lower ratio limit of 20 with the same quantity limit of 5. Ratio 20
            // with quantity 0 turns red; 19.5 with 4 stays plain.
            Double ratio = Double.parseDouble(bean.getReturn_ratio());
            int qty = Integer.parseInt(bean.getReturn_qty_std());

            if (ratio >= 20 || qty >= 5) {
                mBind.tvReturn.setBackgroundResource(R.drawable.style_bg_red);
                mBind.tvReturn.setTextColor(getActivity().getResources().getColor(R.color.whiteFont));
            }else{
                mBind.tvReturn.setBackgroundResource(R.color.whiteFont);
                mBind.tvReturn.setTextColor(getActivity().getResources().getColor(R.color.textBlack));
            }
        } catch (Exception e) {
        }


        // These listeners are set again on every showInfo, so each one refers to the latest bean.
        mBind.imgDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slide animation starts and the panel is set to GONE right after.
                mBind.layoutInfo.startAnimation(mHiddenAction);
                mBind.layoutInfo.setVisibility(View.GONE);
            }
        });

        mBind.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both ids go to StoreInfoActivity as strings under its own keys.
                bundle.putString(StoreInfoActivity.CUSTOMER_ADDRESS_ID, String.valueOf(bean.getCustomer_address_id()));
                bundle.putString(StoreInfoActivity.CUSTOMER_CUSTOMER_ID, String.valueOf(bean.getFK_customer_id()));
                ActivityUtils.startActivity(getActivity(), StoreInfoActivity.class, bundle);
            }
        });

        mBind.tvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent phoneIntent = new Intent(
                        Intent.ACTION_DIAL);

                //将电话号码转成 URL地址格式
                phoneIntent.setData(Uri.parse("tel:" + bean.getMobile()));

                startActivity(phoneIntent);
            }
        });
    }

    private void showInfoDialog(RoundStoreInfoBean bean) {
        DialogVisitInfoBinding infoBinding  = DataBindingUtil.setContentView(getActivity(), R.layout.dialog_visit_info);
        infoBinding.setData(bean);

        android.support.v7.app.AlertDialog infoDialog = new android.support.v7.app.AlertDialog
                .Builder(getActivity(), R.style.dialog_full)
                .create();

        Window window = infoDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_anim);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        infoDialog.setCancelable(false);
        infoDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // The location client is destroyed here as well as on each initMap rebuild, so no client
       // outlives the activity.
       mBind.mapView.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null){
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBind.mapView.onPause();
        // Clearing isFront stops location-driven and resume-driven loads while the screen is in
        // the background.
        isFront = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Opens StoreInfoActivity with no extras; any other item goes to the base handling.
            case R.id.menu_new:
                ActivityUtils.startActivity(getActivity(),StoreInfoActivity.class);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_visit_new, menu);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state goes into the same bundle that onCreate later passes back to
        // mapView.onCreate.
        mBind.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapLoaded() {
        // Clearing the debounce here lets a reload go ahead once the map has loaded, even before
        // any location fix.
        isInitializing = false;
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }
}
