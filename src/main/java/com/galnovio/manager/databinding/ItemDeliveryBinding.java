/*
 * Binds one DeliveryResult.Item to the item_delivery row layout, filling six TextViews with the
 * store name, quantity text, receive address, manager info, delivery date and residue amount text.
 * A caller obtains the binding from inflate or bind and supplies the item through setItem or
 * setVariable with BR.item. executeBindings later applies the values on a rebind. checkbox and the
 * three image views are only located and exposed here; nothing in this class reads or sets their
 * state.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.DeliveryResult;

public class ItemDeliveryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views that have ids but no bound value to slots 7 to 10 of the mapBindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.checkbox, 7);
        sViewsWithIds.put(R.id.img_rank, 8);
        sViewsWithIds.put(R.id.iv_address, 9);
        sViewsWithIds.put(R.id.iv_manager, 10);
    }

    public final CheckBox checkbox;
    public final ImageView imgRank;
    public final ImageView ivAddress;
    public final ImageView ivManager;
    /**
     * The root RelativeLayout is kept private; callers reach it through getRoot.
     */
    private final RelativeLayout mboundView0;
    public final TextView tvAddress;
    public final TextView tvArrears;
    public final TextView tvDate;
    public final TextView tvManager;
    public final TextView tvQty;
    public final TextView tvStoreName;
    private DeliveryResult.Item mItem;
    private long mDirtyFlags = -1L;

    public ItemDeliveryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root, 1 to 6 hold the bound TextViews, and 7 to 10 hold the
        // unbound views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[7];
        this.imgRank = (ImageView) bindings[8];
        this.ivAddress = (ImageView) bindings[9];
        this.ivManager = (ImageView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[3];
        this.tvAddress.setTag(null);
        this.tvArrears = (TextView) bindings[6];
        this.tvArrears.setTag(null);
        this.tvDate = (TextView) bindings[5];
        this.tvDate.setTag(null);
        this.tvManager = (TextView) bindings[4];
        this.tvManager.setTag(null);
        this.tvQty = (TextView) bindings[2];
        this.tvQty.setTag(null);
        this.tvStoreName = (TextView) bindings[1];
        this.tvStoreName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 alone, which executeBindings treats like a changed item, so every
            // TextView is rewritten from the current mItem.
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
        // Returns true only for BR.item; the cast throws ClassCastException if a non-null value of
        // another type is passed.
        boolean variableSet = true;
        switch (variableId) {
            case BR.item:
                setItem((DeliveryResult.Item) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(DeliveryResult.Item Item) {
        // Replacing the item sets bit 0x1 and schedules a rebind; the same item passed twice still
        // triggers a full pass, since nothing compares it with the old one.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public DeliveryResult.Item getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed here, so later changes inside the item need another setItem or
        // invalidateAll to reach the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setItem arriving after this point raises a new bit
        // and schedules its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetResidueAmountText = null;
        java.lang.String itemDeliveryDate = null;
        java.lang.String itemManagerInfo = null;
        java.lang.String itemStoreName = null;
        java.lang.String itemReceiveAddress = null;
        java.lang.String itemGetQtyText = null;
        com.galnovio.manager.entity.bean.DeliveryResult.Item item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves every local null, so all six TextViews are given null text.
            if (item != null) {
                // read item.getResidue_amountText()
                itemGetResidueAmountText = item.getResidue_amountText();
                // read item.getDelivery_date()
                itemDeliveryDate = item.getDelivery_date();
                // read item.getManagerInfo()
                itemManagerInfo = item.getManagerInfo();
                // read item.getStore_name()
                itemStoreName = item.getStore_name();
                // read item.getReceive_address()
                itemReceiveAddress = item.getReceive_address();
                // read item.getQtyText()
                itemGetQtyText = item.getQtyText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every bound TextView is written on each pass that sees bit 0x1 or 0x2; there is no
            // dirty bit per field.
            TextViewBindingAdapter.setText(this.tvAddress, itemReceiveAddress);
            TextViewBindingAdapter.setText(this.tvArrears, itemGetResidueAmountText);
            TextViewBindingAdapter.setText(this.tvDate, itemDeliveryDate);
            TextViewBindingAdapter.setText(this.tvManager, itemManagerInfo);
            TextViewBindingAdapter.setText(this.tvQty, itemGetQtyText);
            TextViewBindingAdapter.setText(this.tvStoreName, itemStoreName);
        }
    }

    public static ItemDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_delivery, root, attachToRoot, bindingComponent);
    }

    public static ItemDeliveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeliveryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind, whose tag check rejects a view
        // not built from item_delivery.
        return bind(inflater.inflate(R.layout.item_delivery, null, false), bindingComponent);
    }

    public static ItemDeliveryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeliveryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout tag, including one with a null tag, fails with
        // RuntimeException rather than being mapped against the wrong slots.
        if (!"layout/item_delivery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeliveryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
