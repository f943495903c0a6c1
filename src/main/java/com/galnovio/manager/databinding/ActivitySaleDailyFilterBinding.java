/*
 * Binds the daily-sales filter layout to one observable date string and shows that string in
 * etDailySales. The constructor finds every view once and exposes the buttons, containers and text
 * view as fields. setDate and changes inside the registered date field set dirty bits and ask for
 * a rebind. executeBindings later takes and clears those bits under a lock, reads the date and
 * writes the text. The static inflate and bind methods are the entry points, and bind rejects a
 * root view whose tag names a different layout.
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

public class ActivitySaleDailyFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slots 2 to 6 are
        // found by id; slots 0 (the root) and 1 (etDailySales) are missing here, so they have to
        // be found another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_1, 2);
        sViewsWithIds.put(R.id.layout_2, 3);
        sViewsWithIds.put(R.id.layout_checkbox, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.TextView etDailySales;
    @NonNull
    public final android.widget.LinearLayout layout1;
    @NonNull
    public final android.widget.LinearLayout layout2;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout layoutCheckbox;
    // variables
    @Nullable
    private android.databinding.ObservableField<java.lang.String> mDate;

    public ActivitySaleDailyFilterBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which is slot 0 used by updateRegistration in
        // setDate and checked in onFieldChange.
        super(bindingComponent, root, 1);
        // The 7 is the array length, so indexes 0 to 6 are valid, matching the highest slot in
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[5];
        this.btnSubmit = (android.widget.Button) bindings[6];
        this.etDailySales = (android.widget.TextView) bindings[1];
        this.etDailySales.setTag(null);
        this.layout1 = (android.widget.LinearLayout) bindings[2];
        this.layout2 = (android.widget.LinearLayout) bindings[3];
        this.layoutCheckbox = (com.google.android.flexbox.FlexboxLayout) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind right away, so etDailySales gets its text (null while no date is
        // set) even if setDate is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of OR-ing them, and 0x2 is the "everything" bit that
                // executeBindings' 0x3 mask also accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a date change or from invalidateAll, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        switch (variableId) {
            // BR.date is the id for the date variable. Any other id is ignored and false is
            // returned, and a value of the wrong type throws ClassCastException from the cast.
            case BR.date :
                setDate((android.databinding.ObservableField<java.lang.String>) variable);
                variableSet = true;
                break;
            default:
        }
        return variableSet;
    }

    public void setDate(@Nullable android.databinding.ObservableField<java.lang.String> Date) {
        // Moves the change listener in slot 0 to the new field, so later set calls on that field
        // trigger onFieldChange instead of the old field's.
        updateRegistration(0, Date);
        this.mDate = Date;
        synchronized(this) {
            // The lock guards mDirtyFlags because executeBindings reads and clears it under the
            // same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableField<java.lang.String> getDate() {
        return mDate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other id falls through and
                // returns false.
                return onChangeDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDate(android.databinding.ObservableField<java.lang.String> Date, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the date dirty and returns true; any
            // other property id is ignored and no rebind is requested.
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
        synchronized(this) {
            // The bits are copied and cleared together, so a change that arrives during this pass
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateGet = null;
        android.databinding.ObservableField<java.lang.String> date = mDate;

        // For example, invalidateAll leaves 0x2 and setDate adds 0x1; either one, alone or
        // combined as 0x3, passes this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no date field set, dateGet stays null and the text view is cleared.
                if (date != null) {
                    // read date.get()
                    dateGet = date.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDailySales, dateGet);
        }
    }

    @NonNull
    public static ActivitySaleDailyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleDailyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySaleDailyFilterBinding>inflate(inflater, R.layout.activity_sale_daily_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySaleDailyFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleDailyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_sale_daily_filter, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySaleDailyFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaleDailyFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag has to equal this exact string. Any other tag, including none, throws
        // before a binding is built.
        if (!"layout/activity_sale_daily_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySaleDailyFilterBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): null
    flag mapping end*/
}
