/*
 * Logs a driver in with a mobile number and an SMS code. The code button validates the number,
 * asks LoginLogic for a code and, on success, starts a countdown kept in `time`, which is bound to
 * the layout and ticked by a Handler. The login button validates both fields, calls driverLogin
 * and then exchanges the returned staff gid and sign for a driver token. Once a driver comes back
 * it opens DeliveryListActivity.
 */
package com.galnovio.manager.view.module.login;

import android.annotation.SuppressLint;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.FragmentDriverLoginBinding;
import com.galnovio.manager.entity.bean.LoginResult;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.logic.login.LoginLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.module.delivery.DeliveryListActivity;

@ContentViewResId(R.layout.fragment_driver_login)
public class DriverLoginFragment extends BaseFragment<FragmentDriverLoginBinding> {

  /**
   * Seconds left before another code may be requested, shown through the binding; 0 means the
   * countdown has finished.
   */
  ObservableInt time = new ObservableInt();

  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (time.get() <= 0) {
        time.set(0);
      } else {
        time.set(time.get() - 1);
        handler.sendEmptyMessageDelayed(1, 1000);
      }
    }

  };

  LoginLogic loginLogic;

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops pending messages so the self-rescheduling countdown stops once the fragment is
    // destroyed.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initData();
    addListener();
  }

  private void initData() {
    // Binds the counter to the layout before any click can start it.
    mBind.setTime(time);
    loginLogic = new LoginLogic(getActivity());
  }

  private void addListener() {
    mBind.btnCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String mobile = mBind.etAccount.getText().toString();
        if (TextUtils.isMobile(mobile)) {
          loginLogic.getVerificationCode(mobile, new LogicCallback<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
              // The countdown starts only when the request reports success, so a failed request
              // leaves the button counter at its current value.
              if (aBoolean) {
                time.set(61);
                handler.sendEmptyMessage(1);
              }
            }
          });
        } else {
          ToastUtils.showError("请输入正确的手机号");
        }
      }
    });
    mBind.btnLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (check()) {
          login();
        }
      }
    });
  }

  private void login() {
    String mobile = mBind.etAccount.getText().toString();
    String code = mBind.etCode.getText().toString();
    loginLogic.driverLogin(mobile, code, new LogicCallback<LoginResult>() {
      @Override
      public void call(LoginResult loginResult) {
        // The staff gid and sign from the login result are what the token exchange needs.
        getToken(loginResult.getDelivery_staff().getGid(), loginResult.getSign());
      }
    });
  }

  private void getToken(int delivery_staff_id, String sign) {
    loginLogic.updateDriverToken(delivery_staff_id, sign, new LogicCallback<Driver>() {
      @Override
      public void call(Driver driver) {
        // A null driver means the token exchange gave nothing, and the user stays on the login
        // screen.
        if (driver != null) {
          ActivityUtils.startActivity(getActivity(), DeliveryListActivity.class, true);
        }
      }
    });
  }

  private boolean check() {
    // The mobile number is checked first, then the code. It returns at the first failure, so only
    // one error toast is shown.
    if (!TextUtils.isMobile(mBind.etAccount.getText().toString())) {
      ToastUtils.showError("请输入正确的手机");
      return false;
    } else if (TextUtils.isEmpty(mBind.etCode.getText().toString())) {
      ToastUtils.showError("请输入验证码");
      return false;
    }
    return true;
  }
}
