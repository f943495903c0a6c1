/*
 * Binds the store-delivery layout to one DeliveryResult.Item and copies its mobile, customer name,
 * store name, address, payment text and quantity into six text views. The map view, the two images
 * and the send button are looked up by id and exposed without being bound. setItem stores the
 * item, sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under a
 * lock and then reads the item's getters in one pass. The static inflate and bind methods create
 * the binding after checking the root's tag.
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

public class ActivityStoreDistributedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 7 to 10. Slots 1 to 6 are the bound text views and slot 0
        // is the root, none of which appear in this map.
        sViewsWithIds.put(R.id.mapView, 7);
        sViewsWithIds.put(R.id.iv_address, 8);
        sViewsWithIds.put(R.id.iv_phone, 9);
        sViewsWithIds.put(R.id.btnSend, 10);
    }
    // views
    @NonNull
    public final android.widget.Button btnSend;
    @NonNull
    public final android.widget.ImageView ivAddress;
    @NonNull
    public final android.widget.ImageView ivPhone;
    @NonNull
    public final com.amap.api.maps2d.MapView mapView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvArrears;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvQty;
    @NonNull
    public final android.widget.TextView tvStoreName;
    @NonNull
    public final android.widget.TextView tvStoreStaff;
    // variables
    @Nullable
    private com.galnovio.manager.entity.bean.DeliveryResult.Item mItem;

    public ActivityStoreDistributedBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because the Item is not registered for changes. Changing the
        // item's fields after setItem does not update the views; only another setItem or
        // invalidateAll does.
        super(bindingComponent, root, 0);
        // Eleven slots, indexes 0 to 10, covering the root, six text views and four id-mapped
        // views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSend = (android.widget.Button) bindings[10];
        this.ivAddress = (android.widget.ImageView) bindings[8];
        this.ivPhone = (android.widget.ImageView) bindings[9];
        this.mapView = (com.amap.api.maps2d.MapView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound text view's tag is cleared after lookup, the same way as the root's.
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvArrears = (android.widget.TextView) bindings[6];
        this.tvArrears.setTag(null);
        this.tvMobile = (android.widget.TextView) bindings[5];
        this.tvMobile.setTag(null);
        this.tvQty = (android.widget.TextView) bindings[3];
        this.tvQty.setTag(null);
        this.tvStoreName = (android.widget.TextView) bindings[1];
        this.tvStoreName.setTag(null);
        this.tvStoreStaff = (android.widget.TextView) bindings[2];
        this.tvStoreStaff.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which still passes executeBindings' 0x3 mask and redraws
                // all six texts.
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
            // BR.item is the id for item and other ids return false. A value that is not an Item
            // throws ClassCastException.
            case BR.item :
                setItem((com.galnovio.manager.entity.bean.DeliveryResult.Item) variable);
                variableSet = true;
                break;
            default:
        }
        return variableSet;
    }

    public void setItem(@Nullable com.galnovio.manager.entity.bean.DeliveryResult.Item Item) {
        // The item is stored without updateRegistration, unlike an observable variable, so later
        // edits inside it go unnoticed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // notifyPropertyChanged tells listeners of this binding that item changed, and
        // requestRebind schedules executeBindings.
        super.requestRebind();
    }
    @Nullable
    public com.galnovio.manager.entity.bean.DeliveryResult.Item getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and cleared together, so changes made while this pass runs
            // set fresh bits for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemMobile = null;
        java.lang.String itemCustomerName = null;
        java.lang.String itemStoreName = null;
        java.lang.String itemReceiveAddress = null;
        com.galnovio.manager.entity.bean.DeliveryResult.Item item = mItem;
        java.lang.String itemQtyStdChar = null;
        java.lang.String itemGetPayAmountText = null;
        java.lang.String itemQtyStd = null;

        // Either bit, 0x1 from setItem or 0x2 from invalidateAll, makes all six texts get
        // recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value stays null, and the quantity line that follows
                // still joins a null with the fixed suffix, which Java renders as the text "null"
                // followed by that suffix.
                if (item != null) {
                    // read item.mobile
                    itemMobile = item.getMobile();
                    // read item.customer_name
                    itemCustomerName = item.getCustomer_name();
                    // read item.store_name
                    itemStoreName = item.getStore_name();
                    // read item.receive_address
                    itemReceiveAddress = item.getReceive_address();
                    // read item.pay_amount_text
                    itemGetPayAmountText = item.getPay_amount_text();
                    // read item.qty_std
                    itemQtyStd = item.getQty_std();
                }


                // read (item.qty_std) + ("件")
                itemQtyStdChar = (itemQtyStd) + ("件");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The six texts are always written in the same pass, so a null item clears every text
            // view except tvQty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemReceiveAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrears, itemGetPayAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, itemMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, itemQtyStdChar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, itemStoreName);
            // tvStoreStaff shows the customer name read from the item, not a separate staff field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreStaff, itemCustomerName);
        }
    }

    @NonNull
    public static ActivityStoreDistributedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreDistributedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStoreDistributedBinding>inflate(inflater, R.layout.activity_store_distributed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStoreDistributedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreDistributedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind, so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.activity_store_distributed, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStoreDistributedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreDistributedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly this layout's name throws a RuntimeException instead
        // of returning a binding.
        if (!"layout/activity_store_distributed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreDistributedBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
