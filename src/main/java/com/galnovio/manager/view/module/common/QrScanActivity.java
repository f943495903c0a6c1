/*
 * Camera QR scan screen built on CaptureActivity. It composes its own layout from a toolbar and
 * the capture view, then lets the base class run its setup against that layout. It asks for the
 * camera permission on create and, if that is refused, offers the app settings page or leaving. A
 * toolbar menu item posts a Dialog2PayEvent carrying the request extra from the starting intent
 * and closes the screen.
 */
package com.galnovio.manager.view.module.common;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.netease.scan.ui.CaptureActivity;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityQrScanBinding;
import com.galnovio.manager.databinding.ViewQrScanToolbarBinding;
import com.galnovio.manager.entity.event.Dialog2PayEvent;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

public class QrScanActivity extends CaptureActivity {
    /**
     * Request code used to open the app settings page after the camera permission is refused.
     */
    private final static int SETTING_REQUEST_CODE = 812;

    private View oldContentView;
    private ActivityQrScanBinding bind;
    private ViewQrScanToolbarBinding toolbarBind;
    private String requestCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        toolbarBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_qr_scan_toolbar, null, false);
        // The capture layout is inflated here with its back-button row hidden, and the toolbar's
        // back icon takes its place.
        oldContentView = View.inflate(this, R.layout.activity_capture, null);
        View btnBack = oldContentView.findViewById(R.id.capture_back_btn);
        btnBack.setVisibility(View.GONE);
        View btnParent = (View) btnBack.getParent();
        btnParent.setVisibility(View.GONE);

        // The composed content is set before super.onCreate, so the capture views are already in
        // the window when the base setup runs.
        bind = DataBindingUtil.setContentView(this, R.layout.activity_qr_scan);
        LinearLayout layout = (LinearLayout) bind.getRoot();
        layout.addView(toolbarBind.getRoot());
        layout.addView(oldContentView);
        super.onCreate(savedInstanceState);
        toolbarBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setSupportActionBar(toolbarBind.toolbar);
        // Empty title, so the toolbar shows no activity label.
        setTitle("");
        // This is null when the starting intent has no request extra; it is only forwarded in the
        // menu event.
        requestCode = getIntent().getStringExtra("request");
        checkPermission();
    }

    public void checkPermission() {
        PermissionUtils.requestPermissions(this, Manifest.permission.CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Inside this method, requestCode is the int parameter and not the String field of the
        // same name.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionUtils.HandlerPermissionsCallback() {
            @Override
            public void onSuccess(String[] permissions) {

            }

            @Override
            public void onFailure(String[] permissions) {
                // The returned dialog is made non-cancelable, so the user must choose between
                // settings and leaving the screen.
                DialogUtils.showError(QrScanActivity.this, "请手动打开相机权限", "确认是否跳转到设置界面", "确认", "退出本页面",
                        new DialogUtils.DialogListener() {
                            @Override
                            public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                                PermissionUtils.startAppDetailSettingIntent(QrScanActivity.this, SETTING_REQUEST_CODE);
                            }

                            @Override
                            public void onClickCancel(SweetAlertDialog sweetAlertDialog) {
                                finish();
                            }

                            @Override
                            public void onDismiss() {

                            }
                        }
                ).setCancelable(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_scan) {
            // Posts the request string from the intent to EventBus subscribers, then closes the
            // scanner.
            EventBus.getDefault().post(new Dialog2PayEvent(requestCode));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_qr_scan, menu);
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        // A request to show the raw capture layout is ignored, so a base-class call with that id
        // cannot replace the composed layout; other ids, including activity_qr_scan set above,
        // pass through.
        if (layoutResID != R.layout.activity_capture)
            super.setContentView(layoutResID);
    }
}
