/*
 * Resets a password with an SMS code. The code button validates the mobile number, asks
 * PasswordLogic for a code and, on success, runs an RxJava one-second countdown into the bound
 * `time` field. Submit validates the fields in order, hashes the new password with MD5 and sends
 * it with the code, and the activity closes on success. The countdown subscription is kept so
 * onDestroy can dispose it.
 */
package com.galnovio.manager.view.module.login;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActiviryFindPasswordBinding;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.logic.login.PasswordLogic;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@ContentViewResId(R.layout.activiry_find_password)
public class FindPasswordActivity extends BaseActivity<ActiviryFindPasswordBinding> {

  /**
   * Serves both as the countdown start value and as the number of interval ticks taken.
   */
  private static final int TIMES = 61;
  PasswordLogic passwordLogic;
  ObservableInt time = new ObservableInt();


  ObservableBoolean canSubmit = new ObservableBoolean(false);
  /**
   * Subscription to the running countdown, held so onDestroy can dispose it.
   */
  Disposable countdown;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  private void init() {
    mBind.setTime(time);
    passwordLogic = new PasswordLogic(getActivity());
    mBind.btnCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String mobile = mBind.etAccount.getText().toString();
        if (TextUtils.isMobile(mobile)) {
          passwordLogic.getFindPasswordCode(mobile, new LogicCallback<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
              if (aBoolean) {
                time.set(TIMES);
                // interval(0, 1) emits at once and then every second, and take(TIMES) stops after
                // 61 emissions. `time` goes from 61 to 60 at 0 s and reaches 0 at 60 s.
                countdown = Observable.interval(0, 1, TimeUnit.SECONDS).take(TIMES).subscribe(new Consumer<Long>() {
                  @Override
                  public void accept(Long aLong) throws Exception {
                    // Keeps the counter from going below 0.
                    if (time.get() <= 0) {
                      time.set(0);
                    } else {
                      time.set(time.get() - 1);
                    }
                  }
                });
              }
            }
          });
        } else {
          ToastUtils.showError("请输入正确的手机号");
        }
      }
    });
    mBind.btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        trySubmit();
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (countdown != null) countdown.dispose();
  }

  private void trySubmit() {
    String mobile   = mBind.etAccount.getText().toString();
    String code     = mBind.etCode.getText().toString();
    String password = mBind.etNewPassword.getText().toString();
    String password_again = mBind.etNewAgainPassword.getText().toString();
    // Checks run in order and stop at the first failure, so only one toast appears.
    if (mobile.isEmpty() || !TextUtils.isMobile(mobile)) {
      ToastUtils.showError("必需填写正确的手机号");
    } else if (mBind.etCode.getText().toString().isEmpty()) {
      ToastUtils.showError("必需填写验证码");
    } else if (password.isEmpty() || password.length() < 6) {
      ToastUtils.showError("新密码至少 6 位");
    } else if (!password.equals(password_again)) {
      ToastUtils.showError("两次输入的密码不同");
    } else {
      // The MD5 result from TextUtils.md5, not the typed text, is sent.
      password = TextUtils.md5(password);
      passwordLogic.changePasswordWithCode(mobile, password, code, new LogicCallback<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
          // The toast shows the success or failure text. Only success closes the activity, so
          // after a failure the entered fields stay for another try.
          ToastUtils.showLong("密码修改"+(aBoolean? "成功" : "失败"));
          if (aBoolean) {finish();}
        }
      });
    }
  }

}
