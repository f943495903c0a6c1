/*
 * Lets the user pick a report date and a set of departments, then returns them to the caller as an
 * activity result. The caller's extras seed the state: a millisecond time string, a comma list of
 * checked ids and the department list, to which a pseudo option with id "-1" named 全部 is
 * prepended. mSelectedTime is the single source of the date; a change callback mirrors it into the
 * bound date text, and the initial extras, the time picker and reset all write it. Submitting
 * gathers the checked real ids into a comma list and finishes with RESULT_OK, while the cancel
 * button resets the choices instead of leaving.
 */
package com.galnovio.manager.view.module.daily;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivitySaleDailyFilterBinding;
import com.galnovio.manager.entity.bean.SaleDepartmentBean;
import com.galnovio.manager.utils.DateUtils;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@ContentViewResId(R.layout.activity_sale_daily_filter)
public class SaleDailyFilterActivity extends BaseActivity<ActivitySaleDailyFilterBinding> {
    /**
     * DATE is read as a string extra on entry but written as a long extra on submit; both sides
     * must keep this asymmetry.
     */
    public static final String DATE = "SaleDailyFilterActivity.DATE";
    public static final String DEPARTMENT = "SaleDailyFilterActivity.DEPARTMENT";
    public static final String DEPARTMENT_LIST = "SaleDailyFilterActivity.DEPARTMENT_LIST";

    /**
     * Placeholder text until the first date is set; showTimePickerDialog uses its length to tell
     * the placeholder from a real date.
     */
    private ObservableField<String> mSelectedDate = new ObservableField<>("请选择");
    private ObservableLong mSelectedTime = new ObservableLong(0);

    /**
     * Every option shown, with 全部 first; this is also the order reset and submit visit the boxes
     * in.
     */
    private List<SaleDepartmentBean> mOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind.setDate(mSelectedDate);
        // Date setup runs before anything else, so the time is already set when the picker can
        // first be opened.
        initDateSelect();

        initCheckBox();


