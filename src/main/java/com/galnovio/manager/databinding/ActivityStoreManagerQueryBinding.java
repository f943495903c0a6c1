/*
 * Binds a store-query form layout to a StoreStoringTypeText object and copies fourteen of its
 * string properties into text and edit-text views. The constructor resolves the inflated view tree
 * into a slot array, assigns the view fields, then marks everything dirty. setData observes the
 * object and sets bit 0. Later property callbacks reach onChangeData through onFieldChange and set
 * one bit per property. executeBindings takes and clears the bit set under the lock, then reads
 * and writes only the properties whose own bit, bit 0 (whole object) or bit 15 (invalidate all) is
 * set. The static inflate and bind methods are the entry points, and bind checks the root tag
 * first.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class ActivityStoreManagerQueryBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout pulls in no included sub-layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slots 15 to 30 hold views that carry an ID but
     * no binding expression. Slot 0 is the root, and slots 1 to 14 are the bound views, which
     * mapBindings finds by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot number here must match the index cast in the constructor; for example,
        // btn_query goes to 30 and is read back as bindings[30]. Renumbering one side alone would
        // cast the wrong view.
        sViewsWithIds.put(R.id.layout_1, 15);
        sViewsWithIds.put(R.id.layout_2, 16);
        sViewsWithIds.put(R.id.layout_12, 17);
        sViewsWithIds.put(R.id.layout_3, 18);
        sViewsWithIds.put(R.id.layout_4, 19);
        sViewsWithIds.put(R.id.layout_5, 20);
        sViewsWithIds.put(R.id.layout_6, 21);
        sViewsWithIds.put(R.id.layout_7, 22);
        sViewsWithIds.put(R.id.layout_11, 23);
        sViewsWithIds.put(R.id.layout_8, 24);
        sViewsWithIds.put(R.id.et_, 25);
        sViewsWithIds.put(R.id.layout_9, 26);
        sViewsWithIds.put(R.id.layout_10, 27);
        sViewsWithIds.put(R.id.layout_bottom, 28);
        sViewsWithIds.put(R.id.btn_reset, 29);
        sViewsWithIds.put(R.id.btn_query, 30);
    }

    // views
    public final android.widget.Button btnQuery;
    public final android.widget.Button btnReset;
    /**
     * Slot 25 is found only by ID and has no binding expression, so executeBindings never writes
     * to it.
     */
    public final android.widget.TextView et;
    public final android.widget.TextView etCity;
    public final android.widget.TextView etCustomerService;
    public final android.widget.TextView etDepartment;
    public final android.widget.TextView etDistrict;
    public final android.widget.TextView etGroup;
    public final android.widget.TextView etManager;
    public final android.widget.EditText etMaxSale;
    public final android.widget.EditText etMinSale;
    public final android.widget.EditText etMobile;
    public final android.widget.TextView etProvince;
    public final android.widget.EditText etReceiveName;
    public final android.widget.TextView etSearchDay;
    public final android.widget.TextView etService;
    public final android.widget.EditText etStoreName;
    public final android.widget.LinearLayout layout1;
    public final android.widget.LinearLayout layout10;
    public final android.widget.LinearLayout layout11;
    public final android.widget.LinearLayout layout12;
    public final android.widget.LinearLayout layout2;
    public final android.widget.LinearLayout layout3;
    public final android.widget.LinearLayout layout4;
    public final android.widget.LinearLayout layout5;
    public final android.widget.LinearLayout layout6;
    public final android.widget.LinearLayout layout7;
    public final android.widget.LinearLayout layout8;
    public final android.widget.LinearLayout layout9;
    public final android.widget.LinearLayout layoutBottom;
    private final android.widget.RelativeLayout rootView;
    // variables
    private com.galnovio.manager.entity.bean.StoreStoringTypeText mData;

    /**
     * Both the root and the bound children must carry the layout tags that mapBindings and bind
     * look for. Passing any other view tree fails in bind or yields null slots.
     */
    public ActivityStoreManagerQueryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects. data lives in local slot 0, which matches
        // updateRegistration(0, ...) in setData and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // 31 slots: index 0 for the root, 1 to 14 for views with expressions, and 15 to 30 for the
        // ID-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnQuery = (android.widget.Button) bindings[30];
        this.btnReset = (android.widget.Button) bindings[29];
        this.et = (android.widget.TextView) bindings[25];
        this.etCity = (android.widget.TextView) bindings[8];
        // Clears the tag that let mapBindings locate this bound view. Views found only by ID, such
        // as btnQuery, keep their tags.
        this.etCity.setTag(null);
        this.etCustomerService = (android.widget.TextView) bindings[11];
        this.etCustomerService.setTag(null);
        this.etDepartment = (android.widget.TextView) bindings[1];
        this.etDepartment.setTag(null);
        this.etDistrict = (android.widget.TextView) bindings[9];
        this.etDistrict.setTag(null);
        this.etGroup = (android.widget.TextView) bindings[3];
        this.etGroup.setTag(null);
        this.etManager = (android.widget.TextView) bindings[2];
        this.etManager.setTag(null);
        this.etMaxSale = (android.widget.EditText) bindings[14];
        this.etMaxSale.setTag(null);
        this.etMinSale = (android.widget.EditText) bindings[13];
        this.etMinSale.setTag(null);
        this.etMobile = (android.widget.EditText) bindings[6];
        this.etMobile.setTag(null);
        this.etProvince = (android.widget.TextView) bindings[7];
        this.etProvince.setTag(null);
        this.etReceiveName = (android.widget.EditText) bindings[5];
        this.etReceiveName.setTag(null);
        this.etSearchDay = (android.widget.TextView) bindings[12];
        this.etSearchDay.setTag(null);
        this.etService = (android.widget.TextView) bindings[10];
        this.etService.setTag(null);
        this.etStoreName = (android.widget.EditText) bindings[4];
        this.etStoreName.setTag(null);
        this.layout1 = (android.widget.LinearLayout) bindings[15];
        this.layout10 = (android.widget.LinearLayout) bindings[27];
        this.layout11 = (android.widget.LinearLayout) bindings[23];
        this.layout12 = (android.widget.LinearLayout) bindings[17];
        this.layout2 = (android.widget.LinearLayout) bindings[16];
        this.layout3 = (android.widget.LinearLayout) bindings[18];
        this.layout4 = (android.widget.LinearLayout) bindings[19];
        this.layout5 = (android.widget.LinearLayout) bindings[20];
        this.layout6 = (android.widget.LinearLayout) bindings[21];
        this.layout7 = (android.widget.LinearLayout) bindings[22];
        this.layout8 = (android.widget.LinearLayout) bindings[24];
        this.layout9 = (android.widget.LinearLayout) bindings[26];
        this.layoutBottom = (android.widget.LinearLayout) bindings[28];
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Attaches this binding to the root view so the data binding library can later retrieve it
        // from that view.
        setRootTag(root);
        // Schedules the first pass so every bound view gets its initial text even before setData
        // is called. With no data, each view is written with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 15. Every mask in executeBindings contains
            // 0x8000, so the next pass rereads and rewrites all fourteen properties.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, because the field starts with all bits set, until an
            // executeBindings pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than BR.data, which tells the caller this layout has no
        // such variable. A BR.data value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case BR.data:
                setData((com.galnovio.manager.entity.bean.StoreStoringTypeText) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(com.galnovio.manager.entity.bean.StoreStoringTypeText Data) {
        // Moves the change listener in slot 0 onto the new object, so later property changes on it
        // reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // Bit 0 alone is enough to refresh every view, because each read and write mask
            // includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its data variable changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public com.galnovio.manager.entity.bean.StoreStoringTypeText getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so every other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.galnovio.manager.entity.bean.StoreStoringTypeText) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.galnovio.manager.entity.bean.StoreStoringTypeText Data, int fieldId) {
        // Each property id sets exactly one bit, as listed in the flag mapping, and returns true
        // so the library schedules a rebind. For example, BR.city sets 0x100, and the next pass
        // rewrites only etCity, whose mask is 0x8101. Unknown ids return false and nothing is
        // redrawn.
        switch (fieldId) {
            // BR._all reports that the whole object changed, so it sets bit 0 just as setData
            // does.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.city: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.customer_status: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.department: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.district: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.group: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.in_service: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.manager: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.max_sale_count: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case BR.min_sale_count: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case BR.province: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.receive_mobile: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.receive_name: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.search_days: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.store_name: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock. A change that arrives while
        // views are being written then sets fresh bits for the next pass instead of being wiped
        // out afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataReceiveName = null;
        java.lang.String dataDistrict = null;
        java.lang.String dataInService = null;
        java.lang.String dataDepartment = null;
        java.lang.String dataMinSaleCount = null;
        java.lang.String dataMaxSaleCount = null;
        // Reads mData once, so a setData call in the middle of the pass cannot mix two objects.
        com.galnovio.manager.entity.bean.StoreStoringTypeText data = mData;
        java.lang.String dataSearchDays = null;
        java.lang.String dataReceiveMobile = null;
        java.lang.String dataGroup = null;
        java.lang.String dataStoreName = null;
        java.lang.String dataCustomerStatus = null;
        java.lang.String dataProvince = null;
        java.lang.String dataManager = null;
        java.lang.String dataCity = null;

        // 0xffff covers bits 0 to 15. The initial all-ones value also passes this test.
        if ((dirtyFlags & 0xffff) != 0) {


            // Each mask is bit 15, bit 0 and one property bit. Here 0x8021 is 0x8000 + 0x20 + 0x1,
            // so receive_name is read on invalidate all, on a new data object, or on a
            // receive_name change.
            if (((dirtyFlags & 0x8021) != 0)) {
                    // When data is null the local stays null, and that null is what the matching
                    // setText below writes.
                    if (data != null) {
                        // read data.receive_name
                        dataReceiveName = data.getReceive_name();
                    }
            }
            if (((dirtyFlags & 0x8201) != 0)) {
                    if (data != null) {
                        // read data.district
                        dataDistrict = data.getDistrict();
                    }
            }
            if (((dirtyFlags & 0x8401) != 0)) {
                    if (data != null) {
                        // read data.in_service
                        dataInService = data.getIn_service();
                    }
            }
            if (((dirtyFlags & 0x8003) != 0)) {
                    if (data != null) {
                        // read data.department
                        dataDepartment = data.getDepartment();
                    }
            }
            // 0xa001 is 0x8000 + 0x2000 + 0x1, which selects min_sale_count.
            if (((dirtyFlags & 0xa001) != 0)) {
                    if (data != null) {
                        // read data.min_sale_count
                        dataMinSaleCount = data.getMin_sale_count();
                    }
            }
            // 0xc001 is 0x8000 + 0x4000 + 0x1, which selects max_sale_count.
            if (((dirtyFlags & 0xc001) != 0)) {
                    if (data != null) {
                        // read data.max_sale_count
                        dataMaxSaleCount = data.getMax_sale_count();
                    }
            }
            // 0x9001 is 0x8000 + 0x1000 + 0x1, which selects search_days.
            if (((dirtyFlags & 0x9001) != 0)) {
                    if (data != null) {
                        // read data.search_days
                        dataSearchDays = data.getSearch_days();
                    }
            }
            if (((dirtyFlags & 0x8041) != 0)) {
                    if (data != null) {
                        // read data.receive_mobile
                        dataReceiveMobile = data.getReceive_mobile();
                    }
            }
            if (((dirtyFlags & 0x8009) != 0)) {
                    if (data != null) {
                        // read data.group
                        dataGroup = data.getGroup();
                    }
            }
            if (((dirtyFlags & 0x8011) != 0)) {
                    if (data != null) {
                        // read data.store_name
                        dataStoreName = data.getStore_name();
                    }
            }
            if (((dirtyFlags & 0x8801) != 0)) {
                    if (data != null) {
                        // read data.customer_status
                        dataCustomerStatus = data.getCustomer_status();
                    }
            }
            if (((dirtyFlags & 0x8081) != 0)) {
                    if (data != null) {
                        // read data.province
                        dataProvince = data.getProvince();
                    }
            }
            if (((dirtyFlags & 0x8005) != 0)) {
                    if (data != null) {
                        // read data.manager
                        dataManager = data.getManager();
                    }
            }
            if (((dirtyFlags & 0x8101) != 0)) {
                    if (data != null) {
                        // read data.city
                        dataCity = data.getCity();
                    }
            }
        }
        // Each write uses the same mask as its read. A view is written only in a pass that loaded
        // its value; otherwise its local would still be null and the write would blank the view.
        if ((dirtyFlags & 0x8101) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, dataCity);
        }
        if ((dirtyFlags & 0x8801) != 0) {

            // The customer_status property feeds the view named etCustomerService.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomerService, dataCustomerStatus);
        }
        if ((dirtyFlags & 0x8003) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDepartment, dataDepartment);
        }
        if ((dirtyFlags & 0x8201) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDistrict, dataDistrict);
        }
        if ((dirtyFlags & 0x8009) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etGroup, dataGroup);
        }
        if ((dirtyFlags & 0x8005) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etManager, dataManager);
        }
        if ((dirtyFlags & 0xc001) != 0) {

            // Sets the EditText's text from data. This class adds no listener, so typed input is
            // not copied back into the object here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxSale, dataMaxSaleCount);
        }
        if ((dirtyFlags & 0xa001) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMinSale, dataMinSaleCount);
        }
        if ((dirtyFlags & 0x8041) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, dataReceiveMobile);
        }
        if ((dirtyFlags & 0x8081) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etProvince, dataProvince);
        }
        if ((dirtyFlags & 0x8021) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etReceiveName, dataReceiveName);
        }
        if ((dirtyFlags & 0x9001) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchDay, dataSearchDays);
        }
        if ((dirtyFlags & 0x8401) != 0) {

            // The in_service property feeds etService.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etService, dataInService);
        }
        if ((dirtyFlags & 0x8011) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etStoreName, dataStoreName);
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static ActivityStoreManagerQueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStoreManagerQueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which uses the layout's tags to construct this binding
        // class. With attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_store_manager_query, root, attachToRoot, bindingComponent);
    }

    public static ActivityStoreManagerQueryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStoreManagerQueryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the caller is responsible for
        // adding the returned root to a hierarchy.
        return bind(inflater.inflate(R.layout.activity_store_manager_query, null, false), bindingComponent);
    }

    public static ActivityStoreManagerQueryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStoreManagerQueryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag. A view from another layout, or one whose tag was
        // already cleared, throws RuntimeException naming the tag it found.
        if (!"layout/activity_store_manager_query_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor then clears the bound views' tags and schedules the first rebind.
        return new ActivityStoreManagerQueryBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.department
        flag 2 (0x4L): data.manager
        flag 3 (0x8L): data.group
        flag 4 (0x10L): data.store_name
        flag 5 (0x20L): data.receive_name
        flag 6 (0x40L): data.receive_mobile
        flag 7 (0x80L): data.province
        flag 8 (0x100L): data.city
        flag 9 (0x200L): data.district
        flag 10 (0x400L): data.in_service
        flag 11 (0x800L): data.customer_status
        flag 12 (0x1000L): data.search_days
        flag 13 (0x2000L): data.min_sale_count
        flag 14 (0x4000L): data.max_sale_count
        flag 15 (0x8000L): invalidate all
    flag mapping end*/
}
