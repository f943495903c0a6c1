/*
 * Fills a payment confirmation dialog: three text views show size, totalSize and totalAmount,
 * while the two buttons are exposed for callers to wire up. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings then updates only the text views
 * whose bit, or the full-refresh bit 8, is set. totalSize is an ObservableField registered in slot
 * 0, so setting a new value on that field also marks bit 1 through onFieldChange and refreshes its
 * text without calling the setter again.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class DialogConfirmPayBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two buttons are found by id, at slots 4 and 5. Slots 0 to 3 hold the root and
        // the bound text views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSubmit;
    /**
     * Bits: 1 for totalSize, 2 for totalAmount, 4 for size and 8 for a full refresh.
     */
    private long mDirtyFlags;
    @Nullable
    private String mSize;
    @Nullable
    private String mTotalAmount;
    @Nullable
    private ObservableField<String> mTotalSize;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public DialogConfirmPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one slot for an observed object, slot 0, which setTotalSize registers
        // into.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Six slots: the root, three bound text views and two buttons.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[4];
        this.btnSubmit = (Button) bindings[5];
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
            // Only the full-refresh bit is set. Every mask in executeBindings (9, 12 and 10)
            // includes it, so all three texts are rewritten.
            this.mDirtyFlags = 8;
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
     * Returns false for ids other than the three variables and leaves all state untouched. A value
     * of the wrong type for its id throws ClassCastException at its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.size:
                setSize((String) variable);
                break;
            case BR.totalAmount:
                setTotalAmount((String) variable);
                break;
            case BR.totalSize:
                setTotalSize((ObservableField<String>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTotalAmount(@Nullable String TotalAmount) {
        this.mTotalAmount = TotalAmount;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.totalAmount);
        super.requestRebind();
    }

    @Nullable
    public String getTotalAmount() {
        return this.mTotalAmount;
    }

    public void setSize(@Nullable String Size) {
        this.mSize = Size;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    @Nullable
    public String getSize() {
        return this.mSize;
    }

    public void setTotalSize(@Nullable ObservableField<String> TotalSize) {
        // Registering before storing moves the listener from any previous field to the new one.
        // Changes in a replaced field then no longer mark this binding dirty.
        updateRegistration(0, TotalSize);
        this.mTotalSize = TotalSize;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.totalSize);
        super.requestRebind();
    }

    @Nullable
    public ObservableField<String> getTotalSize() {
        return this.mTotalSize;
    }

    protected boolean onFieldChange(int localFieldId,
                                    Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot and holds totalSize; any other slot reports
                // no change.
                return onChangeTotalSize((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTotalSize(ObservableField<String> TotalSize, int fieldId) {
        switch (fieldId) {
            // BR._all is the id an ObservableField reports when its value is set, so a set marks
            // bit 1. Returning true lets the base class request a rebind.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one lock keeps a change made during binding for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String totalAmount = this.mTotalAmount;
        String size = this.mSize;
        ObservableField<String> totalSize = this.mTotalSize;
        String totalSizeGet = null;
        // The field is read only when its text will be written, and a null field yields a null
        // text.
        if ((9 & dirtyFlags) != 0 && totalSize != null) {
            totalSizeGet = totalSize.get();
        }
        // Example: setSize alone leaves the flags at 4. 12 & 4 is 4, so this text is set, while 9
        // & 4 and 10 & 4 are both 0, leaving the other two texts as they were.
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, size);
        }
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, totalSizeGet);
        }
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, totalAmount);
        }
    }

    @NonNull
    public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_confirm_pay, null, false), bindingComponent);
    }

    @NonNull
    public static DialogConfirmPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag, or the call throws with the tag it found.
        if ("layout/dialog_confirm_pay_0".equals(view.getTag())) {
            return new DialogConfirmPayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
