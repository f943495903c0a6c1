/*
 * Connects the dialog_visit_info layout to a RoundStoreInfoBean and copies eight of its strings
 * into TextViews. The constructor maps the view tree into a 14-slot array, keeps typed references
 * by slot index, then calls invalidateAll so the first pass fills every text. setData stores the
 * bean, sets dirty bit 0x1 and asks for a rebind. executeBindings then takes and clears
 * mDirtyFlags under the lock and, when bit 0x1 or 0x2 is set, reads the bean and pushes each
 * string to its view. The static inflate and bind methods are the entry points, and bind checks
 * the root's tag before building an instance.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class DialogVisitInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no bound expression are looked up by id into slots 9 to 13.
        // Slot 0 holds the root and slots 1 to 8 hold the eight TextViews whose text is bound.
        sViewsWithIds.put(com.galnovio.manager.R.id.text_line, 9);
        sViewsWithIds.put(com.galnovio.manager.R.id.recyclerView, 10);
        sViewsWithIds.put(com.galnovio.manager.R.id.view, 11);
        sViewsWithIds.put(com.galnovio.manager.R.id.button3, 12);
        sViewsWithIds.put(com.galnovio.manager.R.id.button4, 13);
    }
    // views
    @NonNull
    public final android.widget.Button button3;
    @NonNull
    public final android.widget.Button button4;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textLine;
    @NonNull
    public final android.widget.TextView tvCompensate;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvReturn;
    @NonNull
    public final android.widget.TextView tvStoreName;
    @NonNull
    public final android.widget.TextView tvVisitTime;
    @NonNull
    public final android.view.View view;
    // variables
    @Nullable
    private com.galnovio.manager.entity.bean.RoundStoreInfoBean mData;

    public DialogVisitInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable slots: nothing this binding holds is watched for
        // changes.
        super(bindingComponent, root, 0);
        // The 14 must cover every slot index used below (0 to 13), or the casts that follow would
        // read past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.button3 = (android.widget.Button) bindings[12];
        this.button4 = (android.widget.Button) bindings[13];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tag on the root and on each bound TextView leaves those tags free once
        // mapping has found the views.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.textLine = (android.widget.TextView) bindings[9];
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
        this.view = (android.view.View) bindings[11];
        setRootTag(root);
        // Marks everything dirty and requests a pass, so the TextViews are written even if setData
        // is never called; with no bean they all receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It lies inside the 0x3 mask that executeBindings
                // tests, so it forces the same work as a data change. Plain assignment is enough
                // because 0x2 already covers what bit 0x1 would trigger.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setData or invalidateAll until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // BR.data must match the id that setData passes to notifyPropertyChanged. Any other id
            // returns false, meaning this layout has no such variable.
            case BR.data :
                setData((com.galnovio.manager.entity.bean.RoundStoreInfoBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only the reference is stored and no listener is registered, so later edits inside the same
     * bean do not refresh the views. Call setData again, or invalidateAll, to show them.
     */
    public void setData(@Nullable com.galnovio.manager.entity.bean.RoundStoreInfoBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under BR.data, the same id that setVariable routes to this setter.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public com.galnovio.manager.entity.bean.RoundStoreInfoBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered in any slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing mDirtyFlags in one locked step means a setData that
            // arrives during this pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetReturnStdText = null;
        java.lang.String dataGetNearVisitTimeText = null;
        java.lang.String dataReceiver = null;
        java.lang.String dataGetCompensateText = null;
        java.lang.String dataGetSaleCountText = null;
        java.lang.String dataStore_name = null;
        java.lang.String dataGetVisitHistoryText = null;
        java.lang.String dataMobile = null;

        com.galnovio.manager.entity.bean.RoundStoreInfoBean data = mData;

        // The 0x3 mask is true for a new bean (0x1) or a full refresh (0x2). Example: after
        // setData the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its null default, so null is passed to each
                // of the eight setters below.
                if (data != null) {
                    // read data.getReturnStdText()
                    dataGetReturnStdText = data.getReturnStdText();
                    // read data.getNearVisitTimeText()
                    dataGetNearVisitTimeText = data.getNearVisitTimeText();
                    // read data.getReceiver()
                    dataReceiver = data.getReceiver();
                    // read data.getMobile()
                    dataMobile = data.getMobile();
                    // read data.getCompensateText()
                    dataGetCompensateText = data.getCompensateText();
                    // read data.getSaleCountText()
                    dataGetSaleCountText = data.getSaleCountText();
                    // read data.getStore_name()
                    dataStore_name = data.getStore_name();
                    // read data.getVisitHistoryText()
                    dataGetVisitHistoryText = data.getVisitHistoryText();
                }
        }
        // Tested with the same mask as the reads, so views are written only in a pass where fresh
        // values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompensate, dataGetCompensateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, dataGetSaleCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, dataGetVisitHistoryText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, dataMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataReceiver);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReturn, dataGetReturnStdText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, dataStore_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitTime, dataGetNearVisitTimeText);
        }
    }

    @NonNull
    public static DialogVisitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogVisitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, which may be null, and returns the
        // binding for it.
        return DataBindingUtil.<DialogVisitInfoBinding>inflate(inflater, R.layout.dialog_visit_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogVisitInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogVisitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the detached view to bind, which runs the tag check.
        return bind(inflater.inflate(R.layout.dialog_visit_info, null, false), bindingComponent);
    }
    @NonNull
    public static DialogVisitInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogVisitInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's own tag. A view from another layout, or one with a null
        // tag, fails the equals test and throws with the tag it found.
        if (!"layout/dialog_visit_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVisitInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
