/*
 * Holds the signed-in manager's permission list in a process-wide singleton and maps permission
 * values to menu icons and target activities. getManagerRights hands the list out through an
 * Observable. When the list is empty but a sign and a user token are stored, it first refreshes
 * the token and reloads the list from the response's app_rights. reload replaces the list
 * contents, findByValue searches it, and getPersonalRights builds a fixed list holding only the
 * change-password entry. Values that match no known permission fall back to icon 0 and the login
 * screen.
 */
package com.galnovio.manager.logic.login;

import android.content.Context;
import android.content.Intent;

import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.api.ApiToastCallback;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.entity.bean.RightsEnum;
import com.galnovio.manager.entity.table.RightsBean;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.view.module.daily.BdSaleDailyActivity;
import com.galnovio.manager.view.module.daily.SaleDailyActivity;
import com.galnovio.manager.view.module.daily.UserSaleDailyActivity;
import com.galnovio.manager.view.module.login.LoginActivity;
import com.galnovio.manager.view.module.store.StoreManagerListActivity;
import com.galnovio.manager.view.module.user.ChangePasswordActivity;
import com.galnovio.manager.view.module.user.OrderReceiptActivity;
import com.galnovio.manager.view.module.visit.VisitActivity;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

/**
 * 用户权限
 */

public class RightsLogic {

    /**
     * One list instance that is cleared and refilled but never replaced; the lists passed to
     * subscribers are this same object.
     */
    private List<RightsBean> mManagerRights = new ArrayList<>();//管理者权限
    private static RightsLogic mLogic;

    private RightsLogic() {
    }

    /**
     * Creates the instance lazily; the second check inside the lock stops two threads that both
     * saw null from each creating one.
     */
    public static RightsLogic getRights() {
        if (mLogic == null) {
            synchronized (RightsLogic.class) {
                if (mLogic == null) {
                    mLogic = new RightsLogic();
                }
            }
        }
        return mLogic;
    }

    /**
     * Linear scan that returns the first entry whose value equals the argument, or null when the
     * list is empty or nothing matches.
     */
    public RightsBean findByValue(@NonNull String value) {
        if (mManagerRights == null || mManagerRights.size() <= 0)
            return null;
        for (RightsBean rights : mManagerRights) {
            if (rights.getValue().equals(value)) {
                return rights;
            }
        }
        return null;
    }

    /**
     * Clearing first means the list ends up holding exactly the given entries, duplicates
     * included.
     */
    public void reload(List<RightsBean> datas) {
        mManagerRights.clear();
        mManagerRights.addAll(datas);
    }

    public Observable<List<RightsBean>> getManagerRights() {
        return Observable.create(new Observable.OnSubscribe<List<RightsBean>>() {
            @Override
            public void call(final Subscriber<? super List<RightsBean>> subscriber) {
                //没有权限集合但已登录时，重新获取token并加载权限
                String sign = AppConfig.getSign();
                String token = AppConfig.getUserToken();
                // The refresh runs only when the list is empty and both sign and token are
                // non-empty; otherwise the cached list is emitted as it stands, even if empty.
                if (mManagerRights.size() == 0 && !"".equals(sign) && !"".equals(token)) {
                    Call<ApiResult<UserInfo>> call = ApiClient.getApi().getUserToken(UserInfo.getStaffId(), sign);
                    call.enqueue(new ApiToastCallback<UserInfo>() {
                        @Override
                        public void success(UserInfo info) {
                            if (info != null) {
                                AppConfig.setUserToken("Bearer " + info.getToken());
                                AppConfig.setDriverToken("");
                                AppConfig.setTokenExpiredTime(info.getExpired_time());
                                // The token is stored as in LoginLogic.updateUserToken, and the
                                // rights are replaced from the same response.
                                RightsLogic.this.reload(info.getApp_rights());
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Emitting from onComplete means subscribers receive the list even
                            // when the request failed, in which case it is still empty.
                            subscriber.onNext(mManagerRights);
                        }
                    });
                } else {
                    subscriber.onNext(mManagerRights);
                }

            }
        });
    }

    /**
     * Builds a fresh list on each call, holding only the change-password entry.
     */
    public List<RightsBean> getPersonalRights() {
        List<RightsBean> rightsBeanList = new ArrayList<>();
        rightsBeanList.add(new RightsBean(RightsEnum.USER_CHANGE_PW.getValue(), RightsEnum.USER_CHANGE_PW.getName()));
        return rightsBeanList;
    }

    /**
     * Returns 0 as the no-icon result for null, empty or unknown values.
     */
    public int getDrawableWithValue(@NonNull String rights) {
        if (rights == null || rights.isEmpty())
            return 0;

        if (rights.equals(RightsEnum.ZD_SALE.getValue())) {
            return R.mipmap.ic_site_sales;
        } else if (rights.equals(RightsEnum.BD_SALE.getValue())) {
            return R.mipmap.ic_bd_sales;
        } else if (rights.equals(RightsEnum.USER_MANAGER.getValue())) {
            return R.mipmap.ic_store_manager;
        } else if (rights.equals(RightsEnum.ORDER_RECEIPT.getValue())) {
            return R.mipmap.ic_receipt;
        } else if (rights.equals(RightsEnum.BD_VISIT.getValue())) {
            return R.mipmap.ic_punch;
        } else if (rights.equals(RightsEnum.USER_SALE.getValue())) {
            return R.mipmap.ic_user_sale_daily;
        }
        return 0;
    }

    public Intent getIntentWithValue(Context context, @NonNull String rights) {
        // LoginActivity is the default target, returned for null, empty or unmatched values.
        Class clazz = LoginActivity.class;
        if (rights == null || rights.isEmpty())
            return new Intent(context, clazz);

        if (rights.equals(RightsEnum.USER_CHANGE_PW.getValue())) {
            clazz = ChangePasswordActivity.class;
        } else if (rights.equals(RightsEnum.USER_MANAGER.getValue())) {
            clazz = StoreManagerListActivity.class;
        } else if (rights.equals(RightsEnum.ORDER_RECEIPT.getValue())) {
            clazz = OrderReceiptActivity.class;
        } else if (rights.equals(RightsEnum.BD_VISIT.getValue())) {//拜访
            clazz = VisitActivity.class;
        } else if (rights.equals(RightsEnum.ZD_SALE.getValue())) {
            clazz = SaleDailyActivity.class;
        } else if (rights.equals(RightsEnum.BD_SALE.getValue())) {
            clazz = BdSaleDailyActivity.class;
        } else if (rights.equals(RightsEnum.USER_SALE.getValue())) {//用户销售日报
            clazz = UserSaleDailyActivity.class;
        }
        return new Intent(context, clazz);
    }
}
