/*
 * Lets the user pick a sale date, a city and one of that city's departments, then returns these to
 * the caller as the activity result. Incoming extras preselect the choices, and a missing city or
 * department is treated as "0", meaning no restriction. The city and department choices are rows
 * of RadioButtons built at run time in two flex layouts. Because the buttons are not in a
 * RadioGroup, each row keeps a single selection through its own listener, which tracks the
 * selected button's tag in mSelectedCity or mSelectedDepartment. Choosing a city rebuilds the
 * department row from that city's sub list.
 */
package com.galnovio.manager.view.module.daily;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityBdSaleDailyFilterBinding;
import com.galnovio.manager.entity.bean.SaleDailyDepartmentBean;
import com.galnovio.manager.logic.daily.BdSaleDailyLogic;
import com.galnovio.manager.utils.DateUtils;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

@ContentViewResId(R.layout.activity_bd_sale_daily_filter)
public class BdSaleDailyFilterActivity extends BaseActivity<ActivityBdSaleDailyFilterBinding> {
    public static final String CITY = "BdSaleDailyFilterActivity.CITY";  // 参数值，0表示不设置
    public static final String DEPARTMENT = "BdSaleDailyFilterActivity.DEPARTMENT"; // 参数值，0表示不限制
    /**
     * This value is read as a millisecond string when the screen opens but returned as a long.
     */
    public static final String DATE = "BdSaleDailyFilterActivity.DATE"; // 参数值， 若空表示不设置

    private BdSaleDailyLogic mLogic;

    /**
     * Date text shown on screen; it keeps this placeholder until mSelectedTime is set, and
     * showTimePickerDialog tells the two apart by length.
     */
    private ObservableField<String> mSelectedDate = new ObservableField<>("请选择");
    /**
     * The chosen date as a start-of-day millisecond timestamp; each change reformats mSelectedDate
     * through the callback registered in initDateSelect.
     */
    private ObservableLong mSelectedTime = new ObservableLong(0);
    /**
     * Screen density cached by dip2px; 0 means it has not been read yet.
     */
    float scale = 0;

    /**
     * Cities with their sub departments as loaded; after initCityOptions this list also holds the
     * added "全部" entry at index 0.
     */
    private List<SaleDailyDepartmentBean> mDepartments = new ArrayList<>();

