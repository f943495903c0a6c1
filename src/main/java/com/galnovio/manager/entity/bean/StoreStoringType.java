/*
 * Carries a set of store-list filter and sort values as Strings, so they can be passed through an
 * Android Parcel and rebuilt on the receiving side. writeToParcel writes all sixteen fields, and
 * the Parcel constructor reads them back in the same order. A Parcel stores values by position,
 * not by name, so the two sequences must stay aligned. CREATOR is the hook the platform uses to
 * reach that constructor, and the public no-argument constructor builds an empty instance to be
 * filled through the setters.
 */
package com.galnovio.manager.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields are package-private, so classes in this package can read or set them directly as well
 * as through the accessors.
 */
public class StoreStoringType implements Parcelable {
    // 储存上个页面的筛选条件
    String department_id;  // 部门id
    String manager_id;    //客户经理id
    String store_name;  //门店名称
    String receive_name;  //收货人姓名
    String receive_mobile;  //收货人电话
    String in_service;  //服务状态
    String search_days;
    String min_sale_count;  //最小复购
    String max_sale_count;  //最大复购
    String province_id;
    String city_id;
    String district_id;     //区县ID
    String sort_field;
    String sort_type;
    String customer_status;    // 客户维度
    /**
     * This is the last field in both the write and the read sequence. A new field should be
     * appended after it in both places at once.
     */
    String sale_group_id;

    public String getSale_group_id() {
        return sale_group_id;
    }

    public void setSale_group_id(String sale_group_id) {
        this.sale_group_id = sale_group_id;
    }

    public String getCustomer_status() {
        return customer_status;
    }

    public void setCustomer_status(String customer_status) {
        this.customer_status = customer_status;
    }


    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_mobile() {
        return receive_mobile;
    }

    public void setReceive_mobile(String receive_mobile) {
        this.receive_mobile = receive_mobile;
    }

    public String getIn_service() {
        return in_service;
    }

    public void setIn_service(String in_service) {
        this.in_service = in_service;
    }

    public String getSearch_days() {
        return search_days;
    }

    public void setSearch_days(String search_days) {
        this.search_days = search_days;
    }

    public String getMin_sale_count() {
        return min_sale_count;
    }

    public void setMin_sale_count(String min_sale_count) {
        this.min_sale_count = min_sale_count;
    }

    public String getMax_sale_count() {
        return max_sale_count;
    }

    public void setMax_sale_count(String max_sale_count) {
        this.max_sale_count = max_sale_count;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getSort_field() {
        return sort_field;
    }

    public void setSort_field(String sort_field) {
        this.sort_field = sort_field;
    }

    public String getSort_type() {
        return sort_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    /**
     * Leaves every field null. writeString and readString carry nulls through a Parcel, so unset
     * filters come back as null after the round trip.
     */
    public StoreStoringType() {
    }

    /**
     * Static field that Parcelable requires. newArray only allocates a typed array of the
     * requested size, with every slot null.
     */
    public static final Creator<StoreStoringType> CREATOR = new Creator<StoreStoringType>() {
        @Override
        public StoreStoringType createFromParcel(Parcel source) {
            return new StoreStoringType(source);
        }

        @Override
        public StoreStoringType[] newArray(int size) {
            return new StoreStoringType[size];
        }
    };

    /**
     * Returns 0 because only Strings are written, so the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: sixteen strings, from department_id first to
        // sale_group_id last.
        dest.writeString(this.department_id);
        dest.writeString(this.manager_id);
        dest.writeString(this.store_name);
        dest.writeString(this.receive_name);
        dest.writeString(this.receive_mobile);
        dest.writeString(this.in_service);
        dest.writeString(this.search_days);
        dest.writeString(this.min_sale_count);
        dest.writeString(this.max_sale_count);
        dest.writeString(this.province_id);
        dest.writeString(this.city_id);
        dest.writeString(this.district_id);
        dest.writeString(this.sort_field);
        dest.writeString(this.sort_type);
        dest.writeString(this.customer_status);
        dest.writeString(this.sale_group_id);

    }

    /**
     * Must read exactly as many strings as writeToParcel wrote, in the same order. Swapping two
     * lines would silently put one value into the other field, for example manager_id into
     * department_id, with no error raised.
     */
    protected StoreStoringType(Parcel in) {
        this.department_id = in.readString();
        this.manager_id = in.readString();
        this.store_name = in.readString();
        this.receive_name = in.readString();
        this.receive_mobile = in.readString();
        this.in_service = in.readString();
        this.search_days = in.readString();
        this.min_sale_count = in.readString();
        this.max_sale_count = in.readString();
        this.province_id = in.readString();
        this.city_id = in.readString();
        this.district_id = in.readString();
        this.sort_field = in.readString();
        this.sort_type = in.readString();
        this.customer_status = in.readString();
        this.sale_group_id = in.readString();
    }
}
