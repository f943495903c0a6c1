/*
 * Keeps the delivery-return dialog's views in step with one DataBean line. setData stores the bean
 * and sets dirty bit 0, and executeBindings later copies the two return quantities, the product
 * name and the settlement unit into four views. The constructor maps the inflated view tree into
 * typed fields and calls invalidateAll, so a first pass runs even before any bean is set. The
 * static inflate and bind methods all end in the constructor. Dirty bits are only read or changed
 * under a lock on this object, and views are written only in executeBindings.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.DeliveryDetails;

public class DialogDeliveryDetailsReturnBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id, each given its slot in the array that mapBindings fills; slots 0
     * to 4 are left to the views the layout tags for binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sp_father, 5);
        sViewsWithIds.put(R.id.sp_son, 6);
        sViewsWithIds.put(R.id.layout_image_1, 7);
        sViewsWithIds.put(R.id.iv_hint_1, 8);
        sViewsWithIds.put(R.id.iv_close1, 9);
        sViewsWithIds.put(R.id.imageView1, 10);
        sViewsWithIds.put(R.id.layout_image_2, 11);
        sViewsWithIds.put(R.id.iv_hint_2, 12);
        sViewsWithIds.put(R.id.iv_close2, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.layout_image_3, 15);
        sViewsWithIds.put(R.id.iv_hint_3, 16);
        sViewsWithIds.put(R.id.iv_close3, 17);
        sViewsWithIds.put(R.id.imageView3, 18);
        sViewsWithIds.put(R.id.btn_cancel, 19);
        sViewsWithIds.put(R.id.btn_submit, 20);
    }
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnSubmit;
    public final android.widget.EditText etReturnQty;
    public final android.widget.EditText etReturnQtyStd;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView ivClose1;
    public final android.widget.ImageView ivClose2;
    public final android.widget.ImageView ivClose3;
    public final android.widget.ImageView ivHint1;
    public final android.widget.ImageView ivHint2;
    public final android.widget.ImageView ivHint3;
    public final android.widget.RelativeLayout layoutImage1;
    public final android.widget.RelativeLayout layoutImage2;
    public final android.widget.RelativeLayout layoutImage3;
    public final android.widget.Spinner spFather;
    public final android.widget.Spinner spSon;
    public final android.widget.TextView tvUom;
    // variables
    private DeliveryDetails.LinesBean.DataBean mData;

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public DialogDeliveryDetailsReturnBinding(android.databinding.DataBindingComponent bindingComponent,
    View root) {
        super(bindingComponent, root, 0);
        // 21 is the slot count: the highest slot used, 20, plus one. A view added to sViewsWithIds
        // at a higher slot needs this count raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[19];
        this.btnSubmit = (android.widget.Button) bindings[20];
        this.etReturnQty = (android.widget.EditText) bindings[3];
        this.etReturnQty.setTag(null);
        this.etReturnQtyStd = (android.widget.EditText) bindings[2];
        this.etReturnQtyStd.setTag(null);
        this.imageView1 = (android.widget.ImageView) bindings[10];
        this.imageView2 = (android.widget.ImageView) bindings[14];
        this.imageView3 = (android.widget.ImageView) bindings[18];
        this.ivClose1 = (android.widget.ImageView) bindings[9];
        this.ivClose2 = (android.widget.ImageView) bindings[13];
        this.ivClose3 = (android.widget.ImageView) bindings[17];
        this.ivHint1 = (android.widget.ImageView) bindings[8];
        this.ivHint2 = (android.widget.ImageView) bindings[12];
        this.ivHint3 = (android.widget.ImageView) bindings[16];
        this.layoutImage1 = (android.widget.RelativeLayout) bindings[7];
        this.layoutImage2 = (android.widget.RelativeLayout) bindings[11];
        this.layoutImage3 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root, so after this its layout tag is gone and a later bind on the same
        // view fails the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.spFather = (android.widget.Spinner) bindings[5];
        this.spSon = (android.widget.Spinner) bindings[6];
        this.tvUom = (android.widget.TextView) bindings[4];
        this.tvUom.setTag(null);
        setRootTag(root);
        // Requests a first pass with bit 1 set, so the views are filled even if setData is never
        // called; they then show "0.0", "0" and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value, leaving only bit 1 set until
                // setData adds bit 0.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // BR.data is the id of the data variable. Any other id returns false, so the caller
            // knows the value was not taken.
            case BR.data :
                // A value of any other type makes this cast throw ClassCastException before
                // anything is stored.
                setData((com.galnovio.manager.entity.bean.DeliveryDetails.LinesBean.DataBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(com.galnovio.manager.entity.bean.DeliveryDetails.LinesBean.DataBean Data) {
        // The field is written outside the lock; executeBindings reads it after its own locked
        // step, so the next pass sees this bean.
        this.mData = Data;
        synchronized(this) {
            // OR keeps bit 1 if a full refresh is still pending, so one pass serves both requests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public com.galnovio.manager.entity.bean.DeliveryDetails.LinesBean.DataBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no field can report a change and
        // false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setData made while views
            // are being written sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galnovio.manager.entity.bean.DeliveryDetails.LinesBean.DataBean data = mData;
        java.lang.String stringValueOfDataAppReturnQtyStd = null;
        java.lang.String dataProductName = null;
        int dataAppReturnQtyStd = 0;
        java.lang.String stringValueOfDataAppReturnQty = null;
        double dataAppReturnQty = 0.0;
        java.lang.String dataSettlementUom = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the numbers keep their defaults, so the quantity fields read
                // "0.0" and "0" and the name and unit get null. With app_return_qty 2.5 and
                // app_return_qty_std 3 they read "2.5" and "3".
                if (data != null) {
                    // read data.app_return_qty_std
                    dataAppReturnQtyStd = data.getApp_return_qty_std();
                    // read data.app_return_qty
                    dataAppReturnQty = data.getApp_return_qty();
                    // read data.product_name
                    dataProductName = data.getProduct_name();
                    // read data.settlement_uom
                    dataSettlementUom = data.getSettlement_uom();
                }


                // read String.valueOf(data.app_return_qty_std)
                stringValueOfDataAppReturnQtyStd = java.lang.String.valueOf(dataAppReturnQtyStd);
                // read String.valueOf(data.app_return_qty)
                stringValueOfDataAppReturnQty = java.lang.String.valueOf(dataAppReturnQty);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The double quantity goes to etReturnQty and the int one to etReturnQtyStd; the
            // product name goes to mboundView1 and the settlement unit to tvUom.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etReturnQty, stringValueOfDataAppReturnQty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etReturnQtyStd, stringValueOfDataAppReturnQtyStd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUom, dataSettlementUom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/

    public static DialogDeliveryDetailsReturnBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDeliveryDetailsReturnBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater,
                R.layout.dialog_delivery_details_return, root, attachToRoot, bindingComponent);
    }

    public static DialogDeliveryDetailsReturnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDeliveryDetailsReturnBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // No parent is passed, so the root gets no layout params from a container; the view then
        // goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.dialog_delivery_details_return, null, false), bindingComponent);
    }

    public static DialogDeliveryDetailsReturnBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDeliveryDetailsReturnBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; a view from another layout, or
        // one already bound here, throws.
        if (!"layout/dialog_delivery_details_return_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDeliveryDetailsReturnBinding(bindingComponent, view);
    }
}
