/*
 * Wraps the view_visit_product layout and exposes 22 of its views as public final fields, with no
 * data variables. The views are a title row, two flexbox groups, price and memo inputs, two image
 * slots each with a text, hint and close icon, and cancel and submit buttons. A static
 * SparseIntArray maps 21 resource ids to slots 1 to 21 of the array that mapBindings fills. Slot 0
 * is the root, layoutAll. The constructor casts each slot to its view type. The dirty mask and
 * rebind methods run, but executeBindings writes nothing, so every view is driven by callers
 * through these fields.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.galnovio.manager.R;

public class ViewVisitProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its index in the bindings array; the root is not listed
     * because it sits at index 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each index here must match the cast in the constructor. For example, R.id.et_price maps
        // to 7, and bindings[7] is cast to EditText; a changed index would hand a field the wrong
        // view or throw a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.img_right, 3);
        sViewsWithIds.put(R.id.layout_detail, 4);
        sViewsWithIds.put(R.id.layout_category, 5);
        sViewsWithIds.put(R.id.layout_spec, 6);
        sViewsWithIds.put(R.id.et_price, 7);
        sViewsWithIds.put(R.id.layout_14, 8);
        sViewsWithIds.put(R.id.layout_image_1, 9);
        sViewsWithIds.put(R.id.text1, 10);
        sViewsWithIds.put(R.id.iv_hint_1, 11);
        sViewsWithIds.put(R.id.imageView1, 12);
        sViewsWithIds.put(R.id.iv_close1, 13);
        sViewsWithIds.put(R.id.layout_image_2, 14);
        sViewsWithIds.put(R.id.text2, 15);
        sViewsWithIds.put(R.id.iv_hint_2, 16);
        sViewsWithIds.put(R.id.imageView2, 17);
        sViewsWithIds.put(R.id.iv_close2, 18);
        sViewsWithIds.put(R.id.et_memo, 19);
        sViewsWithIds.put(R.id.btn_cancel, 20);
        sViewsWithIds.put(R.id.btn_submit, 21);
    }
    // views
    public final Button btnCancel;
    public final Button btnSubmit;
    public final EditText etMemo;
    public final EditText etPrice;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imgRight;
    public final ImageView ivClose1;
    public final ImageView ivClose2;
    public final ImageView ivHint1;
    public final ImageView ivHint2;
    public final LinearLayout layout14;
    public final RelativeLayout layoutAll;
    public final FlexboxLayout layoutCategory;
    public final LinearLayout layoutDetail;
    public final RelativeLayout layoutImage1;
    public final RelativeLayout layoutImage2;
    public final FlexboxLayout layoutSpec;
    public final RelativeLayout layoutTitle;
    public final TextView text1;
    public final TextView text2;
    public final TextView tvTitle;
    @Override
    protected boolean onFieldChange(int fieldId, Object value, int handlerId) {
        switch (fieldId) {
        }
        return false;
    }

    private long mDirtyFlags = -1;

    public ViewVisitProductBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 is one root plus the 21 ids in sViewsWithIds, so indices 0 to 21 are all filled.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[20];
        this.btnSubmit = (Button) bindings[21];
        this.etMemo = (EditText) bindings[19];
        this.etPrice = (EditText) bindings[7];
        this.imageView1 = (ImageView) bindings[12];
        this.imageView2 = (ImageView) bindings[17];
        this.imgRight = (ImageView) bindings[3];
        this.ivClose1 = (ImageView) bindings[13];
        this.ivClose2 = (ImageView) bindings[18];
        this.ivHint1 = (ImageView) bindings[11];
        this.ivHint2 = (ImageView) bindings[16];
        this.layout14 = (LinearLayout) bindings[8];
        this.layoutAll = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found by id through sViewsWithIds.
        this.layoutAll.setTag(null);
        this.layoutCategory = (FlexboxLayout) bindings[5];
        this.layoutDetail = (LinearLayout) bindings[4];
        this.layoutImage1 = (RelativeLayout) bindings[9];
        this.layoutImage2 = (RelativeLayout) bindings[14];
        this.layoutSpec = (FlexboxLayout) bindings[6];
        this.layoutTitle = (RelativeLayout) bindings[1];
        this.text1 = (TextView) bindings[10];
        this.text2 = (TextView) bindings[15];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass. With nothing bound, it only affects
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is rejected, because the layout declares no variables.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copied mask is never tested, so a rebind only resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ViewVisitProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewVisitProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_visit_product, root, attachToRoot, bindingComponent);
    }
    public static ViewVisitProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewVisitProductBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent or attaching, and bind then checks the root's
        // tag.
        return bind(inflater.inflate(R.layout.view_visit_product, null, false), bindingComponent);
    }
    public static ViewVisitProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewVisitProductBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/view_visit_product_0" is accepted. Anything else throws a
        // RuntimeException before the casts in the constructor can fail.
        if (!"layout/view_visit_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewVisitProductBinding(bindingComponent, view);
    }
}
