/*
 * Stand-in for com.netease.scan.QrScan (library not served here): the scanner set up once at
 * application start; the capture screen works without it, it only keeps the configuration.
 */
package com.netease.scan;

public class QrScan {
    private static final QrScan INSTANCE = new QrScan();
    private QrScanConfiguration configuration;

    public static QrScan getInstance() {
        return INSTANCE;
    }

    public void init(QrScanConfiguration configuration) {
        this.configuration = configuration;
    }
}
