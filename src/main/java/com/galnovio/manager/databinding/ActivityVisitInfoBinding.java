/*
 * Connects the visit-info screen layout to one RoundStoreInfoBean, copying its receiver and store
 * name into two text views while exposing the other views as fields for callers to use directly.
 * Every static bind and inflate path ends in the constructor, which gathers all the views into an
 * array by index and marks everything dirty. setData and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the same lock and
 * writes only the texts the bits call for.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.entity.bean.RoundStoreInfoBean;
import com.galnovio.manager.view.widget.CusHorizontalScrollView;

public class ActivityVisitInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each layout id maps to its slot in the array from mapBindings. Slots 0 to 2 are left out
        // because the constructor finds those views and clears their tags instead. The slots run
        // up to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.text_line, 5);
        sViewsWithIds.put(R.id.tv_staff_name, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_visit_type, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.layout_list, 10);
        sViewsWithIds.put(R.id.rv_left, 11);
        sViewsWithIds.put(R.id.layout_right, 12);
        sViewsWithIds.put(R.id.layout_right_top, 13);
        sViewsWithIds.put(R.id.layout_right_bottom, 14);
        sViewsWithIds.put(R.id.rv_right, 15);
        sViewsWithIds.put(R.id.layout_1, 16);
        sViewsWithIds.put(R.id.layout_2, 17);
        sViewsWithIds.put(R.id.layout_type, 18);
        sViewsWithIds.put(R.id.layout_3, 19);
        sViewsWithIds.put(R.id.et_memo, 20);
    }

    @NonNull
    public final EditText etMemo;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final LinearLayout layoutList;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final CusHorizontalScrollView layoutRightBottom;
    @NonNull
    public final CusHorizontalScrollView layoutRightTop;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final FlexboxLayout layoutType;
    /**
     * Bit 1 marks a new data object and bit 2 a full refresh; 0 means nothing is waiting to be
     * bound.
     */
    private long mDirtyFlags;
    @Nullable
    private RoundStoreInfoBean mData;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvLeft;
    @NonNull
    public final RecyclerView rvRight;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textLine;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStaffName;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvVisitType;

    public ActivityVisitInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set so nothing reads as clean before invalidateAll below narrows the value
        // to its single full-refresh bit.
        this.mDirtyFlags = -1;
        // 21 is the array length: the highest slot used, 20, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.etMemo = (EditText) bindings[20];
        this.layout1 = (LinearLayout) bindings[16];
        this.layout2 = (LinearLayout) bindings[17];
        this.layout3 = (LinearLayout) bindings[19];
        this.layoutList = (LinearLayout) bindings[10];
        this.layoutRight = (LinearLayout) bindings[12];
        this.layoutRightBottom = (CusHorizontalScrollView) bindings[14];
        this.layoutRightTop = (CusHorizontalScrollView) bindings[13];
        this.layoutTop = (ConstraintLayout) bindings[4];
        this.layoutType = (FlexboxLayout) bindings[18];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // These three views, slots 0 to 2, are the ones left out of sViewsWithIds; their tags are
        // cleared once mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.rvLeft = (RecyclerView) bindings[11];
        this.rvRight = (RecyclerView) bindings[15];
        this.scrollView = (ScrollView) bindings[3];
        this.textLine = (TextView) bindings[5];
        this.textView2 = (TextView) bindings[9];
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvStaffName = (TextView) bindings[6];
        this.tvStoreName = (TextView) bindings[1];
        this.tvStoreName.setTag(null);
        this.tvTime = (TextView) bindings[7];
        this.tvVisitType = (TextView) bindings[8];
        // Ties this binding to its root view so the binding can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any earlier bits. The full-refresh bit alone
            // still passes the mask 3 in executeBindings, so both bound texts are rewritten.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including those still left from construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * BR.data is the id of the data variable. Any other id returns false so the caller can tell it
     * was not accepted. A value that is not a RoundStoreInfoBean under BR.data throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.data:
                setData((RoundStoreInfoBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setData(@Nullable RoundStoreInfoBean Data) {
        // The field is written outside the lock and only the flag update is synchronized, so
        // executeBindings binds whatever object is stored when it runs.
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners on this binding hear of the new value before the rebind is requested.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public RoundStoreInfoBean getData() {
        return this.mData;
    }

    /**
     * No observed objects are registered, since the constructor passes 0 to super. There is
     * nothing to react to, so false is always returned.
     */
    protected boolean onFieldChange(int localFieldId,
                                    Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String dataReceiver = null;
        String dataStoreName = null;
        synchronized (this) {
            // Copying and zeroing the flags inside one lock means a setData arriving during
            // binding sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RoundStoreInfoBean roundStoreInfoBean = this.mData;
        // Example: after setData(bean) the flags are 1, 1 & 3 is 1, and both getters run. With a
        // null bean the two strings stay null.
        if ((dirtyFlags & 3) != 0 && roundStoreInfoBean != null) {
            dataReceiver = roundStoreInfoBean.getReceiver();
            dataStoreName = roundStoreInfoBean.getStore_name();
        }
        // Tested apart from the null check, so a null bean still writes null into both texts
        // rather than leaving the old values.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvName, dataReceiver);
            TextViewBindingAdapter.setText(this.tvStoreName, dataStoreName);
        }
    }

    @NonNull
    public static ActivityVisitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVisitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_visit_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVisitInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVisitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_visit_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVisitInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVisitInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout must carry this exact tag. A view from another layout fails
        // here, with its actual tag in the message.
        if ("layout/activity_visit_info_0".equals(view.getTag())) {
            return new ActivityVisitInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
