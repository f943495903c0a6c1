/*
 * Stand-in for com.sobot.chat.activity.SobotChatActivity (library not served here): a plain
 * screen, built in code, with a "在线客服" title bar (SobotUIConfig.sobot_titleBgColor), the user
 * who opened it ("用户：" + uname) and one "key：value" line per custom info entry, sorted by key.
 */
package com.sobot.chat.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sobot.chat.SobotUIConfig;
import com.sobot.chat.api.model.Information;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sobot's own chat screen opens a live conversation with its customer-service backend, but this
 * stub sends and receives nothing. It keeps a weak reference to the latest instance only so that
 * SobotApi.exitSobotChat can close it through finishOpen.
 */
public class SobotChatActivity extends Activity {
    public static final String EXTRA_INFO = "sobot_information";
    public static final String EXTRA_UID = "sobot_uid";

    private static WeakReference<SobotChatActivity> open;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open = new WeakReference<>(this);
        Information info = (Information) getIntent().getSerializableExtra(EXTRA_INFO);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextSize(18);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        title.setBackgroundColor(SobotUIConfig.sobot_titleBgColor != -1
                ? getResources().getColor(SobotUIConfig.sobot_titleBgColor) : Color.DKGRAY);
        root.addView(title);

        StringBuilder text = new StringBuilder();
        text.append("用户：").append(info != null && info.getUname() != null ? info.getUname() : "");
        String uid = getIntent().getStringExtra(EXTRA_UID);
        if (!TextUtils.isEmpty(uid)) {
            text.append("\n用户ID：").append(uid);
        }
        if (info != null && info.getCustomInfo() != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(info.getCustomInfo()).entrySet()) {
                text.append('\n').append(entry.getKey()).append("：").append(entry.getValue());
            }
        }
        TextView body = new TextView(this);
        body.setText(text);
        body.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(body);
        root.addView(scroll);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        if (open != null && open.get() == this) {
            open = null;
        }
        super.onDestroy();
    }

    /**
     * Closes the chat screen that is open, if any.
     */
    public static void finishOpen() {
        SobotChatActivity activity = open != null ? open.get() : null;
        if (activity != null) {
            activity.finish();
        }
    }
}
