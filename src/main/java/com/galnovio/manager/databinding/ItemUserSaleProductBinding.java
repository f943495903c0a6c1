/*
 * Binds one order line, a UserDailyOrderInfo.LinesBean, to a row that shows barcode, name, shown
 * price, total and quantity. The plus and minus images, a LinearLayout and a divider are only
 * exposed as fields, and no click handling is set up here. The constructor maps ten slots, clears
 * the binding tags and marks the row dirty. setData and invalidateAll set bits and request a
 * rebind; executeBindings takes the bits under lock, rereads the object once and writes all five
 * text views. Edits made inside the bean show only after setData or invalidateAll.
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

public class ItemUserSaleProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four id-only views take slots 6 to 9, after the root at 0 and the five bound text views
     * at 1 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.btn_minus, 7);
        sViewsWithIds.put(R.id.btn_add, 8);
        sViewsWithIds.put(R.id.line, 9);
    }

    // views
    public final android.widget.ImageView btnAdd;
    public final android.widget.ImageView btnMinus;
    public final android.support.constraint.ConstraintLayout layoutContainer;
    public final android.view.View line;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.TextView tvBarcode;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNum;
    public final android.widget.TextView tvSale;
    public final android.widget.TextView tvTotal;
    // variables
    private UserDailyOrderInfo.LinesBean mData;

    // System Fields
    private long mDirtyFlags = -1L;

    public ItemUserSaleProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnAdd = (android.widget.ImageView) bindings[8];
        this.btnMinus = (android.widget.ImageView) bindings[7];
        this.layoutContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags on bound views exist only so that mapBindings can find them; they are cleared once
        // the fields are set.
        this.layoutContainer.setTag(null);
        this.line = (android.view.View) bindings[9];
        this.linearLayout2 = (android.widget.LinearLayout) bindings[6];
        this.tvBarcode = (android.widget.TextView) bindings[1];
        this.tvBarcode.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[3];
        this.tvNum.setTag(null);
        this.tvSale = (android.widget.TextView) bindings[5];
        this.tvSale.setTag(null);
        this.tvTotal = (android.widget.TextView) bindings[4];
        this.tvTotal.setTag(null);
        setRootTag(root);
        // Runs a first pass even without setData; with no data, the views show the zero-based
        // strings built in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh overwrites the flags with 0x2, so a pending 0x1 is dropped, but the
            // same refresh rereads the data anyway.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.data reaches setData; any other id returns false.
            case BR.data:
                // The cast lets null through but throws ClassCastException for a non-null value of
                // another type.
                setData((UserDailyOrderInfo.LinesBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable UserDailyOrderInfo.LinesBean Data) {
        // The field is written before the bit is set under the lock, so the pass that the bit
        // triggers reads the new line.
        this.mData = Data;
        synchronized (this) {
            // ORing keeps a pending full refresh, and repeated calls before a pass collapse into
            // one update with the latest line.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public UserDailyOrderInfo.LinesBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        double dataTotal = 0;
        int dataSaleQtyStd = 0;
        java.lang.String dataShowPrice = null;
        java.lang.String tvTotalJavaLangObjectNullDataTotal = null;
        java.lang.String tvNumJavaLangObjectNullDataShowPrice = null;
        java.lang.String dataProductBarcode = null;
        java.lang.String dataProductName = null;
        java.lang.String tvSaleJavaLangObjectNullDataSaleQtyStd = null;
        synchronized (this) {
            // Copying and then zeroing the flags inside the lock lets a setData during this pass
            // schedule its own pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galnovio.manager.entity.bean.UserDailyOrderInfo.LinesBean data = mData;

        // The three strings are built for either bit, even with null data. For example, total
        // 25.0, show_price "12.50" and sale_qty_std 3 give the fixed prefix plus "25.0", the
        // prefix plus "12.50", and "3".
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.total
                dataTotal = data.getTotal();
                // read data.show_price
                dataShowPrice = data.getShow_price();
                // read data.product_barcode
                dataProductBarcode = data.getProduct_barcode();
                // read data.product_name
                dataProductName = data.getProduct_name();
                // read data.sale_qty_std
                dataSaleQtyStd = data.getSale_qty_std();
            }


                // read ("￥") + (data.total)
                tvTotalJavaLangObjectNullDataTotal = ("￥") + (dataTotal);
                // read ("￥") + (data.show_price)
                tvNumJavaLangObjectNullDataShowPrice = ("￥") + (dataShowPrice);
                // read (data.sale_qty_std) + ("")
                tvSaleJavaLangObjectNullDataSaleQtyStd = (dataSaleQtyStd) + ("");
        }
        // The same mask decides the writes, so a pass with neither bit set touches no view.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarcode, dataProductBarcode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, tvNumJavaLangObjectNullDataShowPrice);
            // tvSale receives the quantity, which was turned into a String by the + "" above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSale, tvSaleJavaLangObjectNullDataSaleQtyStd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, tvTotalJavaLangObjectNullDataTotal);
        }
    }

    @NonNull
    public static ItemUserSaleProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSaleProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding it creates.
        return DataBindingUtil.<ItemUserSaleProductBinding>inflate(inflater, com.galnovio.manager.R.layout.item_user_sale_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUserSaleProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSaleProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, so the view has no parent layout params until it is added somewhere;
        // bind then checks its tag.
        return bind(inflater.inflate(com.galnovio.manager.R.layout.item_user_sale_product, null, false), bindingComponent);
    }

    @NonNull
    public static ItemUserSaleProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSaleProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this root tag; anything else fails here,
        // with the tag in the message.
        if (!"layout/item_user_sale_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserSaleProductBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
