/*
 * Binds one visit-history row to a RoundStoreInfoBean.HistoryVisitBean, copying visit time, staff
 * name and memo straight into three text views with no formatting. The constructor finds the four
 * tagged views. setData or invalidateAll then set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes the bits under lock and rewrites all three texts. Changes inside the bean
 * show only after the next setData or invalidateAll.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.BR;
import com.galnovio.manager.entity.bean.RoundStoreInfoBean;

public class ItemVisitHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist here; the root and the three text views are all located by their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.support.constraint.ConstraintLayout layoutRoot;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvText;
    public final android.widget.TextView tvTime;
    // variables
    private RoundStoreInfoBean.HistoryVisitBean mData;

    // System Fields
    private long mDirtyFlags = -1L;

    public ItemVisitHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 is time, 2 is staff name and 3 is memo.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Kept only in a private field; callers reach the root view through getRoot().
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvText = (android.widget.TextView) bindings[3];
        this.tvText.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Ensures one pass runs after construction, leaving the three texts null until data is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask in executeBindings, so it forces the same reread as
            // setting data.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.data is the only variable; other ids return false without side effects.
            case BR.data:
                // Null passes the cast and empties the row; a non-null object of another type
                // throws ClassCastException.
                setData((RoundStoreInfoBean.HistoryVisitBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable RoundStoreInfoBean.HistoryVisitBean Data) {
        this.mData = Data;
        synchronized (this) {
            // ORed under the lock that executeBindings uses, so a concurrent pass cannot clear it
            // unseen, and several calls collapse into one update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public RoundStoreInfoBean.HistoryVisitBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String dataMemo = null;
        java.lang.String dataStaffName = null;
        java.lang.String dataVisitTime = null;
        // Copying and clearing the flags together lets a setData during this pass schedule a fresh
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galnovio.manager.entity.bean.RoundStoreInfoBean.HistoryVisitBean data = mData;

        // With null data, all three strings stay null, so the views are emptied rather than left
        // showing an earlier row.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.memo
                dataMemo = data.getMemo();
                // read data.staff_name
                dataStaffName = data.getStaff_name();
                // read data.visit_time
                dataVisitTime = data.getVisit_time();
            }
        }
        // Either bit triggers the writes. For example, setData alone gives flags 0x1, and 0x1 &
        // 0x3 = 1, so all three views update.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataStaffName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, dataMemo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataVisitTime);
        }
    }

    @NonNull
    public static ItemVisitHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVisitHistoryBinding>inflate(inflater, com.galnovio.manager.R.layout.item_visit_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVisitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galnovio.manager.R.layout.item_visit_history, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVisitHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view throws before the constructor's
        // casts.
        if (!"layout/item_visit_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVisitHistoryBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
