/*
 * Loads images into ImageView widgets through Glide, and uploads a local picture to Qiniu storage.
 * Every setImage and setCornerImage overload builds a RequestOptions and TransitionOptions pair,
 * falling back to the shared static defaults, and ends in the five-argument setImage, which sets
 * the scale type and starts the Glide request. uploadByQiniu chains three asynchronous steps: it
 * fetches an upload token through ApiClient under a progress dialog, compresses the file with
 * Tiny, then puts it with Qiniu's UploadManager. Whichever step ends the chain closes the dialog
 * or switches it to an error state.
 */
package com.galnovio.manager.utils;

import android.app.Activity;
import android.net.Uri;
import android.databinding.BindingAdapter;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.entity.table.UserInfo;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import org.json.JSONObject;

import retrofit2.Call;

public class ImageLoader {

    /**
     * Loading and error placeholders share one drawable; the int overloads below let callers
     * replace either.
     */
    public static final int DEFAULT_LOADING_ICON = R.drawable.default_image;
    public static final int DEFAULT_ERROR_ICON = R.drawable.default_image;
    //默认的glide配置
    public static RequestOptions defaultRequestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(DEFAULT_LOADING_ICON)
            .error(DEFAULT_ERROR_ICON)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    //默认动画
    public static TransitionOptions defaultTransitionOptions = new DrawableTransitionOptions().crossFade(200);

