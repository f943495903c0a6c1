package com.galnovio.manager.api;

import android.app.Activity;

import com.galnovio.manager.api.ApiConstants.ApiState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes each Retrofit outcome to exactly one of onSuccess, onApiError, onHttpError or
 * onThrowable (a hook that throws is followed by onThrowable), setting apiState before the hook
 * runs so the hook sees the final state.
 */
public abstract class ApiCallback<T> implements Callback<ApiResult<T>> {
    private Class<? extends Activity> clz = null;

    public ApiCallback() {
        super();
    }

    public ApiCallback(Class<? extends Activity> clz) {
        this.clz = clz;
    }

    /**
     * Stays LOADING until a reply or failure arrives.
     */
    public ApiState apiState = ApiState.LOADING;

    @Override
    public void onResponse(Call<ApiResult<T>> call, Response<ApiResult<T>> response) {
        try {
            // A 2xx reply can still be a business failure; the body's result flag decides which.
            if (response.isSuccessful()) {
                ApiResult<T> api = response.body();
                if (api.isSuccess()) {
                    apiState = ApiState.SUCCESS;
                    onSuccess(api, api.getBody());
                } else {
                    apiState = ApiState.API_ERROR;
                    onApiError(api, api.getBody());
                }
            } else {
                apiState = ApiState.HTTP_ERROR;
                onHttpError(response);
            }

            // onComplete runs after any reply branch. An empty body or an exception thrown by a
            // handler is reported as a failure, so onThrowable and onComplete still run.
            onComplete();
        } catch (Throwable t1) {
            t1.printStackTrace();
            onFailure(call, t1);
        }
    }

    @Override
    public void onFailure(Call<ApiResult<T>> call, Throwable t) {
        try {
            apiState = ApiState.THROWABLE;
            onThrowable(t);
            onComplete();
        } catch (Throwable t1) {
            t1.printStackTrace();
        }
    }

    public void onComplete() {}

    public abstract void onSuccess(ApiResult<T> api, T data);

    public abstract void onApiError(ApiResult<T> api, T data);

    public abstract void onHttpError(Response<ApiResult<T>> response);

    public abstract void onThrowable(Throwable t);
}
