/*
 * Stand-in for com.netease.scan.IScanModuleCallBack (library not served here): told the decoded
 * text, with the capture screen as context.
 */
package com.netease.scan;

import android.content.Context;

public interface IScanModuleCallBack {
    void OnReceiveDecodeResult(Context context, String result);
}
