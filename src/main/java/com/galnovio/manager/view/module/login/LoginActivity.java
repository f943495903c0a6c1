/*
 * Entry login screen that pages between a user login tab and a driver login tab. On start it runs
 * an upgrade check, then closes at once if it was merely brought to the front. Otherwise it shows
 * the version (a tap forces an upgrade check). If the saved expiry time has passed and a sign is
 * stored, it tries to refresh the saved driver and user tokens and jumps to the matching main
 * screen on success. The pager is set up in every case that doesn't finish, and it opens on the
 * driver tab when a current driver exists.
 */
package com.galnovio.manager.view.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.galnovio.manager.BuildConfig;
import com.galnovio.manager.R;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.ActivityLoginBinding;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.logic.login.LoginLogic;
import com.galnovio.manager.logic.login.RightsLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.utils.UpgradeAndCrashUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.module.delivery.DeliveryListActivity;
import com.galnovio.manager.view.module.user.UserMainActivity;

@ContentViewResId(R.layout.activity_login)
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before the brought-to-front check, so even an instance that finishes right away
    // triggers this check.
    UpgradeAndCrashUtils.checkUpgrade(this, false, false);
    // When the launch only brought an existing task to the front, this new instance closes instead
    // of showing a second login screen.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
    } else {
      mBind.tvLevel.setText("当前版本：" + BuildConfig.VERSION_NAME);
      mBind.tvLevel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          UpgradeAndCrashUtils.checkUpgrade(getActivity(), true, false);
        }
      });
      LoginLogic loginLogic = new LoginLogic(this);
      long expired_time = AppConfig.getTokenExpiredTime();
      String sign = AppConfig.getSign();
      // Automatic refresh happens only once the current time has reached the saved expiry and a
      // non-empty sign exists.
      if (System.currentTimeMillis() >= expired_time
          && sign != null
          && !sign.isEmpty()) {
        String token = AppConfig.getDriverToken();
        if (!TextUtils.isEmpty(token)) {
          // The driver and user refreshes are independent; if both tokens are saved, both requests
          // run and each navigates on its own success.
          loginLogic.updateDriverToken(Driver.getCurDriverId(), sign, new LogicCallback<Driver>() {
            @Override
            public void call(Driver driver) {
              if (driver != null) {
                ActivityUtils.startActivity(getActivity(), DeliveryListActivity.class, true);
              }
            }
          });
        }
        String userToken = AppConfig.getUserToken();
        if (!userToken.isEmpty()) {
          loginLogic.updateUserToken(UserInfo.getStaffId(), sign, new LogicCallback<UserInfo>() {
            @Override
            public void call(UserInfo userInfo) {
              if (userInfo != null) {
                // Rights are reloaded from the refreshed user before the user main screen opens.
                RightsLogic.getRights().reload(userInfo.getApp_rights());
                ActivityUtils.startActivity(getActivity(), UserMainActivity.class, true);
              }
            }
          });
        }
      }
      // The tabs are set up while any refresh is still pending, so the login form is usable in the
      // meantime.
      initView();
    }
  }

  private void initView() {
    FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
    mBind.viewPager.setAdapter(fragmentAdapter);
    // A limit of 2 keeps both pages alive while switching tabs.
    mBind.viewPager.setOffscreenPageLimit(2);
    // Page 1 is the driver tab; see getItem.
    mBind.viewPager.setCurrentItem(Driver.getCurrentDriver() == null? 0 : 1);
    mBind.slidingTabLayout.setDistributeEvenly(true);
    mBind.slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorPrimary));
    mBind.slidingTabLayout.setViewPager(mBind.viewPager);
  }

  /**
   * Holds one fragment instance per tab, created together with the adapter and returned on every
   * getItem call.
   */
  private static class FragmentAdapter extends FragmentStatePagerAdapter {

    DriverLoginFragment  driverLoginFragment  = new DriverLoginFragment();
    UserLoginFragment    userLoginFragment = new UserLoginFragment();

    public FragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      // Position 0 is user login and position 1 is driver login, matching getItem.
      return position == 0 ? "用户登录" : "司机登录";
    }

    @Override
    public Fragment getItem(int position) {
      // Any position other than 1 yields the user fragment.
      return  position == 1 ? driverLoginFragment : userLoginFragment;
    }

    @Override
    public int getCount() {
      return 2;
    }

  }
}
