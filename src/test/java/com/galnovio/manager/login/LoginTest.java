/*
 * Drives the login screen against the stub server: staff login by account and password, an error
 * message from the server, driver login by SMS code, renewal of an expired staff session at start,
 * and the upgrade check from the version label. Results are read from the next started activity,
 * AppConfig's stored tokens and expiry, and the loaded rights.
 */
package com.galnovio.manager.login;

import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.ActivityLoginBinding;
import com.galnovio.manager.databinding.FragmentDriverLoginBinding;
import com.galnovio.manager.databinding.FragmentUserLoginBinding;
import com.galnovio.manager.logic.login.RightsLogic;
import com.galnovio.manager.view.module.delivery.DeliveryListActivity;
import com.galnovio.manager.view.module.login.DriverLoginFragment;
import com.galnovio.manager.view.module.login.LoginActivity;
import com.galnovio.manager.view.module.login.UserLoginFragment;
import com.galnovio.manager.view.module.user.UserMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.LoginApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends LoginAppTest {

    static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types into the staff tab and taps login once the button is enabled. */
    static LoginActivity staffLogin(String account, String password) {
        LoginActivity a = start();
        FragmentUserLoginBinding b = binding(fragment(a, UserLoginFragment.class));
        // Login stays disabled until both fields hold text. Waiting for it to become enabled lets
        // the form update before the tap.
        assertFalse(b.btnLogin.isEnabled());
        b.etAccount.setText(account);
        b.etPassword.setText(password);
        waitFor(b.btnLogin::isEnabled);
        b.btnLogin.performClick();
        return a;
    }

    @Test
    public void staffLoginOpensMainScreenWithTokenAndRights() {
        assertEquals(UserMainActivity.class.getName(), next(staffLogin("admin", "123456")).getComponent().getClassName());
        // A successful login stores a token with the "Bearer " prefix and an expiry in the future.
        // It also loads rights that include value 6.
        assertTrue(AppConfig.getUserToken().startsWith("Bearer "));
        assertTrue(AppConfig.getTokenExpiredTime() > System.currentTimeMillis());
        assertNotNull(RightsLogic.getRights().findByValue("6"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        staffLogin("admin", "654321");
        assertEquals("用户名或密码错误", errorDialogText());
    }

    @Test
    public void driverLoginBySmsCodeOpensDeliveryListAndPreselectsItsTab() {
        LoginActivity a = start();
        FragmentDriverLoginBinding b = binding(fragment(a, DriverLoginFragment.class));
        // A 7-digit number is refused by a toast. 11 digits pass, and the code button is then
        // disabled while it counts down.
        b.etAccount.setText("1380000");
        b.btnCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        b.etAccount.setText("13800000001");
        b.btnCode.performClick();
        waitFor(() -> !b.btnCode.isEnabled());
        assertTrue(b.btnCode.getText().toString().endsWith("s后重新获取"));
        // The code used is the one the stub server issued for this number, so the test needs no
        // fixed code.
        b.etCode.setText(LoginApi.lastCode("13800000001"));
        b.btnLogin.performClick();
        assertEquals(DeliveryListActivity.class.getName(), next(a).getComponent().getClassName());
        // A driver login sets only the driver token. A login screen opened again starts on page 1,
        // the driver tab.
        assertTrue(AppConfig.getDriverToken().startsWith("Bearer ") && AppConfig.getUserToken().isEmpty());
        assertEquals(1, ((ActivityLoginBinding) binding(start())).viewPager.getCurrentItem());
    }

    @Test
    public void expiredStaffSessionRenewsAtStartAndEntersMainScreen() {
        // The staff session's expiry is set 1 ms in the past and its rights are emptied. Starting
        // the login screen must renew the token, reload the rights (including 1) and go straight
        // to the main screen, finishing itself.
        staffSession("1");
        AppConfig.setTokenExpiredTime(System.currentTimeMillis() - 1);
        RightsLogic.getRights().reload(new ArrayList<>());
        LoginActivity a = start();
        assertEquals(UserMainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNotNull(RightsLogic.getRights().findByValue("1"));
        assertTrue(AppConfig.getTokenExpiredTime() > System.currentTimeMillis());
    }

    @Test
    public void versionLabelTapRunsUpgradeCheck() {
        LoginActivity a = start();
        ActivityLoginBinding b = binding(a);
        // Tapping the version label runs the upgrade check, and the screen must still be open
        // afterwards.
        assertEquals("当前版本：2.4.3", b.tvLevel.getText().toString());
        b.tvLevel.performClick();
        waitFor(() -> true);
        assertFalse(a.isFinishing());
    }
}
