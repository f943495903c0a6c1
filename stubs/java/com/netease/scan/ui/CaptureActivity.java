/*
 * Stand-in for com.netease.scan.ui.CaptureActivity (library not served here). There is no
 * camera: the screen (R.layout.activity_capture, set through setContentView(int) so a subclass
 * may keep its own layout holding that one) takes the code typed into R.id.stub_capture_code;
 * R.id.stub_capture_confirm (or the keyboard's done action) hands the trimmed text to the
 * QrScanProxy callback with this activity as context (an empty code is refused on the field).
 * R.id.capture_back_btn closes the screen.
 */
package com.netease.scan.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovio.manager.R;
import com.netease.scan.IScanModuleCallBack;
import com.netease.scan.QrScanProxy;

public class CaptureActivity extends AppCompatActivity {
    private EditText codeInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        codeInput = (EditText) findViewById(R.id.stub_capture_code);
        findViewById(R.id.capture_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.stub_capture_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decode();
            }
        });
        codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                decode();
                return true;
            }
        });
    }

    private void decode() {
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            codeInput.setError("请输入二维码内容");
            return;
        }
        IScanModuleCallBack callBack = QrScanProxy.getInstance().getCallBack();
        if (callBack != null) {
            callBack.OnReceiveDecodeResult(this, code);
        } else {
            finish();
        }
    }
}
