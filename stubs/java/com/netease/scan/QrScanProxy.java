/*
 * Stand-in for com.netease.scan.QrScanProxy (library not served here): holds the process-wide
 * callback the capture screen hands its result to.
 */
package com.netease.scan;

public class QrScanProxy {
    private static final QrScanProxy INSTANCE = new QrScanProxy();
    private IScanModuleCallBack callBack;

    public static QrScanProxy getInstance() {
        return INSTANCE;
    }

    public void setCallBack(IScanModuleCallBack callBack) {
        this.callBack = callBack;
    }

    public IScanModuleCallBack getCallBack() {
        return callBack;
    }
}
