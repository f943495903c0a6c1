/*
 * Shows centered toasts through one application-wide Context, which initialize must store before
 * any other call. Every show variant builds a new Toast with the same gravity and offset. The int
 * overloads first resolve a string resource through that context. The success, failure and error
 * variants do the same as show.
 */
package com.galnovio.manager.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast统一管理类
 */
public class ToastUtils {

    private static final String TAG = ToastUtils.class.getSimpleName();

    /**
     * Null until initialize runs, so every method depends on that call.
     */
    private static Context mContext;

    private static boolean mIsInitialized = false;

    /**
     * Initialiser. This should be call once.
     *
     * @param context
     */
    public static synchronized void initialize(Context context) {
        // Only the first call stores its context; later calls are ignored, even when they pass a
        // different context.
        if (!mIsInitialized) {
            ToastUtils.mContext = context;
            mIsInitialized = true;
        }
    }


    public static void showShort(int charSequenceId) {
        // Resolves the id through the stored context, so calling this before initialize throws
        // NullPointerException.
        showShort(mContext.getResources().getString(charSequenceId));
    }

    public static void showShort(String charSequence) {
        show(charSequence, Toast.LENGTH_SHORT);
    }

    public static void showLong(int charSequenceId) {
        showLong(mContext.getResources().getString(charSequenceId));
    }

    public static void showLong(String charSequence) {
        show(charSequence, Toast.LENGTH_LONG);
    }


    public static void show(String charSequence, int duration) {
        // A fresh Toast per call, so repeated calls queue one after another instead of replacing
        // the visible toast.
        Toast mToast = Toast.makeText(mContext, charSequence, duration);
        // Centered on screen and shifted 150 pixels down.
        mToast.setGravity(Gravity.CENTER, 0, 150);
        mToast.show();
    }


    public static void showSuccess(String charSequence) {
        showSuccess(charSequence, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(String charSequence, int duration) {
        Toast mToast = Toast.makeText(mContext, charSequence, duration);
        mToast.setGravity(Gravity.CENTER, 0, 150);
        mToast.show();
    }


    public static void showFailure(String charSequence) {
        showFailure(charSequence, Toast.LENGTH_SHORT);
    }

    public static void showFailure(String charSequence, int duration) {
        Toast mToast = Toast.makeText(mContext, charSequence, duration);
        mToast.setGravity(Gravity.CENTER, 0, 150);
        mToast.show();
    }

    public static void showError(int charSequenceId) {
        showError(mContext.getResources().getString(charSequenceId));
    }

    public static void showError(String charSequence) {
        showError(charSequence, Toast.LENGTH_SHORT);
    }

    public static void showError(String charSequence, int duration) {
        Toast mToast = Toast.makeText(mContext, charSequence, duration);
        mToast.setGravity(Gravity.CENTER, 0, 150);
        mToast.show();
    }

}
