/*
 * Binds one QrDialogFragment.Qr item to a RelativeLayout row whose single TextView shows the
 * item's text. The constructor maps the two tagged views and marks everything dirty. setData
 * stores the item, sets bit 0 and schedules a rebind. executeBindings later reads and clears the
 * flags under the lock and, if either bit is set, copies getText() into the TextView. The
 * two-argument bind checks that the view is the tagged root of item_qr_text before building the
 * binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.view.module.common.QrDialogFragment;

public class ItemQrTextBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private QrDialogFragment.Qr mData;
    // bit 0: data changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ItemQrTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 2-slot array by binding tag: slot 0 is the root and slot 1 the text
        // view. Each bound view's tag is then set to null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding, so a later lookup from that view finds it.
        // invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the invalidate-all bit replaces any pending bits. That
            // is enough because executeBindings treats bits 0 and 1 alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs and clears the flags. For example, right after
            // construction the flags are 0x2, so this returns true.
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
            // BR.data is the only id handled. Any other id leaves the binding untouched and returns
            // false.
            case BR.data :
                setData((QrDialogFragment.Qr) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(@Nullable QrDialogFragment.Qr Data) {
        // The item is stored before the dirty bit is set, so the scheduled pass reads the new
        // value. A null item is allowed, and null is then passed to the text view.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of updating
        // the view here.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public QrDialogFragment.Qr getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so this always reports that no field
        // change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset in one locked step, so a setData arriving during the pass
            // sets fresh bits and schedules another pass. For example, construction leaves 0x2,
            // setData makes it 0x3, and this pass sees 0x3 and leaves 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QrDialogFragment.Qr data = mData;
        String dataText = null;
        // With a null item dataText stays null, and that null is still written to the view below.
        if (((dirtyFlags & 0x3L) != 0) && data != null) {
            dataText = data.getText();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataText);
        }
    }
    @NonNull
    public static ItemQrTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQrTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_qr_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemQrTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQrTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galnovio.manager.R.layout.item_qr_text, null, false), bindingComponent);
    }
    @NonNull
    public static ItemQrTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQrTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_qr_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQrTextBinding(bindingComponent, view);
    }

}
