/*
 * Binds one daily-order row layout to a UserDailyOrderInfo: the order time and serial number go
 * into two text views, while the image button, the RelativeLayout and the RecyclerView are only
 * exposed as fields for outside code to drive. Every static inflate and bind method ends in the
 * constructor, which maps the view tree and marks everything dirty. setData and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object's lock and writes the text. Nothing observes fields inside the data object, so
 * edits to it show only after another setData or invalidateAll.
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
import com.galnovio.manager.entity.bean.UserDailyOrderInfo;

public class ItemUserSaleDailyOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get fixed slots 3 to 5 in the bindings array.
     * They sit after the root and the two bound text views, which use slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relativeLayout, 3);
        sViewsWithIds.put(R.id.btn_show, 4);
        sViewsWithIds.put(R.id.rv_products, 5);
    }

    // views
    public final android.widget.ImageView btnShow;
    public final android.support.constraint.ConstraintLayout layoutOrder;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.support.v7.widget.RecyclerView rvProducts;
    public final android.widget.TextView tvSn;
    public final android.widget.TextView tvTime;
    // variables
    private UserDailyOrderInfo mData;

    // System Fields
    private long mDirtyFlags = -1L;

    public ItemUserSaleDailyOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 6 must cover every slot used below; index 0 is the root, 1 the time view
        // and 2 the serial view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnShow = (android.widget.ImageView) bindings[4];
        this.layoutOrder = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutOrder.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[3];
        this.rvProducts = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvSn = (android.widget.TextView) bindings[2];
        this.tvSn.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setData is never called; with no data, both text views
        // receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x2 is the full-refresh bit, and executeBindings handles
            // it like the data bit because both fall inside the 0x3 mask.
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

    /**
     * Only BR.data is accepted, the same id setData notifies. Any other id returns false and leaves
     * the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.data:
                // A non-null value of another type throws ClassCastException here; null is
                // accepted and blanks the row.
                setData((UserDailyOrderInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable UserDailyOrderInfo Data) {
        this.mData = Data;
        synchronized (this) {
            // ORing keeps any pending 0x2, and several setData calls before the next pass merge
            // into one update that shows the last object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public UserDailyOrderInfo getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dataOrderTime = null;
        String dataSn = null;
        // Reading and clearing the flags in one locked step means a setData that arrives during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galnovio.manager.entity.bean.UserDailyOrderInfo data = mData;

        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.order_time
                dataOrderTime = data.getOrder_time();
                // read data.sn
                dataSn = data.getSn();
            }
        }
        // Text is written exactly when it was reread. For example, after invalidateAll the flags
        // are 0x2, and 0x2 & 0x3 = 2, so both views update.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSn, dataSn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataOrderTime);
        }
    }

    @NonNull
    public static ItemUserSaleDailyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserSaleDailyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemUserSaleDailyOrderBinding>inflate(inflater, com.galnovio.manager.R.layout.item_user_sale_daily_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUserSaleDailyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserSaleDailyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then passes through
        // bind for the tag check.
        return bind(inflater.inflate(com.galnovio.manager.R.layout.item_user_sale_daily_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUserSaleDailyOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserSaleDailyOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root of this layout carries this tag; any other view is rejected before the
        // constructor's casts could fail.
        if (!"layout/item_user_sale_daily_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserSaleDailyOrderBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
