/*
 * Observable holder for the labels the filter screen binds to. Every property has a @Bindable
 * getter and a setter that stores the value and then calls notifyPropertyChanged for that one
 * property, so only the views bound to it re-read. All fields start null until set.
 */
package com.galnovio.manager.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.galnovio.manager.BR;

/**
 * The labels of the store-list filter screen. Each setter tells the bound view by its BR id.
 */
public class StoreStoringTypeText extends BaseObservable {

    private String department;
    private String manager;
    private String group;
    private String store_name;
    private String receive_name;
    private String receive_mobile;
    private String province;
    private String city;
    private String district;
    private String in_service;
    private String customer_status;
    private String search_days;
    private String min_sale_count;
    private String max_sale_count;

    @Bindable
    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
        // The field is assigned before the notify, so a bound view that reads getDepartment during
        // the notification sees the new value. The notify fires even when the value did not
        // change.
        notifyPropertyChanged(BR.department);
    }

    @Bindable
    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
        // Notifies only the manager property. Views bound to other labels are not refreshed by
        // this call.
        notifyPropertyChanged(BR.manager);
    }

    @Bindable
    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
        // The group label is set on its own. Nothing here clears or changes it when the department
        // or manager changes.
        notifyPropertyChanged(BR.group);
    }

    @Bindable
    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
        notifyPropertyChanged(BR.store_name);
    }

    @Bindable
    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
        notifyPropertyChanged(BR.receive_name);
    }

    @Bindable
    public String getReceive_mobile() {
        return receive_mobile;
    }

    public void setReceive_mobile(String receive_mobile) {
        this.receive_mobile = receive_mobile;
        notifyPropertyChanged(BR.receive_mobile);
    }

    @Bindable
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
        // Province, city and district are set independently. Changing the province does not reset
        // the city or district labels.
        notifyPropertyChanged(BR.province);
    }

    @Bindable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    @Bindable
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
        notifyPropertyChanged(BR.district);
    }

    @Bindable
    public String getIn_service() {
        return in_service;
    }

    public void setIn_service(String in_service) {
        this.in_service = in_service;
        // A display string, not a flag, so any text can be set here.
        notifyPropertyChanged(BR.in_service);
    }

    @Bindable
    public String getCustomer_status() {
        return customer_status;
    }

    public void setCustomer_status(String customer_status) {
        this.customer_status = customer_status;
        notifyPropertyChanged(BR.customer_status);
    }

    @Bindable
    public String getSearch_days() {
        return search_days;
    }

    public void setSearch_days(String search_days) {
        this.search_days = search_days;
        // Kept as text, and nothing checks that it holds a number.
        notifyPropertyChanged(BR.search_days);
    }

    @Bindable
    public String getMin_sale_count() {
        return min_sale_count;
    }

    public void setMin_sale_count(String min_sale_count) {
        this.min_sale_count = min_sale_count;
        // Min and max are set independently. Nothing checks that min is at most max, or that
        // either holds a number.
        notifyPropertyChanged(BR.min_sale_count);
    }

    @Bindable
    public String getMax_sale_count() {
        return max_sale_count;
    }

    public void setMax_sale_count(String max_sale_count) {
        this.max_sale_count = max_sale_count;
        // Each setter calls notifyPropertyChanged for its own property, so setting min does not
        // refresh the max label, and setting max does not refresh the min label.
        notifyPropertyChanged(BR.max_sale_count);
    }
}
