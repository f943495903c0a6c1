/*
 * Carries a department id and name between screens through Android's Parcelable. writeToParcel
 * writes id and then name, and the Parcel constructor reads them back in that same order. The
 * framework rebuilds instances through CREATOR.
 */
package com.galnovio.manager.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One third-level department (分公司) of the site sales report; parcelled to the filter screen.
 */
public class SaleDepartmentBean implements Parcelable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A public no-argument constructor sits beside the protected Parcel one, so other code can
     * build an instance and fill it with the setters.
     */
    public SaleDepartmentBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. If the two were
        // swapped, the name would land in id.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected SaleDepartmentBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Android finds this field by reflection, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SaleDepartmentBean> CREATOR = new Parcelable.Creator<SaleDepartmentBean>() {
        @Override
        public SaleDepartmentBean createFromParcel(Parcel source) {
            return new SaleDepartmentBean(source);
        }

        @Override
        public SaleDepartmentBean[] newArray(int size) {
            // Returns an array of nulls of the given size, which the framework then fills.
            return new SaleDepartmentBean[size];
        }
    };
}
