/*
 * Shows one product line of a daily summary from a UserDailyProductInfo: barcode and name go
 * straight into text views, while the total and a price-times-quantity line are built as strings
 * first. No view here is id-only, so sViewsWithIds is null and all five slots are found through
 * tags. setData and invalidateAll mark mDirtyFlags and request a rebind. executeBindings takes the
 * flags under lock, rereads the object once and writes all four texts together.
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
import com.galnovio.manager.entity.bean.UserDailyProductInfo;

public class ItemUserSaleDailyProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null is allowed because every non-root view in this layout carries a binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.support.constraint.ConstraintLayout layoutContainer;
    public final android.widget.TextView tvBarcode;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNum;
    public final android.widget.TextView tvTotal;
    // variables
    private UserDailyProductInfo mData;

    // System Fields
    private long mDirtyFlags = -1L;

    public ItemUserSaleDailyProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root container, and slots 1 to 4 are barcode, name, price-times-quantity
        // and total.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.tvBarcode = (android.widget.TextView) bindings[1];
        this.tvBarcode.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[3];
        this.tvNum.setTag(null);
        this.tvTotal = (android.widget.TextView) bindings[4];
        this.tvTotal.setTag(null);
        setRootTag(root);
        // The constructor ends with a full refresh, so a row that is bound but never given data
        // shows the texts built from zero values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x2 set here and the 0x1 set by setData are handled identically by the 0x3 test
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts true, because the initial -1 has every bit set, and stays true until a pass
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.data is routed to setData. Other ids return false so the caller can tell this
            // layout lacks the variable.
            case BR.data:
                setData((UserDailyProductInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable UserDailyProductInfo Data) {
        this.mData = Data;
        synchronized (this) {
            // Setting the bit under the same lock that executeBindings uses keeps a concurrent
            // pass from clearing it unseen.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for BR.data are told now; the text update follows
        // on the next pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public UserDailyProductInfo getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These zero defaults are what the formatted strings use when data is null.
        double dataTotal = 0;
        int dataSaleQtyStd = 0;
        java.lang.String tvTotalJavaLangObjectNullDataTotal = null;
        java.lang.String dataProductBarcode = null;
        java.lang.String dataProductName = null;
        double dataSalePrice = 0;
        java.lang.String tvNumJavaLangStringNullDataSalePricePlusDataSaleQtyStdPlus = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galnovio.manager.entity.bean.UserDailyProductInfo data = mData;

        // Unlike barcode and name, the two strings are built whenever either bit is set, even with
        // null data. For example, sale_price 3.5 and sale_qty_std 2 give "3.5", the fixed unit
        // text, "2" and the closing text. Null data puts "0.0" and "0" in the same places. Doubles
        // use Java's default conversion, so 10 prints as "10.0" and 10000000 as "1.0E7".
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.total
                dataTotal = data.getTotal();
                // read data.product_barcode
                dataProductBarcode = data.getProduct_barcode();
                // read data.product_name
                dataProductName = data.getProduct_name();
                // read data.sale_qty_std
                dataSaleQtyStd = data.getSale_qty_std();
                // read data.sale_price
                dataSalePrice = data.getSale_price();
            }


                // read ("小计：￥") + (data.total)
                tvTotalJavaLangObjectNullDataTotal = ("小计：￥") + (dataTotal);
                // read (((data.sale_price) + ("元 *")) + (data.sale_qty_std)) + ("件")
                tvNumJavaLangStringNullDataSalePricePlusDataSaleQtyStdPlus = (((dataSalePrice) + ("元 *")) + (dataSaleQtyStd)) + ("件");
        }
        // With null data, the barcode and name views get null text while the two formatted views
        // still show zeros.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarcode, dataProductBarcode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, tvNumJavaLangStringNullDataSalePricePlusDataSaleQtyStdPlus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, tvTotalJavaLangObjectNullDataTotal);
        }
    }

    @NonNull
    public static ItemUserSaleDailyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSaleDailyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemUserSaleDailyProductBinding>inflate(inflater, com.galnovio.manager.R.layout.item_user_sale_daily_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUserSaleDailyProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSaleDailyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent skips parent layout params; bind then checks the tag and
        // builds the binding.
        return bind(inflater.inflate(com.galnovio.manager.R.layout.item_user_sale_daily_product, null, false), bindingComponent);
    }

    @NonNull
    public static ItemUserSaleDailyProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSaleDailyProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view from another layout
        // never reaches the casts in the constructor.
        if (!"layout/item_user_sale_daily_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserSaleDailyProductBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
