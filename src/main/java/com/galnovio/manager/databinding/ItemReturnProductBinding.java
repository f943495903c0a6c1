/*
 * Binds one ReturnProduct.LinesBean line to a row of texts for product name, return price, unit
 * and return amount, plus a group serial and a serial. Once any dirty bit is set, executeBindings
 * reads the line's fields in one pass. It turns isShowGroup_sn() and getType() into View.VISIBLE
 * or View.GONE, then writes all texts and visibilities together. setData and invalidateAll only
 * set bits in mDirtyFlags and schedule that pass, and hasPendingBindings reports whether bits are
 * still waiting. The two-argument bind checks the layout tag before building the binding.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.ReturnProduct;

public class ItemReturnProductBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView tvGroupSn;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvReturn;
    @NonNull
    public final TextView tvSn;
    private ReturnProduct.LinesBean mData;
    // bit 0: data changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ItemReturnProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots are filled by binding tag: 0 root, 1 group serial, 2 serial, 3 the row whose
        // visibility follows type 1, 4 product name, 5 unit, 6 return price, 7 return amount text.
        // The public fields are exposed to callers, while the mboundView fields are used only
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvGroupSn = (TextView) bindings[1];
        this.tvGroupSn.setTag(null);
        this.tvProductName = (TextView) bindings[4];
        this.tvProductName.setTag(null);
        this.tvReturn = (TextView) bindings[6];
        this.tvReturn.setTag(null);
        this.tvSn = (TextView) bindings[2];
        this.tvSn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the invalidate-all bit. executeBindings treats bits 0
            // and 1 alike, so one full pass follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or setData until executeBindings clears the flags.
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
            // Only BR.data is accepted. A value of the wrong type fails in the cast, not silently.
            case BR.data :
                setData((ReturnProduct.LinesBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(@Nullable ReturnProduct.LinesBean Data) {
        // Stores the line before marking bit 0, so the scheduled pass reads it. A null line is
        // accepted, and on the next pass all three conditional views are hidden.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding, then defers view updates to executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public ReturnProduct.LinesBean getData() {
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
            // Copy and clear happen under the same lock as setData, so bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReturnProduct.LinesBean data = mData;
        String dataSn = null;
        String datagetReturnAmountText = null;
        // These defaults apply when the line is null: all texts stay null, the show flag stays
        // false and the type stays 0.
        int DataTypeInt22ViewVISIBLEViewGONE = 0;
        boolean dataShowGroup_sn = false;
        String dataGroup_sn = null;
        String dataProduct_name = null;
        String dataReturn_price = null;
        int DataTypeInt21ViewVISIBLEViewGONE = 0;
        int DataShowGroup_snViewVISIBLEViewGONE = 0;
        String dataUom = null;
        boolean dataTypeInt2Boolean = false;
        boolean dataTypeInt1Boolean = false;
        int dataType = 0;
        // The getters run only when a bit is set and the line is non-null. Otherwise the defaults
        // above flow into the views.
        if (((dirtyFlags & 0x3L) != 0) && data != null) {
            dataSn = data.getSn();
            datagetReturnAmountText = data.getReturn_amount_text();
            dataShowGroup_sn = data.isShowGroup_sn();
            dataGroup_sn = data.getGroup_sn();
            dataProduct_name = data.getProduct_name();
            dataReturn_price = data.getReturn_price();
            dataUom = data.getUom();
            dataType = data.getType();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if(dataShowGroup_sn) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }

            // The group serial view is VISIBLE when isShowGroup_sn() is true and otherwise GONE,
            // so it takes no layout space.
            DataShowGroup_snViewVISIBLEViewGONE =dataShowGroup_sn ? View.VISIBLE : View.GONE;

            // type 2 shows the serial number, type 1 shows the unit row
            dataTypeInt2Boolean =dataType == 2;
            dataTypeInt1Boolean =dataType == 1;

            if(dataTypeInt2Boolean) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }

            if(dataTypeInt1Boolean) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            // At most one of the two views is VISIBLE for a given type. Type 2 makes tvSn VISIBLE
            // and mboundView3 GONE, and type 1 does the reverse. Any other value hides both,
            // including 0 from a null line.
            DataTypeInt22ViewVISIBLEViewGONE =dataTypeInt2Boolean ? View.VISIBLE : View.GONE;
            DataTypeInt21ViewVISIBLEViewGONE =dataTypeInt1Boolean ? View.VISIBLE : View.GONE;
        }

        // Texts are written even to views that were just hidden, so showing them later needs no
        // extra bind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView3.setVisibility(DataTypeInt21ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView5, dataUom);
            TextViewBindingAdapter.setText(this.mboundView7, datagetReturnAmountText);
            TextViewBindingAdapter.setText(this.tvGroupSn, dataGroup_sn);
            this.tvGroupSn.setVisibility(DataShowGroup_snViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvProductName, dataProduct_name);
            TextViewBindingAdapter.setText(this.tvReturn, dataReturn_price);
            this.tvSn.setVisibility(DataTypeInt22ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvSn, dataSn);
        }
    }
    @NonNull
    public static ItemReturnProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReturnProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent; attachToRoot decides whether the
        // row is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_return_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReturnProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.galnovio.manager.R.layout.item_return_product, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReturnProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReturnProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than the tagged root of item_return_product, including one with no tag,
        // fails here with a RuntimeException that shows the tag found.
        if (!"layout/item_return_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReturnProductBinding(bindingComponent, view);
    }

}
