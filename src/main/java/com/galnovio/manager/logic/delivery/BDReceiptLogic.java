/*
 * Loads data for a completed-order receipt screen: orders filtered by OrderReceiptFilterType, the
 * department tree, and the managers of one department. Each is an Observable over a Retrofit call
 * with a progress dialog. Success emits the server result; when onComplete finds a state other
 * than SUCCESS, a fallback is emitted instead (null for orders, an empty list for the options).
 * getDepartmentById then searches the tree that getDepartmentOption returns, down to three levels.
 */
package com.galnovio.manager.logic.delivery;

import android.app.Activity;

import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiConstants;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.entity.bean.DeliveryResult;
import com.galnovio.manager.entity.bean.DepartmentOption;
import com.galnovio.manager.entity.bean.ManagerOption;
import com.galnovio.manager.entity.bean.OrderReceiptFilterType;
import com.galnovio.manager.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class BDReceiptLogic {

    private Activity activity;

    public BDReceiptLogic(Activity activity) {
        this.activity = activity;
    }

    /**
     * Works on a clone so the caller's filter keeps its own timestamps. The copy's start and end
     * values lose their last three digits, turning milliseconds into seconds, e.g. 12345678
     * becomes 12345. Values of three digits or fewer, such as 0, are sent unchanged.
     */
    public Observable<List<DeliveryResult.Item>> getOrder(OrderReceiptFilterType type) {
        final OrderReceiptFilterType typeCopy = type.clone();
        // Any exception here is ignored, so the request goes out with whatever conversion was
        // already applied.
        try {
            String start_str = String.valueOf(typeCopy.getDelivery_start_ts());
            if (start_str.length() > 3)
                typeCopy.setDelivery_start_ts(Long.parseLong(start_str.substring(0, start_str.length() - 3)));
            String end_str = String.valueOf(typeCopy.getDelivery_end_ts());
            if (end_str.length() > 3)
                typeCopy.setDelivery_end_ts(Long.parseLong(end_str.substring(0, end_str.length() - 3)));
        } catch (Exception e) {
        }
        // Subscribing sends the converted copy; a failed request emits null, which subscribers
        // must check for.
        return Observable.create(new Observable.OnSubscribe<List<DeliveryResult.Item>>() {
            @Override
            public void call(final Subscriber<? super List<DeliveryResult.Item>> subscriber) {
                Call<ApiResult<List<DeliveryResult.Item>>> api = ApiClient.getApi().getCompleteOrder(typeCopy);
                api.enqueue(new ApiDialogCallback<List<DeliveryResult.Item>>(activity) {
                    @Override
                    public boolean success(List<DeliveryResult.Item> items) {
                        subscriber.onNext(items);
                        return false;
                    }

                    @Override
                    public void onHttpError(Response<ApiResult<List<DeliveryResult.Item>>> response) {
                        // HTTP 500 gets a message telling the user to narrow the query range; other
                        // statuses get the usual one.
                        if (response.code() == 500) {
                            // getmDialog() is the progress dialog held by ApiDialogCallback; it is
                            // given this message in place of the default handling.
                            DialogUtils.changeToApiError(getmDialog(), "数据量过大,请缩小查询范围");
                        } else {
                            super.onHttpError(response);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Only a state other than SUCCESS emits the null fallback, so a successful
                        // request is never followed by a second value.
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            subscriber.onNext(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Supplies the tree that getDepartmentById searches; failure emits an empty list, which makes
     * every later lookup return null.
     */
    public Observable<List<DepartmentOption>> getDepartmentOption() {
        return Observable.create(new Observable.OnSubscribe<List<DepartmentOption>>() {
            @Override
            public void call(final Subscriber<? super List<DepartmentOption>> subscriber) {
                Call<ApiResult<List<DepartmentOption>>> api = ApiClient.getApi().getDepartmentOption();
                api.enqueue(new ApiDialogCallback<List<DepartmentOption>>(activity) {
                    @Override
                    public boolean success(List<DepartmentOption> departmentOptions) {
                        subscriber.onNext(departmentOptions);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            subscriber.onNext(new ArrayList<DepartmentOption>());
                        }
                    }
                });
            }
        });
    }

    /**
     * departmentId is sent unchanged; failure emits an empty list rather than null.
     */
    public Observable<List<ManagerOption>> getManagerOption(final String departmentId) {
        return Observable.create(new Observable.OnSubscribe<List<ManagerOption>>() {
            @Override
            public void call(final Subscriber<? super List<ManagerOption>> subscriber) {
                Call<ApiResult<List<ManagerOption>>> api = ApiClient.getApi().getManagerOption(departmentId);
                api.enqueue(new ApiDialogCallback<List<ManagerOption>>(activity) {
                    @Override
                    public boolean success(List<ManagerOption> managerOptions) {
                        subscriber.onNext(managerOptions);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            subscriber.onNext(new ArrayList<ManagerOption>());
                        }
                    }
                });
            }
        });
    }

    /**
     * Scans each top-level entry, then its children, then its grandchildren, before moving on to
     * the next top-level entry. Deeper levels are never searched, and the first match wins, so
     * with a duplicate id the earliest one in that order is returned. Returns null when nothing
     * matches or the list is empty. E.g. for [A(1)->[B(2)->[C(3)]]], id 3 returns C and id 4
     * returns null.
     */
    public DepartmentOption getDepartmentById(int id, List<DepartmentOption> departmentOptions) {
        for (DepartmentOption bean : departmentOptions) {
            if (bean.getId() == id) {
                return bean;
            } else {
                if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                    for (DepartmentOption childBean : bean.getChildren()) {
                        if (childBean.getId() == id) {
                            return childBean;
                        } else {
                            if (childBean.getChildren() != null && childBean.getChildren().size() > 0) {
                                for (DepartmentOption childBeanAgain : childBean.getChildren()) {
                                    if (childBeanAgain.getId() == id) {
                                        return childBeanAgain;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
