/*
 * Wraps three password calls, each behind a progress dialog and each passing true to its callback
 * on success. The calls are: requesting a reset code, setting a new password with that code, and
 * changing the password by giving the old one. The callbacks are invoked only from success, so
 * callers hear nothing when a call fails.
 */
package com.galnovio.manager.logic.login;

import android.app.Activity;

import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.logic.base.LogicCallback;

import retrofit2.Call;

public class PasswordLogic {

    private Activity activity;

    public PasswordLogic(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取验证码（找回密码）
     *
     * @param mobile
     * @param callback
     */
    public void getFindPasswordCode(String mobile, final LogicCallback<Boolean> callback) {
        // First step of the reset flow; the code sent to the mobile number is then passed to
        // changePasswordWithCode.
        Call<ApiResult<Object>> call = ApiClient.getApi().getFindPasswordCode(mobile);
        call.enqueue(new ApiDialogCallback<Object>(activity, "正在获取验证码") {
            @Override
            public boolean success(Object object) {
                if (callback != null) {
                    callback.call(true);
                }
                return false;
            }
        });
    }

    /**
     * 找回密码（第二步）
     *
     * @param mobile
     * @param password
     * @param verification_code
     * @param callback
     */
    public void changePasswordWithCode(String mobile, String password, String verification_code, final LogicCallback<Boolean> callback) {
        // The new password is passed to the API unchanged, together with the mobile number and the
        // received code.
        Call<ApiResult<Object>> call = ApiClient.getApi().changePasswordWithCode(mobile, password, verification_code);
        call.enqueue(new ApiDialogCallback<Object>(activity) {
            @Override
            public boolean success(Object object) {
                if (callback != null) {
                    callback.call(true);
                }
                return false;
            }
        });
    }

    /**
     * 更改密码（通过旧密码）
     *
     * @param new_password
     * @param old_password
     * @param callback
     */
    public void changePasswordWithOld(String new_password, String old_password, final LogicCallback<Boolean> callback) {
        // The staff id is read from the stored user when the call is made, so the change applies
        // to the signed-in staff user.
        Call<ApiResult<Object>> call = ApiClient.getApi().changePasswordWithOld(UserInfo.getStaffId(), new_password, old_password);
        call.enqueue(new ApiDialogCallback<Object>(activity) {
            @Override
            public boolean success(Object object) {
                if (callback != null) {
                    callback.call(true);
                }
                return false;
            }
        });
    }
}
