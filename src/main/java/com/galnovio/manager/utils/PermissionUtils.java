package com.galnovio.manager.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests and the app's settings page.
 */
public class PermissionUtils {

    public static final int REQUEST_CODE = 0x100;

    public interface HandlerPermissionsCallback {
        void onSuccess(String[] permissions);

        void onFailure(String[] permissions);
    }

    /**
     * Asks for the permissions not granted yet; the answer arrives in the activity's
     * onRequestPermissionsResult under REQUEST_CODE. Nothing is asked when all are granted.
     */
    public static void requestPermissions(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * For REQUEST_CODE only: onSuccess when every permission was granted, else onFailure with the
     * refused ones.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  HandlerPermissionsCallback callback) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onSuccess(permissions);
        } else {
            callback.onFailure(denied.toArray(new String[0]));
        }
    }

    public static void startAppDetailSettingIntent(Activity activity) {
        activity.startActivity(getAppDetailSettingIntent(activity));
    }

    /**
     * The return from the settings page arrives in onActivityResult under requestCode.
     */
    public static void startAppDetailSettingIntent(Activity activity, int requestCode) {
        activity.startActivityForResult(getAppDetailSettingIntent(activity), requestCode);
    }

    private static Intent getAppDetailSettingIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }
}
