/*
 * Binds an OrderReceiptFilterType to a filter form: seven text views show its department, manager,
 * store name, receiver, mobile, start time and end time, and three of them (store name, receiver,
 * mobile) also copy typed text back into it. setData or setVariable, or a property change reported
 * by the data object, sets bits in a shared dirty-flag word and requests a rebind. executeBindings
 * later takes and clears that word under the lock and refreshes only the views whose masks match.
 * The text watchers that feed the inverse listeners are attached only in a pass where bit 0x100 is
 * set, which invalidateAll sets from the constructor. Instances come from inflate or bind, and
 * bind rejects a view whose tag does not name the activity_order_receipt_filter layout.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.OrderReceiptFilterType;

public class ActivityOrderReceiptFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots 8 to 16 of the array that
     * mapBindings fills. Slots 0 to 7 hold the root and the seven bound text views, as the
     * constructor's casts show.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_1, 8);
        sViewsWithIds.put(R.id.layout_2, 9);
        sViewsWithIds.put(R.id.layout_3, 10);
        sViewsWithIds.put(R.id.layout_4, 11);
        sViewsWithIds.put(R.id.layout_5, 12);
        sViewsWithIds.put(R.id.layout_6, 13);
        sViewsWithIds.put(R.id.layout_bottom, 14);
        sViewsWithIds.put(R.id.btn_reset, 15);
        sViewsWithIds.put(R.id.btn_query, 16);
    }
    // views
    public final android.widget.Button btnQuery;
    public final android.widget.Button btnReset;
    public final android.widget.TextView etDepartment;
    public final android.widget.TextView etEnd;
    public final android.widget.TextView etManager;
    public final android.widget.EditText etMobile;
    public final android.widget.EditText etReceiveName;
    public final android.widget.TextView etStart;
    public final android.widget.EditText etStoreName;
    public final android.widget.LinearLayout layout1;
    public final android.widget.LinearLayout layout2;
    public final android.widget.LinearLayout layout3;
    public final android.widget.LinearLayout layout4;
    public final android.widget.LinearLayout layout5;
    public final android.widget.LinearLayout layout6;
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private OrderReceiptFilterType mData;
    // Inverse Binding Event Handlers
    private InverseBindingListener etMobileTextAttrChanged = new InverseBindingListener() {
        // Runs when the mobile EditText's text changes, once the watcher from executeBindings is
        // installed. It copies the current text into mData through setMobile, and the edit is
        // dropped when no data object has been set.
        @Override
        public void onChange() {
            // Inverse of data.mobile
            String dataMobile = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            OrderReceiptFilterType data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setMobile(((java.lang.String) (dataMobile)));
            }
        }
    };
    private InverseBindingListener etReceiveNameTextAttrChanged = new InverseBindingListener() {
        // Same flow as the mobile listener, for etReceiveName and the receiver property.
        @Override
        public void onChange() {
            // Inverse of data.receiver
            String dataReceiver = android.databinding.adapters.TextViewBindingAdapter.getTextString(etReceiveName);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            OrderReceiptFilterType data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setReceiver(((java.lang.String) (dataReceiver)));
            }
        }
    };
    private InverseBindingListener etStoreNameTextAttrChanged = new InverseBindingListener() {
        // Same flow as the mobile listener, for etStoreName and the store_name property.
        @Override
        public void onChange() {
            // Inverse of data.store_name
            String dataStoreName = android.databinding.adapters.TextViewBindingAdapter.getTextString(etStoreName);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            OrderReceiptFilterType data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setStore_name(((java.lang.String) (dataStoreName)));
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen together under the lock, so a flag set by another thread after
        // the copy stays in mDirtyFlags for the next pass instead of being lost. The reads and
        // view updates below work on the local snapshot outside the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataEndTime = null;
        java.lang.String dataDepartment = null;
        java.lang.String dataReceiver = null;
        java.lang.String dataMobile = null;
        com.galnovio.manager.entity.bean.OrderReceiptFilterType data = mData;
        java.lang.String dataStartTime = null;
        java.lang.String dataStoreName = null;
        java.lang.String dataManager = null;

        // 0x1ff covers every flag. Each field mask below joins bit 0x1 (whole object set or
        // changed), bit 0x100 (full invalidate) and the field's own bit, so any of the three
        // causes a reread. Example: a mobile-only change leaves 0x20, which matches only 0x121, so
        // only getMobile is called and only etMobile is updated.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x103L) != 0)) {

                    // With no data object each value stays null, and that null is what the
                    // matching view receives below.
                    if (data != null) {
                        // read data.department
                        dataDepartment = data.getDepartment();
                    }
            }
            if (((dirtyFlags & 0x111L) != 0)) {

                    if (data != null) {
                        // read data.receiver
                        dataReceiver = data.getReceiver();
                    }
            }
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (data != null) {
                        // read data.mobile
                        dataMobile = data.getMobile();
                    }
            }
            if (((dirtyFlags & 0x141L) != 0)) {

                    if (data != null) {
                        // read data.start_time
                        dataStartTime = data.getStart_time();
                    }
            }
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (data != null) {
                        // read data.store_name
                        dataStoreName = data.getStore_name();
                    }
            }
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (data != null) {
                        // read data.manager
                        dataManager = data.getManager();
                    }
            }
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (data != null) {
                        // read data.end_time
                        dataEndTime = data.getEnd_time();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {

            // Each view update uses the same mask as its read above, so a view is only written
            // with a value read in this same pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDepartment, dataDepartment);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etEnd, dataEndTime);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etManager, dataManager);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, dataMobile);
        }
        // Bit 0x100 comes only from invalidateAll, so the three watchers are installed on the
        // first pass after construction and after later invalidateAll calls, not on ordinary data
        // changes. The null before, on and after callbacks leave the inverse listener as the only
        // action.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReceiveName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReceiveNameTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStoreName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStoreNameTextAttrChanged);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etReceiveName, dataReceiver);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etStart, dataStartTime);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etStoreName, dataStoreName);
        }
    }

    public ActivityOrderReceiptFilterBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved, matching local id 0 that setData and onFieldChange
        // use for the data object.
        super(bindingComponent, root, 1);
        // Seventeen slots: the root at 0, the seven bound views at 1 to 7, and the nine id-mapped
        // views at 8 to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnQuery = (android.widget.Button) bindings[16];
        this.btnReset = (android.widget.Button) bindings[15];
        this.etDepartment = (android.widget.TextView) bindings[1];
        // Only the root and the views with bindings have their tags reset to null after mapping.
        // The id-mapped views keep theirs.
        this.etDepartment.setTag(null);
        this.etEnd = (android.widget.TextView) bindings[7];
        this.etEnd.setTag(null);
        this.etManager = (android.widget.TextView) bindings[2];
        this.etManager.setTag(null);
        this.etMobile = (android.widget.EditText) bindings[5];
        this.etMobile.setTag(null);
        this.etReceiveName = (android.widget.EditText) bindings[4];
        this.etReceiveName.setTag(null);
        this.etStart = (android.widget.TextView) bindings[6];
        this.etStart.setTag(null);
        this.etStoreName = (android.widget.EditText) bindings[3];
        this.etStoreName.setTag(null);
        this.layout1 = (android.widget.LinearLayout) bindings[8];
        this.layout2 = (android.widget.LinearLayout) bindings[9];
        this.layout3 = (android.widget.LinearLayout) bindings[10];
        this.layout4 = (android.widget.LinearLayout) bindings[11];
        this.layout5 = (android.widget.LinearLayout) bindings[12];
        this.layout6 = (android.widget.LinearLayout) bindings[13];
        this.layoutBottom = (android.widget.LinearLayout) bindings[14];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root view is tagged with this binding. invalidateAll then replaces the all-ones
        // starting flag word with 0x100 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is enough, because every view mask includes
                // it and it also triggers the watcher installation.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setData, field change or invalidateAll until the next executeBindings
            // clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.data is the data variable. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.data :
                // The cast throws ClassCastException if a non-null object of another type is
                // passed for BR.data.
                setData((OrderReceiptFilterType) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(@Nullable OrderReceiptFilterType Data) {
        // Registering under local id 0 routes the object's property notifications to
        // onFieldChange. Flag 0x1 is in every field mask, so all seven views are refreshed. A null
        // argument is accepted, and the next pass then gives every bound view null text.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // The rebind is requested here, not run inline; the views change on the next
        // executeBindings.
        super.requestRebind();
    }
    @Nullable
    public OrderReceiptFilterType getData() {
        return mData;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the data object, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((OrderReceiptFilterType) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(OrderReceiptFilterType Data, int fieldId) {
        // Maps each property id the data object reports to its bit in the flag table below.
        // BR._all sets 0x1 and so refreshes every view. An unlisted property id sets nothing and
        // returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.department: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.manager: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.store_name: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.receiver: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.mobile: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.start_time: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.end_time: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivityOrderReceiptFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderReceiptFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrderReceiptFilterBinding>inflate(inflater, com.galnovio.manager.R.layout.activity_order_receipt_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderReceiptFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderReceiptFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(com.galnovio.manager.R.layout.activity_order_receipt_filter, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderReceiptFilterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderReceiptFilterBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout's first variant. Any other tag, or none, throws
        // RuntimeException before a binding is built.
        if (!"layout/activity_order_receipt_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderReceiptFilterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.department
        flag 2 (0x4L): data.manager
        flag 3 (0x8L): data.store_name
        flag 4 (0x10L): data.receiver
        flag 5 (0x20L): data.mobile
        flag 6 (0x40L): data.start_time
        flag 7 (0x80L): data.end_time
        flag 8 (0x100L): null
    flag mapping end*/
}
