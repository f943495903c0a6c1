/*
 * Robolectric tests of the two password flows: resetting a forgotten password by SMS code from the
 * login screen, and changing it while logged in from the personal centre. Each test reaches its
 * screen the way a user would, through the login activity's forget link or the main activity's
 * user tab, and then drives the data-bound views directly. The helpers openFindPassword and tap
 * return a binding or a toast text. The tests then assert on the toasts, error dialogs, next
 * started activities and the password the server seed holds afterwards.
 */
package com.galnovio.manager.login;

import android.support.v7.widget.RecyclerView;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActiviryFindPasswordBinding;
import com.galnovio.manager.databinding.ActivityChangePasswordBinding;
import com.galnovio.manager.databinding.ActivityUserMainBinding;
import com.galnovio.manager.databinding.FragmentPersonalCenterBinding;
import com.galnovio.manager.databinding.FragmentUserLoginBinding;
import com.galnovio.manager.utils.TextUtils;
import com.galnovio.manager.view.module.login.FindPasswordActivity;
import com.galnovio.manager.view.module.login.LoginActivity;
import com.galnovio.manager.view.module.login.UserLoginFragment;
import com.galnovio.manager.view.module.user.ChangePasswordActivity;
import com.galnovio.manager.view.module.user.PersonalCenterFragment;
import com.galnovio.manager.view.module.user.UserMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.LoginApi;
import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PasswordTest extends LoginAppTest {

    private static ActiviryFindPasswordBinding openFindPassword() {
        // Starting a fresh login screen and tapping its forget link makes FindPasswordActivity the
        // next started activity, so its binding can be returned.
        LoginActivity login = LoginTest.start();
        ((FragmentUserLoginBinding) binding(fragment(login, UserLoginFragment.class))).tvForget.performClick();
        return binding(next(login, FindPasswordActivity.class));
    }

    private static String tap(android.view.View v) {
        // ShadowToast keeps only the latest toast, so a check that shows a toast is read straight
        // after the click.
        v.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void resetBySmsCodeThenNewPasswordLogsIn() {
        ActiviryFindPasswordBinding b = openFindPassword();
        b.etAccount.setText("13900000002");
        b.btnCode.performClick();
        // The send-code button is disabled once the code request has gone through, and only then
        // has LoginApi recorded a code for this number to read back.
        waitFor(() -> !b.btnCode.isEnabled());
        b.etCode.setText(LoginApi.lastCode("13900000002"));
        b.etNewPassword.setText("abcdef");
        b.etNewAgainPassword.setText("abcdef");
        b.btnSubmit.performClick();
        // Submitting is asynchronous, so the test waits for the success toast before trying the
        // new password.
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in as the same staff account with "abcdef" reaching UserMainActivity proves the
        // reset was stored and the old password no longer applies.
        assertEquals(UserMainActivity.class.getName(), next(LoginTest.staffLogin("zhangwei", "abcdef")).getComponent().getClassName());
    }

    @Test
    public void resetChecksRunInOrder() {
        ActiviryFindPasswordBinding b = openFindPassword();
        // Each tap fixes only the field named by the previous message, so the sequence proves the
        // check order: phone, then code, then length, then repeat.
        assertEquals("必需填写正确的手机号", tap(b.btnSubmit));
        b.etAccount.setText("13900000003");
        assertEquals("必需填写验证码", tap(b.btnSubmit));
        b.etCode.setText("123456");
        // "abcde" has 5 characters, one short of the 6 minimum; "abcdef" then passes length but
        // fails the repeat check because the repeat field is still empty.
        b.etNewPassword.setText("abcde");
        assertEquals("新密码至少 6 位", tap(b.btnSubmit));
        b.etNewPassword.setText("abcdef");
        assertEquals("两次输入的密码不同", tap(b.btnSubmit));
    }

    @Test
    public void changePasswordFromPersonalCentre() {
        staffSession("3");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        ((ActivityUserMainBinding) binding(main)).layoutTab.findViewById(R.id.action_user).performClick();
        RecyclerView list = ((FragmentPersonalCenterBinding) binding(fragment(main, PersonalCenterFragment.class))).recyclerView;
        waitFor(() -> ((ActivityUserMainBinding) binding(main)).viewPager.getCurrentItem() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        ChangePasswordActivity a = next(main, ChangePasswordActivity.class);
        ActivityChangePasswordBinding b = binding(a);
        b.etNowPassword.setText("123456");
        b.etNewPassword.setText("qwerty");
        // Submit stays disabled until all three fields are filled, and enables asynchronously once
        // the repeat is typed.
        assertFalse(b.btnSubmit.isEnabled());
        b.etNewAgainPassword.setText("qwerty");
        waitFor(b.btnSubmit::isEnabled);
        b.btnSubmit.performClick();
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The server stores the MD5 of the new password against staff id 3, not the plain text.
        assertEquals(TextUtils.md5("qwerty"), Seed.find(server.seed.array("login", "staff"), "id", "3").get("password").getAsString());
    }

    @Test
    public void changePasswordChecksLengthRepeatAndOldPassword() {
        staffSession("2");
        ActivityChangePasswordBinding b = binding(Robolectric.buildActivity(ChangePasswordActivity.class).setup().get());
        b.etNowPassword.setText("000000");
        b.etNewPassword.setText("abc");
        b.etNewAgainPassword.setText("abc");
        // Length and repeat are checked locally with toasts. Only when both pass does the old
        // password "000000" reach the server, whose refusal shows in an error dialog instead.
        assertEquals("新密码至少 6 位", tap(b.btnSubmit));
        b.etNewPassword.setText("abcdef");
        assertEquals("两次输入的密码不同", tap(b.btnSubmit));
        b.etNewAgainPassword.setText("abcdef");
        b.btnSubmit.performClick();
        assertEquals("原密码错误", errorDialogText());
    }
}
