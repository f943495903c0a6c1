/*
 * Wraps the department request in an rx Observable that starts the call on each subscription and
 * emits one list per call. Success passes the server's list through, while an API error, an HTTP
 * error or a thrown failure shows a toast and emits an empty list instead, so subscribers must
 * treat an empty list as failure. Only onNext is signalled; no completion or error event is sent.
 */
package com.galnovio.manager.view.module.daily;

import com.galnovio.manager.api.ApiCallback;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.entity.bean.SaleDepartmentBean;
import com.galnovio.manager.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class SaleLogic {

    public Observable<List<SaleDepartmentBean>> getSaleDepartments(){
        return Observable.create(new Observable.OnSubscribe<List<SaleDepartmentBean>>() {
            @Override
            public void call(final Subscriber<? super List<SaleDepartmentBean>> subscriber) {
                Call<ApiResult<List<SaleDepartmentBean>>> call =
                        ApiClient.getApi().getThirdLevelDepartment();
                call.enqueue(new ApiCallback<List<SaleDepartmentBean>>() {
                    @Override
                    public void onSuccess(ApiResult<List<SaleDepartmentBean>> result,
                                          List<SaleDepartmentBean> saleDepartmentBeans) {
                        // The success list is passed on as given, with no null check here;
                        // SaleDailyActivity tests for both null and empty.
                        subscriber.onNext(saleDepartmentBeans);

                    }

                    @Override
                    public void onApiError(
                            ApiResult<List<SaleDepartmentBean>> result,
                            List<SaleDepartmentBean> saleDepartmentBeans) {
                        // The server's own message is shown for an API-level error, while the HTTP
                        // and thrown cases share a fixed message.
                        ToastUtils.showError(result.getMessage());
                        subscriber.onNext(new ArrayList<SaleDepartmentBean>());
                    }

                    @Override
                    public void onHttpError(
                            Response<ApiResult<List<SaleDepartmentBean>>> response) {
                        ToastUtils.showError("获取组织结构数据失败");
                        subscriber.onNext(new ArrayList<SaleDepartmentBean>());

                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        ToastUtils.showError("获取组织结构数据失败");
                        subscriber.onNext(new ArrayList<SaleDepartmentBean>());
                    }
                });
            }
        });
    }

}
