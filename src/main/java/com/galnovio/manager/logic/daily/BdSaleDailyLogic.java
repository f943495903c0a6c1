/*
 * Wraps two report requests as RxJava Observables; each subscription starts a Retrofit call that
 * runs with a progress dialog tied to the activity. The server result is emitted from success.
 * When onComplete finds that apiState is not SUCCESS, a fallback is emitted instead: null for the
 * daily data, an empty list for departments. Neither Observable calls onCompleted, so subscribers
 * must react to onNext rather than wait for completion.
 */
package com.galnovio.manager.logic.daily;

import android.app.Activity;

import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiConstants;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.entity.bean.BdSaleDailyBean;
import com.galnovio.manager.entity.bean.BdSaleSortingType;
import com.galnovio.manager.entity.bean.SaleDailyDepartmentBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

public class BdSaleDailyLogic {

    /**
     * Host activity handed to every ApiDialogCallback this class creates.
     */
    private Activity activity;

    public BdSaleDailyLogic(Activity activity) {
        this.activity = activity;
    }

    /**
     * type is sent as the request's sorting parameter. A null emission stands for a failed
     * request, so subscribers must check for it before using the bean.
     */
    public Observable<BdSaleDailyBean> getBdSaleDailyData(final BdSaleSortingType type) {
        return Observable.create(new Observable.OnSubscribe<BdSaleDailyBean>() {
            @Override
            public void call(final Subscriber<? super BdSaleDailyBean> subscriber) {
                Call<ApiResult<BdSaleDailyBean>> api = ApiClient.getApi().getBdSaleDailyData(type);
                api.enqueue(new ApiDialogCallback<BdSaleDailyBean>(activity) {
                    @Override
                    public boolean success(BdSaleDailyBean bdSaleDailyBean) {
                        subscriber.onNext(bdSaleDailyBean);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // apiState is kept by ApiDialogCallback. Any value other than SUCCESS
                        // emits null here, so the subscriber still receives a value when the
                        // request fails.
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            subscriber.onNext(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * On failure this emits an empty list rather than null, so callers can iterate over the result
     * without a null check.
     */
    public Observable<List<SaleDailyDepartmentBean>> getSaleDailyDepartment() {
        return Observable.create(new Observable.OnSubscribe<List<SaleDailyDepartmentBean>>() {
            @Override
            public void call(final Subscriber<? super List<SaleDailyDepartmentBean>> subscriber) {
                Call<ApiResult<List<SaleDailyDepartmentBean>>> api = ApiClient.getApi().getSaleDailyDepartment();
                api.enqueue(new ApiDialogCallback<List<SaleDailyDepartmentBean>>(activity) {
                    @Override
                    public boolean success(List<SaleDailyDepartmentBean> saleDailyDepartmentBeans) {
                        subscriber.onNext(saleDailyDepartmentBeans);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Same fallback rule as getBdSaleDailyData, but with a new empty list so
                        // the list type stays non-null.
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            subscriber.onNext(new ArrayList<SaleDailyDepartmentBean>());
                        }
                    }
                });
            }
        });
    }
}
