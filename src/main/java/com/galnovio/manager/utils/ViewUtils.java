/*
 * Changes a view's width or height in place through its layout params, and does nothing when the
 * view has none yet.
 */
package com.galnovio.manager.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void setWidth(View v, int width) {
        ViewGroup.LayoutParams vLp = v.getLayoutParams();
        if (vLp == null)
            return;
        vLp.width = width;
        // Setting the params back is what makes the view request a new layout at the changed size.
        v.setLayoutParams(vLp);
    }

    public static void setHeight(View v, int height) {
        ViewGroup.LayoutParams vLp = v.getLayoutParams();
        if (vLp == null)
            return;
        vLp.height = height;
        v.setLayoutParams(vLp);
    }
}
