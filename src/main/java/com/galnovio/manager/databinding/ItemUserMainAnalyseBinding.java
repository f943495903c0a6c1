/*
 * Binds one ManagerListFragment.Analyse entry to a ConstraintLayout cell holding an image and a
 * label. When any dirty bit is set, executeBindings passes the entry's int getImgUrl() value to
 * the image through DataBindingExtended.bindBackgroundDrawable and copies getText() to the label.
 * setData and invalidateAll only mark mDirtyFlags and schedule that pass, and hasPendingBindings
 * reports whether one is still waiting. The two-argument bind accepts only the tagged root of
 * item_user_main_analyse.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.app.DataBindingExtended;
import com.galnovio.manager.view.module.user.ManagerListFragment;

public class ItemUserMainAnalyseBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView imageMainFunction;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvMainFunctionName;
    private ManagerListFragment.Analyse mData;
    // bit 0: data changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ItemUserMainAnalyseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three slots are filled by binding tag: 0 root, 1 image, 2 label. Each view's tag is
        // then set to null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageMainFunction = (ImageView) bindings[1];
        this.imageMainFunction.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMainFunctionName = (TextView) bindings[2];
        this.tvMainFunctionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with the invalidate-all bit. Both bits lead executeBindings to
        // write the image and the label.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or setData until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // BR.data is the only id handled. Any other id returns false and changes nothing.
            case BR.data :
                setData((ManagerListFragment.Analyse) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(@Nullable ManagerListFragment.Analyse Data) {
        // Stores the entry before marking bit 0, so the scheduled pass reads it. Null is accepted.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding, then defers the view writes to executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public ManagerListFragment.Analyse getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset share the lock with setData, so a change made during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the entry is null, bindBackgroundDrawable receives this 0. Otherwise it receives
        // getImgUrl() unchanged.
        int dataImgUrl = 0;
        String dataText = null;
        ManagerListFragment.Analyse data = mData;
        if (((dirtyFlags & 0x3L) != 0) && data != null) {
            dataImgUrl = data.getImgUrl();
            dataText = data.getText();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The image is set first, then the label. Both are written on every pass where bit 0
            // or 1 is set, including for a null entry, whose label gets null.
            DataBindingExtended.bindBackgroundDrawable(this.imageMainFunction, dataImgUrl);
            TextViewBindingAdapter.setText(this.tvMainFunctionName, dataText);
        }
    }
    @NonNull
    public static ItemUserMainAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserMainAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_user_main_analyse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUserMainAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserMainAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.galnovio.manager.R.layout.item_user_main_analyse, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUserMainAnalyseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserMainAnalyseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than the tagged root of item_user_main_analyse, including one with no
        // tag, fails here with a RuntimeException that shows the tag found.
        if (!"layout/item_user_main_analyse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserMainAnalyseBinding(bindingComponent, view);
    }

}