    /**
     * Every other overload reaches this path. A null glideOption or transitionOptions falls back
     * to the shared defaults, and a null scaleType keeps the view's current one. The scale type is
     * set before the request starts and set again when the load ends.
     */
    public static void setImage(final Object image, final ImageView imageView,
                                RequestOptions glideOption, ImageView.ScaleType scaleType, TransitionOptions transitionOptions) {
        if (glideOption == null) {
            glideOption = defaultRequestOptions;
        }
        if (transitionOptions == null)
            transitionOptions = defaultTransitionOptions;
        // 获取原来的ScalType
        if (scaleType == null)
            scaleType = imageView.getScaleType();

        imageView.setScaleType(scaleType);
        // 加载结束后恢复ScaleType
        final ImageView.ScaleType finalScaleType = scaleType;
        // image goes straight to Glide.load, so any model Glide accepts works here, such as a URL
        // string, a Uri or a drawable resource id.
        Glide.with(imageView.getContext()).load(image).apply(glideOption).transition(transitionOptions)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        imageView.setScaleType(finalScaleType);
                        // Returning false lets Glide carry on with its normal handling, so the
                        // error drawable is still shown in the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setScaleType(finalScaleType);
                        // False again, so Glide itself sets the loaded drawable and runs the
                        // transition.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Passing null as the scale type keeps the view's current one.
     */
    public static void setImage(final Object image, final ImageView imageView,
                                RequestOptions glideOption, TransitionOptions transitionOptions) {
        setImage(image, imageView, glideOption, null, transitionOptions);
    }

    public static void setImage(Object image, ImageView imageView) {
        setImage(image, imageView, defaultRequestOptions, defaultTransitionOptions);
    }

    /**
     * Data-binding adapter: an imageUrl attribute in a layout calls this with the bound string and
     * loads it with the default options.
     */
    @BindingAdapter({"imageUrl"})
    public static void setImage(ImageView imageView, String imageUrl) {
        setImage(imageUrl, imageView);
    }

    public static void setImage(final ImageView imageView, ImageView.ScaleType scaleType, Object image) {
        setImage(image, imageView, defaultRequestOptions, scaleType, defaultTransitionOptions);
    }

    public static void setImage(final ImageView imageView, ImageView.ScaleType scaleType, String url) {
        setImage(url, imageView, defaultRequestOptions, scaleType, defaultTransitionOptions);
    }

    public static void setCornerImage(ImageView imageView, String url, int cornerRadius) {
        setCornerImage(imageView, url, null, cornerRadius);
    }

    /**
     * The options come only from the rounded-corner transform, so the default placeholder, error
     * drawable, centerCrop and cache settings are not applied. cornerRadius is in pixels, as
     * RoundedCorners expects.
     */
    public static void setCornerImage(ImageView imageView, String url, ImageView.ScaleType scaleType, int cornerRadius) {
        RoundedCorners roundedCorners = new RoundedCorners(cornerRadius);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        setImage(url, imageView, options, scaleType, defaultTransitionOptions);
    }

    /**
     * Starts from a copy of the defaults and replaces only placeholder and error. An animation of
     * -1 turns the transition off; any other value is used as an animation resource id, such as
     * android.R.anim.fade_in.
     */
    public static void setImage(final Object image, final ImageView imageView, int loadingRes, int errorRes, int animation) {
        RequestOptions requestOptions = new RequestOptions()
                .apply(defaultRequestOptions)
                .placeholder(loadingRes)
                .error(errorRes);
        TransitionOptions transitionOptions;
        if (animation != -1)
            transitionOptions = new DrawableTransitionOptions().transition(animation);
        else
            transitionOptions = new DrawableTransitionOptions().dontTransition();

        setImage(image, imageView, requestOptions, transitionOptions);
    }

    /**
     * Same as the animation-id variant, except that a null animator means no transition.
     */
    public static void setImage(final Object image, final ImageView imageView, int loadingRes, int errorRes, ViewPropertyTransition.Animator animator) {
        RequestOptions requestOptions = new RequestOptions()
                .apply(defaultRequestOptions)
                .placeholder(loadingRes)
                .error(errorRes);
        TransitionOptions transitionOptions;
        if (animator != null)
            transitionOptions = new DrawableTransitionOptions().transition(animator);
        else
            transitionOptions = new DrawableTransitionOptions().dontTransition();

        setImage(image, imageView, requestOptions, transitionOptions);
    }

    public static void setImage(final Object image, final ImageView imageView, int loadingRes, int errorRes) {
        RequestOptions requestOptions = new RequestOptions()
                .apply(defaultRequestOptions)
                .placeholder(loadingRes)
                .error(errorRes);
        setImage(image, imageView, requestOptions, defaultTransitionOptions);
    }

    /**
     * Keeps the default options; an animation of -1 disables the transition.
     */
    public static void setImage(final Object image, final ImageView imageView, int animation) {
        TransitionOptions transitionOptions;
        if (animation != -1)
            transitionOptions = new DrawableTransitionOptions().transition(animation);
        else
            transitionOptions = new DrawableTransitionOptions().dontTransition();

        setImage(image, imageView, defaultRequestOptions, transitionOptions);
    }

    /**
     * callback fires only when the upload finishes with an OK response, receiving true and the
     * stored object key. On compression or upload failure, the dialog shows the error instead and
     * callback is not called.
     */
    public static void uploadByQiniu(Activity activity, final String filePath, final UploadCallback callback) {
        Call<ApiResult<String>> call = ApiClient.getApi().getQiniuToken();
        call.enqueue(new ApiDialogCallback<String>(activity, "正在上传") {
            @Override
            public boolean success(String token) {
                // Compression starts only after a token has arrived, and the compressed output
                // file, not filePath, is what gets uploaded.
                commonCompress(filePath, new FileCallback() {

                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            // The upload host is the API server's host (ApiClient's setting), not Qiniu's cloud zone.
                            UploadManager uploadManager = new UploadManager(new Configuration.Builder()
                                    .zone(new FixedZone(new String[]{Uri.parse(ApiClient.getApiUrl()).getEncodedAuthority()})).build());
                            // The key prefix is the current driver's gid when a driver token is
                            // stored, otherwise the staff id when a user token is stored,
                            // otherwise empty. A driver token with no current driver also gives an
                            // empty prefix.
                            String gid = "";
                            if (!TextUtils.isEmpty(AppConfig.getDriverToken()))
                                gid = String.valueOf(Driver.getCurrentDriver() == null ? "" : Driver.getCurrentDriver().getGid());
                            else if (!TextUtils.isEmpty(AppConfig.getUserToken()))
                                gid = UserInfo.getStaffId();
                            // The object key is the prefix, then the current milliseconds, then
                            // .jpg; gid 42 at 1500 ms gives 421500.jpg.
                            uploadManager.put(outfile, gid + System.currentTimeMillis() + ".jpg", token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        if (callback != null) {
                                            callback.call(true, key);
                                        }
                                        // The dialog is dismissed only on success; on error it
                                        // stays open and shows Qiniu's error text.
                                        getmDialog().dismiss();
                                    } else {
                                        DialogUtils.changeToApiError(getmDialog(), info.error);
                                    }
                                }
                            }, null);
                        } else {
                            DialogUtils.changeToFailure(getmDialog(), t);
                        }
                    }
                });
                return true;
            }
        });
    }

    public static void commonCompress(String filePath, FileCallback fileCallback) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.size = 100;
        Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(fileCallback);
    }

    /**
     * Within this class it is called only with true and the uploaded key as response.
     */
    public interface UploadCallback {
        void call(boolean success, String response);
    }
}
