/*
 * Binds the store-locate layout to one observable address string and shows that string in an
 * unnamed text view. The map view, the center image and a button are found by id and exposed as
 * fields for the caller to handle. setAddress registers the field at observable slot 0, so both
 * replacing the field and calling set on it mark the address bit and request a rebind.
 * executeBindings takes and clears the bits under a lock, reads the address and writes the text.
 * The static inflate and bind methods create the binding after checking the root's tag.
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
import com.galnovio.manager.R;

public class ActivityStoreLocateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-mapped views take slots 2 to 4; slot 0 is the root and slot 1 is the bound text
        // view, which has no id entry.
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.img_center, 3);
        sViewsWithIds.put(R.id.button2, 4);
    }
    // views
    @NonNull
    public final android.widget.Button button2;
    @NonNull
    public final android.widget.ImageView imgCenter;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final com.amap.api.maps2d.MapView mapView;
    // variables
    @Nullable
    private android.databinding.ObservableField<java.lang.String> mAddress;

    public ActivityStoreLocateBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, which is slot 0 for the address field.
        super(bindingComponent, root, 1);
        // Five slots, indexes 0 to 4, matching the highest entry in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button2 = (android.widget.Button) bindings[4];
        this.imgCenter = (android.widget.ImageView) bindings[3];
        this.mapView = (com.amap.api.maps2d.MapView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is private and receives only the address text; callers reach it only through
        // the binding.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, which the 0x3 mask in executeBindings accepts even
                // when no address is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        switch (variableId) {
            // Only BR.address is handled; any other id returns false, and a value of the wrong
            // type throws ClassCastException from the cast.
            case BR.address :
                setAddress((android.databinding.ObservableField<java.lang.String>) variable);
                variableSet = true;
                break;
            default:
        }
        return variableSet;
    }

    public void setAddress(@Nullable android.databinding.ObservableField<java.lang.String> Address) {
        // Moves the slot 0 listener to the new field, so only the current field's changes reach
        // onFieldChange.
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableField<java.lang.String> getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the address registration, and any other slot returns false.
                return onChangeAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddress(android.databinding.ObservableField<java.lang.String> Address, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the address dirty; other property ids are ignored
            // without a rebind.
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
            // The bits are taken and cleared under the same lock the setters use, so no bit is
            // lost between reading and clearing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressGet = null;
        android.databinding.ObservableField<java.lang.String> address = mAddress;

        // For example, a first pass after the constructor has 0x2, a later set on the field has
        // 0x1, and both make this true.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null field leaves addressGet null, which clears the text view.
                if (address != null) {
                    // read address.get()
                    addressGet = address.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressGet);
        }
    }

    @NonNull
    public static ActivityStoreLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStoreLocateBinding>inflate(inflater, R.layout.activity_store_locate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStoreLocateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then binds, so the tag check below always runs.
        return bind(inflater.inflate(R.layout.activity_store_locate, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStoreLocateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreLocateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag has to be exactly this layout's name; otherwise a RuntimeException is
        // thrown and no binding is created.
        if (!"layout/activity_store_locate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreLocateBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
