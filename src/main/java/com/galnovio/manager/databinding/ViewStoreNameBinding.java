/*
 * Wraps the view_store_name layout, whose root is a single TextView, in a binding that declares no
 * variables and observes no fields. setVariable rejects every id and onFieldChange never reports a
 * change. executeBindings only clears the dirty mask, so a rebind leaves the TextView as the
 * layout set it. The inflate overloads and bind all end at the constructor, and bind checks the
 * root's tag first.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovio.manager.R;

public class ViewStoreNameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView mboundView0;
    @Override
    protected boolean onFieldChange(int fieldId, Object value, int handlerId) {
        switch (fieldId) {
        }
        return false;
    }

    private long mDirtyFlags = -1;

    public ViewStoreNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to make hasPendingBindings return true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        // This returns false for every variableId, because the layout declares no variables.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is cleared and no view is written, so a pending rebind does nothing beyond
            // resetting hasPendingBindings to false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ViewStoreNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewStoreNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_store_name, root, attachToRoot, bindingComponent);
    }
    public static ViewStoreNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewStoreNameBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_store_name, null, false), bindingComponent);
    }
    public static ViewStoreNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewStoreNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not "layout/view_store_name_0" throws a RuntimeException instead of
        // being wrapped.
        if (!"layout/view_store_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStoreNameBinding(bindingComponent, view);
    }
}
