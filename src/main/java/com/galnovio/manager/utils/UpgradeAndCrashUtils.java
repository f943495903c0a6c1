/*
 * Wraps the Bugly SDK for crash reporting, custom crash data and manual upgrade checks. init must
 * run first. It stores the context that the user-data methods pass to CrashReport and sets the
 * build flavor as the channel. It also turns off automatic upgrade checks, then starts Bugly with
 * the debug or release app id chosen by AppConfig.IS_DEBUG.
 */
package com.galnovio.manager.utils;

import android.content.Context;

import com.galnovio.manager.BuildConfig;
import com.galnovio.manager.app.AppConfig;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Set;

public class UpgradeAndCrashUtils {

    /**
     * Set only by init; the user-data methods pass it to CrashReport.
     */
    private static Context context;

    private UpgradeAndCrashUtils() {
    }

    public static void checkUpgrade(Context context, boolean isManual, boolean isSilence) {
        // init turns automatic checks off, so upgrades are checked only through this call.
        Beta.checkUpgrade(isManual, isSilence);
    }

    public static void sendCrashManually(Throwable tr) {
        // Reports an exception that was caught and handled, not a crash.
        CrashReport.postCatchedException(tr);
    }

    public static void removeCustomizeValue(String key) {
        CrashReport.removeUserData(context, key);
    }

    public static void removeAllCustomizeValue() {
        Set<String> keys = CrashReport.getAllUserDataKeys(context);
        // A null key set means there is nothing to remove.
        if (keys != null) {
            for (String key : keys) {
                CrashReport.removeUserData(context, key);
            }
        }
    }

    public static void addCustomizeValue(String k, String v) {
        CrashReport.putUserData(context, k, v);
    }

    public static void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }

    public static void init(Context context) {
        UpgradeAndCrashUtils.context = context;
        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppChannel(BuildConfig.FLAVOR);
        // Set before Bugly.init so the SDK starts without its automatic upgrade check.
        Beta.autoCheckUpgrade = false;
        Bugly.init(context, getAppId(), false, strategy);
    }

    private static String getAppId() {
        return AppConfig.IS_DEBUG ? "YOUR_BUGLY_DEBUG_APP_ID" : "YOUR_BUGLY_APP_ID";
    }

    public static void onBaseContextAttached(Context baseContext) {
    }
}
