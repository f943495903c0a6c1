package com.galnovio.manager.api;

import android.app.Activity;
import android.text.TextUtils;

import com.galnovio.manager.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Response;

/**
 * API回调(默认实现带错误信息的回调)
 */
public abstract class ApiToastCallback<T> extends ApiCallback<T> {

    /**
     * Stays true for the no-argument and Activity-only constructors, so those toast the server's
     * message on every success.
     */
    private boolean showSuccessMsg = true;  // 默认显示成功消息
    private String successString;


    public ApiToastCallback() {
        super();
    }

    /**
     * 构造参数(Activity)
     *
     * @param clz Activity class
     */
    public ApiToastCallback(Class<? extends Activity> clz) {
        super(clz);
    }

    /**
     * 构造参数(Activity)
     *
     * @param clz Activity class
     * @param successString 成功消息
     * @param showSuccessMsg 是否显示接口返回的成功消息
     */
    public ApiToastCallback(Class<? extends Activity> clz, String successString, boolean showSuccessMsg) {
        super(clz);
        this.successString = successString;
        this.showSuccessMsg = showSuccessMsg;
    }


    /**
     * 构造参数
     *
     * @param successString 成功消息
     * @param showSuccessMsg 是否显示接口返回的成功消息
     */
    public ApiToastCallback(String successString, boolean showSuccessMsg) {
        super();
        this.successString = successString;
        this.showSuccessMsg = showSuccessMsg;
    }

    /**
     * 构造参数
     *
     * @param showSuccessMsg 是否显示接口返回的成功消息
     */
    public ApiToastCallback(boolean showSuccessMsg) {
        super();
        this.showSuccessMsg = showSuccessMsg;
    }

    /**
     * 接口返回成功时回调
     *
     * @param data 应用实体数据
     */
    public abstract void success(T data);


    /**
     * API返回成功
     *
     * @param result 回调结果
     * @param data 应用实体数据
     */
    @Override
    public void onSuccess(ApiResult<T> result, T data) {
        // 传递给子类回调实现
        success(data);

        // Runs after success(data), so an exception thrown there skips the toast. A non-empty
        // successString overrides the flag: ("Saved", false) still toasts "Saved".
        if(!TextUtils.isEmpty(successString)){
            ToastUtils.showSuccess(successString);
        } else if (showSuccessMsg) {
            ToastUtils.showSuccess(result.getMsg());
        }
    }

    /**
     * API 错误时回调(默认显示错误信息)
     *
     * @param result 回调结果
     * @param data 应用实体数据
     */
    @Override
    public void onApiError(ApiResult<T> result, T data) {
        // Always toasts, whatever showSuccessMsg says; a subclass must override this to stay
        // silent.
        ToastUtils.showError(result.getMessage());
    }

    /**
     *  HTTP 请求出错时回调
     *
     * @param response 回调信息
     */
    @Override
    public void onHttpError(Response<ApiResult<T>> response) {

        // Only 401 and 500 get their own text; any other code, such as 404, shows 错误码:404.
        String msg = "错误码:" + response.code();
        switch (response.code()) {
            case 401:
                msg = "账户验证失败，请重新登录";
                break;
            case 500:
                msg = "服务器异常，请稍后重试";
                break;
        }

        ToastUtils.showError(msg);
    }

    /**
     * 抛出异常时回调(网络超时、连接异常等)
     *
     * @param t 异常信息
     */
    @Override
    public void onThrowable(Throwable t) {

        String toastText;
        // Any other throwable, such as UnknownHostException, shows its toString, class name
        // included.
        if(t instanceof SocketTimeoutException || t instanceof ConnectException ){
            toastText = "网络请求超时，请稍后重试";
        }else {
            toastText = t.toString();
        }

        ToastUtils.showFailure(toastText);
    }

}
