/*
 * Lets the user build a store query from cascading pickers and text fields, then returns it to the
 * calling activity as a StoreStoringType under the extra key QUERY_STORE_TYPE with RESULT_OK.
 * initData loads department and area options in parallel and binds the label model mData. initView
 * wires each field to a popup that writes the chosen option into mSelected and its label into
 * mData. Picks cascade: a department reloads managers, a manager reloads groups, and a province or
 * city clears the levels beneath it. When the caller passes an earlier query under the same key,
 * try2Reset maps its ids and codes back onto the loaded options, and queryWithSelected turns
 * labels back into those codes.
 */
package com.galnovio.manager.view.module.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityStoreManagerQueryBinding;
import com.galnovio.manager.entity.bean.AreaOption;
import com.galnovio.manager.entity.bean.DepartmentOption;
import com.galnovio.manager.entity.bean.GroupOption;
import com.galnovio.manager.entity.bean.ManagerOption;
import com.galnovio.manager.entity.bean.StoreQuerySelected;
import com.galnovio.manager.entity.bean.StoreStoringType;
import com.galnovio.manager.entity.bean.StoreStoringTypeText;
import com.galnovio.manager.logic.store.StoreQueryLogic;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.utils.PopupWindowUtils;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.widget.BaseSweetAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

@ContentViewResId(R.layout.activity_store_manager_query)
public class StoreManagerQueryActivity extends BaseActivity<ActivityStoreManagerQueryBinding> {

    private StoreQueryLogic mLogic;
    /**
     * initData replaces this instance with one holding the placeholder labels before binding it to
     * the layout.
     */
    private StoreStoringTypeText mData = new StoreStoringTypeText();
    /**
     * Holds the chosen option objects plus raw manager and group ids. reset swaps in a fresh
     * instance, so every listener reads it through the field at click time instead of keeping its
     * own reference.
     */
    private StoreQuerySelected mSelected = new StoreQuerySelected();

