/*
 * Connects the view_list layout's two views to an observable list of items and hands that list to
 * the HRecyclerView through HRecyclerView.bindAdapter. A 64-bit dirty mask, guarded by
 * synchronizing on the binding, records what changed: bit 0x1 for the data list and bit 0x2 for a
 * full invalidation. setData and list-change callbacks set bits and request a rebind.
 * executeBindings later takes the mask and clears it in one locked step, and rebinds whenever
 * either bit is set. The static inflate and bind methods build an instance, and bind first
 * requires the root's tag to match this layout.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.view.widget.ApiLayoutFrameLayout;
import com.galnovio.manager.view.widget.BaseHRecyclerItem;
import com.galnovio.manager.view.widget.HRecyclerView;

public class ViewListBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-mapped views, so both views are reached only by their position
     * in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ApiLayoutFrameLayout apiLayout;
    public final HRecyclerView recyclerView;
    // variables
    private ObservableArrayList<BaseHRecyclerItem> mData;
    @Override
    protected boolean onFieldChange(int fieldId, Object value, int handlerId) {
        switch (fieldId) {
            case BR._all:
                // Only a fieldId equal to BR._all goes on to onChangeData; every other id is
                // reported as unhandled.
                return onChangeData((ObservableArrayList<BaseHRecyclerItem>) value, handlerId);
        }
        return false;
    }

    /**
     * Starting at -1 sets every bit. The constructor's invalidateAll then replaces it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    /**
     * Only handler slot 0 sets the data bit. setData registers the list under that slot, so a
     * change in any other slot returns false.
     */
    private boolean onChangeData(ObservableArrayList<BaseHRecyclerItem> Data, int handlerId) {
        switch (handlerId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public ViewListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // A count of 2 gives apiLayout at index 0, which is the root, and recyclerView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.apiLayout = (ApiLayoutFrameLayout) bindings[0];
        this.apiLayout.setTag(null);
        this.recyclerView = (HRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings call bindAdapter even if setData is never called,
        // and in that case data is null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending data bit is replaced by
                // the invalidation bit 0x2.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // BR.data is the same id that setData passes to notifyPropertyChanged. Any other id
            // returns false and leaves the binding unchanged.
            case BR.data :
                setData((ObservableArrayList<BaseHRecyclerItem>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(ObservableArrayList<BaseHRecyclerItem> Data) {
        // Slot 0 is rebound to the new list, so later changes to that list's contents reach
        // onChangeData with handlerId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public ObservableArrayList<BaseHRecyclerItem> getData() {
        return mData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock, so a bit set by another thread after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<BaseHRecyclerItem> data = mData;

        // The mask 0x3 covers both bits. After construction the mask is 0x2, and after setData it
        // is 0x1; either one is nonzero, so bindAdapter receives the current mData.
        if ((dirtyFlags & 0x3L) != 0) {

                com.galnovio.manager.view.widget.HRecyclerView.bindAdapter(this.recyclerView, data)
                ;
        }
    }
    public static ViewListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_list, root, attachToRoot, bindingComponent);
    }
    public static ViewListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, and the result is then
        // checked by bind.
        return bind(inflater.inflate(R.layout.view_list, null, false), bindingComponent);
    }
    public static ViewListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/view_list_0" is accepted; a view from any other layout throws
        // a RuntimeException.
        if (!"layout/view_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
