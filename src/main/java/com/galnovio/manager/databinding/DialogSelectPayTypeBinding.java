/*
 * Binds the pay-type dialog. The amount string given to setAmount is written to a text view, while
 * the three checkbox rows and the cancel and submit buttons are only exposed as fields for the
 * calling code to wire up. setAmount sets dirty bit 0 and requests a rebind; executeBindings takes
 * and clears the flags under a lock and pushes the amount when either bit is set. The constructor
 * calls invalidateAll, so the text view is refreshed once even before an amount arrives.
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

public class DialogSelectPayTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each row layout and its checkbox take neighbouring slots: layout_wechart and cb_wechart
        // take 2 and 3, layout_alipay and cb_alipay take 4 and 5, and layout_other and cb_other
        // take 6 and 7. The buttons take 8 and 9.
        sViewsWithIds.put(R.id.layout_wechart, 2);
        sViewsWithIds.put(R.id.cb_wechart, 3);
        sViewsWithIds.put(R.id.layout_alipay, 4);
        sViewsWithIds.put(R.id.cb_alipay, 5);
        sViewsWithIds.put(R.id.layout_other, 6);
        sViewsWithIds.put(R.id.cb_other, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnSubmit;
    public final android.widget.CheckBox cbAlipay;
    public final android.widget.CheckBox cbOther;
    public final android.widget.CheckBox cbWechart;
    public final android.widget.LinearLayout layoutAlipay;
    public final android.widget.LinearLayout layoutOther;
    public final android.widget.LinearLayout layoutWechart;
    // variables
    private java.lang.String mAmount;

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public DialogSelectPayTypeBinding(android.databinding.DataBindingComponent bindingComponent,
    View root) {
        super(bindingComponent, root, 0);
        // 10 slots, indices 0 to 9; slots 0 and 1, the root and the amount text view, are found by
        // their binding tags, not by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[8];
        this.btnSubmit = (android.widget.Button) bindings[9];
        this.cbAlipay = (android.widget.CheckBox) bindings[5];
        this.cbOther = (android.widget.CheckBox) bindings[7];
        this.cbWechart = (android.widget.CheckBox) bindings[3];
        this.layoutAlipay = (android.widget.LinearLayout) bindings[4];
        this.layoutOther = (android.widget.LinearLayout) bindings[6];
        this.layoutWechart = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, which also makes a second bind on the same view fail the
        // tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, overwriting the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Still true after construction until the first executeBindings pass runs.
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
            // This is the same amount id, BR.amount, as in the pay hint binding, so one
            // setVariable(BR.amount, text) call suits either dialog.
            case BR.amount :
                // A non-String argument fails this cast with ClassCastException.
                setAmount((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAmount(java.lang.String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // OR adds bit 0 without dropping a pending bit 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }
    public java.lang.String getAmount() {
        return mAmount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 observable fields were passed to the super constructor, so field changes never force a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means an amount set while the view is being written raises
            // a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amount = mAmount;

        if ((dirtyFlags & 0x3L) != 0) {

            // The checkboxes are not touched here; their checked state stays whatever the calling
            // code sets. An amount of "99.00" is shown as "99.00", and a null amount is passed on
            // as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): null
    flag mapping end*/

    public static DialogSelectPayTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectPayTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_select_pay_type, root,
                attachToRoot, bindingComponent);
    }

    public static DialogSelectPayTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectPayTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params, then runs the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.dialog_select_pay_type, null, false), bindingComponent);
    }

    public static DialogSelectPayTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectPayTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from dialog_select_pay_type fails this check and throws
        // RuntimeException.
        if (!"layout/dialog_select_pay_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectPayTypeBinding(bindingComponent, view);
    }
}
