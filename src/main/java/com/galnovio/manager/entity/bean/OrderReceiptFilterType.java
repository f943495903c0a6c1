/*
 * Holds the filter criteria for a receipt list as an observable data-binding model that can also
 * travel in a Parcel and be copied. Each setter stores its value and fires a property change for
 * the matching BR id, so bound views update. The two timestamp setters also fire for the derived
 * start_time and end_time strings, which are computed from the timestamps rather than stored.
 * writeToParcel and the Parcel constructor must handle the same nine fields in the same order:
 * seven strings followed by two longs.
 */
package com.galnovio.manager.entity.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.galnovio.manager.BR;
import com.galnovio.manager.utils.DateUtils;

public class OrderReceiptFilterType extends BaseObservable implements Parcelable, Cloneable {
    private String mobile;
    private String receiver;
    private String store_name;
    private String manager;
    private String manager_id;
    private String department;
    private String department_id;
    /**
     * A value of 0 means no date bound is set; the date-string getters rely on this and show an
     * empty string for it.
     */
    private long delivery_start_ts = 0;
    private long delivery_end_ts = 0;

    public OrderReceiptFilterType() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both places, or later values are read into the wrong fields.
     */
    protected OrderReceiptFilterType(Parcel in) {
        mobile = in.readString();
        receiver = in.readString();
        store_name = in.readString();
        manager = in.readString();
        manager_id = in.readString();
        department = in.readString();
        department_id = in.readString();
        delivery_start_ts = in.readLong();
        delivery_end_ts = in.readLong();
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    @Bindable
    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
        notifyPropertyChanged(BR.receiver);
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
    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
        notifyPropertyChanged(BR.manager);
    }

    @Bindable
    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
        notifyPropertyChanged(BR.manager_id);

    }

    @Bindable
    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
        notifyPropertyChanged(BR.department);
    }

    @Bindable
    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
        notifyPropertyChanged(BR.department_id);
    }

    @Bindable
    public long getDelivery_start_ts() {
        return delivery_start_ts;
    }

    /**
     * Derived from delivery_start_ts on every read and has no setter, so setDelivery_start_ts must
     * notify BR.start_time for views to refresh.
     */
    @Bindable
    public String getStart_time() {
        return delivery_start_ts == 0 ? "" : DateUtils.format("yyyy-MM-dd", delivery_start_ts);
    }


    @Bindable
    public String getEnd_time() {
        return delivery_end_ts == 0 ? "" : DateUtils.format("yyyy-MM-dd", delivery_end_ts);
    }

    /**
     * Both notifications are needed: one for the raw timestamp binding and one for the formatted
     * start_time text.
     */
    public void setDelivery_start_ts(long delivery_start_ts) {
        this.delivery_start_ts = delivery_start_ts;
        notifyPropertyChanged(BR.delivery_start_ts);
        notifyPropertyChanged(BR.start_time);
    }

    @Bindable
    public long getDelivery_end_ts() {
        return delivery_end_ts;
    }

    public void setDelivery_end_ts(long delivery_end_ts) {
        this.delivery_end_ts = delivery_end_ts;
        notifyPropertyChanged(BR.delivery_end_ts);
        notifyPropertyChanged(BR.end_time);
    }


    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
        dest.writeString(receiver);
        dest.writeString(store_name);
        dest.writeString(manager);
        dest.writeString(manager_id);
        dest.writeString(department);
        dest.writeString(department_id);
        dest.writeLong(delivery_start_ts);
        dest.writeLong(delivery_end_ts);
    }

    /**
     * Used by the Parcelable machinery to rebuild instances and typed arrays.
     */
    public static final Parcelable.Creator<OrderReceiptFilterType> CREATOR = new Parcelable.Creator<OrderReceiptFilterType>() {
        @Override
        public OrderReceiptFilterType createFromParcel(Parcel source) {
            return new OrderReceiptFilterType(source);
        }

        @Override
        public OrderReceiptFilterType[] newArray(int size) {
            return new OrderReceiptFilterType[size];
        }
    };

    /**
     * Object.clone copies each field, so the copy starts with the same strings and timestamps. If
     * cloning were refused, the method returns a blank filter instead of throwing.
     */
    @Override
    public OrderReceiptFilterType clone() {
        OrderReceiptFilterType bean = null;
        try {
            bean = (OrderReceiptFilterType) super.clone();
        } catch (CloneNotSupportedException e) {
            bean = new OrderReceiptFilterType();
        }
        return bean;
    }
}
