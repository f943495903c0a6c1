/*
 * Runs the login flows for both staff and drivers against the API, each in two steps behind a
 * progress dialog. In step one, userLogin checks a username with an MD5-hashed password, and
 * driverLogin checks a mobile number with a code from getVerificationCode. Either one stores the
 * returned profile in the local database and saves the sign. In step two, updateUserToken or
 * updateDriverToken exchanges the id and sign for a bearer token. Each token step sets its own
 * token and clears the other, so only one role's token is held at a time.
 */
package com.galnovio.manager.logic.login;

import android.app.Activity;

import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiConstants;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.entity.bean.LoginResult;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.utils.DatabaseUtils;
import com.galnovio.manager.utils.TextUtils;

import retrofit2.Call;

public class LoginLogic {
    /**
     * Activity that hosts every progress dialog started here.
     */
    private Activity activity;

    public LoginLogic(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param callback
     */
    public void getVerificationCode(String mobile, final LogicCallback<Boolean> callback) {
        Call<ApiResult<Object>> call = ApiClient.getApi().getVerificationCode(mobile);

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
     * 用户登陆（第一步）
     *
     * @param username
     * @param password
     * @param callback
     */
    public void userLogin(String username, String password, final LogicCallback<UserInfo> callback) {
        // Only the MD5 digest of the password is sent, not the plain text.
        Call<ApiResult<UserInfo>> call = ApiClient.getApi().userLogin(username, TextUtils.md5(password));
        call.enqueue(new ApiDialogCallback<UserInfo>(activity, "正在登录(1/2)") {
            @Override
            public boolean success(UserInfo loginResult) {
                // The profile is persisted and the sign stored before the callback runs, so the
                // caller already has both when it starts step two.
                DatabaseUtils.getInstance().save(UserInfo.class, loginResult, true);
                AppConfig.setSign(loginResult.getSign());
                if (callback != null) {
                    callback.call(loginResult);
                }
                return false;
            }
        });
    }

    /**
     * 用户获取token
     *
     * @param staff_id
     * @param sign
     * @param callback
     */
    public void updateUserToken(String staff_id, String sign, final LogicCallback<UserInfo> callback) {
        Call<ApiResult<UserInfo>> call = ApiClient.getApi().getUserToken(staff_id, sign);
        call.enqueue(new ApiDialogCallback<UserInfo>(activity, "正在登录(2/2)") {
            @Override
            public boolean success(UserInfo userInfo) {
                if (userInfo != null) {
                    // The token is stored with a "Bearer " prefix, so token abc becomes "Bearer
                    // abc"; clearing the driver token leaves only the staff token set.
                    AppConfig.setUserToken("Bearer " + userInfo.getToken());
                    AppConfig.setDriverToken("");
                    AppConfig.setTokenExpiredTime(userInfo.getExpired_time());
                }
                // Reached even when userInfo is null, so the callback can receive null on a
                // successful call too.
                if (callback != null) {
                    callback.call(userInfo);
                }
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Any non-success state also delivers null, so callers check for null to detect
                // failure.
                if (apiState != ApiConstants.ApiState.SUCCESS) {
                    if (callback != null) {
                        callback.call(null);
                    }
                }
            }
        });
    }

    /**
     * 司机登录（第一步）
     *
     * @param mobile
     * @param code
     * @param callback
     */
    public void driverLogin(String mobile, String code, final LogicCallback<LoginResult> callback) {
        Call<ApiResult<LoginResult>> call = ApiClient.getApi().loginByVerificationCode(mobile, code);
        call.enqueue(new ApiDialogCallback<LoginResult>(activity, "正在登录(1/2)") {
            @Override
            public boolean success(LoginResult loginResult) {
                // Only the nested delivery_staff part of the result is stored as the Driver row.
                DatabaseUtils.getInstance().save(Driver.class, loginResult.getDelivery_staff(), true);
                AppConfig.setSign(loginResult.getSign());
                if (callback != null) {
                    callback.call(loginResult);
                }
                return false;
            }
        });
    }

    /**
     * 司机获取token
     *
     * @param delivery_staff_id
     * @param sign
     * @param callback
     */
    public void updateDriverToken(int delivery_staff_id, String sign, final LogicCallback<Driver> callback) {
        Call<ApiResult<Driver>> call = ApiClient.getApi().getDeliveryToken(delivery_staff_id, sign);
        call.enqueue(new ApiDialogCallback<Driver>(activity, "正在登录(2/2)") {
            @Override
            public boolean success(Driver driver) {
                if (driver != null) {
                    // Mirror of updateUserToken: the driver token is set with the prefix, the user
                    // token is cleared, and the expiry time is shared.
                    AppConfig.setDriverToken("Bearer " + driver.getToken());
                    AppConfig.setUserToken("");
                    AppConfig.setTokenExpiredTime(driver.getExpired_time());
                }
                if (callback != null) {
                    callback.call(driver);
                }
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Failure reports null, as in updateUserToken.
                if (apiState != ApiConstants.ApiState.SUCCESS) {
                    if (callback != null) {
                        callback.call(null);
                    }
                }
            }
        });
    }
}
