/*
 * Drives the code button of the fragment_driver_login layout from an ObservableInt countdown.
 * setTime registers the ObservableInt in observable slot 0, sets bit 0x1 and asks for a rebind. A
 * later change to the same ObservableInt arrives through onFieldChange and onChangeTime, which
 * also set bit 0x1. executeBindings reads the count and picks a branch bit: 0x8 when the count is
 * zero, 0x4 otherwise. It then sets btnCode's text to the fixed label or to the count plus the
 * suffix, and enables the button only at zero. The static inflate and bind methods create
 * instances after checking the root's tag.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class FragmentDriverLoginBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.galnovio.manager.R.id.iv_account, 2);
        sViewsWithIds.put(com.galnovio.manager.R.id.et_account, 3);
        sViewsWithIds.put(com.galnovio.manager.R.id.iv_code, 4);
        sViewsWithIds.put(com.galnovio.manager.R.id.et_code, 5);
        sViewsWithIds.put(com.galnovio.manager.R.id.btn_login, 6);
    }
    // views
    @NonNull
    public final android.widget.Button btnCode;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.ImageView ivAccount;
    @NonNull
    public final android.widget.ImageView ivCode;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.databinding.ObservableInt mTime;

    public FragmentDriverLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves slot 0 for the ObservableInt.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // btnCode sits in slot 1 because its text and enabled state are bound. The other controls
        // are found by id into slots 2 to 6.
        this.btnCode = (android.widget.Button) bindings[1];
        this.btnCode.setTag(null);
        this.btnLogin = (android.widget.Button) bindings[6];
        this.etAccount = (android.widget.EditText) bindings[3];
        this.etCode = (android.widget.EditText) bindings[5];
        this.ivAccount = (android.widget.ImageView) bindings[2];
        this.ivCode = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the next pass recomputes the button even with
                // no time set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // BR.time must match the id that setTime passes to notifyPropertyChanged.
            case BR.time :
                // The cast throws ClassCastException for anything other than an ObservableInt.
                setTime((android.databinding.ObservableInt) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTime(@Nullable android.databinding.ObservableInt Time) {
        // Registering before the field is stored moves the listener from the old ObservableInt to
        // the new one. Passing null leaves slot 0 without a listener.
        updateRegistration(0, Time);
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableInt getTime() {
        return mTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot that is registered, and any other slot returns false.
                return onChangeTime((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTime(android.databinding.ObservableInt Time, int fieldId) {
        switch (fieldId) {
            // Only a BR._all event marks bit 0x1 and returns true. Other field ids return false
            // and change nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When time is null, timeGet stays 0, so a missing countdown is treated as finished: the
        // fixed label shows and the button is enabled.
        int timeGet = 0;
        java.lang.String timeGetJavaLangStringS = null;
        boolean timeGetInt0 = false;
        java.lang.String timeGetInt0JavaLangStringTimeGetJavaLangStringS = null;
        android.databinding.ObservableInt time = mTime;

        if ((dirtyFlags & 0x3L) != 0) {


                if (time != null) {
                    // read time.get()
                    timeGet = time.get();
                }


                // read (time.get()) == (0)
                timeGetInt0 = (timeGet) == (0);
            // The branch bits are set only on the local copy and never written back to
            // mDirtyFlags, so they steer this pass alone.
            if ((dirtyFlags & 0x3L) != 0) {
                // Example: a count of 0 sets 0x8 and a count of 45 sets 0x4.
                if(timeGetInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The suffixed text is built only on the non-zero branch. A count of 45 gives "45"
        // followed by the suffix.
        if ((dirtyFlags & 0x4L) != 0) {

            // read (timeGet) + ("s后重新获取")
            timeGetJavaLangStringS = (timeGet) + ("s后重新获取");
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The same zero test picks between the fixed label and the string built above.
                if(timeGetInt0) {

                        // read ("获取验证码")
                        timeGetInt0JavaLangStringTimeGetJavaLangStringS = ("获取验证码");
                }
                else {

                        // read (timeGet) + ("s后重新获取")
                        timeGetInt0JavaLangStringTimeGetJavaLangStringS = timeGetJavaLangStringS;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnCode, timeGetInt0JavaLangStringTimeGetJavaLangStringS);
            // The button is enabled only when the count is zero, so it cannot be pressed while a
            // countdown is showing.
            this.btnCode.setEnabled(timeGetInt0);
        }
    }

    @NonNull
    public static FragmentDriverLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDriverLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDriverLoginBinding>inflate(inflater, R.layout.fragment_driver_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDriverLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDriverLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_driver_login, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDriverLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDriverLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without the exact layout tag throws, and the message shows the tag that was
        // found.
        if (!"layout/fragment_driver_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDriverLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): null
        flag 2 (0x4L): time.get() == 0 ? "获取验证码" : time.get()+"s后重新获取" (false branch)
        flag 3 (0x8L): time.get() == 0 ? "获取验证码" : time.get()+"s后重新获取" (true branch)
    flag mapping end*/
}
