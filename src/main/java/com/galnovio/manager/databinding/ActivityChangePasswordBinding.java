/*
 * Drives the change-password screen's submit button from one ObservableBoolean. The static
 * factories inflate a view, or take one tagged for this layout, and pass it to the constructor,
 * which collects the views into fields and marks everything dirty. Setting or changing the flag
 * raises bits in a shared dirty mask under this object's lock. executeBindings later takes and
 * clears that mask and copies the flag into btnSubmit's enabled state.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class ActivityChangePasswordBinding extends ViewDataBinding {

    public final Button btnSubmit;
    public final EditText etNewAgainPassword;
    public final EditText etNewPassword;
    public final EditText etNowPassword;
    public final LinearLayout layoutAgain;
    public final LinearLayout layoutNew;
    public final LinearLayout layoutNow;
    private final ConstraintLayout mboundView0;

    public final TextView txRemind;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Gives fixed slots in the bindings array to views that are looked up by id; slot 0 (the root)
     * and slot 1 (the submit button) are not listed and are found through their binding tags
     * instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_now, 2);
        sViewsWithIds.put(R.id.et_now_password, 3);
        sViewsWithIds.put(R.id.layout_new, 4);
        sViewsWithIds.put(R.id.et_new_password, 5);
        sViewsWithIds.put(R.id.layout_again, 6);
        sViewsWithIds.put(R.id.et_new_again_password, 7);
        sViewsWithIds.put(R.id.tx_remind, 8);
    }    
    // variables
    private ObservableBoolean mCanSubmit;

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one listener slot, the local field id 0 that setCanSubmit
        // registers and onFieldChange switches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[1];
        this.btnSubmit.setTag(null);
        this.etNewAgainPassword = (EditText) bindings[7];
        this.etNewPassword = (EditText) bindings[5];
        this.etNowPassword = (EditText) bindings[3];
        this.layoutAgain = (LinearLayout) bindings[6];
        this.layoutNew = (LinearLayout) bindings[4];
        this.layoutNow = (LinearLayout) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txRemind = (TextView) bindings[8];
        setRootTag(root);
        // Starts with a full invalidation so the first pass sets the button state even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 means a full rebind and is covered by
                // executeBindings' 0x3 mask, so an earlier 0x1 bit is not needed.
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

    /**
     * Only BR.canSubmit is accepted; any other id returns false and changes nothing, and a value
     * that is not an ObservableBoolean fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        case BR.canSubmit :
            setCanSubmit((ObservableBoolean) variable);
            return true;
        }
        return false;
    }

    public void setCanSubmit(ObservableBoolean CanSubmit) {
        // Registering in slot 0 makes later changes to this ObservableBoolean arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, CanSubmit);
        this.mCanSubmit = CanSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.canSubmit);
        super.requestRebind();
    }
    public ObservableBoolean getCanSubmit() {
        return mCanSubmit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanSubmit((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCanSubmit(ObservableBoolean CanSubmit, int fieldId) {
        switch (fieldId) {
            // Setting an ObservableBoolean reports a whole-object change (BR._all), which marks
            // bit 0x1 and returns true so a rebind follows; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean canSubmit = mCanSubmit;
        boolean canSubmitGet = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no ObservableBoolean set, canSubmitGet stays false and the button ends up
                // disabled.
                if (canSubmit != null) {
                    // read canSubmit.get()
                    canSubmitGet = canSubmit.get();
                }
        }
        // Example: after setCanSubmit only 0x1 is set, and 0x1 & 0x3 is nonzero, so the button is
        // updated; a mask of 0 leaves it as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSubmit.setEnabled(canSubmitGet);
        }
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_change_password, null, false), bindingComponent);
    }

    public static ActivityChangePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one with no tag at all, fails the check and
        // throws instead of being bound.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): canSubmit
        flag 1 (0x2L): null
    flag mapping end*/
}
