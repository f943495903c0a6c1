/*
 * Fills the delivery-details screen's text views from a single DeliveryDetails object. Callers
 * obtain the binding through inflate or bind and hand it the object with setDeliveryDetails or
 * setVariable. executeBindings then reads thirteen getters and writes each result into its own
 * TextView. Unlike an observable variable, the object is not registered for change events, so
 * edits made to it after it is set reach the screen only when the setter or invalidateAll is
 * called again. A dirty mask guarded by this object's lock records what still needs binding.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.DeliveryDetails;

public class ActivityDeliveryDetailsBinding extends ViewDataBinding {

    public final Button btnComplete;
    public final Button btnFinish;
    public final Button btnPay;
    public final ImageView imgRank;
    public final ImageView ivAddress;
    public final ImageView ivManager;
    public final ImageView ivPhone;
    public final LinearLayout layoutManager;
    /**
     * Views named mboundView plus a number are private because they only receive bound text; the
     * number is their slot in the bindings array.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;

    public final LinearLayout productLayout;

    public final TextView tvAddress;
    public final TextView tvManager;
    public final TextView tvPhone;
    public final TextView tvQty;
    public final TextView tvQtyHint;
    public final TextView tvReceiver;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 14 to 23 are views that carry ids but no bound expression; slots 0 to 13 are found
     * through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_rank, 14);
        sViewsWithIds.put(R.id.tv_qty_hint, 15);
        sViewsWithIds.put(R.id.iv_phone, 16);
        sViewsWithIds.put(R.id.iv_address, 17);
        sViewsWithIds.put(R.id.layout_manager, 18);
        sViewsWithIds.put(R.id.iv_manager, 19);
        sViewsWithIds.put(R.id.productLayout, 20);
        sViewsWithIds.put(R.id.btn_complete, 21);
        sViewsWithIds.put(R.id.btn_pay, 22);
        sViewsWithIds.put(R.id.btn_finish, 23);
    }    
    // variables
    private DeliveryDetails mDeliveryDetails;

    public ActivityDeliveryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero listener slots: nothing in this layout is observed, which is why onFieldChange has
        // no case to handle.
        super(bindingComponent, root, 0);
        // 24 slots cover the 14 tag-located views plus the 10 id-mapped ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnComplete = (Button) bindings[21];
        this.btnFinish = (Button) bindings[23];
        this.btnPay = (Button) bindings[22];
        this.imgRank = (ImageView) bindings[14];
        this.ivAddress = (ImageView) bindings[17];
        this.ivManager = (ImageView) bindings[19];
        this.ivPhone = (ImageView) bindings[16];
        this.layoutManager = (LinearLayout) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view with a binding expression was found through a tag that is cleared here; the
        // id-only views in slots 14 to 23 get no such call.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.productLayout = (LinearLayout) bindings[20];
        this.tvAddress = (TextView) bindings[5];
        this.tvAddress.setTag(null);
        this.tvManager = (TextView) bindings[6];
        this.tvManager.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvQty = (TextView) bindings[2];
        this.tvQty.setTag(null);
        this.tvQtyHint = (TextView) bindings[15];
        this.tvReceiver = (TextView) bindings[4];
        this.tvReceiver.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass writes every text view, giving them null text if
        // no DeliveryDetails has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; executeBindings' 0x3 mask treats it the same as
                // a new DeliveryDetails.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.deliveryDetails is handled; other ids return false, and a value of another type
     * fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        case BR.deliveryDetails :
            setDeliveryDetails((DeliveryDetails) variable);
            return true;
        }
        return false;
    }

    public void setDeliveryDetails(DeliveryDetails DeliveryDetails) {
        // Stored with no listener, so setting the same instance again is how a caller pushes its
        // changed fields to the screen; passing null is allowed and leads the next pass to write
        // null text to all thirteen views.
        this.mDeliveryDetails = DeliveryDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding, then schedules executeBindings rather than running
        // it now.
        notifyPropertyChanged(BR.deliveryDetails);
        super.requestRebind();
    }
    public DeliveryDetails getDeliveryDetails() {
        return mDeliveryDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is registered, so every change event is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the mask under the lock lets a setter that runs during binding
        // raise new bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String deliveryDetailsAddress = null;
        String deliveryDetailsGetClaimedAmountText = null;
        String deliveryDetailsReceiver = null;
        String deliveryDetailsGetTotalAmountText = null;
        String deliveryDetailsGetCouponPaidText = null;
        String deliveryDetailsMobile = null;
        String deliveryDetailsGetReceiveAmountText = null;
        String deliveryDetailsGetAllStockQtyStdText = null;
        String deliveryDetailsGetReturnAmountText = null;
        String deliveryDetailsStoreName = null;
        String deliveryDetailsGetResidueAmountText = null;
        String deliveryDetailsManagerInfo = null;
        String deliveryDetailsGetTotalPointText = null;
        // Read once into a local, so all thirteen getters below use the same object even if the
        // field is replaced during the pass.
        DeliveryDetails deliveryDetails = mDeliveryDetails;

        if ((dirtyFlags & 0x3L) != 0) {



                // When no DeliveryDetails is set, every string stays null and the views below are
                // given null text.
                if (deliveryDetails != null) {
                    // read deliveryDetails.address
                    deliveryDetailsAddress = deliveryDetails.getAddress();
                    // read deliveryDetails.claimed_amount_text
                    deliveryDetailsGetClaimedAmountText = deliveryDetails.getClaimed_amount_text();
                    // read deliveryDetails.receiver
                    deliveryDetailsReceiver = deliveryDetails.getReceiver();
                    // read deliveryDetails.total_amount_text
                    deliveryDetailsGetTotalAmountText = deliveryDetails.getTotal_amount_text();
                    // read deliveryDetails.coupon_paid_text
                    deliveryDetailsGetCouponPaidText = deliveryDetails.getCoupon_paid_text();
                    // read deliveryDetails.mobile
                    deliveryDetailsMobile = deliveryDetails.getMobile();
                    // read deliveryDetails.receive_amount_text
                    deliveryDetailsGetReceiveAmountText = deliveryDetails.getReceive_amount_text();
                    // read deliveryDetails.all_stock_qty_std_text
                    deliveryDetailsGetAllStockQtyStdText = deliveryDetails.getAll_stock_qty_std_text();
                    // read deliveryDetails.return_amount_text
                    deliveryDetailsGetReturnAmountText = deliveryDetails.getReturn_amount_text();
                    // read deliveryDetails.store_name
                    deliveryDetailsStoreName = deliveryDetails.getStore_name();
                    // read deliveryDetails.residue_amount_text
                    deliveryDetailsGetResidueAmountText = deliveryDetails.getResidue_amount_text();
                    // read deliveryDetails.ManagerInfo
                    deliveryDetailsManagerInfo = deliveryDetails.getManagerInfo();
                    // read deliveryDetails.total_point_text
                    deliveryDetailsGetTotalPointText = deliveryDetails.getTotal_point_text();
                }
        }
        // Same 0x3 test as above, so values are read only when they are also written; e.g. the 0x1
        // from setDeliveryDetails gives 0x1 & 0x3 = 1 and all thirteen views are updated together,
        // never a subset.
        if ((dirtyFlags & 0x3L) != 0) {

            // The numbered views take the store name (1), the amount and coupon texts (7 to 9 and
            // 11 to 13) and the point total (10); the named ones take address, manager info,
            // phone, stock quantity and receiver.
            TextViewBindingAdapter.setText(this.mboundView1, deliveryDetailsStoreName);
            TextViewBindingAdapter.setText(this.mboundView10, deliveryDetailsGetTotalPointText);
            TextViewBindingAdapter.setText(this.mboundView11, deliveryDetailsGetCouponPaidText);
            TextViewBindingAdapter.setText(this.mboundView12, deliveryDetailsGetClaimedAmountText);
            TextViewBindingAdapter.setText(this.mboundView13, deliveryDetailsGetResidueAmountText);
            TextViewBindingAdapter.setText(this.mboundView7, deliveryDetailsGetTotalAmountText);
            TextViewBindingAdapter.setText(this.mboundView8, deliveryDetailsGetReturnAmountText);
            TextViewBindingAdapter.setText(this.mboundView9, deliveryDetailsGetReceiveAmountText);
            TextViewBindingAdapter.setText(this.tvAddress, deliveryDetailsAddress);
            TextViewBindingAdapter.setText(this.tvManager, deliveryDetailsManagerInfo);
            TextViewBindingAdapter.setText(this.tvPhone, deliveryDetailsMobile);
            TextViewBindingAdapter.setText(this.tvQty, deliveryDetailsGetAllStockQtyStdText);
            TextViewBindingAdapter.setText(this.tvReceiver, deliveryDetailsReceiver);
        }
    }

    public static ActivityDeliveryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeliveryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, which yields
        // this binding for the layout.
        return DataBindingUtil.<ActivityDeliveryDetailsBinding>inflate(inflater, R.layout.activity_delivery_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityDeliveryDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeliveryDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds through the same tag check as bind(View,
        // DataBindingComponent).
        return bind(inflater.inflate(R.layout.activity_delivery_details, null, false), bindingComponent);
    }

    public static ActivityDeliveryDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeliveryDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_delivery_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeliveryDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliveryDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