        mBind.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try2Submit();
            }
        });

        mBind.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
    }

    /**
     * The 全部 box comes first in mOptions and its listener checks all the others, so the later
     * checks in this loop are skipped by the isChecked test.
     */
    private void reset(){
        mSelectedTime.set(new Date().getTime());
        for(SaleDepartmentBean option : mOptions){
            // Boxes are found by tag equality with the string id set in initCheckBox.
            CheckBox checkBox = mBind.layoutCheckbox.findViewWithTag(option.getId());
            if(checkBox!=null){
                if(!checkBox.isChecked()){
                    checkBox.setChecked(true);
                }
            }

        }

    }

    private void initDateSelect(){
        mSelectedTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String date = DateUtils.format("yyyy-MM-dd",mSelectedTime.get());
                mSelectedDate.set(date);
            }
        });

        // An unparsable string falls back to now, as does a missing or empty one.
        String selected = getIntent().getStringExtra(DATE);
        if(!TextUtils.isEmpty(selected)){
            try{
                mSelectedTime.set(Long.parseLong(selected));
            }
            catch (Exception e){
                mSelectedTime.set(new Date().getTime());
            }

        }
        else {
            mSelectedTime.set(new Date().getTime());
        }

        mBind.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerDialog();
            }
        });

    }

    private void initCheckBox(){
        List<String> selected = new ArrayList<>();
        String selects = getIntent().getStringExtra(DEPARTMENT);
        // The caller's selection, for example "12,15", becomes ["12", "15"]; an empty or missing
        // extra leaves every box unchecked.
        if(selects!=null && !selects.isEmpty()){
            String[] select = selects.split(",");
            selected.addAll(Arrays.asList(select));
        }

        List<SaleDepartmentBean> options = new ArrayList<>();
        List<SaleDepartmentBean> data = getIntent().getParcelableArrayListExtra(DEPARTMENT_LIST);
        if(data!=null){
            options.addAll(data);
        }
        // An empty list only raises a warning; the screen still shows the 全部 box on its own.
        if(options.size()==0){
            ToastUtils.showError("分公司数据加载有误");
        }
        SaleDepartmentBean all = new SaleDepartmentBean();
        all.setId("-1");
        all.setName("全部");
        // Inserted at index 0 so it is laid out first and visited first in reset and submit.
        options.add(0,all);
        mOptions.addAll(options);

        CheckBox.OnCheckedChangeListener listener = new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking 全部 checks every other box. Those nested setChecked(true) calls re-enter
                // this listener with a real id and isChecked true, which matches neither branch,
                // so the cascade stops after one level.
                if("-1".equals(buttonView.getTag().toString()) && isChecked){

                    for(SaleDepartmentBean option : options){

                        CheckBox checkBox = mBind.layoutCheckbox.findViewWithTag(option.getId());
                        if(checkBox!=null){
                            if(!checkBox.isChecked()
                                    && !"-1".equals(checkBox.getTag().toString())){
                                //禁止递归
                                checkBox.setChecked(true);
                            }
                        }
                    }
                }
                else if(!isChecked){
                    // Unchecking any box, 全部 included, unchecks 全部; when 全部 itself was the one
                    // unchecked it is already off, so the nested call is skipped. Unchecking 全部
                    // leaves the other boxes as they are.
                    CheckBox allCheckBox = mBind.layoutCheckbox.findViewWithTag("-1");
                    if(allCheckBox!=null){
                        if(allCheckBox.isChecked()){
                            allCheckBox.setChecked(false);
                        }
                    }
                }

            }
        };

        for(SaleDepartmentBean option : options){
            CheckBox checkBox = new CheckBox(getActivity());
            checkBox.setText(option.getName());
            checkBox.setTag(option.getId());
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixel values, not scaled by screen density.
            layoutParams.setMargins(0,8,16,4);
            checkBox.setLayoutParams(layoutParams);
            // The initial check is applied before the listener is attached, so restoring a
            // selection does not start a cascade.
            if(selected.indexOf(option.getId())!=-1){
                checkBox.setChecked(true);
            }

            checkBox.setOnCheckedChangeListener(listener);
            mBind.layoutCheckbox.addView(checkBox);
        }

    }

    private void try2Submit(){
        Intent intent = new Intent();
        intent.putExtra(DATE,mSelectedTime.get());

        StringBuilder strings = new StringBuilder();
        // Only real ids are collected and 全部 is skipped, so choosing it returns the full id list;
        // boxes 12 and 15 checked give "12,15".
        for(SaleDepartmentBean option : mOptions){
            CheckBox checkBox = mBind.layoutCheckbox.findViewWithTag(option.getId());
            if(checkBox!=null && checkBox.isChecked()){
                if(!option.getId().equals("-1")){
                    strings.append(",").append(option.getId());
                }

            }
        }
        // With nothing checked, the screen stays open after the error toast and no result is set.
        if(strings.length()<1){
            ToastUtils.showError("至少选中一个分公司");
            return;
        }
        else {
            if(strings.indexOf(",")!=-1){
                strings.deleteCharAt(strings.indexOf(","));
            }
            intent.putExtra(DEPARTMENT,strings.toString());

            setResult(Activity.RESULT_OK,intent);
            finish();
        }

    }

    /**
     * 时间选择器
     */
    private void showTimePickerDialog() {
        TimePickerView pvTime;
        Calendar calendar = Calendar.getInstance();
        // Once the date text is a formatted date rather than the three-character placeholder, the
        // picker opens on the selected day; otherwise it opens on the current time.
        if(mSelectedDate.get()!=null && mSelectedDate.get().length()>3){
            calendar.setTimeInMillis(mSelectedTime.get());
        }
        // Only the year, month and day columns are shown; the picked date feeds mSelectedTime,
        // whose callback updates the text.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mSelectedTime.set(date.getTime());

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDate(calendar)
                .build();
        pvTime.show();
    }


}
