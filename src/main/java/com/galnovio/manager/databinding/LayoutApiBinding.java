/*
 * Drives the status overlay from two variables, status and text, through a three-bit dirty mask:
 * 0x1 for status, 0x2 for text and 0x4 for invalidateAll. Each setter stores its value, sets its
 * bit, notifies property observers and requests a rebind. executeBindings later takes and clears
 * the mask under the lock. It then updates only the views whose inputs changed. The status image
 * is chosen by ApiLayoutFrameLayout.setImageByStatus, so the mapping from status to picture is
 * kept there rather than here.
 */
package com.galnovio.manager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiLayout;
import com.galnovio.manager.view.widget.ApiLayoutFrameLayout;

/**
 * Binds the status overlay of ApiLayoutFrameLayout. The overlay is gone for CONTENT, shows the
 * progress bar for LOADING, and the status image, text and reload button for EMPTY, ERROR and
 * NETWORK_ERROR.
 */
public class LayoutApiBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final Button button;
    public final ImageView ivStatus;
    public final ProgressBar progressBar;
    public final RelativeLayout rlRoot;
    public final TextView tvStatus;
    // variables
    private ApiLayout.ViewVisibility mStatus;
    /**
     * Null until setText is called; the value is passed as is to the status text view.
     */
    private String mText;

    public LayoutApiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, all found by tag: the root, progressBar, ivStatus, tvStatus and button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[4];
        // Each binding tag is cleared once its view has been mapped, so none of the five views
        // keeps a mapping tag.
        this.button.setTag(null);
        this.ivStatus = (ImageView) bindings[2];
        this.ivStatus.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. Both masks in executeBindings, 0x5 and 0x6, include
                // it, so the next pass reapplies both status and text.
                mDirtyFlags = 0x4L;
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

    /**
     * Routes a BR id to its typed setter. A value of the wrong type throws ClassCastException, and
     * any other id returns false without storing anything.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.status :
                setStatus((ApiLayout.ViewVisibility) variable);
                return true;
            case BR.text :
                setText((String) variable);
                return true;
        }
        return false;
    }

    /**
     * The value is stored before the flag is set, so the pass that requestRebind schedules reads
     * the new status; notifyPropertyChanged tells this binding's observers that status changed.
     */
    public void setStatus(ApiLayout.ViewVisibility Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public ApiLayout.ViewVisibility getStatus() {
        return mStatus;
    }

    /**
     * Sets only bit 0x2, so the next pass updates the text and leaves every visibility as it was.
     */
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApiLayout.ViewVisibility status = mStatus;
        String text = mText;
        int rlRootVisibility = 0;
        int progressBarVisibility = 0;
        int statusViewsVisibility = 0;

        // 0x5 means the status bit or the invalidate bit. For example, after setStatus(LOADING)
        // the mask is 0x1, so rlRoot and progressBar become VISIBLE and ivStatus, tvStatus and
        // button become GONE; the text is skipped because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
                // read status == CONTENT / LOADING / one of EMPTY, ERROR, NETWORK_ERROR
                boolean statusContent = status == ApiLayout.ViewVisibility.CONTENT;
                boolean statusLoading = status == ApiLayout.ViewVisibility.LOADING;
                boolean statusShown = status == ApiLayout.ViewVisibility.EMPTY
                        || status == ApiLayout.ViewVisibility.ERROR
                        || status == ApiLayout.ViewVisibility.NETWORK_ERROR;
                // CONTENT hides the whole overlay. A null status, before setStatus, leaves rlRoot
                // VISIBLE and progressBar and the three status views GONE.
                rlRootVisibility = statusContent ? View.GONE : View.VISIBLE;
                progressBarVisibility = statusLoading ? View.VISIBLE : View.GONE;
                statusViewsVisibility = statusShown ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.rlRoot.setVisibility(rlRootVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.ivStatus.setVisibility(statusViewsVisibility);
            this.tvStatus.setVisibility(statusViewsVisibility);
            this.button.setVisibility(statusViewsVisibility);
            // apiStatusImage throws on a null status, which only the unset variable has.
            if (status != null) {
                ApiLayoutFrameLayout.setImageByStatus(this.ivStatus, status);
            }
        }
        // 0x6 means the text bit or the invalidate bit. Setting only status never rewrites the
        // text, and a null text goes to the adapter unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, text);
        }
    }

    public static LayoutApiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutApiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_api into the given parent and hands back this binding.
        return DataBindingUtil.<LayoutApiBinding>inflate(inflater, R.layout.layout_api, root, attachToRoot, bindingComponent);
    }

    public static LayoutApiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutApiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.layout_api, null, false), bindingComponent);
    }

    public static LayoutApiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutApiBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or a view from any other layout, throws a RuntimeException here instead of
        // building a binding.
        if (!"layout/layout_api_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutApiBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
