/*
 * Connects the fragment_store_info_detail layout to a StoreDetailInfoBean. The constructor maps
 * the inflated view tree into typed view fields. setData registers the bean as observed object 0
 * and marks it dirty, and executeBindings later copies the bean's text getters into twelve
 * TextViews. Pending work is kept in mDirtyFlags, a bit set guarded by the instance lock: 0x1
 * stands for the whole bean, 0x2 through 0x1000 for single text properties reported by
 * onChangeData, and 0x2000 for a full refresh from invalidateAll. executeBindings takes and clears
 * those bits, then updates only the views whose bits were set.
 */
package com.galnovio.manager.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class FragmentStoreInfoDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slot indices in the array that mapBindings fills. Slots 13–26 hold views
     * that have ids but no bound value. Slots 0–12 hold the root and the bound TextViews, which
     * are found apart from this table and whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_1, 13);
        sViewsWithIds.put(R.id.layout_2, 14);
        sViewsWithIds.put(R.id.layout_3, 15);
        sViewsWithIds.put(R.id.layout_4, 16);
        sViewsWithIds.put(R.id.layout_5, 17);
        sViewsWithIds.put(R.id.layout_6, 18);
        sViewsWithIds.put(R.id.layout_7, 19);
        sViewsWithIds.put(R.id.layout_8, 20);
        sViewsWithIds.put(R.id.layout_9, 21);
        sViewsWithIds.put(R.id.layout_10, 22);
        sViewsWithIds.put(R.id.layout_11, 23);
        sViewsWithIds.put(R.id.layout_12, 24);
        sViewsWithIds.put(R.id.layout_checkbox, 25);
        sViewsWithIds.put(R.id.layout_13, 26);
    }
    // views
    public final android.widget.TextView etApproval;
    public final android.widget.TextView etArea;
    public final android.widget.TextView etAttitude;
    public final android.widget.TextView etChain;
    public final android.widget.TextView etClear;
    public final android.widget.TextView etDailySales;
    public final android.widget.TextView etGoodsDisplay;
    public final android.widget.TextView etMainGoods;
    public final android.widget.TextView etOwnerAge;
    public final android.widget.TextView etProductCount;
    public final android.widget.TextView etSection;
    public final android.widget.TextView etType;
    public final android.widget.LinearLayout layout1;
    public final android.widget.LinearLayout layout10;
    public final android.widget.LinearLayout layout11;
    public final android.widget.LinearLayout layout12;
    public final android.widget.LinearLayout layout13;
    public final android.widget.LinearLayout layout2;
    public final android.widget.LinearLayout layout3;
    public final android.widget.LinearLayout layout4;
    public final android.widget.LinearLayout layout5;
    public final android.widget.LinearLayout layout6;
    public final android.widget.LinearLayout layout7;
    public final android.widget.LinearLayout layout8;
    public final android.widget.LinearLayout layout9;
    public final com.google.android.flexbox.FlexboxLayout layoutCheckbox;
    private final android.widget.ScrollView mboundView0;
    // variables
    private com.galnovio.manager.entity.bean.StoreDetailInfoBean mData;

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A property change that arrives while
        // views are being written sets fresh bits and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataApprovalText = null;
        java.lang.String dataOwnerAgeText = null;
        java.lang.String dataAttitudeText = null;
        java.lang.String dataGoodsDisplayText = null;
        java.lang.String dataChainText = null;
        java.lang.String dataProductCountText = null;
        java.lang.String dataSectionText = null;
        java.lang.String dataMainGoodsText = null;
        com.galnovio.manager.entity.bean.StoreDetailInfoBean data = mData;
        java.lang.String dataTypeText = null;
        java.lang.String dataAreaText = null;
        java.lang.String dataClearText = null;
        java.lang.String dataDailySalesText = null;

        // 0x3fff is the union of all fourteen bits from 0x1 to 0x2000. When none is set, no getter
        // runs, and the later write masks, which are subsets of it, skip every view as well.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each property mask joins that property's own bit with the whole-bean bit 0x1 and the
            // refresh bit 0x2000. For example 0x2201 = 0x2000 | 0x200 (approvalText) | 0x1, so a
            // new bean, invalidateAll or an approvalText change all cause the approval text to be
            // read again.
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (data != null) {
                        // read data.approvalText
                        dataApprovalText = data.getApprovalText();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {

                    if (data != null) {
                        // read data.ownerAgeText
                        dataOwnerAgeText = data.getOwnerAgeText();
                    }
            }
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (data != null) {
                        // read data.attitudeText
                        dataAttitudeText = data.getAttitudeText();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (data != null) {
                        // read data.goodsDisplayText
                        dataGoodsDisplayText = data.getGoodsDisplayText();
                    }
            }
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (data != null) {
                        // read data.chainText
                        dataChainText = data.getChainText();
                    }
            }
            if ((dirtyFlags & 0x2041L) != 0) {

                    if (data != null) {
                        // read data.productCountText
                        dataProductCountText = data.getProductCountText();
                    }
            }
            if ((dirtyFlags & 0x2005L) != 0) {

                    if (data != null) {
                        // read data.sectionText
                        dataSectionText = data.getSectionText();
                    }
            }
            if ((dirtyFlags & 0x2081L) != 0) {

                    if (data != null) {
                        // read data.mainGoodsText
                        dataMainGoodsText = data.getMainGoodsText();
                    }
            }
            if ((dirtyFlags & 0x2003L) != 0) {

                    if (data != null) {
                        // read data.typeText
                        dataTypeText = data.getTypeText();
                    }
            }
            if ((dirtyFlags & 0x2009L) != 0) {

                    if (data != null) {
                        // read data.areaText
                        dataAreaText = data.getAreaText();
                    }
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    if (data != null) {
                        // read data.clearText
                        dataClearText = data.getClearText();
                    }
            }
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (data != null) {
                        // read data.dailySalesText
                        dataDailySalesText = data.getDailySalesText();
                    }
            }
        }
        // The writes use the same masks as the reads. A view whose value was not read this pass
        // keeps its current text instead of being overwritten with the null default.
        if ((dirtyFlags & 0x2201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etApproval, dataApprovalText);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etArea, dataAreaText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAttitude, dataAttitudeText);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etChain, dataChainText);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etClear, dataClearText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDailySales, dataDailySalesText);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsDisplay, dataGoodsDisplayText);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMainGoods, dataMainGoodsText);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etOwnerAge, dataOwnerAgeText);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etProductCount, dataProductCountText);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSection, dataSectionText);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etType, dataTypeText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStoreInfoDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local objects. It matches the single registration slot 0
        // used by setData and onFieldChange.
        super(bindingComponent, root, 1);
        // 27 is the total slot count: 0–12 for the root and the bound TextViews, and 13–26 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.etApproval = (android.widget.TextView) bindings[9];
        this.etApproval.setTag(null);
        this.etArea = (android.widget.TextView) bindings[3];
        this.etArea.setTag(null);
        this.etAttitude = (android.widget.TextView) bindings[12];
        this.etAttitude.setTag(null);
        this.etChain = (android.widget.TextView) bindings[10];
        this.etChain.setTag(null);
        this.etClear = (android.widget.TextView) bindings[4];
        this.etClear.setTag(null);
        this.etDailySales = (android.widget.TextView) bindings[11];
        this.etDailySales.setTag(null);
        this.etGoodsDisplay = (android.widget.TextView) bindings[5];
        this.etGoodsDisplay.setTag(null);
        this.etMainGoods = (android.widget.TextView) bindings[7];
        this.etMainGoods.setTag(null);
        this.etOwnerAge = (android.widget.TextView) bindings[8];
        this.etOwnerAge.setTag(null);
        this.etProductCount = (android.widget.TextView) bindings[6];
        this.etProductCount.setTag(null);
        this.etSection = (android.widget.TextView) bindings[2];
        this.etSection.setTag(null);
        this.etType = (android.widget.TextView) bindings[1];
        this.etType.setTag(null);
        // The layout and flexbox fields take no bound value, so their tags are left as they are
        // and executeBindings never touches them.
        this.layout1 = (android.widget.LinearLayout) bindings[13];
        this.layout10 = (android.widget.LinearLayout) bindings[22];
        this.layout11 = (android.widget.LinearLayout) bindings[23];
        this.layout12 = (android.widget.LinearLayout) bindings[24];
        this.layout13 = (android.widget.LinearLayout) bindings[26];
        this.layout2 = (android.widget.LinearLayout) bindings[14];
        this.layout3 = (android.widget.LinearLayout) bindings[15];
        this.layout4 = (android.widget.LinearLayout) bindings[16];
        this.layout5 = (android.widget.LinearLayout) bindings[17];
        this.layout6 = (android.widget.LinearLayout) bindings[18];
        this.layout7 = (android.widget.LinearLayout) bindings[19];
        this.layout8 = (android.widget.LinearLayout) bindings[20];
        this.layout9 = (android.widget.LinearLayout) bindings[21];
        this.layoutCheckbox = (com.google.android.flexbox.FlexboxLayout) bindings[25];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding. invalidateAll then schedules the first full
        // pass, which fills all twelve texts from mData, or with null if no bean has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Any single-property bits already pending are
                // covered anyway, because 0x2000 appears in every property mask.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has taken the flags, and again
            // whenever setData or a property change adds a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id BR.data is accepted. Any other id returns false and leaves state
     * unchanged. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 19: data
            if (BR.data == variableId) {
                setData((com.galnovio.manager.entity.bean.StoreDetailInfoBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * updateRegistration runs first so that property changes on the new bean are sent to
     * onFieldChange under slot 0. Bit 0x1 appears in every property mask, so replacing the bean,
     * even with null, refreshes all twelve texts on the next pass.
     */
    public void setData(com.galnovio.manager.entity.bean.StoreDetailInfoBean Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its data variable changed. This is separate from
        // rebinding the views, which requestRebind schedules.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public com.galnovio.manager.entity.bean.StoreDetailInfoBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the slot setData registered, is handled. Any other id returns false, so
        // no flags change and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.galnovio.manager.entity.bean.StoreDetailInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a bean property id into its dirty bit, and returning true asks the base class to
     * rebind. For example, a sectionText notification sets 0x4; on the next pass 0x4 & 0x2005 is
     * nonzero and only etSection is rewritten. BR._all sets 0x1, which refreshes every text.
     * Property ids not listed return false and leave the flags unchanged.
     */
    private boolean onChangeData(com.galnovio.manager.entity.bean.StoreDetailInfoBean Data, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // sectionText
            case BR.sectionText: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // typeText
            case BR.typeText: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // clearText
            case BR.clearText: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // ownerAgeText
            case BR.ownerAgeText: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // areaText
            case BR.areaText: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // approvalText
            case BR.approvalText: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // chainText
            case BR.chainText: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // goodsDisplayText
            case BR.goodsDisplayText: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // mainGoodsText
            case BR.mainGoodsText: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // productCountText
            case BR.productCountText: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // dailySalesText
            case BR.dailySalesText: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // attitudeText
            case BR.attitudeText: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    public static FragmentStoreInfoDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStoreInfoDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, attaches it only when
        // attachToRoot is true, and returns this binding type.
        return android.databinding.DataBindingUtil.<FragmentStoreInfoDetailBinding>inflate(inflater, R.layout.fragment_store_info_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentStoreInfoDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStoreInfoDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root's layout tag is checked as
        // well.
        return bind(inflater.inflate(R.layout.fragment_store_info_detail, null, false), bindingComponent);
    }
    public static FragmentStoreInfoDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStoreInfoDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views not inflated from this layout are rejected with a RuntimeException that shows the
        // actual tag. A null tag also fails, because equals is called on the literal.
        if (!"layout/fragment_store_info_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStoreInfoDetailBinding(bindingComponent, view);
    }
}
