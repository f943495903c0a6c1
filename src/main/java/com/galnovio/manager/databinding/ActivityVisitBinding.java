/*
 * Binds the visit screen layout to an ObservableField holding a RoundStoreInfoBean and shows eight
 * text values taken from that bean. Only two dirty bits exist: bit 0 for the field being replaced
 * or reporting a change, and bit 1 for invalidate all. Either bit makes executeBindings call every
 * getter and rewrite all eight text views together. The map, list, buttons and images are only
 * exposed as view references and are never written here. Construction goes through inflate or
 * bind, which check the root tag first.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class ActivityVisitBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 9 to 18 for views with no binding expression. Slot 0 is the root, and
     * slots 1 to 8 are the bound text views, which mapBindings finds by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These slot numbers must match the indexes cast in the constructor; for example, mapView
        // goes to 17 and is read as bindings[17].
        sViewsWithIds.put(R.id.layout_info, 9);
        sViewsWithIds.put(R.id.img_down, 10);
        sViewsWithIds.put(R.id.text_line, 11);
        sViewsWithIds.put(R.id.view_line_1, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.view_line_2, 14);
        sViewsWithIds.put(R.id.btn_add, 15);
        sViewsWithIds.put(R.id.btn_history, 16);
        sViewsWithIds.put(R.id.mapView, 17);
        sViewsWithIds.put(R.id.img_reload, 18);
    }

    // views
    public final android.widget.TextView btnAdd;
    public final android.widget.TextView btnHistory;
    public final android.widget.ImageView imgDown;
    public final android.widget.ImageView imgReload;
    public final android.support.constraint.ConstraintLayout layoutInfo;
    public final com.amap.api.maps2d.MapView mapView;
    private final android.support.constraint.ConstraintLayout rootView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView textLine;
    public final android.widget.TextView tvCompensate;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvInfo;
    public final android.widget.TextView tvMobile;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvReturn;
    public final android.widget.TextView tvStoreName;
    public final android.widget.TextView tvVisitTime;
    public final android.view.View viewLine1;
    public final android.view.View viewLine2;
    // variables
    private android.databinding.ObservableField<com.galnovio.manager.entity.bean.RoundStoreInfoBean> mData;

    public ActivityVisitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects. The ObservableField sits in local slot 0,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // 19 slots: 0 for the root, 1 to 8 for bound text views, and 9 to 18 for the ID-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnAdd = (android.widget.TextView) bindings[15];
        this.btnHistory = (android.widget.TextView) bindings[16];
        this.imgDown = (android.widget.ImageView) bindings[10];
        this.imgReload = (android.widget.ImageView) bindings[18];
        this.layoutInfo = (android.support.constraint.ConstraintLayout) bindings[9];
        this.mapView = (com.amap.api.maps2d.MapView) bindings[17];
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings find this bound view. Views found only by ID keep
        // their tags.
        this.rootView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[13];
        this.textLine = (android.widget.TextView) bindings[11];
        this.tvCompensate = (android.widget.TextView) bindings[8];
        this.tvCompensate.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[6];
        this.tvCount.setTag(null);
        this.tvInfo = (android.widget.TextView) bindings[4];
        this.tvInfo.setTag(null);
        this.tvMobile = (android.widget.TextView) bindings[3];
        this.tvMobile.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvReturn = (android.widget.TextView) bindings[7];
        this.tvReturn.setTag(null);
        this.tvStoreName = (android.widget.TextView) bindings[1];
        this.tvStoreName.setTag(null);
        this.tvVisitTime = (android.widget.TextView) bindings[5];
        this.tvVisitTime.setTag(null);
        this.viewLine1 = (android.view.View) bindings[12];
        this.viewLine2 = (android.view.View) bindings[14];
        setRootTag(root);
        // Ensures the first pass writes all eight text views, with null values if no data has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1 alone. The single 0x3 mask in executeBindings covers it, so every view
            // is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.data:
                setData((android.databinding.ObservableField<com.galnovio.manager.entity.bean.RoundStoreInfoBean>) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(android.databinding.ObservableField<com.galnovio.manager.entity.bean.RoundStoreInfoBean> Data) {
        // Observes the ObservableField wrapper itself. Only the wrapper is registered here, so
        // changes inside the held bean refresh the views only when the wrapper sends a
        // notification.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // Bit 0 makes the next pass reread the field's content and every getter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public android.databinding.ObservableField<com.galnovio.manager.entity.bean.RoundStoreInfoBean> getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((android.databinding.ObservableField<com.galnovio.manager.entity.bean.RoundStoreInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(android.databinding.ObservableField<com.galnovio.manager.entity.bean.RoundStoreInfoBean> Data, int fieldId) {
        // Only BR._all is handled, which is the id ObservableField reports when its value is set.
        // Any other id returns false and schedules nothing.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock. Changes arriving mid-pass then
        // set new bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetReturnStdText = null;
        java.lang.String dataGetNearVisitTimeText = null;
        java.lang.String dataReceiver = null;
        java.lang.String dataMobile = null;
        java.lang.String dataGetCompensateText = null;
        android.databinding.ObservableField<com.galnovio.manager.entity.bean.RoundStoreInfoBean> data = mData;
        com.galnovio.manager.entity.bean.RoundStoreInfoBean dataGet = null;
        java.lang.String dataGetSaleCountText = null;
        java.lang.String dataStoreName = null;
        java.lang.String dataGetVisitHistoryText = null;

        // 0x3 is bit 0 or bit 1. With no per-property bits, any change rereads all eight values.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null field leaves dataGet null, and an empty field also yields null from get().
            // Either way every string below stays null.
            if (data != null) {
                // read data.get()
                dataGet = data.get();
            }


            // When the bean is null, every local string stays null and all eight views are written
            // with null.
            if (dataGet != null) {
                // read data.get().getReturnStdText()
                dataGetReturnStdText = dataGet.getReturnStdText();
                // read data.get().getNearVisitTimeText()
                dataGetNearVisitTimeText = dataGet.getNearVisitTimeText();
                // read data.get().getReceiver()
                dataReceiver = dataGet.getReceiver();
                // read data.get().getMobile()
                dataMobile = dataGet.getMobile();
                // read data.get().getCompensateText()
                dataGetCompensateText = dataGet.getCompensateText();
                // read data.get().getSaleCountText()
                dataGetSaleCountText = dataGet.getSaleCountText();
                // read data.get().getStore_name()
                dataStoreName = dataGet.getStore_name();
                // read data.get().getVisitHistoryText()
                dataGetVisitHistoryText = dataGet.getVisitHistoryText();
            }
        }
        // Uses the same mask as the reads, so the views are written only in a pass that loaded
        // fresh values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The view names differ from some getters: getVisitHistoryText feeds tvInfo,
            // getReceiver feeds tvName, and getSaleCountText feeds tvCount.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompensate, dataGetCompensateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, dataGetSaleCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, dataGetVisitHistoryText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, dataMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataReceiver);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReturn, dataGetReturnStdText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, dataStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitTime, dataGetNearVisitTimeText);
        }
    }

    public static ActivityVisitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVisitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which uses the layout's tags to create this binding.
        // With attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_visit, root, attachToRoot, bindingComponent);
    }

    public static ActivityVisitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVisitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the caller adds the returned
        // root to a hierarchy.
        return bind(inflater.inflate(R.layout.activity_visit, null, false), bindingComponent);
    }

    public static ActivityVisitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVisitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag throws RuntimeException showing the tag
        // that was found.
        if (!"layout/activity_visit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears the bound views' tags and schedules the first
        // rebind.
        return new ActivityVisitBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
