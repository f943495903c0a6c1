/*
 * Fills the delivery-complete dialog from one DeliveryDetails: a return-quantity text, the claimed
 * and residue amounts shown as text, and the submit button's label. The checkbox and cancel button
 * are only exposed as fields. setData and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings reads and clears those bits under one lock before writing all four texts
 * together.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.DeliveryDetails;

public class DialogDeliveryCompleteBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the checkbox and the cancel button are found by id. The submit button at slot 4 and
        // the text views at 1 to 3 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_is_pay, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final CheckBox checkIsPay;
    /**
     * Bit 1 marks new data and bit 2 a full refresh.
     */
    private long mDirtyFlags;
    @Nullable
    private DeliveryDetails mData;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public DialogDeliveryCompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots, 0 through 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[6];
        this.btnSubmit = (Button) bindings[4];
        // Unlike the cancel button, the submit button has its tag cleared, and its text is written
        // in executeBindings.
        this.btnSubmit.setTag(null);
        this.checkIsPay = (CheckBox) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, and the mask 3 in executeBindings covers it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * BR.data is the data variable id. Other ids return false, and a value that is not a
     * DeliveryDetails under BR.data throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.data:
                setData((DeliveryDetails) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(@Nullable DeliveryDetails Data) {
        // Stored outside the lock; only the flag bit is set under it.
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public DeliveryDetails getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId,
                                    Object object, int fieldId) {
        // Nothing is observed, since the constructor passes 0 to super. Changes inside a
        // DeliveryDetails never mark this binding dirty, so showing them needs another setData or
        // invalidateAll.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // These zero defaults are what a null data object shows, because the amounts are converted
        // below with or without an object.
        double dataResidueAmount = 0.0d;
        String stringValueOfDataResidueAmount = null;
        double dataClaimedAmount = 0.0d;
        String stringValueOfDataClaimedAmount = null;
        String dataReturnQtyText = null;
        String dataResidueBtnText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeliveryDetails deliveryDetails = this.mData;
        if ((dirtyFlags & 3) != 0) {
            if (deliveryDetails != null) {
                dataResidueAmount = deliveryDetails.getResidue_amount();
                dataClaimedAmount = deliveryDetails.getClaimed_amount();
                dataReturnQtyText = deliveryDetails.getReturnQtyText();
                dataResidueBtnText = deliveryDetails.get_residue_btn_text();
            }
            // The conversion runs even without data, so a null object gives "0.0" in both amount
            // texts, while the two plain texts become null. Example: a residue of 12.5 shows as
            // "12.5", and a whole 3 shows as "3.0".
            stringValueOfDataResidueAmount = String.valueOf(dataResidueAmount);
            stringValueOfDataClaimedAmount = String.valueOf(dataClaimedAmount);
        }
        if ((3 & dirtyFlags) != 0) {
            // All four texts are written together whenever either bit is set; no single part of
            // the data is refreshed alone.
            TextViewBindingAdapter.setText(this.btnSubmit, dataResidueBtnText);
            TextViewBindingAdapter.setText(this.mboundView1, dataReturnQtyText);
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfDataClaimedAmount);
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfDataResidueAmount);
        }
    }

    @NonNull
    public static DialogDeliveryCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeliveryCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_delivery_complete, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogDeliveryCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeliveryCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.dialog_delivery_complete, null, false), bindingComponent);
    }

    @NonNull
    public static DialogDeliveryCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeliveryCompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must have this exact tag; otherwise the call throws with the tag it found.
        if ("layout/dialog_delivery_complete_0".equals(view.getTag())) {
            return new DialogDeliveryCompleteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
