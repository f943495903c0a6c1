/*
 * Reflects a request's outcome in an ApiLayout. The constructor switches it to LOADING, and
 * success picks CONTENT or EMPTY before handing the data to the subclass. Each error path sets an
 * error text and then shows ERROR.
 */
package com.galnovio.manager.api;

import android.support.annotation.NonNull;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Response;

public abstract class ApiLayoutCallback<T> extends ApiCallback<T> {
    private ApiLayout mBaseLayout;

    public ApiLayoutCallback(@NonNull ApiLayout baseLayout, boolean needCancelApi) {
        // The host activity's class reaches ApiCallback only when needCancelApi is true; otherwise
        // null is passed.
        super(needCancelApi ? baseLayout.getActivity().getClass() : null);
        mBaseLayout = baseLayout;
        mBaseLayout.setViewVisibility(ApiLayout.ViewVisibility.LOADING);
    }

    public ApiLayoutCallback(@NonNull ApiLayout baseLayout) {
        this(baseLayout, true);
    }

    public boolean isEmpty(ApiResult<T> api, T data) {
        // Emptiness rests on the server's count, not the list's size: a List with count 0 is empty
        // even if it holds items, and a body that isn't a List is never empty.
        if ((data instanceof List) && (api.getCount() == 0)) {
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(ApiResult<T> api, T data) {
        if(isEmpty(api, data)) {
            mBaseLayout.setViewVisibility(ApiLayout.ViewVisibility.EMPTY);
        } else {
            mBaseLayout.setViewVisibility(ApiLayout.ViewVisibility.CONTENT);
        }

        success(data);
    }

    @Override
    public void onApiError(ApiResult<T> api, T data) {
        mBaseLayout.setErrorText(api.getMessage());
        mBaseLayout.setViewVisibility(ApiLayout.ViewVisibility.ERROR);
    }

    @Override
    public void onHttpError(Response<ApiResult<T>> response) {
        String contentText = "错误码:" + response.code();
        // 401 and 500 get fixed messages; any other code, for example 404, keeps the text built
        // from the number, giving 错误码:404.
        switch (response.code()) {
            case 401:
                contentText = "账户验证失败，请重新登录";
                break;
            case 500:
                contentText = "服务器异常，请稍后重试";
                break;
            default:
                break;
        }
        mBaseLayout.setErrorText(contentText);
        mBaseLayout.setViewVisibility(ApiLayout.ViewVisibility.ERROR);
    }

    @Override
    public void onThrowable(Throwable t) {
        String failureStr;
        if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
            failureStr = "网络不佳，请稍后重试";
        } else {
            failureStr = t.toString();
        }
        mBaseLayout.setErrorText(failureStr);
        mBaseLayout.setViewVisibility(ApiLayout.ViewVisibility.ERROR);
    }

    public abstract void success(T data);
}
