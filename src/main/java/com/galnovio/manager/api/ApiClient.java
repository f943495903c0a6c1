package com.galnovio.manager.api;

import android.os.Handler;
import android.os.Looper;

import com.galnovio.manager.R;
import com.galnovio.manager.app.AppLike;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the REST backend. Its base URL is the system property api.url when set,
 * else the string resource api_url.
 */
public class ApiClient {

    private static String apiUrl;
    private static ApiService api;

    /**
     * Once, from AppLike.onCreate, after the preferences are initialised (ApiInterceptor reads the
     * token from them).
     */
    public static void init() {
        String url = System.getProperty("api.url", AppLike.application.getString(R.string.api_url));
        apiUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        api = new Retrofit.Builder()
                .baseUrl(apiUrl + "/")
                .client(client)
                // answers on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService getApi() {
        return api;
    }

    /**
     * The base URL without a trailing "/", e.g. "http://127.0.0.1:18080".
     */
    public static String getApiUrl() {
        return apiUrl;
    }

    /**
     * Prefix of uploaded images; a stored image key appended to it gives the image's URL.
     */
    public static String getQiNiuUrl() {
        return getApiUrl() + "/images/";
    }
}
