/*
 * Drives one progress dialog through a request's life. The constructor shows the dialog, and each
 * ApiCallback outcome then turns it into a success, API error, HTTP error or failure display
 * through DialogUtils. Every other constructor calls the four-argument one, filling in a default
 * loading text and an empty or null success tip. When the dialog closes through the confirm
 * button, a cancel or a dismiss, onDialogDismiss receives the apiState at that moment, so a user
 * who closes it before the reply sees LOADING.
 */
package com.galnovio.manager.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galnovio.manager.api.ApiConstants.ApiState;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.view.widget.BaseSweetAlertDialog;

import retrofit2.Response;

public abstract class ApiDialogCallback<T> extends ApiCallback<T> {
    private Activity mActivity;
    private BaseSweetAlertDialog mDialog;
    private CharSequence successTip;

    public ApiDialogCallback(Activity activity, CharSequence successTip, String loadingString,
            final boolean canceledOnTouchOutside) {
        super(activity.getClass());
        mActivity = activity;
        this.successTip = successTip;
        mDialog = DialogUtils.showProgress(activity, loadingString);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismiss(apiState);
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onDialogDismiss(apiState);
            }
        });
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Returning true consumes the key, so when canceledOnTouchOutside is false every key, back
        // included, is swallowed and the dialog can't be cancelled from the keyboard. When it is
        // true, keys pass on to the dialog's default handling.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return !canceledOnTouchOutside;
            }
        });
        mDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Here the loading text comes before the success tip, the reverse of the main constructor's
     * order.
     */
    public ApiDialogCallback(Activity activity, String loadingString, CharSequence successTip) {
        this(activity, successTip, loadingString, true);
    }

    public ApiDialogCallback(Activity activity, String loadingString, CharSequence successTip,
            Boolean canceledOnTouchOutside) {
        // The Boolean is unboxed here, so it must not be null.
        this(activity, successTip, loadingString, canceledOnTouchOutside.booleanValue());
    }

    public ApiDialogCallback(Activity activity, String loadingString) {
        this(activity, "", loadingString, true);
    }

    public ApiDialogCallback(Activity activity, CharSequence successTip, boolean canceledOnTouchOutside) {
        this(activity, successTip, "正在加载", canceledOnTouchOutside);
    }

    public ApiDialogCallback(Activity activity, boolean canceledOnTouchOutside) {
        this(activity, null, "正在加载", canceledOnTouchOutside);
    }

    public ApiDialogCallback(Activity activity) {
        this(activity, null, "正在加载", true);
    }

    public BaseSweetAlertDialog getmDialog() {
        return mDialog;
    }

    public void onDialogDismiss(ApiState apiState) {

    }

    @Override
    public void onSuccess(ApiResult<T> api, T data) {
        // A true from success(data) means the subclass has taken over the dialog, which is then
        // left as it is. Otherwise a null or empty tip closes the dialog, and any other tip turns
        // it into a success display.
        if (!success(data)) {
            if (TextUtils.isEmpty(successTip)) {
                getmDialog().dismiss();
            } else {
                DialogUtils.changeToSuccess(getmDialog(), successTip.toString());
            }
        }
    }

    @Override
    public void onApiError(ApiResult<T> api, T data) {
        DialogUtils.changeToApiError(getmDialog(), api);
    }

    @Override
    public void onHttpError(Response<ApiResult<T>> response) {
        DialogUtils.changeToError(getmDialog(), response);
    }

    @Override
    public void onThrowable(Throwable t) {
        DialogUtils.changeToFailure(getmDialog(), t);
    }

    public abstract boolean success(T data);
}
