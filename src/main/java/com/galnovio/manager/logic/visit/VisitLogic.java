/*
 * Wraps four visit-related backend requests as RxJava Observables, so callers subscribe instead of
 * handling Retrofit callbacks. Each Observable is built with Observable.create, so nothing is sent
 * before subscription, and every subscription enqueues a fresh asynchronous call. On success the
 * response body is delivered through onNext. In onComplete, after the parent handling runs, any
 * apiState other than SUCCESS delivers a fallback value instead (an empty list, null or false), so
 * subscribers get a value in both outcomes. Only onNext is called here, never onCompleted or
 * onError.
 */
package com.galnovio.manager.logic.visit;

import android.app.Activity;

import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiConstants;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.api.ApiToastCallback;
import com.galnovio.manager.entity.bean.RoundStoreBean;
import com.galnovio.manager.entity.bean.RoundStoreInfoBean;
import com.galnovio.manager.entity.bean.VisitAddBean;
import com.galnovio.manager.entity.bean.VisitCategorySpec;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

/**
 * 拜访业务逻辑
 */
public class VisitLogic {

    /**
     * Handed to every ApiDialogCallback below and stays null when the no-argument constructor is
     * used; getRoundStore is the only request that does not read it.
     */
    private Activity activity;

    public VisitLogic(Activity activity) {
        this.activity = activity;
    }

    public VisitLogic() {
    }

    /**
     * 根据经纬度获取周边店铺，失败时发出空列表
     */
    public Observable<List<RoundStoreBean>> getRoundStore(String lng, String lat) {
        return Observable.create(new Observable.OnSubscribe<List<RoundStoreBean>>() {
            @Override
            public void call(Subscriber<? super List<RoundStoreBean>> subscriber) {
                Call<ApiResult<List<RoundStoreBean>>> call = ApiClient.getApi().getRoundStore(lng, lat);
                // Uses ApiToastCallback with an empty message and a false flag instead of a dialog
                // callback, so this request does not depend on the activity field.
                call.enqueue(new ApiToastCallback<List<RoundStoreBean>>("", false) {
                    @Override
                    public void success(List<RoundStoreBean> roundStoreBeans) {
                        subscriber.onNext(roundStoreBeans);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // A failed nearby-store lookup yields an empty list rather than null, so
                        // callers can render an empty result without a null check.
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            subscriber.onNext(new ArrayList<RoundStoreBean>());
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取店铺详情，失败时发出 null
     */
    public Observable<RoundStoreInfoBean> getStoreInfo(String address_id) {
        return Observable.create(new Observable.OnSubscribe<RoundStoreInfoBean>() {
            @Override
            public void call(Subscriber<? super RoundStoreInfoBean> subscriber) {
                Call<ApiResult<RoundStoreInfoBean>> call = ApiClient.getApi().getStoreInfo(address_id);
                call.enqueue(new ApiDialogCallback<RoundStoreInfoBean>(activity) {
                    @Override
                    public boolean success(RoundStoreInfoBean roundStoreInfoBean) {
                        subscriber.onNext(roundStoreInfoBean);
                        // The boolean goes back to ApiDialogCallback; every success override in
                        // this class returns false.
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            // Unlike the list requests, failure here is signalled with null, so
                            // subscribers must null-check the store detail before using it.
                            subscriber.onNext(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 新增拜访时获取客户的拜访类别规格，失败时发出空列表
     */
    public Observable<List<VisitCategorySpec>> getVisitCategorySpec(String customer_id) {
        return Observable.create(new Observable.OnSubscribe<List<VisitCategorySpec>>() {
            @Override
            public void call(Subscriber<? super List<VisitCategorySpec>> subscriber) {
                Call<ApiResult<List<VisitCategorySpec>>> call = ApiClient.getApi().getVisitCategorySpec(customer_id);
                call.enqueue(new ApiDialogCallback<List<VisitCategorySpec>>(activity) {
                    @Override
                    public boolean success(List<VisitCategorySpec> visitCategorySpecs) {
                        subscriber.onNext(visitCategorySpecs);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            // Same fallback as getRoundStore: a failed spec lookup emits an empty
                            // list, so the add-visit screen always receives a list.
                            subscriber.onNext(new ArrayList<VisitCategorySpec>());
                        }
                    }
                });
            }
        });
    }

    /**
     * 新增拜访提交
     */
    public Observable<Boolean> newVisit(VisitAddBean bean) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Call<ApiResult<Object>> call = ApiClient.getApi().addVisit(bean);
                call.enqueue(new ApiDialogCallback<Object>(activity) {
                    @Override
                    public boolean success(Object o) {
                        // The response body is ignored because only the outcome matters: true
                        // here, and false from onComplete below when apiState is not SUCCESS.
                        subscriber.onNext(true);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            subscriber.onNext(false);
                        }
                    }
                });
            }
        });
    }


}
