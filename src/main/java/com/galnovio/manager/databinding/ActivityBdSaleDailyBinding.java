/*
 * Binds a daily sales screen's views to three observable variables: a data holder whose bean
 * supplies four summary texts, a selected-tab index and a sort-direction index. Each setter or
 * observed change sets a bit in mDirtyFlags and requests a rebind; executeBindings then snapshots
 * and clears the bits and updates only the views those bits reach. The tab index decides which of
 * the three column icons shows a sort arrow, and the sort index decides whether that arrow points
 * up or down, while the other two icons get a neutral image. Views are located once in the
 * constructor, and the static inflate and bind methods are the entry points that produce an
 * instance.
 */
package com.galnovio.manager.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.BdSaleDailyBean;

public class ActivityBdSaleDailyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, mapped to their slot in the array that
     * mapBindings fills; slots 0 to 7 hold the root and the bound views, which the constructor
     * reads from the same array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_top, 8);
        sViewsWithIds.put(R.id.layout_order_count, 9);
        sViewsWithIds.put(R.id.layout_order_amount, 10);
        sViewsWithIds.put(R.id.layout_unit_price, 11);
        sViewsWithIds.put(R.id.springView, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.layout_bottom, 14);
    }
    // views
    @NonNull
    public final android.widget.ImageView imgCompensate;
    @NonNull
    public final android.widget.ImageView imgSale;
    @NonNull
    public final android.widget.ImageView imgSaleChange;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutOrderAmount;
    @NonNull
    public final LinearLayout layoutOrderCount;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final LinearLayout layoutUnitPrice;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpringView springView;
    @NonNull
    public final TextView tvTotalOrderAmount;
    @NonNull
    public final TextView tvTotalOrderCount;
    @NonNull
    public final TextView tvTotalOrderQtyStd;
    @NonNull
    public final TextView tvTotalUnitPrice;
    // variables
    @Nullable
    private ObservableInt mSortingType;
    @Nullable
    private ObservableField<BdSaleDailyBean> mData;
    @Nullable
    private ObservableInt mSelectTab;
    /**
     * Bits: 0x1 sortingType, 0x2 data, 0x4 selectTab, 0x8 full invalidation; higher bits are set
     * only on the local copy inside executeBindings. Starts with every bit set, but the
     * constructor's invalidateAll replaces it with 0x8 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityBdSaleDailyBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // The 3 passed to super is the number of observable slots used by updateRegistration (0 to
        // 2), and 15 is the size of the bindings array, one entry per view slot 0 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imgCompensate = (android.widget.ImageView) bindings[3];
        // Views driven by expressions have their tag set to null once they are picked up here;
        // views taken only by id are left as they are.
        this.imgCompensate.setTag(null);
        this.imgSale = (android.widget.ImageView) bindings[1];
        this.imgSale.setTag(null);
        this.imgSaleChange = (android.widget.ImageView) bindings[2];
        this.imgSaleChange.setTag(null);
        this.layoutBottom = (RelativeLayout) bindings[14];
        this.layoutOrderAmount = (LinearLayout) bindings[10];
        this.layoutOrderCount = (LinearLayout) bindings[9];
        this.layoutTop = (LinearLayout) bindings[8];
        this.layoutUnitPrice = (LinearLayout) bindings[11];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.springView = (SpringView) bindings[12];
        this.tvTotalOrderAmount = (TextView) bindings[5];
        this.tvTotalOrderAmount.setTag(null);
        this.tvTotalOrderCount = (TextView) bindings[6];
        this.tvTotalOrderCount.setTag(null);
        this.tvTotalOrderQtyStd = (TextView) bindings[7];
        this.tvTotalOrderQtyStd.setTag(null);
        this.tvTotalUnitPrice = (TextView) bindings[4];
        this.tvTotalUnitPrice.setTag(null);
        setRootTag(root);
        // Forces a first pass even before any variable is supplied: with all three null the texts
        // are set to null, the tab index reads as 0 and the sort index as 0, so imgSale shows
        // sort_up and the other two icons sort_none.
        invalidateAll();
    }

    /**
     * Setting 0x8 alone is enough for a full pass because 0x8 is part of both masks
     * executeBindings tests, 0xa for the texts and 0xd for the icons.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and change handlers use, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by the BR id to the typed setter; an unknown id returns false without touching
     * state, and a value of the wrong class throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.sortingType :
                setSortingType((ObservableInt) variable);
                break;
            case BR.data :
                setData((ObservableField<BdSaleDailyBean>) variable);
                break;
            case BR.selectTab :
                setSelectTab((ObservableInt) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSortingType(@Nullable ObservableInt SortingType) {
        // The slot number here must match case 0 in onFieldChange, which routes later changes on
        // this ObservableInt to onChangeSortingType.
        updateRegistration(0, SortingType);
        this.mSortingType = SortingType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sortingType);
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getSortingType() {
        return mSortingType;
    }
    public void setData(@Nullable ObservableField<BdSaleDailyBean> Data) {
        // Same pattern on slot 1 and bit 0x2; this bit reaches only the four summary texts through
        // the 0xa mask.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public ObservableField<BdSaleDailyBean> getData() {
        return mData;
    }
    public void setSelectTab(@Nullable ObservableInt SelectTab) {
        // Slot 2 and bit 0x4; a new tab index reaches only the three icon backgrounds, through the
        // 0xd mask.
        updateRegistration(2, SelectTab);
        this.mSelectTab = SelectTab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectTab);
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getSelectTab() {
        return mSelectTab;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the return value says whether the
        // change marked anything dirty, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSortingType((ObservableInt) object, fieldId);
            case 1 :
                return onChangeData((ObservableField<BdSaleDailyBean>) object, fieldId);
            case 2 :
                return onChangeSelectTab((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortingType(ObservableInt SortingType, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled, the id reported when the whole value is replaced; any other
            // id leaves the flags alone and returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(ObservableField<BdSaleDailyBean> Data, int fieldId) {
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
    private boolean onChangeSelectTab(ObservableInt SelectTab, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives while this pass runs sets
        // fresh bits that are left for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once, so the rest of the pass works on these locals.
        ObservableInt sortingType = mSortingType;
        ObservableField<BdSaleDailyBean> data = mData;
        ObservableInt selectTab = mSelectTab;
        BdSaleDailyBean dataGet = null;
        String dataGetOrderAmountText = null;
        String dataGetOrderQtyText = null;
        String dataGetUnitPriceText = null;
        String dataGetOrderCountText = null;
        int selectTabInt = 0;
        int sortingTypeInt = 0;
        boolean selectTabNot0 = false;
        boolean selectTabNot1 = false;
        boolean selectTabNot2 = false;
        Drawable imgSaleSortDrawable = null;
        Drawable imgSaleChangeSortDrawable = null;
        Drawable imgCompensateSortDrawable = null;
        Drawable imgSaleBackground = null;
        Drawable imgSaleChangeBackground = null;
        Drawable imgCompensateBackground = null;

        // 0xa covers a data change or a full invalidation; a null holder or a holder with a null
        // bean leaves all four texts null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (data != null) {
                dataGet = data.get();
            }
            if (dataGet != null) {
                dataGetOrderAmountText = dataGet.getOrderAmountText();
                dataGetOrderQtyText = dataGet.getOrderQtyText();
                dataGetUnitPriceText = dataGet.getUnitPriceText();
                dataGetOrderCountText = dataGet.getOrderCountText();
            }
        }
        // 0xd covers sortingType, selectTab or a full invalidation; a sort change alone re-enters
        // here because which icon gets the arrow depends on the tab. A null tab holder reads as 0.
        if ((dirtyFlags & 0xdL) != 0) {
            if (selectTab != null) {
                selectTabInt = selectTab.get();
            }
            selectTabNot1 = (selectTabInt) != (1);
            selectTabNot2 = (selectTabInt) != (2);
            selectTabNot0 = (selectTabInt) != (0);

            // Each tab test sets one of a pair of local bits: 0x4000/0x8000 for imgSaleChange (tab
            // 1), 0x1000/0x2000 for imgCompensate (tab 2), 0x100/0x200 for imgSale (tab 0); the
            // lower bit of each pair means that icon is the selected one.
            if((dirtyFlags & 0xdL) != 0) {
                if(selectTabNot1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(selectTabNot2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(selectTabNot0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x5100 is 0x4000 | 0x1000 | 0x100, so the sort index is read only when one of the three
        // icons is selected; a tab index outside 0 to 2 skips this block and all three icons end
        // up with sort_none.
        if ((dirtyFlags & 0x5100L) != 0) {
            if (sortingType != null) {
                sortingTypeInt = sortingType.get();
            }
            boolean sortingTypeIntEqualsInt0 = (sortingTypeInt) == (0);
            if((dirtyFlags & 0x100L) != 0) {
                if(sortingTypeIntEqualsInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(sortingTypeIntEqualsInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(sortingTypeIntEqualsInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // sortingType 0 shows the upward arrow, anything else the downward one
            if((dirtyFlags & 0x100L) != 0) {
                imgSaleSortDrawable = sortingTypeIntEqualsInt0 ? getDrawableFromResource(imgSale, R.drawable.sort_up) : getDrawableFromResource(imgSale, R.drawable.sort_bottom);
            }
            // Only the selected icon's sort drawable is loaded; for example tab 2 with sort 0 sets
            // 0x1000, so imgCompensate gets sort_up while the other two sort locals stay null.
            if((dirtyFlags & 0x1000L) != 0) {
                imgCompensateSortDrawable = sortingTypeIntEqualsInt0 ? getDrawableFromResource(imgCompensate, R.drawable.sort_up) : getDrawableFromResource(imgCompensate, R.drawable.sort_bottom);
            }
            if((dirtyFlags & 0x4000L) != 0) {
                imgSaleChangeSortDrawable = sortingTypeIntEqualsInt0 ? getDrawableFromResource(imgSaleChange, R.drawable.sort_up) : getDrawableFromResource(imgSaleChange, R.drawable.sort_bottom);
            }
        }

        // Example: tab 2 and sort 1 make selectTabNot0 and selectTabNot1 true, so imgSale and
        // imgSaleChange get sort_none and imgCompensate takes its sort drawable, sort_bottom.
        if ((dirtyFlags & 0xdL) != 0) {
            // columns other than the selected tab show no sort direction
            imgSaleBackground = selectTabNot0 ? getDrawableFromResource(imgSale, R.drawable.sort_none) : imgSaleSortDrawable;
            imgCompensateBackground = selectTabNot2 ? getDrawableFromResource(imgCompensate, R.drawable.sort_none) : imgCompensateSortDrawable;
            imgSaleChangeBackground = selectTabNot1 ? getDrawableFromResource(imgSaleChange, R.drawable.sort_none) : imgSaleChangeSortDrawable;
        }
        // All three icons are written together on every 0xd pass, since a tab change can move the
        // arrow from one icon to another.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.imgCompensate, imgCompensateBackground);
            ViewBindingAdapter.setBackground(this.imgSale, imgSaleBackground);
            ViewBindingAdapter.setBackground(this.imgSaleChange, imgSaleChangeBackground);
        }
        // Texts are rewritten only on a data or full pass; edits inside the bean that do not
        // replace it through the holder's set do not reach here, because only the holder is
        // registered and only BR._all on it is handled.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalOrderAmount, dataGetOrderAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalOrderCount, dataGetOrderCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalOrderQtyStd, dataGetOrderQtyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalUnitPrice, dataGetUnitPriceText);
        }
    }

    @NonNull
    public static ActivityBdSaleDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBdSaleDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag, returning the
        // binding for the inflated root.
        return android.databinding.DataBindingUtil.<ActivityBdSaleDailyBinding>inflate(inflater, com.galnovio.manager.R.layout.activity_bd_sale_daily, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBdSaleDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBdSaleDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, which checks the
        // root's layout tag.
        return bind(inflater.inflate(com.galnovio.manager.R.layout.activity_bd_sale_daily, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBdSaleDailyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBdSaleDailyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag marks which layout it came from; a view from any other layout, or with no
        // tag, is rejected with a RuntimeException before the constructor runs.
        if (!"layout/activity_bd_sale_daily_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBdSaleDailyBinding(bindingComponent, view);
    }
}
