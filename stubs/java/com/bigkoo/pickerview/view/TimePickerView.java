/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView (library not served here): show() opens
 * a dialog with Android's DatePicker (R.id.stub_picker_date, when year, month or day is picked)
 * and TimePicker (R.id.stub_picker_time, 24 h, when hours or minutes are picked) on the builder's
 * date, and the chosen value written with the builder's labels (R.id.stub_picker_value). "确定"
 * (BUTTON_POSITIVE) tells the listener the chosen Date; fields not picked keep the opening value.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.galnovio.manager.R;

import java.util.Calendar;

@SuppressWarnings("deprecation")
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar start;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels, Calendar start) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        this.start = start;
    }

    public void show() {
        final View view = LayoutInflater.from(context).inflate(R.layout.stub_picker_time, null);
        final TextView value = (TextView) view.findViewById(R.id.stub_picker_value);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.stub_picker_date);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.stub_picker_time);
        final boolean pickDate = picked(0) || picked(1) || picked(2);
        final boolean pickTime = picked(3) || picked(4);
        datePicker.setVisibility(pickDate ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(pickTime ? View.VISIBLE : View.GONE);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker v, int year, int month, int day) {
                        value.setText(format(chosen(datePicker, timePicker, pickDate, pickTime)));
                    }
                });
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker v, int hourOfDay, int minute) {
                value.setText(format(chosen(datePicker, timePicker, pickDate, pickTime)));
            }
        });
        value.setText(format(start));
        new AlertDialog.Builder(context)
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The whole inflated dialog content is passed as v here, whereas the
                            // library passes the view given to show(View), or null after a plain
                            // show().
                            listener.onTimeSelect(chosen(datePicker, timePicker, pickDate, pickTime).getTime(), view);
                        }
                    }
                })
                .show();
    }

    private boolean picked(int field) {
        return type != null && type.length > field && type[field];
    }

    /**
     * Seconds are never taken from a picker in this stub, even when type[5] is true, so the chosen
     * Date keeps the opening seconds; the library shows a seconds wheel for that flag.
     */
    private Calendar chosen(DatePicker datePicker, TimePicker timePicker, boolean pickDate, boolean pickTime) {
        Calendar c = (Calendar) start.clone();
        if (pickDate) {
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (pickTime) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            c.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        return c;
    }

    /**
     * The picked fields, each followed by its label, e.g. "2019年3月8日".
     */
    private String format(Calendar c) {
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (picked(i)) {
                text.append(values[i]).append(labels != null && labels.length > i && labels[i] != null ? labels[i] : "");
            }
        }
        return text.toString();
    }
}
