/*
 * Gathers location checks and a single-shot position request. Two methods look for signs of mock
 * locations: a secure setting, and other installed apps that request the mock permission. Two
 * methods wrap the current permission and provider state in an Observable. That Observable emits
 * one value, computed when the method is called rather than on subscribe. getCurrentLocation
 * starts an AMap client whose listener tears the client down before it passes on the first result.
 */
package com.galnovio.manager.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

import rx.Observable;

/**
 * Location checks and one-off AMap location fixes.
 */
public class MapUtils {

    /**
     * True when the developer option "allow mock locations" is on (the setting used before
     * Android 6).
     */
    public static boolean isMockSettingsON(Context context) {
        // Putting the constant first in the comparison turns a null setting into false instead of
        // an exception.
        return "1".equals(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION));
    }

    /**
     * True when another installed app asks for ACCESS_MOCK_LOCATION.
     */
    public static boolean areThereMockPermissionApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo app : apps) {
            // The app's own package is skipped, so its own request for the permission never
            // counts.
            if (app.packageName.equals(context.getPackageName())) {
                continue;
            }
            try {
                PackageInfo info = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS);
                // Apps that request no permissions give a null array and are passed over.
                if (info.requestedPermissions == null) {
                    continue;
                }
                for (String permission : info.requestedPermissions) {
                    if ("android.permission.ACCESS_MOCK_LOCATION".equals(permission)) {
                        return true;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package removed between the listing and this lookup throws
                // NameNotFoundException; it is logged and the scan moves on.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Emits true when the app holds a location permission and a location provider (GPS or
     * network) is on.
     */
    public static Observable<Boolean> isLocateEnable(Activity activity) {
        // Either location permission is enough: coarse granted with fine denied still makes this
        // part true.
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as no provider on, so the result is false rather than a
        // crash.
        boolean providerOn = lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        return Observable.just(granted && providerOn);
    }

    /**
     * Emits 1 when the GPS provider is off, 0 when it is on.
     */
    public static Observable<Integer> isOpenGPS(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return Observable.just(gps ? 0 : 1);
    }

    /**
     * One high-accuracy fix: the listener gets the first result (check its error code), then the
     * client is released.
     */
    public static void getCurrentLocation(Context context, final AMapLocationListener listener) {
        // The application context is passed so the client keeps no reference to an Activity.
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is stopped and destroyed before the caller's listener runs, so the
                // caller holds nothing to release afterwards.
                client.stopLocation();
                client.onDestroy();
                if (listener != null) {
                    listener.onLocationChanged(aMapLocation);
                }
            }
        });
        client.startLocation();
    }
}
