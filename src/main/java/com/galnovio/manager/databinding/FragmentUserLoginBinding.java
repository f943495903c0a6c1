/*
 * Binds the fragment_user_login layout to an ObservableBoolean that decides whether the login
 * button is enabled. setCanSubmit registers the observable in slot 0 and sets dirty bit 0x1, an
 * _all change reported through onChangeCanSubmit sets 0x1 as well, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock and, when either bit was set, passes
 * the boolean to btnLogin.setEnabled. The account, password, image and forget views are only
 * mapped for direct access.
 */
package com.galnovio.manager.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class FragmentUserLoginBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2–6 are located by id. Slot 0, the root, and slot 1, the login button, are the
        // tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.iv_account, 2);
        sViewsWithIds.put(R.id.et_account, 3);
        sViewsWithIds.put(R.id.iv_code, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.tv_forget, 6);
    }
    // views
    public final android.widget.Button btnLogin;
    public final android.widget.EditText etAccount;
    public final android.widget.EditText etPassword;
    public final android.widget.ImageView ivAccount;
    public final android.widget.ImageView ivCode;
    private final android.widget.LinearLayout mboundView0;
    public final TextView tvForget;
    // variables
    private android.databinding.ObservableBoolean mCanSubmit;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If no observable has been set, the false default leaves the button disabled on the next
        // pass.
        boolean canSubmitGet = false;
        android.databinding.ObservableBoolean canSubmit = mCanSubmit;

        // 0x3 is 0x1 (observable replaced or changed) together with 0x2 (invalidateAll), so either
        // one leads to a button update.
        if ((dirtyFlags & 0x3L) != 0) {


                if (canSubmit != null) {
                    // read canSubmit.get()
                    canSubmitGet = canSubmit.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnLogin.setEnabled(canSubmitGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 7 slots: 0 and 1 are the tagged root and button, and 2–6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[1];
        this.btnLogin.setTag(null);
        this.etAccount = (android.widget.EditText) bindings[3];
        this.etPassword = (android.widget.EditText) bindings[5];
        this.ivAccount = (android.widget.ImageView) bindings[2];
        this.ivCode = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForget = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing. A pending 0x1 is not needed because the 0x3 mask
                // already includes 0x2.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 8: canSubmit
            if (BR.canSubmit == variableId) {
                setCanSubmit((android.databinding.ObservableBoolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Registers the new observable before storing it, so its change notices reach onFieldChange
     * under slot 0. It then marks 0x1 so the next pass reads the new value, or false if it is
     * null.
     */
    public void setCanSubmit(android.databinding.ObservableBoolean CanSubmit) {
        updateRegistration(0, CanSubmit);
        this.mCanSubmit = CanSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.canSubmit);
        super.requestRebind();
    }
    public android.databinding.ObservableBoolean getCanSubmit() {
        return mCanSubmit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanSubmit((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks the binding dirty and requests a rebind. Other field ids return
     * false and leave the flags unchanged.
     */
    private boolean onChangeCanSubmit(android.databinding.ObservableBoolean CanSubmit, int fieldId) {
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

    public static FragmentUserLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentUserLoginBinding>inflate(inflater, R.layout.fragment_user_login, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserLoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_user_login, null, false), bindingComponent);
    }
    public static FragmentUserLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag unless the root came from
        // fragment_user_login. A null tag also fails this check.
        if (!"layout/fragment_user_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserLoginBinding(bindingComponent, view);
    }
}
