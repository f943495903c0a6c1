/*
 * Binds the find-password screen layout: it looks up the views once, exposes them as fields, and
 * keeps the code button in step with an observable countdown. setTime, or a change inside the
 * ObservableInt, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and sets the button's text and enabled state. At 0 the button reads 获取验证码 and
 * is enabled; at any other value it shows the number followed by s后重新获取 and is disabled.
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

public class ActiviryFindPasswordBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slot in the bindings array. Slots 0 (root) and 1 (btnCode) are
        // not listed here, and the constructor clears their tags after lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_account, 2);
        sViewsWithIds.put(R.id.et_account, 3);
        sViewsWithIds.put(R.id.iv_code, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.layout_new, 6);
        sViewsWithIds.put(R.id.et_new_password, 7);
        sViewsWithIds.put(R.id.layout_again, 8);
        sViewsWithIds.put(R.id.et_new_again_password, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }
    // views
    public final android.widget.Button btnCode;
    public final android.widget.Button btnSubmit;
    public final android.widget.EditText etAccount;
    public final android.widget.EditText etCode;
    public final android.widget.EditText etNewAgainPassword;
    public final android.widget.EditText etNewPassword;
    public final android.widget.ImageView ivAccount;
    public final android.widget.ImageView ivCode;
    public final android.widget.LinearLayout layoutAgain;
    public final android.widget.LinearLayout layoutNew;
    private final android.widget.LinearLayout layoutRoot;
    // variables
    private android.databinding.ObservableInt mTime;

    public ActiviryFindPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds time.
        super(bindingComponent, root, 1);
        // 11 is the slot count, covering indexes 0 to 10, which matches the highest index used
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCode = (android.widget.Button) bindings[1];
        this.btnCode.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[10];
        this.etAccount = (android.widget.EditText) bindings[3];
        this.etCode = (android.widget.EditText) bindings[5];
        this.etNewAgainPassword = (android.widget.EditText) bindings[9];
        this.etNewPassword = (android.widget.EditText) bindings[7];
        this.ivAccount = (android.widget.ImageView) bindings[2];
        this.ivCode = (android.widget.ImageView) bindings[4];
        this.layoutAgain = (android.widget.LinearLayout) bindings[8];
        this.layoutNew = (android.widget.LinearLayout) bindings[6];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the button text is set even before setTime is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2, which still falls inside the 0x3
                // mask checked in executeBindings. A pass therefore runs with time still null, the
                // count reads as 0, and the button shows an enabled 获取验证码.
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // BR.time is the variable id for time, the same id notified in setTime.
            case BR.time :
                setTime((android.databinding.ObservableInt) variable);
                return true;
        }
        // False tells the caller that this layout has no variable with that id.
        return false;
    }

    public void setTime(android.databinding.ObservableInt Time) {
        // Moves slot 0's listener from any previous ObservableInt to this one, so that its later
        // changes reach onFieldChange.
        updateRegistration(0, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    public android.databinding.ObservableInt getTime() {
        return mTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered in setTime; no other slots exist here.
        switch (localFieldId) {
            case 0 :
                return onChangeTime((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTime(android.databinding.ObservableInt Time, int fieldId) {
        switch (fieldId) {
            // ObservableInt reports set() as a change of BR._all, so this is the case that marks
            // time dirty.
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
        // Copying and clearing the flags under the lock means a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean timeGetBoolean0 = false;
        java.lang.String timeGetJavaLangStringResBtnCode0 = null;
        android.databinding.ObservableInt time = mTime;
        int timeGet = 0;
        java.lang.String timeGetJavaLangStringS = null;

        // Runs on a time change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null time is treated as a count of 0.
                if (time != null) {
                    // read time.get()
                    timeGet = time.get();
                }


                // read time.get() == 0
                timeGetBoolean0 = (timeGet) == (0);
            // Records the branch taken so that only that string is built. For time 5 this sets
            // 0x4, which yields 5s后重新获取 with the button disabled; for 0 it sets 0x8.
            if((dirtyFlags & 0x3L) != 0) {
                if(timeGetBoolean0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
            if ((dirtyFlags & 0x8L) != 0) {

                    timeGetJavaLangStringResBtnCode0 = "获取验证码";
            }
            if ((dirtyFlags & 0x4L) != 0) {



                    // read time.get() + "s后重新获取"
                    timeGetJavaLangStringS = ((timeGet)+("s后重新获取"));
            }
        // Chooses between the two strings using the same zero test that sets the enabled state
        // below.
        if ((dirtyFlags & 0x3L) != 0) {

                // read time.get() == 0 ? "获取验证码" : time.get() + "s后重新获取"
                timeGetJavaLangStringResBtnCode0 = ((timeGetBoolean0) ? (timeGetJavaLangStringResBtnCode0) : (timeGetJavaLangStringS));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnCode, timeGetJavaLangStringResBtnCode0);
            // The button can be pressed only once the countdown reaches 0.
            this.btnCode.setEnabled(timeGetBoolean0);
        }
    }

    public static ActiviryFindPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActiviryFindPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActiviryFindPasswordBinding>inflate(inflater, R.layout.activiry_find_password, root, attachToRoot, bindingComponent);
    }

    public static ActiviryFindPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActiviryFindPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting root view directly.
        return bind(inflater.inflate(R.layout.activiry_find_password, null, false), bindingComponent);
    }

    public static ActiviryFindPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActiviryFindPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout, so binding a view inflated from any other
        // layout throws here.
        if (!"layout/activiry_find_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActiviryFindPasswordBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): null
        flag 2 (0x4L): time.get() == 0 ? "获取验证码" : time.get() + "s后重新获取" (false branch)
        flag 3 (0x8L): time.get() == 0 ? "获取验证码" : time.get() + "s后重新获取" (true branch)
    flag mapping end*/
}
