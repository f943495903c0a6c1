package com.galnovio.manager.view.module.user;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityChangePasswordBinding;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.logic.login.PasswordLogic;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;

/**
 * Changes the stored staff member's password with the old one. Submit is enabled only while all
 * three fields hold text; both passwords go to the server as md5, as at login.
 */
@ContentViewResId(R.layout.activity_change_password)
public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding> implements TextWatcher {

  PasswordLogic passwordLogic;
  ObservableBoolean canSubmit = new ObservableBoolean(false);

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  private void init() {
    mBind.setCanSubmit(canSubmit);
    passwordLogic = new PasswordLogic(getActivity());
    mBind.etNowPassword.addTextChangedListener(this);
    mBind.etNewPassword.addTextChangedListener(this);
    mBind.etNewAgainPassword.addTextChangedListener(this);
    mBind.btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        trySubmit();
      }
    });
  }

  private void trySubmit() {
    String old_password = mBind.etNowPassword.getText().toString();
    String password = mBind.etNewPassword.getText().toString();
    String password_again = mBind.etNewAgainPassword.getText().toString();
    if (password.length() < 6) {
      ToastUtils.showError("新密码至少 6 位");
    } else if (!password.equals(password_again)) {
      ToastUtils.showError("两次输入的密码不同");
    } else {
      passwordLogic.changePasswordWithOld(TextUtils.md5(password), TextUtils.md5(old_password), new LogicCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
          ToastUtils.showLong("密码修改成功");
          finish();
        }
      });
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    canSubmit.set(!mBind.etNowPassword.getText().toString().isEmpty()
        && !mBind.etNewPassword.getText().toString().isEmpty()
        && !mBind.etNewAgainPassword.getText().toString().isEmpty());
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
