/*
 * Binds a daily sales filter screen: one observable string, the date, is shown in the etDailySales
 * text view, while the buttons and containers are only exposed by id. Setting the date or a change
 * reported on it sets bit 0x1, a full invalidation sets 0x2, and executeBindings rewrites the text
 * whenever either bit is present. Instances come from the static inflate and bind methods, which
 * check the root view's layout tag.
 */
package com.galnovio.manager.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class ActivityBdSaleDailyFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views and their slots in the nine-entry bindings array; slot 0 is the root and
        // slot 1 the date text, the only view with a bound expression.
        sViewsWithIds.put(R.id.layout_1, 2);
        sViewsWithIds.put(R.id.layout_2, 3);
        sViewsWithIds.put(R.id.layout_checkbox, 4);
        sViewsWithIds.put(R.id.layout_3, 5);
        sViewsWithIds.put(R.id.layout_department, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    // views
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final TextView etDailySales;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout layoutCheckbox;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout layoutDepartment;
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private ObservableField<String> mDate;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBdSaleDailyFilterBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by setDate as slot 0, and nine view slots for mapBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[7];
        this.btnSubmit = (Button) bindings[8];
        this.etDailySales = (TextView) bindings[1];
        // The date text is bound by an expression, so its tag is set to null once it is picked up;
        // the id-only views are left as they are.
        this.etDailySales.setTag(null);
        this.layout1 = (LinearLayout) bindings[2];
        this.layout2 = (LinearLayout) bindings[3];
        this.layout3 = (LinearLayout) bindings[5];
        this.layoutCheckbox = (com.google.android.flexbox.FlexboxLayout) bindings[4];
        this.layoutDepartment = (com.google.android.flexbox.FlexboxLayout) bindings[6];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass writes the text even before setDate is called, using null when no date
        // holder is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that executeBindings tests, so this bit alone
                // rewrites the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setter and change handler use, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.date is accepted, the same id setDate notifies. Other ids return false, and a value
     * of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.date :
                setDate((ObservableField<String>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDate(@Nullable ObservableField<String> Date) {
        // Slot 0 must match case 0 in onFieldChange, so that set calls on the holder come back
        // through onChangeDate.
        updateRegistration(0, Date);
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Nullable
    public ObservableField<String> getDate() {
        return mDate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any slot other than 0 returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDate(ObservableField<String> Date, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change is handled; any other id returns false and marks nothing.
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
        ObservableField<String> date = mDate;
        String dateGet = null;

        // Flags are taken and zeroed under the lock, so a date set while this pass runs leaves a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A null holder, or a holder containing null, writes null into the text view.
        if ((dirtyFlags & 0x3L) != 0 && date != null) {
            dateGet = date.get();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.etDailySales, dateGet);
        }
    }
    @NonNull
    public static ActivityBdSaleDailyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBdSaleDailyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag, returning the
        // binding for the inflated root.
        return android.databinding.DataBindingUtil.<ActivityBdSaleDailyFilterBinding>inflate(inflater, com.galnovio.manager.R.layout.activity_bd_sale_daily_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBdSaleDailyFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBdSaleDailyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, which checks the
        // root's layout tag.
        return bind(inflater.inflate(com.galnovio.manager.R.layout.activity_bd_sale_daily_filter, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBdSaleDailyFilterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBdSaleDailyFilterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not carrying this layout's root tag, including one with no tag, by
        // throwing RuntimeException before the constructor runs.
        if (!"layout/activity_bd_sale_daily_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBdSaleDailyFilterBinding(bindingComponent, view);
    }
}
