package com.galnovio.manager.view.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityOrderReceiptFilterBinding;
import com.galnovio.manager.entity.bean.DepartmentOption;
import com.galnovio.manager.entity.bean.ManagerOption;
import com.galnovio.manager.entity.bean.OrderReceiptFilterType;
import com.galnovio.manager.logic.delivery.BDReceiptLogic;
import com.galnovio.manager.utils.DateUtils;
import com.galnovio.manager.utils.PopupWindowUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Filter of the receipt list: department, manager, store name, receiver, mobile and the delivery
 * date range. It edits a copy of the caller's OrderReceiptFilterType and returns it on query.
 */
@ContentViewResId(R.layout.activity_order_receipt_filter)
public class OrderReceiptFilterActivity extends BaseActivity<ActivityOrderReceiptFilterBinding> {
    public static final String FILTER = "OrderReceiptFilterActivity.FILTER";

    private BDReceiptLogic mLogic;
    private OrderReceiptFilterType mData;

    private List<DepartmentOption> departmentOptions = new ArrayList<>();
    private List<ManagerOption> managerOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = ((OrderReceiptFilterType) getIntent().getParcelableExtra(FILTER)).clone();
        mBind.setData(mData);
        mLogic = new BDReceiptLogic(getActivity());

        mLogic.getDepartmentOption().subscribe(new Action1<List<DepartmentOption>>() {
            @Override
            public void call(List<DepartmentOption> options) {
                departmentOptions.clear();
                departmentOptions.addAll(options);
            }
        });
        loadManager(mData.getDepartment_id());
        initView();
    }

    private void initView() {
        mBind.etDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (departmentOptions.isEmpty()) {
                    ToastUtils.showError("业务部门加载失败，请重试");
                    return;
                }
                PopupWindowUtils.showTreePopupWindow(getActivity(), view, view.getWidth(), 150, departmentOptions, 0, new PopupWindowUtils.TreeWindowsListener() {
                    @Override
                    public void onClick(PopupWindow window, int id, String path) {
                        // The tree gives the node's id; its own name is shown, not the whole path.
                        mData.setDepartment(mLogic.getDepartmentById(id, departmentOptions).getName());
                        mData.setDepartment_id(String.valueOf(id));
                        // A manager of the former department may not belong to this one.
                        mData.setManager(null);
                        mData.setManager_id(null);
                        loadManager(mData.getDepartment_id());
                        window.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
        mBind.etManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (managerOptions.isEmpty()) {
                    ToastUtils.showError("该业务部门暂无客户经理");
                    return;
                }
                List<String> sources = new ArrayList<>();
                int select = 0;
                for (int i = 0; i < managerOptions.size(); i++) {
                    sources.add(managerOptions.get(i).getName());
                    if (managerOptions.get(i).getId().equals(mData.getManager_id())) {
                        select = i;
                    }
                }
                PopupWindowUtils.showSelectPopupWindow(getActivity(), view, view.getWidth(), 100, sources, select, new PopupWindowUtils.WindowsListener() {
                    @Override
                    public void onClick(PopupWindow window, int position, String value) {
                        mData.setManager(managerOptions.get(position).getName());
                        mData.setManager_id(managerOptions.get(position).getId());
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
        mBind.etStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(true);
            }
        });
        mBind.etEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(false);
            }
        });
        mBind.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        mBind.btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });
    }

    //通过部门id加载客户经理，空id表示全部
    private void loadManager(String departmentId) {
        mLogic.getManagerOption(departmentId == null ? "" : departmentId).subscribe(new Action1<List<ManagerOption>>() {
            @Override
            public void call(List<ManagerOption> options) {
                managerOptions.clear();
                managerOptions.addAll(options);
            }
        });
    }

    //日期选择，保存当天零点的毫秒值
    private void showDatePicker(final boolean isStart) {
        long ts = isStart ? mData.getDelivery_start_ts() : mData.getDelivery_end_ts();
        Calendar in = Calendar.getInstance();
        if (ts > 0) {
            in.setTimeInMillis(ts);
        }
        new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long day = DateUtils.getStartTimeOfDay(date.getTime());
                if (isStart) {
                    mData.setDelivery_start_ts(day);
                } else {
                    mData.setDelivery_end_ts(day);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").setDate(in).build().show();
    }

    //重置
    private void reset() {
        mData.setDepartment(null);
        mData.setDepartment_id(null);
        mData.setManager(null);
        mData.setManager_id(null);
        mData.setStore_name(null);
        mData.setReceiver(null);
        mData.setMobile(null);
        mData.setDelivery_start_ts(0);
        mData.setDelivery_end_ts(0);
        loadManager("");
    }

    //提交查询参数
    private void query() {
        Intent intent = new Intent();
        intent.putExtra(FILTER, mData);
        setResult(RESULT_OK, intent);
        finish();
    }
}
