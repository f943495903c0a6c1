/*
 * Binds one BdSaleDailyBean.QueryBean to the item_bd_sale_daily_list row layout. A caller gets an
 * instance from inflate or bind, then hands the bean to setData or to setVariable with BR.data.
 * The framework later runs executeBindings, which copies seven getter results into seven
 * TextViews. setData, invalidateAll and executeBindings share mDirtyFlags under the instance lock:
 * the first two raise bits and request a rebind, and the last takes and clears them.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.BdSaleDailyBean;

public class ItemBdSaleDailyListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no bound text, keyed to their slot in the mapBindings array; ivPhone
     * sits in slot 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_phone, 8);
    }

    public final ImageView ivPhone;
    public final ConstraintLayout layout;
    public final TextView tvAmount;
    public final TextView tvDepartment;
    public final TextView tvInfo;
    public final TextView tvNum;
    public final TextView tvRank;
    public final TextView tvStaffName;
    public final TextView tvUnitPrice;
    private BdSaleDailyBean.QueryBean mData;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    public ItemBdSaleDailyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The nine slots must match the layout: 0 is the root, 1 to 7 hold the bound TextViews and
        // 8 is ivPhone.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivPhone = (ImageView) bindings[8];
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.tvAmount = (TextView) bindings[6];
        this.tvAmount.setTag(null);
        this.tvDepartment = (TextView) bindings[4];
        this.tvDepartment.setTag(null);
        this.tvInfo = (TextView) bindings[2];
        this.tvInfo.setTag(null);
        this.tvNum = (TextView) bindings[3];
        this.tvNum.setTag(null);
        this.tvRank = (TextView) bindings[7];
        this.tvRank.setTag(null);
        this.tvStaffName = (TextView) bindings[1];
        this.tvStaffName.setTag(null);
        this.tvUnitPrice = (TextView) bindings[5];
        this.tvUnitPrice.setTag(null);
        setRootTag(root);
        // Makes the first pass write every TextView even if setData is never called, in which case
        // each one gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, which changes nothing because executeBindings tests
            // both bits with the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.data is accepted; other ids return false and change nothing, and a non-null
        // value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.data:
                setData((BdSaleDailyBean.QueryBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(BdSaleDailyBean.QueryBean Data) {
        // The bean is stored before the flag is raised, and executeBindings reads mData only after
        // taking the flags.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public BdSaleDailyBean.QueryBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so edits made inside the bean after setData show only after another
        // setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setData that lands during this
        // pass raises a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetNumText = null;
        java.lang.String dataGetInfoText = null;
        java.lang.String dataGetCityDepartmentText = null;
        java.lang.String dataName = null;
        com.galnovio.manager.entity.bean.BdSaleDailyBean.QueryBean data = mData;
        java.lang.String dataOrderAmount = null;
        java.lang.String dataGetRankingText = null;
        java.lang.String dataGetUnitPriceText = null;
        java.lang.String dataOrderAmountJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean every local but the amount text stays null.
            if (data != null) {
                // read data.getNumText()
                dataGetNumText = data.getNumText();
                // read data.getInfoText()
                dataGetInfoText = data.getInfoText();
                // read data.getCityDepartmentText()
                dataGetCityDepartmentText = data.getCityDepartmentText();
                // read data.getName()
                dataName = data.getName();
                // read data.getOrder_amount()
                dataOrderAmount = data.getOrder_amount();
                // read data.getRankingText()
                dataGetRankingText = data.getRankingText();
                // read data.getUnitPriceText()
                dataGetUnitPriceText = data.getUnitPriceText();
            }


            // read (data.getOrder_amount()) + (" ")
            dataOrderAmountJavaLangString = (dataOrderAmount) + (" ");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount text is the order amount plus a trailing space, e.g. "1200" becomes "1200
            // "; a null bean or amount yields "null " through string concatenation.
            TextViewBindingAdapter.setText(this.tvAmount, dataOrderAmountJavaLangString);
            TextViewBindingAdapter.setText(this.tvDepartment, dataGetCityDepartmentText);
            TextViewBindingAdapter.setText(this.tvInfo, dataGetInfoText);
            TextViewBindingAdapter.setText(this.tvNum, dataGetNumText);
            TextViewBindingAdapter.setText(this.tvRank, dataGetRankingText);
            TextViewBindingAdapter.setText(this.tvStaffName, dataName);
            TextViewBindingAdapter.setText(this.tvUnitPrice, dataGetUnitPriceText);
        }
    }

    public static ItemBdSaleDailyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBdSaleDailyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation inside a parent goes through DataBindingUtil, which builds this class for the
        // layout; the three-argument form uses the default DataBindingComponent.
        return DataBindingUtil.inflate(inflater, R.layout.item_bd_sale_daily_list, root, attachToRoot, bindingComponent);
    }

    public static ItemBdSaleDailyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBdSaleDailyListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.item_bd_sale_daily_list, null, false), bindingComponent);
    }

    public static ItemBdSaleDailyListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBdSaleDailyListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other view, including one with no
        // tag, throws RuntimeException with the tag in its message.
        if (!"layout/item_bd_sale_daily_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBdSaleDailyListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
