/*
 * Wraps a caller-built view in a dialog whose window sits at the bottom edge, spans the full width
 * and uses the dialog_anim window animation; the two flags passed at construction decide whether
 * back and outside taps close it.
 */
package com.galnovio.manager.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.galnovio.manager.R;

/**
 * A full-width dialog showing content at the bottom of the screen, sliding in and out.
 */
public class BottomDialogView extends Dialog {
    private final View content;

    public BottomDialogView(Context context, View content, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, R.style.dialog_full);
        this.content = content;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window settings are applied here, after the content is set, so they hold from the first
        // show; a null window keeps the default layout.
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
