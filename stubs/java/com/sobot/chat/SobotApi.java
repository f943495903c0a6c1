/*
 * Stand-in for com.sobot.chat.SobotApi (library not served here). There is no chat service:
 * initSobotSDK keeps the app key and user id, startSobotChat opens SobotChatActivity showing the
 * Information (its app key defaults to the one given to initSobotSDK), exitSobotChat ends the
 * session and closes an open chat screen.
 */
package com.sobot.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.model.Information;

public class SobotApi {
    private static String appkey;
    private static String uid;

    public static void initSobotSDK(Context context, String appkey, String uid) {
        SobotApi.appkey = appkey;
        SobotApi.uid = uid;
    }

    public static void startSobotChat(Context context, Information information) {
        if (context == null || information == null) {
            return;
        }
        if (TextUtils.isEmpty(information.getAppkey())) {
            information.setAppkey(appkey);
        }
        Intent intent = new Intent(context, SobotChatActivity.class);
        intent.putExtra(SobotChatActivity.EXTRA_INFO, information);
        intent.putExtra(SobotChatActivity.EXTRA_UID, uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void exitSobotChat(Context context) {
        uid = null;
        SobotChatActivity.finishOpen();
    }
}
