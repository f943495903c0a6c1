/*
 * Runs process-wide startup as a Tinker application delegate. When the base context is attached,
 * it installs MultiDex and the Bugly Beta Tinker hook. onCreate then publishes the Application and
 * device id as static fields and logs channel and mock-location info. It then initializes the
 * preference, database, toast, network, upgrade, scanning and customer-service modules in a fixed
 * order.
 */
package com.galnovio.manager.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.netease.scan.QrScan;
import com.netease.scan.QrScanConfiguration;
import com.galnovio.manager.BuildConfig;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.logic.base.CustomerServiceLogic;
import com.galnovio.manager.utils.DatabaseUtils;
import com.galnovio.manager.utils.DeviceUtils;
import com.galnovio.manager.utils.MapUtils;
import com.galnovio.manager.utils.PreferenceUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.utils.UpgradeAndCrashUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

public class AppLike extends DefaultApplicationLike {

    //设置一个全局app使用
    public static Application application;
    public static String deviceId;

    public AppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code reading AppLike.application sees it during the
        // initializations below.
        application = getApplication();

        try {
            deviceId = DeviceUtils.GetDeviceID(application);
            ApplicationInfo appInfo = getApplication().getPackageManager()
                    .getApplicationInfo(getApplication().getPackageName(),
                            PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, so this line can throw,
            // and the catch below then handles it.
            String channel = appInfo.metaData.getString("CHANNEL");
            Log.e("AppLike", "channel:" + channel + ",BuildConfig.BUILD_TYPE:" + BuildConfig.BUILD_TYPE + ",BuildConfig:" + BuildConfig.DEBUG);
            Log.e("MOCK_ON", "VisitActivity: " + MapUtils.isMockSettingsON(application)+","+MapUtils.areThereMockPermissionApps(application));
            // Reached only if every call above succeeded; if any of them throws, IS_DEBUG keeps
            // its flavor-based value.
            AppConfig.IS_DEBUG = false;
        } catch (Throwable e) {
            // Any failure in the block, even one after GetDeviceID has returned, replaces deviceId
            // with this fallback.
            deviceId = "未知";
        }
        Log.e("isDebug",""+AppConfig.IS_DEBUG);

        PreferenceUtils.initialize(getApplication());
        DatabaseUtils.init(getApplication());
        ToastUtils.initialize(getApplication());
        ApiClient.init();
        UpgradeAndCrashUtils.init(getApplication());

        QrScanConfiguration configuration = QrScanConfiguration.createDefault(getApplication());
        QrScan.getInstance().init(configuration);
        //初始化消息接入
        CustomerServiceLogic.init(getApplication());
    }

    @TargetApi(14)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex must be installed here, before classes from secondary dex files are loaded and
        // before Beta.installTinker runs.
        MultiDex.install(base);
        Beta.installTinker(this);
    }
}