    /**
     * Filled asynchronously by the loaders; managerOptions and groupOptions are cleared on each
     * department or manager pick and refilled when the next load completes.
     */
    private List<DepartmentOption> departmentOptions = new ArrayList<>();
    private List<ManagerOption> managerOptions = new ArrayList<>();
    private List<GroupOption> groupOptions = new ArrayList<>();
    private List<AreaOption> areaOptions = new ArrayList<>();
    /**
     * Positions map to the in_service codes 1, 2 and 3 in queryWithSelected and try2Reset; index 0
     * is the default set by initData and reset.
     */
    private List<String> serviceOptions = new ArrayList<>(Arrays.asList(
            "有效门店",
            "无效门店",
            "全部"
    ));
    /**
     * These map to search_days 7, 14 and 30; index 2, the 30-day label, is the default.
     */
    private List<String> searchDaysOptions = new ArrayList<>(Arrays.asList(
            "最近7天",
            "最近2周",
            "最近30天"
    ));
    /**
     * These map to customer_status codes 1 to 4; index 0 is the default.
     */
    private List<String> statusOptions = new ArrayList<>(Arrays.asList(
            "正常",
            "未审核",
            "失效",
            "全部"
    ));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData binds mData through mBind, so it runs after super.onCreate and before the
        // listeners below are attached.
        initData();
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mBind.etDepartment.setOnClickListener((View view) -> {
            if (departmentOptions == null) {
                ToastUtils.showError("业务部门加载失败，请重试");
            } else {
                // Shows the whole department tree anchored under the field with the first entry
                // preselected.
                PopupWindowUtils.showTreePopupWindow(getActivity(),
                        view,
                        view.getWidth(),
                        150,
                        departmentOptions,
                        0, new PopupWindowUtils.TreeWindowsListener() {
                    @Override
                    public void onClick(PopupWindow window, int departmentId, String value) {
                        mData.setDepartment(value);
                        // The tree popup hands back the department option id. It is passed
                        // unchanged to the manager load, and queryWithSelected later sends it as
                        // department_id.
                        mSelected.setDepartmentOptionId(departmentId);
                        // The managers and groups of the previous department no longer apply,
                        // and are not offered while the new department's load runs.
                        mSelected.setManagerOption(null);
                        mSelected.setGroupOption(null);
                        managerOptions.clear();
                        groupOptions.clear();
                        // Labels revert to the same placeholder initData uses for an unset manager
                        // or group.
                        mData.setManager("请选择");
                        mData.setGroup("请选择");
                        loadManagerWithDepartmentId(String.valueOf(mSelected.getDepartmentOptionId()));
                        window.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }  });
            }
        });
        mBind.etManager.setOnClickListener((View view) -> {
            if (managerOptions == null) {
                ToastUtils.showError("请先选择业务部门");
            } else {
                // managerOptions is emptied whenever a department is picked, so this message also
                // shows while that department's manager load has not finished.
                if (managerOptions.size() == 0) {
                    ToastUtils.showError("该业务部门暂无客户经理");
                } else {
                    // Names are added in list order, so a position returned by the popup indexes
                    // managerOptions directly.
                    List<String> sources = new ArrayList<>();
                    for (ManagerOption bean : managerOptions) {
                        sources.add(bean.getName());
                    }
                    // Opens on the current manager, or on the first row when none is chosen.
                    int position = mSelected.getManagerOption() == null ? 0 : managerOptions.indexOf(mSelected.getManagerOption());
                    PopupWindowUtils.showSelectPopupWindow(getActivity(),
                            view,
                            view.getWidth(),
                            100,
                            sources,
                            position,
                            new PopupWindowUtils.WindowsListener() {
                                @Override
                                public void onClick(PopupWindow window, int position, String value) {
                                    // Picking a manager drops the previous manager's groups and
                                    // reloads groupOptions for that manager's id.
                                    mSelected.setManagerOption(managerOptions.get(position));
                                    mData.setManager(mSelected.getManagerOption().getName());
                                    mSelected.setGroupOption(null);
                                    groupOptions.clear();
                                    mData.setGroup("请选择");
                                    loadGroupWithManagerId(mSelected.getManagerOption().getId());
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                }
            }
        });
        mBind.etGroup.setOnClickListener((View view) -> {
            if (groupOptions == null) {
                ToastUtils.showError("请先选择客户经理");
            } else {
                // groupOptions is cleared on every manager pick, so this also shows until the
                // group load for that manager completes.
                if (groupOptions.size() == 0) {
                    ToastUtils.showError("该客户经理无销售分组");
                } else {
                    List<String> sources = new ArrayList();
                    for (GroupOption bean : groupOptions) {
                        sources.add(bean.getName());
                    }
                    // Opens on the current group, or on the first row when none is chosen.
                    int position = mSelected.getGroupOption() == null ? 0 : groupOptions.indexOf(mSelected.getGroupOption());
                    PopupWindowUtils.showSelectPopupWindow(getActivity(),
                            view,
                            view.getWidth(),
                            100,
                            sources,
                            position,
                            new PopupWindowUtils.WindowsListener() {
                                @Override
                                public void onClick(PopupWindow window, int position, String value) {
                                    // Groups are the last level of the cascade, so nothing is
                                    // reloaded here.
                                    mSelected.setGroupOption(groupOptions.get(position));
                                    mData.setGroup(mSelected.getGroupOption().getName());
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                }

            }
        });
        mBind.etProvince.setOnClickListener((View view) -> {
            if (areaOptions == null) {
                ToastUtils.showError("地区数据加载异常，请重试");
            } else {
                // Provinces are the top level of the area tree; cities and districts come from
                // each option's children.
                List<String> sources = new ArrayList();
                for (AreaOption bean : areaOptions) {
                    sources.add(bean.getName());
                }
                int position = mSelected.getProvince() == null ? 0 : areaOptions.indexOf(mSelected.getProvince());
                PopupWindowUtils.showSelectPopupWindow(getActivity(),
                        view,
                        view.getWidth(),
                        100,
                        sources,
                        position,
                        new PopupWindowUtils.WindowsListener() {
                            @Override
                            public void onClick(PopupWindow window, int position, String value) {
                                // A new province makes the old city and district meaningless,
                                // since they were children of the previous province, so both are
                                // cleared and their labels reset.
                                mSelected.setProvince(areaOptions.get(position));
                                mSelected.setCity(null);
                                mSelected.setDistrict(null);
                                mData.setProvince(mSelected.getProvince().getName());
                                mData.setCity("市");
                                mData.setDistrict("请选择");
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
            }

        });
        mBind.etCity.setOnClickListener((View view) -> {
            // Cities are the chosen province's children, so the picker is blocked until a province
            // is set.
            if (mSelected.getProvince() == null) {
                ToastUtils.showError("请先选择省");
            } else {
                List<String> sources = new ArrayList();
                for (AreaOption bean : mSelected.getProvince().getChildren()) {
                    sources.add(bean.getName());
                }
                // indexOf runs on the same children list the names were built from, keeping popup
                // positions and list indices aligned.
                int position = mSelected.getCity() == null ? 0 : mSelected.getProvince().getChildren().indexOf(mSelected.getCity());
                PopupWindowUtils.showSelectPopupWindow(getActivity(),
                        view,
                        view.getWidth(),
                        100,
                        sources,
                        position,
                        new PopupWindowUtils.WindowsListener() {
                            @Override
                            public void onClick(PopupWindow window, int position, String value) {
                                // The district is cleared because districts are children of the
                                // city just replaced.
                                mSelected.setCity(mSelected.getProvince().getChildren().get(position));
                                mSelected.setDistrict(null);
                                mData.setCity(mSelected.getCity().getName());
                                mData.setDistrict("请选择");
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
            }

        });
        mBind.etDistrict.setOnClickListener((View view) -> {
            // Districts are the chosen city's children, so a city must be picked first.
            if (mSelected.getCity() == null) {
                ToastUtils.showError("请先选择市");
            } else {
                List<String> sources = new ArrayList();
                for (AreaOption bean : mSelected.getCity().getChildren()) {
                    sources.add(bean.getName());
                }
                int position = mSelected.getDistrict() == null ? 0 : mSelected.getCity().getChildren().indexOf(mSelected.getDistrict());
                PopupWindowUtils.showSelectPopupWindow(getActivity(),
                        view,
                        view.getWidth(),
                        100,
                        sources,
                        position,
                        new PopupWindowUtils.WindowsListener() {
                            @Override
                            public void onClick(PopupWindow window, int position, String value) {
                                mSelected.setDistrict(mSelected.getCity().getChildren().get(position));
                                mData.setDistrict(mSelected.getDistrict().getName());

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
            }

        });
        mBind.etService.setOnClickListener((View view) -> {
            // An empty service label opens on the first row; otherwise on the current label's
            // index in serviceOptions.
            int position = "".equals(mSelected.getService()) ? 0 : serviceOptions.indexOf(mSelected.getService());
            PopupWindowUtils.showSelectPopupWindow(
                    getActivity(),
                    view,
                    view.getWidth(),
                    0,
                    serviceOptions,
                    position,
                    0,
                    new PopupWindowUtils.WindowsListener() {
                        @Override
                        public void onClick(PopupWindow window, int position, String value) {
                            // Stores the label, not a code; queryWithSelected converts it to an
                            // in_service code.
                            mSelected.setService(serviceOptions.get(position));
                            mData.setIn_service(mSelected.getService());
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }
            );
        });
        mBind.etCustomerService.setOnClickListener((View view) -> {
            int position = "".equals(mSelected.getCustomerStatus()) ? 0 : statusOptions.indexOf(mSelected.getCustomerStatus());
            PopupWindowUtils.showSelectPopupWindow(
                    getActivity(),
                    view,
                    view.getWidth(),
                    0,
                    statusOptions,
                    position,
                    0,
                    new PopupWindowUtils.WindowsListener() {
                        @Override
                        public void onClick(PopupWindow window, int position, String value) {
                            // Stores the label; queryWithSelected turns it into a customer_status
                            // code from 1 to 4.
                            mSelected.setCustomerStatus(statusOptions.get(position));
                            mData.setCustomer_status(mSelected.getCustomerStatus());
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }
            );
        });
        mBind.etSearchDay.setOnClickListener((View view) -> {
            int position = "".equals(mSelected.getSearchDays()) ? 0 : searchDaysOptions.indexOf(mSelected.getSearchDays());
            PopupWindowUtils.showSelectPopupWindow(
                    getActivity(),
                    view,
                    view.getWidth(),
                    100,
                    searchDaysOptions,
                    position,
                    new PopupWindowUtils.WindowsListener() {
                        @Override
                        public void onClick(PopupWindow window, int position, String value) {
                            // Stores the label; queryWithSelected turns it into 7, 14 or 30.
                            mSelected.setSearchDays(searchDaysOptions.get(position));
                            mData.setSearch_days(mSelected.getSearchDays());
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }
            );
        });
        mBind.btnQuery.setOnClickListener((View view) -> {
            // Passes the field itself; queryWithSelected builds the query, sets the result and
            // finishes the activity.
            queryWithSelected(mSelected);
        });
        mBind.btnReset.setOnClickListener((View view) -> {
            // Unlike the query button, reset keeps the screen open.
            reset();
        });
    }

    /**
     * 检查并尝试按传入的查询条件还原选择项
     */
    private void try2Reset() {
        // Both loaders in initData call this on completion, so it runs twice. Area fields are
        // restored only once areaOptions is filled, so when departments finish first the province,
        // city and district lookups find nothing until the second run.
        if (departmentOptions.size() >= 0 && areaOptions.size() >= 0) {
            // Same key queryWithSelected writes its result under, so a caller can hand back a
            // previous result to reopen the screen with those filters.
            StoreStoringType type = getIntent().getParcelableExtra("QUERY_STORE_TYPE");
            if (type != null) {
                if (type.getDepartment_id() != null && !type.getDepartment_id().isEmpty()) {
                    // department_id must be numeric for parseInt; the id is applied only when a
                    // label for it is found in departmentOptions.
                    int departmentId = Integer.parseInt(type.getDepartment_id());
                    String text = mLogic.getDepartmentTextById(departmentId, departmentOptions);
                    if (text != null && !text.isEmpty()) {
                        mData.setDepartment(text);
                        mSelected.setDepartmentOptionId(departmentId);
                        // Loads this department's managers; its completion resolves the manager id
                        // stored below.
                        loadManagerWithDepartmentId(String.valueOf(departmentId));
                    }
                }
                // These getters are used without null checks, so the passed query must hold empty
                // strings, not null, for unset fields.
                if (!type.getManager_id().isEmpty()) {
                    // The id is stored even when managerOptions is not loaded yet;
                    // loadManagerWithDepartmentId's completion matches it against the fresh list,
                    // selects that manager and loads its groups.
                    mSelected.setManagerOptionId(type.getManager_id());
                    // Matches here only if managers are already loaded, for example from the first
                    // department preloaded in initData.
                    for (ManagerOption bean : this.managerOptions) {
                        if (bean.getId().equals(type.getManager_id())) {
                            mData.setManager(bean.getName());
                            mSelected.setManagerOption(bean);
                            break;
                        }
                    }
                    if (mSelected.getManagerOption() != null) {
                        // Loads the groups now when the manager was found directly, so the group
                        // id below can be resolved.
                        loadGroupWithManagerId(mSelected.getManagerOptionId());
                    }
                }
                if (!type.getSale_group_id().isEmpty()) {
                    // Same deferral for groups, matched by getValue, which is also what
                    // queryWithSelected sends as sale_group_id.
                    mSelected.setGroupOptionId(type.getSale_group_id());
                    for (GroupOption bean : this.groupOptions) {
                        if (bean.getValue().equals(type.getSale_group_id())) {
                            mData.setGroup(bean.getName());
                            mSelected.setGroupOption(bean);
                            break;
                        }
                    }
                }
                // Free-text values go into mData only; queryWithSelected reads them back from the
                // edit fields, not from mSelected.
                if (!type.getStore_name().isEmpty()) {
                    mData.setStore_name(type.getStore_name());
                }
                if (!type.getReceive_name().isEmpty()) {
                    mData.setReceive_name(type.getReceive_name());
                }
                if (!type.getReceive_mobile().isEmpty()) {
                    mData.setReceive_mobile(type.getReceive_mobile());
                }
                if (!type.getProvince_id().isEmpty()) {
                    // There is no break, so if several provinces share an id the last one wins.
                    for (AreaOption bean : this.areaOptions) {
                        if (String.valueOf(bean.getId()).equals(type.getProvince_id())) {
                            mData.setProvince(bean.getName());
                            mSelected.setProvince(bean);
                        }
                    }
                }
                if (!type.getCity_id().isEmpty()) {
                    // The city is looked up only among the restored province's children, so
                    // without a province match the city stays unset.
                    if (mSelected.getProvince() != null && mSelected.getProvince().getChildren() != null && mSelected.getProvince().getChildren().size() > 0) {
                        for (AreaOption bean : mSelected.getProvince().getChildren()) {
                            if (String.valueOf(bean.getId()).equals(type.getCity_id())) {
                                mData.setCity(bean.getName());
                                mSelected.setCity(bean);
                            }
                        }
                    }
                }
                if (!type.getDistrict_id().isEmpty()) {
                    // Likewise the district needs a restored city to search within.
                    if (mSelected.getCity() != null && mSelected.getCity().getChildren() != null && mSelected.getCity().getChildren().size() > 0) {
                        for (AreaOption bean : mSelected.getCity().getChildren()) {
                            if (String.valueOf(bean.getId()).equals(type.getDistrict_id())) {
                                mData.setDistrict(bean.getName());
                                mSelected.setDistrict(bean);
                            }
                        }
                    }
                }
                if (!type.getIn_service().isEmpty()) {
                    // Inverse of queryWithSelected's in_service mapping; an unknown code leaves
                    // the label and selection set by initData.
                    switch (type.getIn_service()) {
                        case "1":
                            mData.setIn_service("有效门店");
                            mSelected.setService("有效门店");
                            break;
                        case "2":
                            mData.setIn_service("无效门店");
                            mSelected.setService("无效门店");
                            break;
                        case "3":
                            mData.setIn_service("全部");
                            mSelected.setService("全部");
                            break;
                    }
                }
                if (!type.getSearch_days().isEmpty()) {
                    // For example search_days 14 restores the two-week label, which
                    // queryWithSelected turns back into 14.
                    switch (type.getSearch_days()) {
                        case "7":
                            mData.setSearch_days("最近7天");
                            mSelected.setSearchDays("最近7天");
                            break;
                        case "14":
                            mData.setSearch_days("最近2周");
                            mSelected.setSearchDays("最近2周");
                            break;
                        case "30":
                            mData.setSearch_days("最近30天");
                            mSelected.setSearchDays("最近30天");
                            break;
                    }
                }
                if (!type.getCustomer_status().isEmpty()) {
                    // Inverse of the customer_status mapping; codes outside 1 to 4 keep the
                    // current default.
                    switch (type.getCustomer_status()) {
                        case "1":
                            mData.setCustomer_status("正常");
                            mSelected.setCustomerStatus("正常");
                            break;
                        case "2":
                            mData.setCustomer_status("未审核");
                            mSelected.setCustomerStatus("未审核");
                            break;
                        case "3":
                            mData.setCustomer_status("失效");
                            mSelected.setCustomerStatus("失效");
                            break;
                        case "4":
                            mData.setCustomer_status("全部");
                            mSelected.setCustomerStatus("全部");
                            break;
                    }
                }
                // Sale count bounds are restored as text without any numeric check.
                if (!type.getMin_sale_count().isEmpty()) {
                    mData.setMin_sale_count(type.getMin_sale_count());
                }
                if (!type.getMax_sale_count().isEmpty()) {
                    mData.setMax_sale_count(type.getMax_sale_count());
                }
            }
        }
    }

    /**
     * 根据选择项生成查询条件并返回
     */
    private void queryWithSelected(StoreQuerySelected mSelected) {
        StoreStoringType type = new StoreStoringType();
        // -1 is treated as no department and becomes an empty string; picking from the tree stores
        // a real id.
        type.setDepartment_id(mSelected.getDepartmentOptionId() == -1 ? "" : String.valueOf(mSelected.getDepartmentOptionId()));
        // Unselected manager, group and area levels are all sent as empty strings.
        type.setManager_id(mSelected.getManagerOption() == null ? "" : mSelected.getManagerOption().getId());
        type.setSale_group_id(mSelected.getGroupOption() == null ? "" : mSelected.getGroupOption().getValue());
        // Text fields are read from the edit views at query time.
        type.setStore_name(mBind.etStoreName.getText().toString());
        type.setReceive_name(mBind.etReceiveName.getText().toString());
        type.setReceive_mobile(mBind.etMobile.getText().toString());
        type.setProvince_id(mSelected.getProvince() == null ? "" : String.valueOf(mSelected.getProvince().getId()));
        type.setCity_id(mSelected.getCity() == null ? "" : String.valueOf(mSelected.getCity().getId()));
        type.setDistrict_id(mSelected.getDistrict() == null ? "" : String.valueOf(mSelected.getDistrict().getId()));
        // Cases must match the serviceOptions labels exactly; any other label sends an empty
        // in_service.
        switch (mSelected.getService()) {
            case "有效门店":
                type.setIn_service("1");
                break;
            case "无效门店":
                type.setIn_service("2");
                break;
            case "全部":
                type.setIn_service("3");
                break;
            default:
                type.setIn_service("");
                break;
        }
        // With no default branch, an unmatched label leaves search_days at whatever a new
        // StoreStoringType holds.
        switch (mSelected.getSearchDays()) {
            case "最近7天":
                type.setSearch_days("7");
                break;
            case "最近2周":
                type.setSearch_days("14");
                break;
            case "最近30天":
                type.setSearch_days("30");
                break;
        }
        // Same label-to-code mapping try2Reset reverses; other labels send an empty
        // customer_status.
        switch (mSelected.getCustomerStatus()) {
            case "正常":
                type.setCustomer_status("1");
                break;
            case "未审核":
                type.setCustomer_status("2");
                break;
            case "失效":
                type.setCustomer_status("3");
                break;
            case "全部":
                type.setCustomer_status("4");
                break;
            default:
                type.setCustomer_status("");
                break;
        }
        type.setMin_sale_count(mBind.etMinSale.getText().toString());
        type.setMax_sale_count(mBind.etMaxSale.getText().toString());
        // finish closes the screen right after setting the result, so the caller receives the
        // query as soon as the button is pressed.
        Intent intent = new Intent();
        intent.putExtra("QUERY_STORE_TYPE", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 重置数据
     */
    private void reset() {
        // A fresh StoreQuerySelected drops every chosen option and the manager and group ids
        // restored by try2Reset; the loaded option lists are left as they are.
        this.mSelected = new StoreQuerySelected();
        // mData is kept and only its labels change, so the object bound in initData keeps driving
        // the layout.
        mData.setDepartment("全部");
        mData.setManager("请选择");
        mData.setGroup("请选择");
        mData.setProvince("省");
        mData.setCity("市");
        mData.setDistrict("请选择");
        // Same defaults as initData: first service label, first status label and the 30-day search
        // range.
        mData.setIn_service(serviceOptions.get(0));
        mSelected.setService(serviceOptions.get(0));

        mData.setCustomer_status(statusOptions.get(0));
        mSelected.setCustomerStatus(statusOptions.get(0));
        mData.setSearch_days(searchDaysOptions.get(2));
        mSelected.setSearchDays(searchDaysOptions.get(2));
        // The edit fields are cleared directly because queryWithSelected reads them from the
        // views.
        mBind.etStoreName.setText("");
        mBind.etReceiveName.setText("");
        mBind.etMobile.setText("");
        mBind.etMinSale.setText("");
        mBind.etMaxSale.setText("");
    }

    /**
     * 初始化数据层
     */
    private void initData() {
        // StoreQueryLogic supplies the option observables and the department label lookup used by
        // try2Reset.
        mLogic = new StoreQueryLogic(getActivity());
        // A new label object is filled with placeholders and then bound, replacing the field's
        // initial instance.
        StoreStoringTypeText text = new StoreStoringTypeText();
        text.setDepartment("全部");
        text.setManager("请选择");
        text.setGroup("请选择");
        text.setProvince("省");
        text.setCity("市");
        text.setDistrict("请选择");
        text.setIn_service(serviceOptions.get(0));
        // Defaults go into both the labels and mSelected, so a query sent without touching these
        // pickers carries in_service 1, customer_status 1 and search_days 30.
        mSelected.setService(serviceOptions.get(0));
        text.setCustomer_status(statusOptions.get(0));
        mSelected.setCustomerStatus(statusOptions.get(0));
        text.setSearch_days(searchDaysOptions.get(2));
        mSelected.setSearchDays(searchDaysOptions.get(2));
        mData = text;
        mBind.setData(mData);

        // One cancelable progress dialog covers both loads.
        final BaseSweetAlertDialog mDialog = DialogUtils.showProgress(getActivity(), "正在加载数据");
        mDialog.setCancelable(true);
        mLogic.getDepartmentOption().subscribe(new Subscriber<List<DepartmentOption>>() {
            @Override
            public void onCompleted() {
                // Each completion dismisses the dialog only when the other list is already filled,
                // so it closes after the later of the two loads succeeds; an empty result turns it
                // into an error message instead.
                if (departmentOptions.size() == 0) {
                    DialogUtils.changeToApiError(mDialog, "加载数据失败,请退出重试");
                } else if (areaOptions.size() > 0) {
                    mDialog.dismiss();
                }
                try2Reset();
            }

            @Override
            public void onError(Throwable e) {
                // An error leaves the dialog showing the failure and skips try2Reset for this
                // load.
                DialogUtils.changeToApiError(mDialog, "加载数据失败,请退出重试");
            }

            @Override
            public void onNext(List<DepartmentOption> options) {
                departmentOptions.clear();
                departmentOptions.addAll(options);
                // Preloads managers for the first department even though mSelected still has no
                // department; this expects a non-empty list.
                loadManagerWithDepartmentId(String.valueOf(departmentOptions.get(0).getId()));
            }
        });
        mLogic.getAreaOption().subscribe(new Subscriber<List<AreaOption>>() {
            @Override
            public void onCompleted() {
                // Mirrors the department completion: error on an empty list, dismiss once both
                // lists are filled.
                if (areaOptions.size() == 0) {
                    DialogUtils.changeToApiError(mDialog, "加载数据失败,请退出重试");
                } else if (departmentOptions.size() > 0) {
                    mDialog.dismiss();
                }
                try2Reset();
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.changeToApiError(mDialog, "加载数据失败,请退出重试");
            }

            @Override
            public void onNext(List<AreaOption> options) {
                // Replaces rather than appends, so each emission leaves exactly the latest areas.
                areaOptions.clear();
                areaOptions.addAll(options);
            }
        });
    }

    /**
     * 通过部门id加载客户经理
     *
     * @param id 部门id
     */
    private void loadManagerWithDepartmentId(String id) {
        // onNext replaces managerOptions, then onCompleted resolves any manager id left in
        // mSelected by try2Reset.
        mLogic.getManagerOption(id).subscribe(new Subscriber<List<ManagerOption>>() {
            @Override
            public void onCompleted() {
                // An empty result stays empty; the manager picker then reports that the department
                // has no managers.
                if (managerOptions.size() == 0)
                    managerOptions.clear();
                else {
                    // managerOptionId is set only by try2Reset and the department picker does not
                    // clear it, so any later load whose list holds that id selects the manager
                    // again.
                    if (!TextUtils.isEmpty(mSelected.getManagerOptionId())) {
                        for (ManagerOption bean : managerOptions) {
                            if (bean.getId().equals(mSelected.getManagerOptionId())) {
                                mData.setManager(bean.getName());
                                mSelected.setManagerOption(bean);
                                // Chains the group load for the resolved manager, so a restored
                                // query fills manager first and then group.
                                loadGroupWithManagerId(mSelected.getManagerOptionId());
                                break;
                            }
                        }
                    }
                }
            }

            // A failed request emits null, whose addAll throws into here after managerOptions
            // was cleared.
            @Override
            public void onError(Throwable e) {
                ToastUtils.showError("客户经理加载失败，请重试");
            }

            @Override
            public void onNext(List<ManagerOption> options) {
                // Replaces the list with the managers of the requested department.
                managerOptions.clear();
                managerOptions.addAll(options);
            }
        });
    }

    /**
     * 通过客户经理id加载销售组
     *
     * @param id 客户经理id
     */
    private void loadGroupWithManagerId(String id) {
        // Same pattern as the manager load: onNext replaces groupOptions, onCompleted resolves a
        // group id restored by try2Reset.
        mLogic.getGroupOption(id).subscribe(new Subscriber<List<GroupOption>>() {
            @Override
            public void onCompleted() {
                if (groupOptions.size() == 0)
                    groupOptions.clear();
                else {
                    // groupOptionId comes only from try2Reset; groups match by getValue, the same
                    // field sent as sale_group_id.
                    if (!TextUtils.isEmpty(mSelected.getGroupOptionId())) {
                        for (GroupOption bean : groupOptions) {
                            if (bean.getValue().equals(mSelected.getGroupOptionId())) {
                                mData.setGroup(bean.getName());
                                mSelected.setGroupOption(bean);
                                break;
                            }
                        }
                    }
                }
            }

            // A failed request emits null, whose addAll throws into here after groupOptions was
            // cleared.
            @Override
            public void onError(Throwable e) {
                ToastUtils.showError("销售分组加载失败，请重试");
            }

            @Override
            public void onNext(List<GroupOption> options) {
                // Replaces the list with the groups of the requested manager.
                groupOptions.clear();
                groupOptions.addAll(options);
            }
        });
    }
}
