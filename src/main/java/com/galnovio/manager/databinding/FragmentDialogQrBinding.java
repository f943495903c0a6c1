/*
 * Connects the fragment_dialog_qr layout to typed references for its EditText, RecyclerView and
 * Button, and holds an ObservableArrayList of BaseHRecyclerItem as its only variable. The
 * constructor reserves one observable slot, and onFieldChange sends events from slot 0 to
 * onChangeDataadapter, which sets dirty bit 0x1. setDataadapter only stores the reference: it sets
 * no dirty bit, requests no rebind and registers no listener. executeBindings only takes and
 * clears the flags, and no view is given a value from the list.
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

public class FragmentDialogQrBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by id into slots 1 to 3. Slot 0 is the root LinearLayout,
        // which gives the array size of 4 used in the constructor.
        sViewsWithIds.put(com.galnovio.manager.R.id.edit, 1);
        sViewsWithIds.put(com.galnovio.manager.R.id.recyclerView, 2);
        sViewsWithIds.put(com.galnovio.manager.R.id.btn_submit, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText edit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private android.databinding.ObservableArrayList<com.galnovio.manager.view.widget.BaseHRecyclerItem> mDataadapter;

    public FragmentDialogQrBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves local field slot 0, the one that onFieldChange checks.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[3];
        this.edit = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit, 0x2, and replaces any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the next executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.dataadapter is taken. The cast throws ClassCastException if the
            // value is not an ObservableArrayList.
            case BR.dataadapter :
                setDataadapter((android.databinding.ObservableArrayList<com.galnovio.manager.view.widget.BaseHRecyclerItem>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only the field is written, so the list's contents do not reach any view through this call.
     */
    public void setDataadapter(@Nullable android.databinding.ObservableArrayList<com.galnovio.manager.view.widget.BaseHRecyclerItem> Dataadapter) {
        this.mDataadapter = Dataadapter;
    }
    @Nullable
    public android.databinding.ObservableArrayList<com.galnovio.manager.view.widget.BaseHRecyclerItem> getDataadapter() {
        return mDataadapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot this binding reserves, and any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataadapter((android.databinding.ObservableArrayList<com.galnovio.manager.view.widget.BaseHRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataadapter(android.databinding.ObservableArrayList<com.galnovio.manager.view.widget.BaseHRecyclerItem> Dataadapter, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, BR._all, sets bit 0x1 and reports true. Any other field
            // id reports false.
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            // Reading and clearing under the lock empties the flags, so hasPendingBindings returns
            // false after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDialogQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDialogQrBinding>inflate(inflater, R.layout.fragment_dialog_qr, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_dialog_qr, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDialogQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogQrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the exact layout tag, including a null tag, throws before any instance is
        // built.
        if (!"layout/fragment_dialog_qr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogQrBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataadapter
        flag 1 (0x2L): null
    flag mapping end*/
}
