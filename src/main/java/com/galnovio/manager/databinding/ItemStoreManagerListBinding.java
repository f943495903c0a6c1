/*
 * Binds one StoreBean to a ConstraintLayout row of seven text views. Each view receives one
 * StoreBean string: store name, receiver, mobile, amount text, sale count text, reject amount text
 * and compensated product amount. The phone icon and the divider line are found by id and exposed
 * as fields, but they are never written here. setData and invalidateAll mark mDirtyFlags and
 * schedule executeBindings. That pass clears the flags under the lock and copies every string into
 * its view. The two-argument bind checks for the tagged root of item_store_manager_list before
 * constructing the binding.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.StoreBean;

public class ItemStoreManagerListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the two view ids to slots 8 and 9 of the binding array, after the tagged slots 0 to
        // 7, so these untagged views can be located.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.iv_phone, 9);
    }
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView tvAgain;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRecoup;
    @NonNull
    public final TextView tvRefuse;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final View viewLine;
    private StoreBean mData;
    // bit 0: data changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ItemStoreManagerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has ten slots: 0 to 7 come from binding tags, and 8 and 9 come from the id
        // table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Located by id rather than by binding tag, so unlike the tagged views its tag is left as
        // it is. The same applies to viewLine.
        this.ivPhone = (ImageView) bindings[9];
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        // Slots map to getters as follows: 1 store name, 2 receiver, 3 mobile, 4 amount text, 5
        // sale count text, 6 reject amount text, 7 compensated product amount.
        this.tvAgain = (TextView) bindings[5];
        this.tvAgain.setTag(null);
        this.tvAmount = (TextView) bindings[4];
        this.tvAmount.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvRecoup = (TextView) bindings[7];
        this.tvRecoup.setTag(null);
        this.tvRefuse = (TextView) bindings[6];
        this.tvRefuse.setTag(null);
        this.tvStoreName = (TextView) bindings[1];
        this.tvStoreName.setTag(null);
        this.viewLine = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the invalidate-all bit. Either bit makes executeBindings
            // write all seven texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or setData until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // BR.data is the only id handled. Other ids return false and change nothing.
            case BR.data :
                setData((StoreBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(@Nullable StoreBean Data) {
        // Stores the bean before marking bit 0, so the scheduled pass reads it. Null is accepted.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding, then defers the view writes to executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public StoreBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset share the lock with setData, so bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataGetAmountText = null;
        String dataGetStore_name = null;
        StoreBean data = mData;
        String dataGetRejectAmountText = null;
        String dataGetSaleCountText = null;
        String dataGetMobile = null;
        String dataGetReceiver = null;
        String dataGetCompensateProductAmount = null;
        // A null StoreBean leaves all seven strings null, and they are still written below, so the
        // row is not left showing a previous store's text.
        if (((dirtyFlags & 0x3L) != 0) && data != null) {
            dataGetAmountText = data.getAmountText();
            dataGetStore_name = data.getStore_name();
            dataGetRejectAmountText = data.getRejectAmountText();
            dataGetSaleCountText = data.getSaleCountText();
            dataGetMobile = data.getMobile();
            dataGetReceiver = data.getReceiver();
            dataGetCompensateProductAmount = data.getCompensateProductAmount();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Strings are passed exactly as the StoreBean getters return them. No formatting or
            // fallback text is added here.
            TextViewBindingAdapter.setText(this.tvAgain, dataGetSaleCountText);
            TextViewBindingAdapter.setText(this.tvAmount, dataGetAmountText);
            TextViewBindingAdapter.setText(this.tvName, dataGetReceiver);
            TextViewBindingAdapter.setText(this.tvPhone, dataGetMobile);
            TextViewBindingAdapter.setText(this.tvRecoup, dataGetCompensateProductAmount);
            TextViewBindingAdapter.setText(this.tvRefuse, dataGetRejectAmountText);
            TextViewBindingAdapter.setText(this.tvStoreName, dataGetStore_name);
        }
    }
    @NonNull
    public static ItemStoreManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoreManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_store_manager_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStoreManagerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoreManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_store_manager_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemStoreManagerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoreManagerListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than the tagged root of item_store_manager_list, including one with no
        // tag, fails here with a RuntimeException that shows the tag found.
        if (!"layout/item_store_manager_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreManagerListBinding(bindingComponent, view);
    }

}
