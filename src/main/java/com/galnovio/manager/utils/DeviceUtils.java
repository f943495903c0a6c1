package com.galnovio.manager.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device id, screen size, unit conversion and MAC address.
 */
public class DeviceUtils {

    /**
     * The ANDROID_ID; a device without one gets an id derived from its build fields, so the same
     * device always reports the same id. Needs no permission and does not throw.
     */
    public static String GetDeviceID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        String build = Build.BRAND + Build.MODEL + Build.DEVICE + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The wlan0 hardware address as "aa:bb:cc:dd:ee:ff", or "02:00:00:00:00:00" (what Android
     * reports when the address is hidden) if it cannot be read.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }
}
