/*
 * Connects the views of the store basic-info layout to a StoreBasisInfoBean and two
 * ObservableBoolean flags, in both directions. Setters and observer callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose bits are set. Six EditTexts also copy typed text back
 * into the current bean through InverseBindingListeners, which are installed on a pass after
 * invalidateAll. The static inflate and bind factories end in the constructor, which maps 57 view
 * slots and marks everything for the first full pass.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.AreaOption;
import com.galnovio.manager.entity.bean.DepartmentOption;
import com.galnovio.manager.entity.bean.ManagerOption;
import com.galnovio.manager.entity.bean.StoreBasisInfoBean;

public class FragmentStoreInfoBasisBinding extends ViewDataBinding {
    /**
     * Set to null in the static block, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 17 to 56. These views carry an id but no binding tag;
     * mapBindings needs the map to place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each public view field is filled once from a mapBindings slot in the constructor. Only the
     * views whose tag is cleared there are written by executeBindings; the rest, such as this
     * button, are just handles for other code.
     */
    @NonNull
    public final Button btnLocate;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etAddressMobile;
    @NonNull
    public final TextView etCity;
    @NonNull
    public final EditText etCustomerMobile;
    @NonNull
    public final EditText etCustomerName;
    @NonNull
    public final TextView etDepartmentName;
    @NonNull
    public final TextView etDistrict;
    @NonNull
    public final TextView etGroup;
    @NonNull
    public final TextView etInService;
    @NonNull
    public final TextView etIsOpen;
    @NonNull
    public final TextView etManagerName;
    @NonNull
    public final TextView etProvince;
    @NonNull
    public final EditText etReceiver;
    @NonNull
    public final TextView etStoreLevel;
    @NonNull
    public final EditText etStoreName;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView ivClose1;
    @NonNull
    public final ImageView ivClose2;
    @NonNull
    public final ImageView ivClose3;
    @NonNull
    public final ImageView ivClose4;
    @NonNull
    public final ImageView ivClose5;
    @NonNull
    public final ImageView ivClose6;
    @NonNull
    public final ImageView ivHint1;
    @NonNull
    public final ImageView ivHint2;
    @NonNull
    public final ImageView ivHint3;
    @NonNull
    public final ImageView ivHint4;
    @NonNull
    public final ImageView ivHint5;
    @NonNull
    public final ImageView ivHint6;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout10;
    @NonNull
    public final LinearLayout layout11;
    @NonNull
    public final LinearLayout layout12;
    @NonNull
    public final LinearLayout layout13;
    @NonNull
    public final LinearLayout layout14;
    @NonNull
    public final LinearLayout layout15;
    @NonNull
    public final LinearLayout layout16;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final LinearLayout layout4;
    @NonNull
    public final LinearLayout layout5;
    @NonNull
    public final LinearLayout layout6;
    @NonNull
    public final LinearLayout layout7;
    @NonNull
    public final LinearLayout layout8;
    @NonNull
    public final LinearLayout layout9;
    @NonNull
    public final RelativeLayout layoutImage1;
    @NonNull
    public final RelativeLayout layoutImage2;
    @NonNull
    public final RelativeLayout layoutImage3;
    @NonNull
    public final RelativeLayout layoutImage4;
    @NonNull
    public final RelativeLayout layoutImage5;
    @NonNull
    public final RelativeLayout layoutImage6;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Registered as local field 2. The inverse listeners read this field at the moment text
     * changes, so they always write into whichever bean was set last.
     */
    @Nullable
    private StoreBasisInfoBean mInfo;
    /**
     * Registered as local field 1; drives the visibility of layout8.
     */
    @Nullable
    private ObservableBoolean mIsSave;
    /**
     * Registered as local field 0; drives the enabled state of the editable views.
     */
    @Nullable
    private ObservableBoolean mIsVerify;
    /**
     * Created in the constructor and attached to their EditTexts in executeBindings; each copies
     * one view's text into mInfo.
     */
    private InverseBindingListener etAddressTextListener;
    private InverseBindingListener etAddressMobileTextListener;
    private InverseBindingListener etCustomerMobileTextListener;
    private InverseBindingListener etCustomerNameTextListener;
    private InverseBindingListener etReceiverTextListener;
    private InverseBindingListener etStoreNameTextListener;
    /**
     * Pending-update bits, read and written only inside synchronized(this). 0x1 is isVerify, 0x2
     * is isSave, 0x4 is the whole bean, 0x8 through 0x20000 are one bean property each (see
     * onChangeInfo), and 0x40000 is the invalidate-all bit.
     */
    private long mDirtyFlags;

    /**
     * Called with the local field id given to updateRegistration: 0 for isVerify, 1 for isSave, 2
     * for info. A true result means a bit was marked and a rebind is needed. Case 2 reaches
     * default, which returns the same flag, so the result is the same as the break path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        switch(localFieldId) {
            case 0:
                flag |= this.onChangeIsVerify((ObservableBoolean)object, fieldId);
                break;
            case 1:
                flag |= this.onChangeIsSave((ObservableBoolean)object, fieldId);
                break;
            case 2:
                flag |= this.onChangeInfo((StoreBasisInfoBean)object, fieldId);
            default:
                return flag;
        }

        return flag;
    }

    /**
     * Returns false for any id other than BR.info, BR.isSave or BR.isVerify, so the caller knows
     * this binding has no such variable. A wrong object type for a known id throws
     * `ClassCastException` from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            case BR.info:
                this.setInfo((StoreBasisInfoBean)variable);
                break;
            case BR.isSave:
                this.setIsSave((ObservableBoolean)variable);
                break;
            case BR.isVerify:
                this.setIsVerify((ObservableBoolean)variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Only a BR._all notification marks bit 0x1. Any other field id from the ObservableBoolean
     * returns false and schedules nothing.
     */
    private boolean onChangeIsVerify(ObservableBoolean IsVerify, int fieldId) {
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Same rule as isVerify, but it marks bit 0x2.
     */
    private boolean onChangeIsSave(ObservableBoolean IsSave, int fieldId) {
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Gives each bean property its own bit, so a change rewrites only the matching view. For
     * example, BR.city sets 0x200; executeBindings then matches mask 0x40204 and refreshes etCity
     * alone. BR._all sets 0x4, which is in every bean mask. Unknown ids return false and mark
     * nothing.
     */
    private boolean onChangeInfo(StoreBasisInfoBean Info, int fieldId) {
        switch(fieldId) {
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
                }

                return true;
            case BR.address:
                synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
                }

                return true;
            case BR.address_mobile:
                synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
                }

                return true;
            case BR.city:
                synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
                }

                return true;
            case BR.customer_mobile:
                synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
                }

                return true;
            case BR.customer_name:
                synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
                }

                return true;
            case BR.district:
                synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
                }

                return true;
            case BR.groupOptionText:
                synchronized(this) {
                    this.mDirtyFlags |= 0x8000L;
                }

                return true;
            case BR.inServiceText:
                synchronized(this) {
                    this.mDirtyFlags |= 0x10000L;
                }

                return true;
            case BR.isOpenText:
                synchronized(this) {
                    this.mDirtyFlags |= 0x20000L;
                }

                return true;
            case BR.province:
                synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
                }

                return true;
            case BR.receiver:
                synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
                }

                return true;
            case BR.selectedDepartmentOption:
                synchronized(this) {
                    this.mDirtyFlags |= 0x2000L;
                }

                return true;
            case BR.selectedManagerOption:
                synchronized(this) {
                    this.mDirtyFlags |= 0x4000L;
                }

                return true;
            case BR.storeLevelText:
                synchronized(this) {
                    this.mDirtyFlags |= 0x1000L;
                }

                return true;
            case BR.store_name:
                synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Points the observer at local field 0 to the new object, marks bit 0x1 and schedules a
     * rebind. The views change later, in executeBindings, not during this call.
     */
    public void setIsVerify( @Nullable ObservableBoolean IsVerify) {
        this.updateRegistration(0, IsVerify);
        this.mIsVerify = IsVerify;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.isVerify);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsVerify() {
        return this.mIsVerify;
    }

    /**
     * Same sequence as setIsVerify, using local field 1 and bit 0x2.
     */
    public void setIsSave( @Nullable ObservableBoolean IsSave) {
        this.updateRegistration(1, IsSave);
        this.mIsSave = IsSave;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.isSave);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsSave() {
        return this.mIsSave;
    }

    /**
     * Bit 0x4 is part of all fifteen bean masks in executeBindings. Replacing the bean therefore
     * rewrites every bean-driven view, and later edits through the inverse listeners go to the new
     * bean. Passing null clears those views to null text.
     */
    public void setInfo(@Nullable StoreBasisInfoBean Info) {
        this.updateRegistration(2, Info);
        this.mInfo = Info;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Nullable
    public StoreBasisInfoBean getInfo() {
        return this.mInfo;
    }

    /**
     * The dirty bits are copied and zeroed in one locked step. A notification that arrives during
     * the pass marks bits for the next pass and is not lost. Every mask below includes 0x40000, so
     * the pass after invalidateAll refreshes every view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The three fields are read once. A setter called during the pass changes mInfo and
        // re-marks its bits, so its effect appears in the next pass.
        ObservableBoolean IsVerify = this.mIsVerify;
        ObservableBoolean IsSave = this.mIsSave;
        StoreBasisInfoBean Info = this.mInfo;
        // These locals start as null, false or 0. With a null bean or a null nested option, the
        // matching view is set to null text.
        String infoIsOpenText = null;
        String infoCustomerMobile = null;
        String infoDistrictName = null;
        AreaOption infoProvince = null;
        String infoGroupOptionText = null;
        String infoSelectedManagerOptionName = null;
        String infoStoreLevelText = null;
        String infoProvinceName = null;
        AreaOption infoCity = null;
        boolean isSaveGet = false;
        String infoReceiver = null;
        String infoCityName = null;
        String infoAddress = null;
        String infoInServiceText = null;
        String infoAddressMobile = null;
        DepartmentOption infoSelectedDepartmentOption = null;
        boolean isVerifyGet = false;
        String infoCustomerName = null;
        AreaOption infoDistrict = null;
        int layout8Visibility = 0;
        ManagerOption infoSelectedManagerOption = null;
        String infoSelectedDepartmentOptionName = null;
        String infoStoreName = null;
        // isVerify null is treated as false, so isVerifyGet becomes true and the views are
        // enabled. Only a non-null true disables them.
        if ((dirtyFlags & 0x40001L) != 0L) {
            boolean isVerifyGet1 = false;
            if (IsVerify != null) {
                isVerifyGet1 = IsVerify.get();
            }

            isVerifyGet = !isVerifyGet1;
        }

        if ((dirtyFlags & 0x40002L) != 0L) {
            if (IsSave != null) {
                isSaveGet = IsSave.get();
            }

            if ((dirtyFlags & 0x40002L) != 0L) {
                if (isSaveGet) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }

            // `layout8` shows only while `isSave` is true and is gone when it is false or null.
            layout8Visibility = isSaveGet ? View.VISIBLE : View.GONE;
        }

        // 0x7fffc covers bit 0x4, every property bit and 0x40000. Bean getters run only when
        // something bean-related is dirty; isVerify or isSave changes alone skip this whole block.
        if ((dirtyFlags & 0x7fffcL) != 0L) {
            // Each lookup pairs one property bit with 0x4 and 0x40000. For example, a
            // BR.isOpenText change sets 0x20000. That bit matches 0x60004 here and below, so only
            // etIsOpen is rewritten.
            if ((dirtyFlags & 0x60004L) != 0L && Info != null) {
                infoIsOpenText = Info.getIsOpenText();
            }

            if ((dirtyFlags & 0x4000cL) != 0L && Info != null) {
                infoCustomerMobile = Info.getCustomer_mobile();
            }

            // Province, city, district and the two selected options are nested objects, and the
            // view shows the object's name. Either a null bean or a null object leaves the name
            // null.
            if ((dirtyFlags & 0x40104L) != 0L) {
                if (Info != null) {
                    infoProvince = Info.getProvince();
                }
                if (infoProvince != null) {
                    infoProvinceName = infoProvince.getName();
                }
            }

            if ((dirtyFlags & 0x48004L) != 0L && Info != null) {
                infoGroupOptionText = Info.getGroupOptionText();
            }

            if ((dirtyFlags & 0x41004L) != 0L && Info != null) {
                infoStoreLevelText = Info.getStoreLevelText();
            }

            if ((dirtyFlags & 0x40204L) != 0L) {
                if (Info != null) {
                    infoCity = Info.getCity();
                }
                if (infoCity != null) {
                    infoCityName = infoCity.getName();
                }
            }

            if ((dirtyFlags & 0x40044L) != 0L && Info != null) {
                infoReceiver = Info.getReceiver();
            }

            if ((dirtyFlags & 0x40804L) != 0L && Info != null) {
                infoAddress = Info.getAddress();
            }

            if ((dirtyFlags & 0x50004L) != 0L && Info != null) {
                infoInServiceText = Info.getInServiceText();
            }

            if ((dirtyFlags & 0x40084L) != 0L && Info != null) {
                infoAddressMobile = Info.getAddress_mobile();
            }

            if ((dirtyFlags & 0x42004L) != 0L) {
                if (Info != null) {
                    infoSelectedDepartmentOption = Info.getSelectedDepartmentOption();
                }
                if (infoSelectedDepartmentOption != null) {
                    infoSelectedDepartmentOptionName = infoSelectedDepartmentOption.getName();
                }
            }

            if ((dirtyFlags & 0x40014L) != 0L && Info != null) {
                infoCustomerName = Info.getCustomer_name();
            }

            if ((dirtyFlags & 0x40404L) != 0L) {
                if (Info != null) {
                    infoDistrict = Info.getDistrict();
                }
                if (infoDistrict != null) {
                    infoDistrictName = infoDistrict.getName();
                }
            }

            if ((dirtyFlags & 0x44004L) != 0L) {
                if (Info != null) {
                    infoSelectedManagerOption = Info.getSelectedManagerOption();
                }
                if (infoSelectedManagerOption != null) {
                    infoSelectedManagerOptionName = infoSelectedManagerOption.getName();
                }
            }

            if ((dirtyFlags & 0x40024L) != 0L && Info != null) {
                infoStoreName = Info.getStore_name();
            }
        }

        // Each view is written only when its property bit, the whole-bean bit or the invalidate
        // bit is set, so unrelated views are not touched.
        if ((dirtyFlags & 0x40804L) != 0L) {
            TextViewBindingAdapter.setText(this.etAddress, infoAddress);
        }

        // Nine views follow isVerify. etDepartmentName, etManagerName, etStoreLevel, etGroup,
        // etInService and etIsOpen are not enabled or disabled here.
        if ((dirtyFlags & 0x40001L) != 0L) {
            this.etAddress.setEnabled(isVerifyGet);
            this.etAddressMobile.setEnabled(isVerifyGet);
            this.etCity.setEnabled(isVerifyGet);
            this.etCustomerMobile.setEnabled(isVerifyGet);
            this.etCustomerName.setEnabled(isVerifyGet);
            this.etDistrict.setEnabled(isVerifyGet);
            this.etProvince.setEnabled(isVerifyGet);
            this.etReceiver.setEnabled(isVerifyGet);
            this.etStoreName.setEnabled(isVerifyGet);
        }

        // Watchers are attached only on a pass that follows invalidateAll, not on ordinary
        // property or flag updates. Each one feeds its EditText's text back into mInfo through the
        // matching listener.
        if ((dirtyFlags & 0x40000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etAddressTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etAddressMobile, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etAddressMobileTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etCustomerMobile, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etCustomerMobileTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etCustomerName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etCustomerNameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etReceiver, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etReceiverTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etStoreName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etStoreNameTextListener);
        }

        if ((dirtyFlags & 0x40084L) != 0L) {
            TextViewBindingAdapter.setText(this.etAddressMobile, infoAddressMobile);
        }

        if ((dirtyFlags & 0x40204L) != 0L) {
            TextViewBindingAdapter.setText(this.etCity, infoCityName);
        }

        if ((dirtyFlags & 0x4000cL) != 0L) {
            TextViewBindingAdapter.setText(this.etCustomerMobile, infoCustomerMobile);
        }

        if ((dirtyFlags & 0x40014L) != 0L) {
            TextViewBindingAdapter.setText(this.etCustomerName, infoCustomerName);
        }

        if ((dirtyFlags & 0x42004L) != 0L) {
            TextViewBindingAdapter.setText(this.etDepartmentName, infoSelectedDepartmentOptionName);
        }

        if ((dirtyFlags & 0x40404L) != 0L) {
            TextViewBindingAdapter.setText(this.etDistrict, infoDistrictName);
        }

        if ((dirtyFlags & 0x48004L) != 0L) {
            TextViewBindingAdapter.setText(this.etGroup, infoGroupOptionText);
        }

        if ((dirtyFlags & 0x50004L) != 0L) {
            TextViewBindingAdapter.setText(this.etInService, infoInServiceText);
        }

        if ((dirtyFlags & 0x60004L) != 0L) {
            TextViewBindingAdapter.setText(this.etIsOpen, infoIsOpenText);
        }

        if ((dirtyFlags & 0x44004L) != 0L) {
            TextViewBindingAdapter.setText(this.etManagerName, infoSelectedManagerOptionName);
        }

        if ((dirtyFlags & 0x40104L) != 0L) {
            TextViewBindingAdapter.setText(this.etProvince, infoProvinceName);
        }

        if ((dirtyFlags & 0x40044L) != 0L) {
            TextViewBindingAdapter.setText(this.etReceiver, infoReceiver);
        }

        if ((dirtyFlags & 0x41004L) != 0L) {
            TextViewBindingAdapter.setText(this.etStoreLevel, infoStoreLevelText);
        }

        if ((dirtyFlags & 0x40024L) != 0L) {
            TextViewBindingAdapter.setText(this.etStoreName, infoStoreName);
        }

        // Uses the visibility computed above whenever isSave or the invalidate bit is dirty.
        // Between those passes, layout8 keeps its last state.
        if ((dirtyFlags & 0x40002L) != 0L) {
            this.layout8.setVisibility(layout8Visibility);
        }

    }

    /**
     * Uses the default DataBindingComponent. root supplies layout parameters, and the view is
     * added to it only when attachToRoot is true.
     */
    public static FragmentStoreInfoBasisBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates the fragment_store_info_basis layout and returns its
     * binding, which is this class.
     */
    public static FragmentStoreInfoBasisBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot,  DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_store_info_basis, root, attachToRoot, bindingComponent);
    }

    /**
     * Variant with no parent view; continues with the default DataBindingComponent.
     */
    public static FragmentStoreInfoBasisBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the view is not added anywhere. The
     * new root then goes through the tag check in bind.
     */
    public static FragmentStoreInfoBasisBinding inflate( LayoutInflater inflater,  DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_store_info_basis, null, false), bindingComponent);
    }

    public static FragmentStoreInfoBasisBinding bind( View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root view whose tag equals the layout's binding tag. Any other view,
     * including one with no tag, throws RuntimeException, and the message includes the tag that
     * was found.
     */
    public static FragmentStoreInfoBasisBinding bind( View view,  DataBindingComponent bindingComponent) {
        if (!"layout/fragment_store_info_basis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentStoreInfoBasisBinding(bindingComponent, view);
        }
    }

    /**
     * The 3 passed to the superclass reserves the three observable local fields used by
     * updateRegistration. The listeners are created before the views are mapped, but they only
     * touch views and mInfo when text changes later.
     */
    public FragmentStoreInfoBasisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        this.etAddressTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // If mInfo is null the typed text is dropped; no bean is created here. Otherwise
                // the setter receives the view's current text.
                String etAddressTextString = TextViewBindingAdapter.getTextString(FragmentStoreInfoBasisBinding.this.etAddress);
                StoreBasisInfoBean Info = mInfo;
                boolean InfoNotNull = Info != null;

                if (InfoNotNull) {
                     Info.setAddress(etAddressTextString);
                }
            }

        };

        etAddressMobileTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same pattern as the address listener, but it writes the text through
                // setAddress_mobile.
                String etAddressMobileTextString = TextViewBindingAdapter.getTextString(FragmentStoreInfoBasisBinding.this.etAddressMobile);
                StoreBasisInfoBean Info = mInfo;

                boolean InfoNotNull = Info != null;
                if (InfoNotNull) {
                    Info.setAddress_mobile(etAddressMobileTextString);
                }
            }

        };

        etCustomerMobileTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of: info.customer_mobile
                String etCustomerMobileTextString = TextViewBindingAdapter.getTextString(FragmentStoreInfoBasisBinding.this.etCustomerMobile);
                StoreBasisInfoBean Info = mInfo;
                boolean InfoNotNull = Info != null;
                if (InfoNotNull) {
                    Info.setCustomer_mobile(etCustomerMobileTextString);
                }
            }

        };

        etCustomerNameTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of: info.customer_name
                String etCustomerNameTextString = TextViewBindingAdapter.getTextString(FragmentStoreInfoBasisBinding.this.etCustomerName);
                StoreBasisInfoBean Info = mInfo;
                boolean InfoNotNull = Info != null;
                if (InfoNotNull) {
                    Info.setCustomer_name(etCustomerNameTextString);
                }
            }

        };

        etReceiverTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of: info.receiver
                String etReceiverTextString = TextViewBindingAdapter.getTextString(FragmentStoreInfoBasisBinding.this.etReceiver);
                StoreBasisInfoBean Info = mInfo;
                boolean InfoNotNull = Info != null;
                if (InfoNotNull) {
                    Info.setReceiver(etReceiverTextString);
                }
            }
        };

        etStoreNameTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of: info.store_name
                String etStoreNameTextString = TextViewBindingAdapter.getTextString(FragmentStoreInfoBasisBinding.this.etStoreName);
                StoreBasisInfoBean Info = mInfo;
                boolean InfoNotNull = Info != null;
                if (InfoNotNull) {
                    Info.setStore_name(etStoreNameTextString);
                }
            }

        };

        // -1L marks every bit while the views are mapped. invalidateAll at the end replaces it
        // with 0x40000 alone, which is enough because every update mask includes that bit.
        mDirtyFlags = -1L;
        // Fills 57 slots. Slots 0 to 16 are views found through binding tags, and slots 17 to 56
        // are the id-only views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds);
        this.btnLocate = (Button)bindings[25];
        this.etAddress = (EditText)bindings[9];
        // Clears the binding marker tag once the view is mapped. The seventeen tag-mapped views,
        // slots 0 to 16, are cleared this way, and the id-only views are left alone.
        this.etAddress.setTag(null);
        this.etAddressMobile = (EditText)bindings[5];
        this.etAddressMobile.setTag(null);
        this.etCity = (TextView)bindings[7];
        this.etCity.setTag(null);
        this.etCustomerMobile = (EditText)bindings[1];
        this.etCustomerMobile.setTag(null);
        this.etCustomerName = (EditText)bindings[2];
        this.etCustomerName.setTag(null);
        this.etDepartmentName = (TextView)bindings[12];
        this.etDepartmentName.setTag(null);
        this.etDistrict = (TextView)bindings[8];
        this.etDistrict.setTag(null);
        this.etGroup = (TextView)bindings[14];
        this.etGroup.setTag(null);
        this.etInService = (TextView)bindings[15];
        this.etInService.setTag(null);
        this.etIsOpen = (TextView)bindings[16];
        this.etIsOpen.setTag(null);
        this.etManagerName = (TextView)bindings[13];
        this.etManagerName.setTag(null);
        this.etProvince = (TextView)bindings[6];
        this.etProvince.setTag(null);
        this.etReceiver = (EditText)bindings[4];
        this.etReceiver.setTag(null);
        this.etStoreLevel = (TextView)bindings[11];
        this.etStoreLevel.setTag(null);
        this.etStoreName = (EditText)bindings[3];
        this.etStoreName.setTag(null);
        this.imageView1 = (ImageView)bindings[34];
        this.imageView2 = (ImageView)bindings[38];
        this.imageView3 = (ImageView)bindings[42];
        this.imageView4 = (ImageView)bindings[47];
        this.imageView5 = (ImageView)bindings[51];
        this.imageView6 = (ImageView)bindings[55];
        this.ivClose1 = (ImageView)bindings[35];
        this.ivClose2 = (ImageView)bindings[39];
        this.ivClose3 = (ImageView)bindings[43];
        this.ivClose4 = (ImageView)bindings[48];
        this.ivClose5 = (ImageView)bindings[52];
        this.ivClose6 = (ImageView)bindings[56];
        this.ivHint1 = (ImageView)bindings[33];
        this.ivHint2 = (ImageView)bindings[37];
        this.ivHint3 = (ImageView)bindings[41];
        this.ivHint4 = (ImageView)bindings[46];
        this.ivHint5 = (ImageView)bindings[50];
        this.ivHint6 = (ImageView)bindings[54];
        this.layout1 = (LinearLayout)bindings[17];
        this.layout10 = (LinearLayout)bindings[26];
        this.layout11 = (LinearLayout)bindings[28];
        this.layout12 = (LinearLayout)bindings[29];
        this.layout13 = (LinearLayout)bindings[30];
        this.layout14 = (LinearLayout)bindings[31];
        this.layout15 = (LinearLayout)bindings[44];
        this.layout16 = (LinearLayout)bindings[27];
        this.layout2 = (LinearLayout)bindings[18];
        this.layout3 = (LinearLayout)bindings[19];
        this.layout4 = (LinearLayout)bindings[20];
        this.layout5 = (LinearLayout)bindings[21];
        this.layout6 = (LinearLayout)bindings[22];
        this.layout7 = (LinearLayout)bindings[23];
        this.layout8 = (LinearLayout)bindings[10];
        this.layout8.setTag(null);
        this.layout9 = (LinearLayout)bindings[24];
        this.layoutImage1 = (RelativeLayout)bindings[32];
        this.layoutImage2 = (RelativeLayout)bindings[36];
        this.layoutImage3 = (RelativeLayout)bindings[40];
        this.layoutImage4 = (RelativeLayout)bindings[45];
        this.layoutImage5 = (RelativeLayout)bindings[49];
        this.layoutImage6 = (RelativeLayout)bindings[53];
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        // Schedules the first full pass, which writes all bean-driven text, applies the two flags
        // and attaches the text watchers.
        this.invalidateAll();
    }

    /**
     * Overwrites the bits instead of OR-ing into them, which drops anything pending. Nothing is
     * lost, because 0x40000 alone satisfies every branch in executeBindings, including the
     * isVerify and isSave ones.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 262144L;
        }

        this.requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass, and again after any setter or
     * observed change. The read is locked so it sees the bits as setters leave them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    static {
        // Slots begin at 17 because slots 0 to 16 belong to tag-mapped views. layout_8 is absent
        // here because it is bound and mapped to slot 10 by its tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_1, 17);
        sViewsWithIds.put(R.id.layout_2, 18);
        sViewsWithIds.put(R.id.layout_3, 19);
        sViewsWithIds.put(R.id.layout_4, 20);
        sViewsWithIds.put(R.id.layout_5, 21);
        sViewsWithIds.put(R.id.layout_6, 22);
        sViewsWithIds.put(R.id.layout_7, 23);
        sViewsWithIds.put(R.id.layout_9, 24);
        sViewsWithIds.put(R.id.btn_locate, 25);
        sViewsWithIds.put(R.id.layout_10, 26);
        sViewsWithIds.put(R.id.layout_16, 27);
        sViewsWithIds.put(R.id.layout_11, 28);
        sViewsWithIds.put(R.id.layout_12, 29);
        sViewsWithIds.put(R.id.layout_13, 30);
        sViewsWithIds.put(R.id.layout_14, 31);
        sViewsWithIds.put(R.id.layout_image_1, 32);
        sViewsWithIds.put(R.id.iv_hint_1, 33);
        sViewsWithIds.put(R.id.imageView1, 34);
        sViewsWithIds.put(R.id.iv_close1, 35);
        sViewsWithIds.put(R.id.layout_image_2, 36);
        sViewsWithIds.put(R.id.iv_hint_2, 37);
        sViewsWithIds.put(R.id.imageView2, 38);
        sViewsWithIds.put(R.id.iv_close2, 39);
        sViewsWithIds.put(R.id.layout_image_3, 40);
        sViewsWithIds.put(R.id.iv_hint_3, 41);
        sViewsWithIds.put(R.id.imageView3, 42);
        sViewsWithIds.put(R.id.iv_close3, 43);
        sViewsWithIds.put(R.id.layout_15, 44);
        sViewsWithIds.put(R.id.layout_image_4, 45);
        sViewsWithIds.put(R.id.iv_hint_4, 46);
        sViewsWithIds.put(R.id.imageView4, 47);
        sViewsWithIds.put(R.id.iv_close4, 48);
        sViewsWithIds.put(R.id.layout_image_5, 49);
        sViewsWithIds.put(R.id.iv_hint_5, 50);
        sViewsWithIds.put(R.id.imageView5, 51);
        sViewsWithIds.put(R.id.iv_close5, 52);
        sViewsWithIds.put(R.id.layout_image_6, 53);
        sViewsWithIds.put(R.id.iv_hint_6, 54);
        sViewsWithIds.put(R.id.imageView6, 55);
        sViewsWithIds.put(R.id.iv_close6, 56);
    }
}
