/*
 * Hosts the caller's content and overlays a data-bound status panel on top of it, with the states
 * loading, empty, error and network error. init inflates the panel unattached, with its status set
 * to LOADING, and addView attaches it above the first child and keeps it topmost afterwards.
 * Callers switch states through setViewVisibility, which sets the binding's status and picks the
 * message from the texts stored earlier by setEmptyText or setErrorText. The panel's button
 * forwards to the reload listener, and the apiStatusImage binding adapter picks the panel image
 * from the same status value.
 */
package com.galnovio.manager.view.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiLayout;
import com.galnovio.manager.databinding.LayoutApiBinding;

import org.jetbrains.annotations.NotNull;

public class ApiLayoutFrameLayout extends FrameLayout implements ApiLayout {

    /**
     * Starts empty, so showing ERROR before setErrorText is called leaves the panel message blank.
     */
    private String errorText = "";
    /**
     * Default message for the EMPTY state until setEmptyText replaces it.
     */
    private String emptyText = "暂无数据";
    public interface OnReloadListener {
        void onReload(ApiLayoutFrameLayout layout);
    }

    private LayoutApiBinding binding;
    private OnReloadListener onReloadListener;

    public ApiLayoutFrameLayout(@NonNull Context context) {
        super(context, null);
        init();
    }

    public ApiLayoutFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public ApiLayoutFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    /**
     * Every constructor runs this. The panel is inflated with a null parent and attachToParent
     * false, so it stays detached until addView places it into this layout.
     */
    public void init() {
       binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_api, null,
                false);
        // The status starts at LOADING, so the panel is in the loading state from the moment
        // addView attaches it.
        binding.setStatus(ViewVisibility.LOADING);
       binding.button.setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               // Clicks that arrive before a listener is set do nothing.
               if (onReloadListener != null) {
                   onReloadListener.onReload(ApiLayoutFrameLayout.this);
               }
           }
       });

       // Swallow clicks so they do not reach views underneath the status overlay
       binding.getRoot().setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {

           }
       });
    }

    public LayoutApiBinding getBinding() {
        return binding;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The overlay is attached on the first child add, at the last index so it draws above the
        // content, and brought back to the top when a later child is added. The nested addView
        // call re-enters this method with rlRoot itself, so it stops there. If no child is ever
        // added, the overlay is never shown.
        if (binding.rlRoot.getParent() == null) {
            addView(binding.rlRoot, getChildCount());
        } else if (child != binding.rlRoot) {
            binding.rlRoot.bringToFront();
        }
    }

    @Override
    public void setViewVisibility(ViewVisibility visibility) {
        binding.setStatus(visibility);
        // LOADING and any other status only change the status; the text keeps whatever the last
        // EMPTY, ERROR or NETWORK_ERROR call set.
        if (visibility == ViewVisibility.ERROR) {
            binding.setText(errorText);
        } else if (visibility == ViewVisibility.EMPTY) {
            binding.setText(emptyText);
        } else if (visibility == ViewVisibility.NETWORK_ERROR) {
            binding.setText("没有网络哦");
        }
    }

    @Override
    public Activity getActivity() {
        return (Activity) getContext();
    }

    @Override
    public void setEmptyImageRes(int id) {

    }

    @Override
    public void setErrorImageRes(int id) {

    }

    @Override
    public void setEmptyText(@NotNull CharSequence text) {
        // Only stored here. The new text shows on the next setViewVisibility(EMPTY) call, not in a
        // panel that is already showing EMPTY.
        emptyText = text.toString();
    }

    @Override
    public void setErrorText(@NotNull CharSequence text) {
        // Like setEmptyText, this takes effect on the next setViewVisibility(ERROR) call.
        errorText = text.toString();

    }
    /**
     * Gives the panel's image its drawable from the status. Statuses not listed in the switch,
     * such as LOADING, leave the image as it was.
     */
    @BindingAdapter(value = "apiStatusImage")
    public static void setImageByStatus(ImageView imageView, ApiLayout.ViewVisibility status) {
        switch (status) {
            case EMPTY:
                imageView.setImageResource(R.drawable.qgt_empty);
                break;
            case ERROR:
                imageView.setImageResource(R.drawable.qgt_empty);
                break;
            case NETWORK_ERROR:
                imageView.setImageResource(R.drawable.qgt_empty);
                break;
        }
    }
}
