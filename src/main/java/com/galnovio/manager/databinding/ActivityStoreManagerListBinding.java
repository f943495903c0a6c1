/*
 * Binds the store-manager list screen's views to three observable inputs: a StoreListBean holder,
 * a selected-tab int and a sorting-type int. Each setter, or a change notification from a
 * registered observable, sets a bit in mDirtyFlags and schedules a rebind. executeBindings later
 * takes a snapshot of those bits and recomputes only the affected outputs: the six summary texts
 * from the bean, and the background of the four sort icons. Only the icon of the selected tab
 * shows an up or down arrow, chosen by the sorting type; the other three show the neutral
 * drawable. The static inflate and bind methods build an instance from the layout or from an
 * already inflated view.
 */
package com.galnovio.manager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;

public class ActivityStoreManagerListBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array; views
     * with expressions are found by their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The four sort icons pair with tabs in this order: imgSale tab 0, imgSaleChange tab 1,
     * imgCompensate tab 2, imgRefuse tab 3.
     */
    @NonNull
    public final android.widget.ImageView imgCompensate;
    @NonNull
    public final android.widget.ImageView imgRefuse;
    @NonNull
    public final android.widget.ImageView imgSale;
    @NonNull
    public final android.widget.ImageView imgSaleChange;
    @NonNull
    public final android.widget.RelativeLayout layoutBottom;
    @NonNull
    public final android.widget.LinearLayout layoutCompensate;
    @NonNull
    public final android.widget.LinearLayout layoutRefuse;
    @NonNull
    public final android.widget.LinearLayout layoutSale;
    @NonNull
    public final android.widget.LinearLayout layoutSaleChange;
    @NonNull
    public final android.widget.LinearLayout layoutTop;
    /**
     * Root view of the layout, slot 0; kept private because only its tag is managed here.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.liaoinstan.springview.widget.SpringView springView;
    /**
     * tv1 through tv6 show, in order, storeNumText, avgAmount, avgRejectText, totalAmountText,
     * avgSale and compensateText of the current bean.
     */
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tv6;
    // variables
    private android.databinding.ObservableField<com.galnovio.manager.entity.bean.StoreListBean> mData;
    /**
     * Selected tab index; when null, executeBindings treats it as 0.
     */
    private android.databinding.ObservableInt mSelectTab;
    /**
     * Sort direction; 0 selects the sort_up drawable, any other value sort_bottom, and null counts
     * as 0.
     */
    private android.databinding.ObservableInt mSortingType;

    static {
        sIncludes = null;
        // Slots 11 to 18 sit after the ten bound views (slots 1 to 10) and the root (slot 0),
        // giving the 19 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 11);
        sViewsWithIds.put(R.id.layout_sale, 12);
        sViewsWithIds.put(R.id.layout_sale_change, 13);
        sViewsWithIds.put(R.id.layout_compensate, 14);
        sViewsWithIds.put(R.id.layout_refuse, 15);
        sViewsWithIds.put(R.id.springView, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.layout_bottom, 18);
    }

    /**
     * Bit 0x1 marks sortingType, 0x2 data, 0x4 selectTab and 0x8 a full rebind. executeBindings
     * ORs higher bits into its local copy only, to record which branch each image takes.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 3 passed to super is the number of observable slots, matching the ids 0, 1 and 2 used by
     * updateRegistration and onFieldChange.
     */
    public ActivityStoreManagerListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.imgCompensate = (android.widget.ImageView) bindings[3];
        // Clears the tag that mapBindings used to find this view, so the tag is free for other
        // uses.
        this.imgCompensate.setTag(null);
        this.imgRefuse = (android.widget.ImageView) bindings[4];
        this.imgRefuse.setTag(null);
        this.imgSale = (android.widget.ImageView) bindings[1];
        this.imgSale.setTag(null);
        this.imgSaleChange = (android.widget.ImageView) bindings[2];
        this.imgSaleChange.setTag(null);
        // Views found through sViewsWithIds carry no binding tag, so their tags are left alone.
        this.layoutBottom = (android.widget.RelativeLayout) bindings[18];
        this.layoutCompensate = (android.widget.LinearLayout) bindings[14];
        this.layoutRefuse = (android.widget.LinearLayout) bindings[15];
        this.layoutSale = (android.widget.LinearLayout) bindings[12];
        this.layoutSaleChange = (android.widget.LinearLayout) bindings[13];
        this.layoutTop = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[17];
        this.springView = (com.liaoinstan.springview.widget.SpringView) bindings[16];
        this.tv1 = (android.widget.TextView) bindings[5];
        this.tv1.setTag(null);
        this.tv2 = (android.widget.TextView) bindings[6];
        this.tv2.setTag(null);
        this.tv3 = (android.widget.TextView) bindings[7];
        this.tv3.setTag(null);
        this.tv4 = (android.widget.TextView) bindings[8];
        this.tv4.setTag(null);
        this.tv5 = (android.widget.TextView) bindings[9];
        this.tv5.setTag(null);
        this.tv6 = (android.widget.TextView) bindings[10];
        this.tv6.setTag(null);
        // Tags the root with this binding so that the view can later be mapped back to it.
        setRootTag(root);
        // Forces the first executeBindings to compute every output, because bit 0x8 falls inside
        // both the 0xa and 0xd masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all pending bits with the full-rebind bit, which on its own is enough
                // to drive both the text branch and the icon branch.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or observable change has not yet been applied to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. It returns false for ids this layout does not declare, so a caller
        // can tell that the variable was ignored. A wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.sortingType == variableId) {
            setSortingType((android.databinding.ObservableInt) variable);
        }
        else if (BR.data == variableId) {
            setData((android.databinding.ObservableField<com.galnovio.manager.entity.bean.StoreListBean>) variable);
        }
        else if (BR.selectTab == variableId) {
            setSelectTab((android.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSortingType(@Nullable android.databinding.ObservableInt SortingType) {
        // Moves the listener in slot 0 from any previous ObservableInt to this one, so later set()
        // calls on it mark the view dirty through onFieldChange. Passing null only drops the old
        // listener.
        updateRegistration(0, SortingType);
        this.mSortingType = SortingType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules executeBindings, which runs
        // later instead of inside this call.
        notifyPropertyChanged(BR.sortingType);
        super.requestRebind();
    }
    public android.databinding.ObservableInt getSortingType() {
        return mSortingType;
    }
    public void setData(@Nullable android.databinding.ObservableField<com.galnovio.manager.entity.bean.StoreListBean> Data) {
        // Slot 1 watches the bean holder; replacing the bean inside it triggers onChangeData with
        // no need to call this setter again.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public android.databinding.ObservableField<com.galnovio.manager.entity.bean.StoreListBean> getData() {
        return mData;
    }
    public void setSelectTab(@Nullable android.databinding.ObservableInt SelectTab) {
        // Slot 2 watches the tab index. A change here recomputes all four icon backgrounds, not
        // just the old and new tab.
        updateRegistration(2, SelectTab);
        this.mSelectTab = SelectTab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectTab);
        super.requestRebind();
    }
    public android.databinding.ObservableInt getSelectTab() {
        return mSelectTab;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. The return value tells the base
        // class whether a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSortingType((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeData((android.databinding.ObservableField<com.galnovio.manager.entity.bean.StoreListBean>) object, fieldId);
            case 2 :
                return onChangeSelectTab((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortingType(android.databinding.ObservableInt SortingType, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark the bit. Any other field id returns false and
            // leaves the views unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(android.databinding.ObservableField<com.galnovio.manager.entity.bean.StoreListBean> Data, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSelectTab(android.databinding.ObservableInt SelectTab, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Copies and clears the bits under one lock. A setter that runs during the rebind sets
            // a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt sortingType = mSortingType;
        int sortingTypeInt0 = 0;
        android.graphics.drawable.Drawable imgSaleJavaLangObjectDrawableImgSaleImgSale = null;
        boolean sortingType0 = false;
        android.graphics.drawable.Drawable imgCompensateJavaLangObjectDrawableImgCompensateImgCompensate = null;
        android.graphics.drawable.Drawable imgRefuseJavaLangObjectDrawableImgRefuseImgRefuse = null;
        android.graphics.drawable.Drawable imgSaleChangeJavaLangObjectDrawableImgSaleChangeImgSaleChange = null;

        android.databinding.ObservableField<com.galnovio.manager.entity.bean.StoreListBean> data = mData;
        java.lang.String dataAvgSale = null;
        com.galnovio.manager.entity.bean.StoreListBean dataGetValue = null;
        java.lang.String dataAvgRejectText = null;
        java.lang.String dataCompensateText = null;
        java.lang.String dataTotalAmountText = null;
        java.lang.String dataStoreNumText = null;
        java.lang.String dataAvgAmount = null;

        android.databinding.ObservableInt selectTab = mSelectTab;
        boolean selectTabInt1 = false;
        boolean selectTabInt3 = false;
        boolean selectTabInt2 = false;
        boolean selectTabInt0 = false;
        int selectTabInt = 0;
        android.graphics.drawable.Drawable imgSaleChangeSelectTabInt1JavaLangObjectDrawableImgSaleChangeImgSaleChange = null;
        android.graphics.drawable.Drawable imgCompensateSelectTabInt2JavaLangObjectDrawableImgCompensateImgCompensate = null;
        android.graphics.drawable.Drawable imgRefuseSelectTabInt3JavaLangObjectDrawableImgRefuseImgRefuse = null;
        android.graphics.drawable.Drawable imgSaleSelectTabInt0JavaLangObjectDrawableImgSaleImgSale = null;

        // 0xa is data or a full rebind, so tab or sort changes alone skip the bean reads and the
        // text updates.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null holder or a null bean leaves all six strings null, so the text views are
                // set to null rather than keeping old values.
                if (data != null) {
                    // read data.get()
                    dataGetValue = data.get();
                }


                if (dataGetValue != null) {
                    // read data.get().getAvgSale()
                    dataAvgSale = dataGetValue.getAvgSale();
                    // read data.get().getAvgRejectText()
                    dataAvgRejectText = dataGetValue.getAvgRejectText();
                    // read data.get().getCompensateText()
                    dataCompensateText = dataGetValue.getCompensateText();
                    // read data.get().getTotalAmountText()
                    dataTotalAmountText = dataGetValue.getTotalAmountText();
                    // read data.get().getStoreNumText()
                    dataStoreNumText = dataGetValue.getStoreNumText();
                    // read data.get().getAvgAmount()
                    dataAvgAmount = dataGetValue.getAvgAmount();
                }
        }
        // 0xd covers sortingType, selectTab and a full rebind. Each of these needs every "is this
        // tab selected" flag recomputed, because the arrow drawable depends on both inputs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (selectTab != null) {
                    // read selectTab.get()
                    selectTabInt = selectTab.get();
                }


                // read selectTab.get() != 1
                selectTabInt1 = (selectTabInt) != (1);
                // read selectTab.get() != 3
                selectTabInt3 = (selectTabInt) != (3);
                // read selectTab.get() != 2
                selectTabInt2 = (selectTabInt) != (2);
                // read selectTab.get() != 0
                selectTabInt0 = (selectTabInt) != (0);
            // 0x100, 0x40000, 0x10000 and 0x400 mark the image of the selected tab
            if((dirtyFlags & 0xdL) != 0) {
                // A flag false means that tab is selected. Example: with selectTab 2, only
                // selectTabInt2 is false, so 0x10000 is set and the other three take their
                // not-selected bits.
                if(selectTabInt1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(selectTabInt2) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(selectTabInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(selectTabInt3) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x50500 is the union of the four selected-tab bits, so the sorting type is read only
        // when the current index is 0 to 3. With selectTab 5, no bit matches and all four icons
        // end up sort_none.
        if ((dirtyFlags & 0x50500L) != 0) {



                if (sortingType != null) {
                    // read sortingType.get()
                    sortingTypeInt0 = sortingType.get();
                }


                // read sortingType.get() == 0
                sortingType0 = (sortingTypeInt0) == (0);
            // These branch bits are set in the local copy only and are not read after this block.
            if((dirtyFlags & 0x100L) != 0) {
                if(sortingType0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(sortingType0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x40000L) != 0) {
                if(sortingType0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(sortingType0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Only the image whose selected bit is set builds a direction drawable; the other
            // three local drawables stay null.
            if((dirtyFlags & 0x100L) != 0) {
                // read sortingType.get() == 0 ? @drawable/sort_up : @drawable/sort_bottom
                imgSaleJavaLangObjectDrawableImgSaleImgSale = (sortingType0) ? (getDrawableFromResource(imgSale, R.drawable.sort_up)) : (getDrawableFromResource(imgSale, R.drawable.sort_bottom));
            }
            if((dirtyFlags & 0x10000L) != 0) {
                // read sortingType.get() == 0 ? @drawable/sort_up : @drawable/sort_bottom
                imgCompensateJavaLangObjectDrawableImgCompensateImgCompensate = (sortingType0) ? (getDrawableFromResource(imgCompensate, R.drawable.sort_up)) : (getDrawableFromResource(imgCompensate, R.drawable.sort_bottom));
            }
            if((dirtyFlags & 0x40000L) != 0) {
                // read sortingType.get() == 0 ? @drawable/sort_up : @drawable/sort_bottom
                imgSaleChangeJavaLangObjectDrawableImgSaleChangeImgSaleChange = (sortingType0) ? (getDrawableFromResource(imgSaleChange, R.drawable.sort_up)) : (getDrawableFromResource(imgSaleChange, R.drawable.sort_bottom));
            }
            if((dirtyFlags & 0x400L) != 0) {
                // read sortingType.get() == 0 ? @drawable/sort_up : @drawable/sort_bottom
                imgRefuseJavaLangObjectDrawableImgRefuseImgRefuse = (sortingType0) ? (getDrawableFromResource(imgRefuse, R.drawable.sort_up)) : (getDrawableFromResource(imgRefuse, R.drawable.sort_bottom));
            }
        }

        // Each image gets sort_none unless its tab is selected. Example: selectTab 2 and
        // sortingType 1 give imgCompensate sort_bottom and the other three sort_none.
        if ((dirtyFlags & 0xdL) != 0) {
                // read selectTab.get() != 0 ? @drawable/sort_none : sorting drawable
                imgSaleSelectTabInt0JavaLangObjectDrawableImgSaleImgSale = selectTabInt0 ? getDrawableFromResource(imgSale, R.drawable.sort_none) : imgSaleJavaLangObjectDrawableImgSaleImgSale;
                // read selectTab.get() != 3 ? @drawable/sort_none : sorting drawable
                imgRefuseSelectTabInt3JavaLangObjectDrawableImgRefuseImgRefuse = selectTabInt3 ? getDrawableFromResource(imgRefuse, R.drawable.sort_none) : imgRefuseJavaLangObjectDrawableImgRefuseImgRefuse;
                // read selectTab.get() != 2 ? @drawable/sort_none : sorting drawable
                imgCompensateSelectTabInt2JavaLangObjectDrawableImgCompensateImgCompensate = selectTabInt2 ? getDrawableFromResource(imgCompensate, R.drawable.sort_none) : imgCompensateJavaLangObjectDrawableImgCompensateImgCompensate;
                // read selectTab.get() != 1 ? @drawable/sort_none : sorting drawable
                imgSaleChangeSelectTabInt1JavaLangObjectDrawableImgSaleChangeImgSaleChange = selectTabInt1 ? getDrawableFromResource(imgSaleChange, R.drawable.sort_none) : imgSaleChangeJavaLangObjectDrawableImgSaleChangeImgSaleChange;
        }
        // Backgrounds are written for all four images together, because a tab move needs one image
        // cleared and another set in the same pass.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imgCompensate, imgCompensateSelectTabInt2JavaLangObjectDrawableImgCompensateImgCompensate);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imgRefuse, imgRefuseSelectTabInt3JavaLangObjectDrawableImgRefuseImgRefuse);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imgSale, imgSaleSelectTabInt0JavaLangObjectDrawableImgSaleImgSale);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imgSaleChange, imgSaleChangeSelectTabInt1JavaLangObjectDrawableImgSaleChangeImgSaleChange);
        }
        // Same mask as the reads above, so the texts are written only in a pass that refreshed
        // them.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, dataStoreNumText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, dataAvgAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, dataAvgRejectText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, dataTotalAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, dataAvgSale);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv6, dataCompensateText);
        }
    }
    public static ActivityStoreManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the overload below does the inflation and returns
        // a binding for the new view.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStoreManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching it to root only
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityStoreManagerListBinding>inflate(inflater, R.layout.activity_store_manager_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityStoreManagerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStoreManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind before
        // building the binding.
        return bind(inflater.inflate(R.layout.activity_store_manager_list, null, false), bindingComponent);
    }
    public static ActivityStoreManagerListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStoreManagerListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker, so bind rejects a view inflated from
        // another layout, or one whose tag was changed, before any casts in the constructor.
        if (!"layout/activity_store_manager_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreManagerListBinding(bindingComponent, view);
    }
}
