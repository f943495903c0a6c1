/*
 * Builds and updates SweetAlert-style dialogs for the app: confirm/cancel prompts, a progress
 * dialog the user cannot close, a permission prompt and a bottom sheet. The four typed helpers all
 * delegate to show, which routes button and closing events to one optional DialogListener. The
 * changeTo* methods change an already shown dialog in place, such as the handle returned by
 * showProgress. They switch it to the error or success type and clear the title, so only the
 * content text describes the result of a request. Each changeTo* method does nothing when the
 * dialog is null.
 */
package com.galnovio.manager.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.view.widget.BaseSweetAlertDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * 封装的弹窗工具类
 */
public class DialogUtils {

    /**
     * Receives events from dialogs built by show. onDismiss is called from both the dismiss and
     * the cancel listener, and on Android a cancel is followed by a dismiss, so a back-press
     * closure reaches onDismiss twice while a button press reaches it once.
     */
    public interface DialogListener {
        void onClickConfirm(SweetAlertDialog sweetAlertDialog);

        void onClickCancel(SweetAlertDialog sweetAlertDialog);

        void onDismiss();
    }

    /**
     * 弹窗方法封装
     *
     * @param context 上下文
     * @param type    类型
     * @param title   标题
     * @param message 信息
     */
    public static BaseSweetAlertDialog show(Context context, int type, String title, String message, String confirmText, String cancelText, final DialogListener callback) {
        // Builds, configures and shows the dialog in one call. confirmText is always set, while
        // the cancel button depends on cancelText. The shown dialog is returned so callers can
        // dismiss or change it later.
        BaseSweetAlertDialog dialog = new BaseSweetAlertDialog(context, type);
        dialog.setTitleText(title).setContentText(message)
                .setConfirmText(confirmText);
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // cancel button and leaves a single-button dialog.
        if (TextUtils.isEmpty(cancelText)) {
            dialog.showCancelButton(false);
        } else {
            dialog.setCancelText(cancelText);
        }
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The listener runs before the dismiss below, so it still sees the dialog showing
                // and may change it. If it dismisses the dialog itself, the isShowing check skips
                // a second dismiss; otherwise the dialog is dismissed right after.
                if (callback != null) {
                    callback.onClickConfirm(sweetAlertDialog);
                }
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismiss();
                }
            }
        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (callback != null) {
                    callback.onClickCancel(sweetAlertDialog);
                }
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismiss();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        // Covers closing by the back key or an outside touch, which goes through cancel rather
        // than through a button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * @param context  上下文
     * @param hintText 文字提示
     * @return 弹框
     */
    public static BaseSweetAlertDialog showProgress(Context context, String hintText) {
        // The overridden onKeyMultiple and the key listener below both return true, consuming key
        // events including back, and outside touches are ignored, so the user cannot close this
        // dialog. The caller must keep the returned handle to dismiss it or turn it into a result
        // with a changeTo* method.
        BaseSweetAlertDialog pDialog = new BaseSweetAlertDialog(context, BaseSweetAlertDialog.PROGRESS_TYPE) {
            @Override
            public boolean onKeyMultiple(int keyCode, int repeatCount, @NonNull KeyEvent event) {
                return true;
            }
        };
        pDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return true;
            }
        });
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setTitleText(hintText);
        pDialog.show();
        return pDialog;
    }

    /**
     * 警告类型弹窗
     */
    public static BaseSweetAlertDialog showWarning(Context context, String title, String message, String confirmText, String cancelText, DialogListener callback) {
        return show(context, BaseSweetAlertDialog.WARNING_TYPE, title, message, confirmText, cancelText, callback);
    }

    /**
     * 错误类型弹窗
     */
    public static BaseSweetAlertDialog showError(Context context, String title, String message, String confirmText, String cancelText, DialogListener callback) {
        return show(context, BaseSweetAlertDialog.ERROR_TYPE, title, message, confirmText, cancelText, callback);
    }

    /**
     * 普通类型弹窗
     */
    public static BaseSweetAlertDialog showNormal(Context context, String title, String message, String confirmText, String cancelText, DialogListener callback) {
        return show(context, BaseSweetAlertDialog.NORMAL_TYPE, title, message, confirmText, cancelText, callback);
    }

    /**
     * 成功类型弹窗
     */
    public static BaseSweetAlertDialog showSuccess(Context context, String title, String message, String confirmText, String cancelText, DialogListener callback) {
        return show(context, BaseSweetAlertDialog.SUCCESS_TYPE, title, message, confirmText, cancelText, callback);
    }

    public static void changeToError(SweetAlertDialog pDialog, Response<?> response) {
        if (pDialog != null) {
            pDialog.changeAlertType(BaseSweetAlertDialog.ERROR_TYPE);
            // Maps the HTTP status to a message: 500 and 401 get fixed texts, and any other code,
            // such as 404, keeps the default text built from the code itself. response must be
            // non-null whenever the dialog is.
            int httpCode = response.code();
            String contentText = "错误码:" + response.code();
            switch (httpCode) {
                case 500:
                    contentText = "服务器异常，请稍后重试";
                    break;
                case 401:
                    contentText = "账户验证失败，请重新登录";
                    break;
                default:
                    break;
            }
            pDialog.setTitleText("").setContentText(contentText);
        }
    }

    public static void changeToSuccess(SweetAlertDialog pDialog, String message) {
        if (pDialog != null) {
            pDialog.changeAlertType(BaseSweetAlertDialog.SUCCESS_TYPE);
            pDialog.setTitleText("");
            pDialog.setContentText(message);
        }
    }

    public static void changeToFailure(SweetAlertDialog pDialog, Throwable t) {
        if (pDialog != null) {
            pDialog.changeAlertType(BaseSweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText("");
            // Timeout and connection failures share one message, and unknown-host or UnknownError
            // another. Every other throwable shows its toString, so t must be non-null.
            if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
                pDialog.setContentText("网络请求超时，请稍后重试");
            } else if (t instanceof UnknownError || t instanceof UnknownHostException) {
                pDialog.setContentText("请检查网络是否正常连接");
            } else {
                pDialog.setContentText(t.toString());
            }
        }
    }

    public static void changeToApiError(SweetAlertDialog dialog, ApiResult result) {
        if (dialog != null) {
            dialog.changeAlertType(BaseSweetAlertDialog.ERROR_TYPE);
            // Shows the server-supplied message from the ApiResult unchanged; result must be
            // non-null whenever the dialog is.
            String contentText = result.getMessage();
            dialog.setTitleText("").setContentText(contentText);
        }
    }

    public static void changeToApiError(SweetAlertDialog dialog, String msg) {
        if (dialog != null) {
            dialog.changeAlertType(BaseSweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText("").setContentText(msg);
        }
    }

    /**
     * 显示授权提示
     */
    public static void showPermissionDialog(final Activity activity) {
        // The onKeyMultiple override swallows repeated key events, and outside touches are
        // disabled below.
        SweetAlertDialog dialog = new SweetAlertDialog(activity) {
            @Override
            public boolean onKeyMultiple(int keyCode, int repeatCount, @NonNull KeyEvent event) {
                return true;
            }
        };
        dialog.setTitleText("重要提示");
        dialog.setContentText("全果通需要您的授权才能正常使用，请您务必给予全果通相关权限");
        dialog.setConfirmText("去设置");
        dialog.setCanceledOnTouchOutside(false);
        // The only listener set: it opens the app's detail settings page through PermissionUtils
        // and then dismisses the prompt.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                PermissionUtils.startAppDetailSettingIntent(activity);
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 创建底部弹窗
     */
    public static AlertDialog createBottomDialog(Context context, @NonNull View layout, @Nullable ViewGroup root) {
        // The dialog is created but not shown, so the caller must call show. Its window is pinned
        // to the bottom, stretched to full width with the height of its content, and animated with
        // the dialog_anim style.
        AlertDialog mDialog = new android.support.v7.app.AlertDialog.Builder(context, R.style.dialog_full)
                .setView(layout).create();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return mDialog;
    }

}
