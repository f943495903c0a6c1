/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (library not served here):
 * told the chosen time when the picker is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