    private String mSelectedCity = "0"; //0表示全部的城市，即不进行限制
    private String mSelectedDepartment = "0";//0 表示全部区域

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBind.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });

        mBind.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        initData();
        initDateSelect();
    }

    //重置
    private void reset() {
        // Back to the start of today; the property callback updates the shown date.
        mSelectedTime.set(DateUtils.getStartTimeOfDay(new Date().getTime()));
        // If the "0" city button was not already checked, checking it runs the city listener,
        // which unchecks the previous city and rebuilds the department row. The department id is
        // then also cleared directly.
        RadioButton cityBtn = mBind.layoutCheckbox.findViewWithTag("0");
        if (cityBtn != null) {
            cityBtn.setChecked(true);
        }

        mSelectedDepartment = "0";
    }

    //提交查询参数
    private void submit() {
        // Returns the city and department ids as strings and the date as a long, the same forms
        // BdSaleDailyActivity reads back.
        long time = mSelectedTime.get();
        Intent intent = new Intent();
        intent.putExtra(CITY, mSelectedCity);
        intent.putExtra(DEPARTMENT, mSelectedDepartment);
        intent.putExtra(DATE, time);

        setResult(RESULT_OK, intent);
        finish();
    }

    //初始化日期选择器
    private void initDateSelect() {
        mBind.setDate(mSelectedDate);
        // The callback is registered before mSelectedTime is first set below, so that first value
        // also reaches the label.
        mSelectedTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String dateString = DateUtils.format("yyyy-MM-dd", mSelectedTime.get());
                mSelectedDate.set(dateString);
            }
        });

        // The date arrives as a millisecond string; an empty or unparseable value falls back to
        // the start of today.
        String dateString = getIntent().getStringExtra(DATE);
        if (!TextUtils.isEmpty(dateString)) {
            try {
                mSelectedTime.set(Long.parseLong(dateString));
            } catch (Exception ex) {
                mSelectedTime.set(DateUtils.getStartTimeOfDay(new Date().getTime()));
            }
        } else {
            mSelectedTime.set(DateUtils.getStartTimeOfDay(new Date().getTime()));
        }

        //时间点击事件
        mBind.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerDialog();
            }
        });

    }

    //显示日期的时间选择器
    private void showTimePickerDialog() {
        Calendar in = Calendar.getInstance();
        // Once the label holds a formatted date, which is longer than the three-character
        // placeholder, the picker opens on the chosen date; otherwise it opens on the current
        // time.
        if (mSelectedDate.get() != null && mSelectedDate.get().length() > 3) {
            in.setTimeInMillis(mSelectedTime.get());
        }
        TimePickerView timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Whatever time the picker returns is cut to the start of that day, matching the
                // day-start values used elsewhere.
                mSelectedTime.set(DateUtils.getStartTimeOfDay(date.getTime()));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").setDate(in).build();

        timePickerView.show();
    }

    //加载城市及部门
    private void initData() {
        // Missing extras become "0", the value for no restriction, so the "全部" buttons start
        // checked.
        String city = getIntent().getStringExtra(CITY);
        if (city == null) {
            city = "0";
        }

        mSelectedCity = city;

        String department = getIntent().getStringExtra(DEPARTMENT);
        if (department == null) {
            department = "0";
        }
        mSelectedDepartment = department;

        mLogic = new BdSaleDailyLogic(getActivity());
        mLogic.getSaleDailyDepartment().subscribe(new Action1<List<SaleDailyDepartmentBean>>() {
            @Override
            public void call(List<SaleDailyDepartmentBean> saleDailyDepartmentBean) {
                // An empty reply only shows an error toast; mDepartments keeps its old contents
                // and no buttons are built.
                if (saleDailyDepartmentBean.size() == 0) {
                    ToastUtils.showError("数据加载错误，请重试");
                } else {
                    mDepartments.clear();
                    mDepartments.addAll(saleDailyDepartmentBean);
                    initCityOptions(mDepartments);
                }
            }
        });
    }

    //初始化城市列表
    private void initCityOptions(List<SaleDailyDepartmentBean> departments) {
        // A made-up "全部" city with id "0" and no departments is inserted first into the list
        // passed in, which is mDepartments itself. Choosing it later leaves only the
        // department-level "全部" option.
        SaleDailyDepartmentBean all = new SaleDailyDepartmentBean();
        all.setId("0");
        all.setSn("");
        all.setName("全部");
        all.setSub(new ArrayList<SaleDailyDepartmentBean.SubBean>());
        departments.add(0, all);

        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            //取消上一次选中状态，并新增此次选中状态
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The previously checked button is found by its tag. Its listener is detached
                // while it is unchecked so that this callback does not run for it, and then
                // reattached. The flag b is not read, because clicking a RadioButton only ever
                // checks it, so each call here is a new selection.
                RadioButton lastSelectBtn = mBind.layoutCheckbox.findViewWithTag(mSelectedCity);
                if (lastSelectBtn != null) {
                    lastSelectBtn.setOnCheckedChangeListener(null);
                    lastSelectBtn.setChecked(false);
                    lastSelectBtn.setOnCheckedChangeListener(this);
                }

                mSelectedCity = compoundButton.getTag().toString();
                // A new city always resets the department to "全部".
                mSelectedDepartment = "0";

                //更新部门
                setDepartmentByCityId(mSelectedCity);
            }
        };

        for (int i = 0; i < departments.size(); i++) {
            SaleDailyDepartmentBean department = departments.get(i);
            RadioButton btn = new RadioButton(getActivity());
            btn.setText(department.getName());
            btn.setButtonDrawable(android.R.color.transparent);
            btn.setBackground(getActivity().getResources().getDrawable(R.drawable.style_radio_bg_green));
            btn.setTextColor(getResources().getColorStateList(R.color.text_link_white));
            btn.setPadding(dip2px(24), dip2px(8), dip2px(24), dip2px(8));
            btn.setTag(department.getId());

            // The starting check state is set before the listener is attached, so building the row
            // runs no selection logic.
            if (department.getId().equals(mSelectedCity)) {
                btn.setChecked(true);
            } else {
                btn.setChecked(false);
            }

            btn.setOnCheckedChangeListener(listener);

            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, dip2px(4), dip2px(16), dip2px(4));
            btn.setLayoutParams(params);
            mBind.layoutCheckbox.addView(btn);
        }

        //更新部门
        setDepartmentByCityId(mSelectedCity);
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncating to round; 5 dp at density 1.5 gives 7.5
     * + 0.5 = 8 px.
     */
    private int dip2px(int value) {
        if (scale == 0) {
            scale = getActivity().getResources().getDisplayMetrics().density;
        }
        return (int) (value * scale + 0.5f);
    }

    private void setDepartmentByCityId(String cityId) {
        List<SaleDailyDepartmentBean.SubBean> addOptions = new ArrayList<>();

        // Only the first city whose id matches adds its departments; an unknown id leaves only the
        // "全部" option.
        for (SaleDailyDepartmentBean city : mDepartments) {
            if (city.getId().equals(cityId)) {
                addOptions.addAll(city.getSub());
                break;
            }
        }

        SaleDailyDepartmentBean.SubBean all = new SaleDailyDepartmentBean.SubBean();
        all.setId("0");
        all.setName("全部");

        addOptions.add(0, all);

        // Old department buttons are removed so the row only shows the current city's departments.
        mBind.layoutDepartment.removeAllViews();
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            //取消上一次选中状态，并新增此次选中状态
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps a single selection in the same way as the city row, keyed on
                // mSelectedDepartment.
                RadioButton lastSelectBtn = mBind.layoutDepartment.findViewWithTag(mSelectedDepartment);
                if (lastSelectBtn != null) {
                    lastSelectBtn.setOnCheckedChangeListener(null);
                    lastSelectBtn.setChecked(false);
                    lastSelectBtn.setOnCheckedChangeListener(this);
                }
                mSelectedDepartment = compoundButton.getTag().toString();
            }
        };

        for (int i = 0; i < addOptions.size(); i++) {
            SaleDailyDepartmentBean.SubBean department = addOptions.get(i);
            RadioButton btn = new RadioButton(getActivity());
            btn.setText(department.getName());
            btn.setButtonDrawable(android.R.color.transparent);
            btn.setBackground(getActivity().getResources().getDrawable(R.drawable.style_radio_bg_green));
            btn.setTextColor(getResources().getColorStateList(R.color.text_link_white));
            btn.setPadding(dip2px(24), dip2px(8), dip2px(24), dip2px(8));
            btn.setTag(department.getId());

            // If the preselected department is not in this city's list, no button starts checked.
            if (department.getId().equals(mSelectedDepartment)) {
                btn.setChecked(true);
            } else {
                btn.setChecked(false);
            }

            btn.setOnCheckedChangeListener(listener);

            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, dip2px(4), dip2px(16), dip2px(4));
            btn.setLayoutParams(params);
            mBind.layoutDepartment.addView(btn);
        }

    }
}
