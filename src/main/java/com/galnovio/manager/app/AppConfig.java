/*
 * Stores login tokens, token expiry time and a sign value in preferences through the static
 * getString, putString, getLong and putLong helpers inherited from PreferenceUtils.
 */
package com.galnovio.manager.app;

import com.galnovio.manager.BuildConfig;
import com.galnovio.manager.utils.PreferenceUtils;

import org.jetbrains.annotations.Contract;

public class AppConfig extends PreferenceUtils {
    public static final String ZC_APP_KEY = "YOUR_ZC_APP_KEY";
    /**
     * The flavor is upper-cased before matching, so a flavor containing cs in any case sets it;
     * AppLike.onCreate can later overwrite it.
     */
    public static boolean IS_DEBUG = BuildConfig.FLAVOR.toUpperCase().contains("CS");

    public static String getToken() {
        // An empty driver token, the default when none is stored, falls back to the user token,
        // which is also empty when unset.
        if (getDriverToken().isEmpty()) {
            return getUserToken();
        }
        return getDriverToken();
    }

    @Contract(" -> !null")
    public static String getDriverToken() {
        return getString("driver_token", "");
    }

    public static void setDriverToken(String token) {
        putString("driver_token", token);
    }

    public static String getUserToken() {
        return getString("user_token", "");
    }

    public static void setUserToken(String token) {
        putString("user_token", token);
    }

    public static void setTokenExpiredTime(long expired_time) {
        putLong("expired_time", expired_time);
    }

    public static long getTokenExpiredTime() {
        return getLong("expired_time", 0L);
    }

    public static void setSign(String sign) {
        putString("sign", sign);
    }

    public static String getSign() {
        // Defaults to null, unlike the token getters, so callers must check for null.
        return getString("sign", null);
    }
}
