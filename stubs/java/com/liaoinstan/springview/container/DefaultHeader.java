/*
 * Stand-in for com.liaoinstan.springview.container.DefaultHeader (library not served here): the
 * strip SpringView shows above (header) or below (footer) its content while it is pulled: a
 * spinner while refreshing/loading and a hint text ("下拉刷新"/"松开刷新"/"正在刷新..." at the top,
 * "上拉加载"/"松开加载"/"正在加载..." at the bottom).
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefaultHeader {
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_LOADING = 2;

    private final LinearLayout view;
    private final ProgressBar progress;
    private final TextView text;

    public DefaultHeader(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        view.setMinimumHeight((int) (60 * density));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        text = new TextView(context);
        text.setPadding((int) (8 * density), 0, 0, 0);
        view.addView(progress);
        view.addView(text);
    }

    public View getView() {
        return view;
    }

    /**
     * Shows state (STATE_*) for a strip at the top (header) or the bottom (footer).
     */
    public void setState(int state, boolean top) {
        progress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_LOADING) {
            text.setText(top ? "正在刷新..." : "正在加载...");
        } else if (state == STATE_RELEASE) {
            text.setText(top ? "松开刷新" : "松开加载");
        } else {
            text.setText(top ? "下拉刷新" : "上拉加载");
        }
    }
}
