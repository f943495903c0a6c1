/*
 * Stand-in for com.netease.scan.QrScanConfiguration (library not served here): the scanner's
 * settings; the typed-code stand-in has none to set.
 */
package com.netease.scan;

import android.content.Context;

public class QrScanConfiguration {

    public static QrScanConfiguration createDefault(Context context) {
        return new QrScanConfiguration();
    }
}
