/*
 * Shows a payment hint dialog whose text view displays an amount string. setAmount stores the text
 * and sets dirty bit 0, and executeBindings writes it to the view. The constructor maps three
 * slots (the root, the amount text view and the submit button found by id), then calls
 * invalidateAll so a first pass runs even with no amount set. The static inflate and bind methods
 * all reach the constructor through the layout tag check.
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

public class DialogPayHintBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the submit button is found by id; slots 0 and 1 come from binding-expression tags
        // in the layout.
        sViewsWithIds.put(R.id.btn_submit, 2);
    }
    // views
    public final android.widget.Button btnSubmit;
    // variables
    private java.lang.String mAmount;

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public DialogPayHintBinding(android.databinding.DataBindingComponent bindingComponent,
    View root) {
        super(bindingComponent, root, 0);
        // 3 slots, indices 0 to 2, matching the highest slot used above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 1 alone, the request to refresh
                // everything.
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
            // BR.amount is the amount variable id. Other ids return false and change nothing.
            case BR.amount :
                // A non-String value makes this cast throw ClassCastException.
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
            // Bit 0 marks the amount as changed; OR keeps any pending full refresh.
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
        // No observable fields are registered, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setAmount arriving while
            // the view is written is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amount = mAmount;

        // Either bit triggers the write. The text is shown as given, so "12.50" stays "12.50", and
        // a null amount is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): null
    flag mapping end*/

    public static DialogPayHintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPayHintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_pay_hint, root, attachToRoot,
                bindingComponent);
    }

    public static DialogPayHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPayHintBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_pay_hint, null, false), bindingComponent);
    }

    public static DialogPayHintBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPayHintBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so binding the same root a second time fails here
        // and throws.
        if (!"layout/dialog_pay_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPayHintBinding(bindingComponent, view);
    }
}
