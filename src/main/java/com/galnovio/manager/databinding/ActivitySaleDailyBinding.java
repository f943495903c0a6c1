/*
 * Binds an ObservableField<String> holding a date to the dateText view of the activity_sale_daily
 * layout, and exposes its LinearLayout and DailyWebView to callers directly. setDate or
 * setVariable registers the field under local id 0 and sets flag 0x1. A whole-object notification
 * from the field comes back through onFieldChange and onChangeDate, which set the same flag.
 * executeBindings then copies and clears the flags under the lock and, when 0x1 or the invalidate
 * bit 0x2 is set, shows the field's current value in dateText. No listener writes dateText's text
 * back into the field.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class ActivitySaleDailyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two views without expressions are mapped by id, to slots 2 and 3. dateText sits in
     * slot 1 and the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    // views
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Not exposed to callers; its text is set only from the date field in executeBindings.
     */
    private final android.widget.TextView dateText;
    public final com.galnovio.manager.view.widget.DailyWebView webView;
    // variables
    private ObservableField<String> mDate;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateDateGet = null;
        android.databinding.ObservableField<java.lang.String> date = mDate;

        // Mask 0x3 joins the date flag and the invalidate flag. Example: after setDate the
        // snapshot is 0x1, and 0x1 & 0x3 is nonzero, so date.get() is read and shown. A null field
        // leaves the value null, and that null goes to setText.
        if ((dirtyFlags & 0x3L) != 0) {


                if (date != null) {
                    // read date.get()
                    dateDateGet = date.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateDateGet);
        }
    }

    public ActivitySaleDailyBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, for the date ObservableField.
        super(bindingComponent, root, 1);
        // Four slots: root 0, dateText 1, linearLayout 2, webView 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        this.webView = (com.galnovio.manager.view.widget.DailyWebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the only view mask, 0x3, includes it.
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
            // BR.date is the date variable. Any other id returns false.
            case BR.date :
                // Unchecked cast: a value that is not an ObservableField throws
                // ClassCastException, and the String type argument is not checked here.
                setDate((ObservableField<String>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDate(@Nullable ObservableField<String> Date) {
        // Registering under id 0 routes the field's notifications to onFieldChange. The new
        // reference is stored before the flag is set, so the next pass reads the new field.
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
        switch (localFieldId) {
            case 0 :
                return onChangeDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDate(ObservableField<String> Date, int fieldId) {
        // Only the whole-object id BR._all is recognised: it sets 0x1 and returns true. Any other
        // id sets nothing and returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivitySaleDailyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySaleDailyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySaleDailyBinding>inflate(inflater, com.galnovio.manager.R.layout.activity_sale_daily, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySaleDailyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySaleDailyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galnovio.manager.R.layout.activity_sale_daily, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySaleDailyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySaleDailyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's first variant, or that has no tag, makes this
        // throw RuntimeException.
        if (!"layout/activity_sale_daily_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySaleDailyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): null
    flag mapping end*/
}
