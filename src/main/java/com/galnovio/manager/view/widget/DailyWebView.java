/*
 * Shares a caller's progress dialog with the WebViewClient callbacks, and the loadFailed flag
 * decides at onPageFinished whether that dialog is dismissed or left showing the error text that
 * showError put into it. The flag is cleared whenever a load begins, so a failure on one page does
 * not keep the next page's dialog from closing.
 */
package com.galnovio.manager.view.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnovio.manager.utils.DialogUtils;

/**
 * Shows the report pages: JavaScript on, links open in this view, and a progress dialog that is
 * dismissed when the page has loaded or turned into an error when it fails.
 */
public class DailyWebView extends WebView {

    /**
     * Null until loadUrlWithDialog is called; every use checks null and isShowing, so loads
     * started with plain loadUrl show no dialog.
     */
    private BaseSweetAlertDialog progressDialog;
    /**
     * onPageFinished still fires after an error, and this flag stops it from dismissing the dialog
     * that now shows the error.
     */
    private boolean loadFailed;

    public DailyWebView(Context context) {
        super(context);
        init();
    }

    public DailyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DailyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this view.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!loadFailed && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // On API 23 and above the newer overload below handles errors and does not call super,
            // so this one is not reached there.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showError(description);
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of subresources such as images or scripts are ignored, so a page with a
                // broken asset still counts as loaded.
                if (request.isForMainFrame()) {
                    showError(String.valueOf(error.getDescription()));
                }
            }

            @TargetApi(21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (request.isForMainFrame()) {
                    // Only HTTP errors on the page itself count; the message carries the status
                    // code, e.g. 404.
                    showError("错误码:" + errorResponse.getStatusCode());
                }
            }
        });
    }

    private void showError(String message) {
        // Set even when no dialog is showing, so a later onPageFinished leaves any dialog alone.
        loadFailed = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            DialogUtils.changeToApiError(progressDialog, "页面加载失败," + message);
        }
    }

    /**
     * Loads url while progressDialog (already shown by the caller) stands for the loading.
     */
    public void loadUrlWithDialog(String url, BaseSweetAlertDialog progressDialog) {
        this.progressDialog = progressDialog;
        // Reset before loading so a failure left over from the previous page cannot stop this
        // page's dialog from being dismissed.
        loadFailed = false;
        loadUrl(url);
    }
}
