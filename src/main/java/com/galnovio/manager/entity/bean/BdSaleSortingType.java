/*
 * Carries the filter and sort parameters for a sales query: date, page, city or department id,
 * sort field and sort direction. It also holds two app-side labels for the chosen city and
 * department. It can be passed between Android components as a Parcelable, and clone gives an
 * independent copy that can be changed without touching the original. The two label fields are
 * transient, which keeps them out of Java serialization, yet writeToParcel writes them, so they
 * survive a Parcel round trip.
 */
package com.galnovio.manager.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BdSaleSortingType implements Parcelable, Cloneable {

    private transient String app_local_city;
    private transient String app_local_department;
    private String sale_date; // 订单日期
    private String pages;
    private String department_id; // 城市ID 或 部门ID
    private String orderBy; //排序依据
    private String orderType; // 排序方式

    public String getApp_local_city() {
        return app_local_city;
    }

    public void setApp_local_city(String app_local_city) {
        this.app_local_city = app_local_city;
    }

    public String getApp_local_department() {
        return app_local_department;
    }

    public void setApp_local_department(String app_local_department) {
        this.app_local_department = app_local_department;
    }

    public String getSale_date() {
        return sale_date;
    }

    public void setSale_date(String sale_date) {
        this.sale_date = sale_date;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public BdSaleSortingType() {
    }

    @Override
    public BdSaleSortingType clone() {
        BdSaleSortingType copy;
        try {
            // A shallow field copy; every field is an immutable String, so calling a setter on the
            // copy never affects the original.
            copy = (BdSaleSortingType) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone succeeds; this branch would return an
            // object with every field null.
            copy = new BdSaleSortingType();
        }
        return copy;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly; a new
        // field has to be added at the same position in both.
        dest.writeString(this.sale_date);
        dest.writeString(this.pages);
        dest.writeString(this.department_id);
        dest.writeString(this.orderBy);
        dest.writeString(this.orderType);
        dest.writeString(this.app_local_city);
        dest.writeString(this.app_local_department);
    }

    protected BdSaleSortingType(Parcel in) {
        // Reads fields back in the same sequence writeToParcel wrote them; any mismatch would put
        // values into the wrong fields.
        this.sale_date = in.readString();
        this.pages = in.readString();
        this.department_id = in.readString();
        this.orderBy = in.readString();
        this.orderType = in.readString();
        this.app_local_city = in.readString();
        this.app_local_department = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Parcelable.Creator<BdSaleSortingType> CREATOR = new Parcelable.Creator<BdSaleSortingType>() {
        @Override
        public BdSaleSortingType createFromParcel(Parcel source) {
            return new BdSaleSortingType(source);
        }

        @Override
        public BdSaleSortingType[] newArray(int size) {
            return new BdSaleSortingType[size];
        }
    };
}
