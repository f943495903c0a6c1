package com.galnovio.manager.app;

import android.databinding.BindingAdapter;
import android.view.View;

/**
 * Lets layouts set a view's background from a resource id through bindBackgroundDrawable, skipping
 * null views.
 */
public class DataBindingExtended {
    @BindingAdapter("bindBackgroundDrawable")
    public static void bindBackgroundDrawable(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }
}
