/*
 * Binds one DeliveryDetails.LinesBean.DataBean to the item_delivery_details row, showing its
 * serial number, product name, quantity text, return quantity text, real unit price and real
 * subtotal text. The bean arrives through setData or setVariable with BR.data, which raise a dirty
 * bit and request a rebind. executeBindings then reads the six getters and writes each result to
 * its TextView. Four of the six TextViews are private and have no public field, so only this class
 * updates them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.DeliveryDetails;

public class ItemDeliveryDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view carries a bound value; no view with only an id needs a slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final TextView tvReturn;
    public final TextView tvSn;
    private DeliveryDetails.LinesBean.DataBean mData;
    private long mDirtyFlags = -1L;

    public ItemDeliveryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root LinearLayout, 1 is tvSn, 4 is tvReturn, and 2, 3, 5 and 6 are
        // the private TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvReturn = (TextView) bindings[4];
        this.tvReturn.setTag(null);
        this.tvSn = (TextView) bindings[1];
        this.tvSn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh: bit 0x2 passes the same 0x3 test as a new bean, so all six texts are
            // rewritten.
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
        // Only BR.data is handled; any other id returns false, letting a caller detect that this
        // layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case BR.data:
                setData((DeliveryDetails.LinesBean.DataBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(DeliveryDetails.LinesBean.DataBean Data) {
        // Stores the bean before raising bit 0x1 and does not compare it with the current one, so
        // setting the same bean again still rebinds.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public DeliveryDetails.LinesBean.DataBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so nothing inside the bean is watched; changed values appear only after
        // another setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags together, so no bit raised by a concurrent setData is
            // cleared without a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSn = null;
        java.lang.String dataGetSubtotalRealText = null;
        // Typed as CharSequence, matching getReturnQtyText, and passed to tvReturn unchanged.
        java.lang.CharSequence dataGetReturnQtyText = null;
        java.lang.String dataProductName = null;
        com.galnovio.manager.entity.bean.DeliveryDetails.LinesBean.DataBean data = mData;
        java.lang.String dataGetQtyText = null;
        java.lang.String dataGetPriceRealUom = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean skips every getter, leaving each local null and each TextView with null
            // text.
            if (data != null) {
                // read data.getSn()
                dataSn = data.getSn();
                // read data.getSubtotal_real_text()
                dataGetSubtotalRealText = data.getSubtotal_real_text();
                // read data.getReturnQtyText()
                dataGetReturnQtyText = data.getReturnQtyText();
                // read data.getProduct_name()
                dataProductName = data.getProduct_name();
                // read data.getQtyText()
                dataGetQtyText = data.getQtyText();
                // read data.getPrice_real_uom()
                dataGetPriceRealUom = data.getPrice_real_uom();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Product name, quantity, unit price and subtotal go to the private TextViews in slots
            // 2, 3, 5 and 6.
            TextViewBindingAdapter.setText(this.mboundView2, dataProductName);
            TextViewBindingAdapter.setText(this.mboundView3, dataGetQtyText);
            TextViewBindingAdapter.setText(this.mboundView5, dataGetPriceRealUom);
            TextViewBindingAdapter.setText(this.mboundView6, dataGetSubtotalRealText);
            TextViewBindingAdapter.setText(this.tvReturn, dataGetReturnQtyText);
            TextViewBindingAdapter.setText(this.tvSn, dataSn);
        }
    }

    public static ItemDeliveryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeliveryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_delivery_details, root, attachToRoot, bindingComponent);
    }

    public static ItemDeliveryDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeliveryDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root through bind, so the layout tag check still
        // guards the cast.
        return bind(inflater.inflate(R.layout.item_delivery_details, null, false), bindingComponent);
    }

    public static ItemDeliveryDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeliveryDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for item_delivery_details, including one with a null tag,
        // with a RuntimeException naming the tag it found.
        if (!"layout/item_delivery_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeliveryDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
