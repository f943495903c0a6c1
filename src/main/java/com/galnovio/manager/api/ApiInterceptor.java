/*
 * Stamps each outgoing request with client headers before passing it down the OkHttp chain: a
 * platform tag, the stored token as Authorization when one exists, and a version tag unless
 * AppConfig.IS_DEBUG is set. If that attempt throws, POST and PATCH requests rethrow. Any other
 * method is rebuilt from the original request and sent once more, and a failure on that second
 * send propagates to the caller.
 */
package com.galnovio.manager.api;

import android.os.Build;
import android.text.TextUtils;

import com.galnovio.manager.BuildConfig;
import com.galnovio.manager.app.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request authorised = null;

        Response response = null;
        try {
            Request.Builder builder = originalRequest.newBuilder()
                    //添加统计参数
                    .addHeader("platform", "Android-" + BuildConfig.VERSION_NAME);

            if (!TextUtils.isEmpty(AppConfig.getToken())) {
                builder.addHeader("Authorization", AppConfig.getToken());
            }

            // The version header is skipped only on this first send; the retry paths below add it
            // whatever IS_DEBUG says.
            if (!AppConfig.IS_DEBUG) {
                builder.addHeader("version", "v" + BuildConfig.VERSION_NAME);
            }

            authorised = builder.build();
            response = chain.proceed(authorised);
        } catch (Throwable t) {
            t.printStackTrace();
            // A request that is not idempotent may have been applied before it failed: only
            // idempotent ones are sent again.
            if (originalRequest.method().equals("POST") || originalRequest.method().equals("PATCH")) {
                throw t;
            }
            //处理客户token
            if (!TextUtils.isEmpty(AppConfig.getToken())) {
                // From API level 14 up, the retry also sends Connection: close, so the server
                // drops the connection after this reply instead of keeping it for reuse.
                if ((Build.VERSION.SDK != null) && (Build.VERSION.SDK_INT > 13)) {
                    authorised = originalRequest.newBuilder()
                            .addHeader("Authorization", AppConfig.getToken())
                            .addHeader("Connection", "close")
                            .addHeader("platform", "Android-" + BuildConfig.VERSION_NAME)
                            .addHeader("version", "v" + BuildConfig.VERSION_NAME)
                            .build();
                    response = chain.proceed(authorised);
                } else {
                    authorised = originalRequest.newBuilder()
                            .addHeader("Authorization", AppConfig.getToken())
                            .addHeader("platform", "Android-" + BuildConfig.VERSION_NAME)
                            .addHeader("version", "v" + BuildConfig.VERSION_NAME)
                            .build();
                    response = chain.proceed(authorised);
                }
            } else {
                // With a null or empty token the retry carries only the platform and version
                // headers.
                authorised = originalRequest.newBuilder()
                        .addHeader("platform", "Android-" + BuildConfig.VERSION_NAME)
                        .addHeader("version", "v" + BuildConfig.VERSION_NAME)
                        .build();
                response = chain.proceed(authorised);
            }
        }

        return response;
    }
}
