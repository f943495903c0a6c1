/*
 * Binds one RightsBean to the item_personal_center layout, showing its name in tvMainFunctionName.
 * setData or setVariable with BR.data raises a dirty bit and requests a rebind, and
 * executeBindings then copies getName into the TextView.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.table.RightsBean;

public class ItemPersonalCenterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, since no view here needs a slot beyond the two mapped in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mboundView0;
    public final TextView tvMainFunctionName;
    private RightsBean mData;
    private long mDirtyFlags = -1L;

    public ItemPersonalCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root RelativeLayout, kept private, and 1 is tvMainFunctionName.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMainFunctionName = (TextView) bindings[1];
        this.tvMainFunctionName.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the TextView is written even before setData; with no bean its
        // text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit; executeBindings treats it like bit 0x1 through its
            // 0x3 mask.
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
        // Returns true only for BR.data; a non-null value that is not a RightsBean throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.data:
                setData((RightsBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(RightsBean Data) {
        // The same bean passed again is not detected, so it still raises bit 0x1 and triggers a
        // pass.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public RightsBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the bean is not observed, so a renamed RightsBean shows its new name only
        // after setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps a concurrent setData from
            // being lost; its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.galnovio.manager.entity.table.RightsBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves dataName null, which is what the TextView then receives.
            if (data != null) {
                // read data.getName()
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvMainFunctionName, dataName);
        }
    }

    public static ItemPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_personal_center, root, attachToRoot, bindingComponent);
    }

    public static ItemPersonalCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_personal_center, null, false), bindingComponent);
    }

    public static ItemPersonalCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_personal_center is accepted; any other view throws
        // RuntimeException with its tag in the message.
        if (!"layout/item_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPersonalCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
