/*
 * Loads the option lists used when editing a store, resolves department ids against a nested
 * option tree, and runs the filtered store list query. The four option loaders enqueue a plain
 * ApiCallback: success emits the data and then completes. An API error, an HTTP error or a thrown
 * failure each emits null and leaves the stream open. The two tree helpers are synchronous
 * searches over a list the caller supplies, such as one emitted by getDepartmentOption. The list
 * query instead uses an ApiDialogCallback on the held Activity and reports failure as null from
 * onComplete, reading apiState after the base handling.
 */
package com.galnovio.manager.logic.store;

import android.app.Activity;

import com.galnovio.manager.api.ApiCallback;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiConstants;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.entity.bean.AreaOption;
import com.galnovio.manager.entity.bean.DepartmentOption;
import com.galnovio.manager.entity.bean.GroupOption;
import com.galnovio.manager.entity.bean.ManagerOption;
import com.galnovio.manager.entity.bean.StoreListBean;
import com.galnovio.manager.entity.bean.StoreStoringType;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class StoreQueryLogic {

    /**
     * Only the store list query uses it, for its dialog callback; the option loaders never touch
     * the Activity.
     */
    private Activity activity;

    public StoreQueryLogic(Activity activity) {
        this.activity = activity;
    }


    public Observable<List<DepartmentOption>> getDepartmentOption() {
        return Observable.create(new Observable.OnSubscribe<List<DepartmentOption>>() {
            @Override
            public void call(final Subscriber<? super List<DepartmentOption>> subscriber) {
                // The Call is created inside call(), so each subscription makes its own request
                // and gets its own response.
                Call<ApiResult<List<DepartmentOption>>> call = ApiClient.getApi().getDepartmentOption();
                call.enqueue(new ApiCallback<List<DepartmentOption>>() {
                    @Override
                    public void onSuccess(ApiResult<List<DepartmentOption>> result, List<DepartmentOption> data) {
                        // data is forwarded as received and then the stream completes; none of the
                        // failure paths below ever completes it.
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onApiError(ApiResult<List<DepartmentOption>> result, List<DepartmentOption> data) {
                        // An API-level error discards both result and data and emits null, the
                        // same value the HTTP and throwable paths use, so callers cannot tell the
                        // failure kinds apart.
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onHttpError(Response<ApiResult<List<DepartmentOption>>> response) {
                        subscriber.onNext(null);

                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        subscriber.onNext(null);

                    }
                });
            }
        });
    }


    // Searches up to three levels of the department tree
    public DepartmentOption getDepartmentById(int id, List<DepartmentOption> options) {
        // Stays null unless a match is found, so an empty options list returns null.
        DepartmentOption resultBean = null;
        // The label lets a match at any depth leave all three loops at once, so the first match in
        // visiting order wins: a node, then its children, then each child's children, before the
        // next top-level node. For top-level A with children [B, C] where B has child D, the order
        // is A, B, D, C, so an id held by both D and C yields D.
        done:
        for (DepartmentOption departmentOption : options) {
            if (departmentOption.getId() == id) {
                resultBean = departmentOption;
                break done;
            }
            if (departmentOption.getChildren()!=null&&departmentOption.getChildren().size() > 0) {
                for (DepartmentOption optionChild : departmentOption.getChildren()) {
                    if (optionChild.getId() == id) {
                        resultBean = optionChild;
                        break done;
                    }
                    if (optionChild.getChildren()!=null&&optionChild.getChildren().size() > 0) {
                        // Grandchildren are the deepest level read; their own children are never
                        // visited.
                        for (DepartmentOption optionChild2 : optionChild.getChildren()) {
                            if (optionChild2.getId() == id) {
                                resultBean = optionChild2;
                                break done;
                            }
                        }
                    }
                }
            }
        }
        return resultBean;
    }



    // Returns the names along the path joined with "-", or "" if not found
    public String getDepartmentTextById(int id, List<DepartmentOption> options) {
        String resultText = "";
        // The search order and first-match rule are the same as in getDepartmentById, and the text
        // grows with depth. For top-level "East" with child "North" whose child "Team A" has id 7,
        // id 7 yields "East-North-Team A", while the id of "North" yields "East-North".
        done:
        for (DepartmentOption departmentOption : options) {
            if (departmentOption.getId() == id) {
                // A top-level match gives its name alone, with no separator.
                resultText = departmentOption.getName();
                break done;
            }
            if (departmentOption.getChildren() != null && departmentOption.getChildren().size() > 0) {
                for (DepartmentOption optionChild : departmentOption.getChildren()) {
                    if (optionChild.getId() == id) {
                        resultText = departmentOption.getName() + "-" + optionChild.getName();
                        break done;
                    }
                    if (optionChild.getChildren() != null && optionChild.getChildren().size() > 0) {
                        for (DepartmentOption optionChild2 : optionChild.getChildren()) {
                            if (optionChild2.getId() == id) {
                                // Ancestor names come from the enclosing loop variables, so the
                                // path is always root first; names are not escaped, so a "-"
                                // inside a name looks the same as the separator.
                                resultText = departmentOption.getName() + "-" + optionChild.getName() + "-" + optionChild2.getName();
                                break done;
                            }
                        }
                    }
                }
            }
        }
        return resultText;
    }


    /**
     * Same success and failure contract as getDepartmentOption, with departmentId captured when
     * the Observable is built and sent on each subscription.
     */
    public Observable<List<ManagerOption>> getManagerOption(final String departmentId) {
        return Observable.create(new Observable.OnSubscribe<List<ManagerOption>>() {
            @Override
            public void call(final Subscriber<? super List<ManagerOption>> subscriber) {
                Call<ApiResult<List<ManagerOption>>> call = ApiClient.getApi().getManagerOption(departmentId);
                call.enqueue(new ApiCallback<List<ManagerOption>>() {
                    @Override
                    public void onSuccess(ApiResult<List<ManagerOption>> result, List<ManagerOption> data) {
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onApiError(ApiResult<List<ManagerOption>> result, List<ManagerOption> data) {
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onHttpError(Response<ApiResult<List<ManagerOption>>> response) {
                        subscriber.onNext(null);

                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        subscriber.onNext(null);

                    }
                });
            }
        });
    }

    /**
     * Mirrors getManagerOption, keyed by managerId instead; failures emit null without completing.
     */
    public Observable<List<GroupOption>> getGroupOption(final String managerId) {
        return Observable.create(new Observable.OnSubscribe<List<GroupOption>>() {
            @Override
            public void call(final Subscriber<? super List<GroupOption>> subscriber) {
                Call<ApiResult<List<GroupOption>>> call = ApiClient.getApi().getGroupOption(managerId);
                call.enqueue(new ApiCallback<List<GroupOption>>() {
                    @Override
                    public void onSuccess(ApiResult<List<GroupOption>> result, List<GroupOption> data) {
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onApiError(ApiResult<List<GroupOption>> result, List<GroupOption> data) {
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onHttpError(Response<ApiResult<List<GroupOption>>> response) {
                        subscriber.onNext(null);

                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        subscriber.onNext(null);

                    }
                });
            }
        });
    }


    /**
     * 获取地区列表
     */
    public Observable<List<AreaOption>> getAreaOption() {
        // Shares the staff-id overload's request and callback, so it has the same null-on-failure
        // contract.
        return getAreaOption("");
    }


    /**
     * 根据员工Id获取地区列表
     */
    public Observable<List<AreaOption>> getAreaOption(final String staff_id) {
        return Observable.create(new Observable.OnSubscribe<List<AreaOption>>() {
            @Override
            public void call(final Subscriber<? super List<AreaOption>> subscriber) {
                // staff_id is passed straight to the API; StoreLogic supplies it from UserInfo.
                Call<ApiResult<List<AreaOption>>> call = ApiClient.getApi().getAreaOption(staff_id);
                call.enqueue(new ApiCallback<List<AreaOption>>() {
                    @Override
                    public void onSuccess(ApiResult<List<AreaOption>> result, List<AreaOption> data) {
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onApiError(ApiResult<List<AreaOption>> result, List<AreaOption> data) {
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onHttpError(Response<ApiResult<List<AreaOption>>> response) {
                        subscriber.onNext(null);

                    }

                    @Override
                    public void onThrowable(Throwable t) {
                        subscriber.onNext(null);

                    }
                });
            }
        });
    }

    /**
     * The sixteen filter values are read from type in the same order as the parameters of the
     * overload below. Since all of them are Strings, a swapped pair would still compile and send
     * the wrong filter. They are read now, so changing type after this call does not affect the
     * request, and pages is passed last because it is not part of type.
     */
    public Observable<StoreListBean> getListByType(StoreStoringType type, String pages) {
        return getListByType(
                type.getDepartment_id(),
                type.getManager_id(),
                type.getStore_name(),
                type.getReceive_name(),
                type.getReceive_mobile(),
                type.getIn_service(),
                type.getSearch_days(),
                type.getMin_sale_count(),
                type.getMax_sale_count(),
                type.getProvince_id(),
                type.getCity_id(),
                type.getDistrict_id(),
                type.getSort_field(),
                type.getSort_type(),
                type.getCustomer_status(),
                type.getSale_group_id(),
                pages

        );
    }


    public Observable<StoreListBean> getListByType(final String department_id,
                                                   final String manager_id,
                                                   final String store_name,
                                                   final String receive_name,
                                                   final String receive_mobile,
                                                   final String in_service,
                                                   final String search_days,
                                                   final String min_sale_count,
                                                   final String max_sale_count,
                                                   final String province_id,
                                                   final String city_id,
                                                   final String district_id,
                                                   final String sort_field,
                                                   final String sort_type,
                                                   final String customer_status,
                                                   final String sale_group_id,
                                                   final String pages) {

        return Observable.create(new Observable.OnSubscribe<StoreListBean>() {
            @Override
            public void call(final Subscriber<? super StoreListBean> subscriber) {
                // Arguments go to getStoreManagerList strictly by position, so its parameter order
                // must match this list.
                Call<ApiResult<StoreListBean>> call = ApiClient.getApi().getStoreManagerList(
                        department_id,
                        manager_id,
                        store_name,
                        receive_name,
                        receive_mobile,
                        in_service,
                        search_days,
                        min_sale_count,
                        max_sale_count,
                        province_id,
                        city_id,
                        district_id,
                        sort_field,
                        sort_type,
                        customer_status,
                        sale_group_id,
                        pages);
                // Unlike the option loaders, the list query runs through a dialog callback bound
                // to the Activity given to the constructor.
                call.enqueue(new ApiDialogCallback<StoreListBean>(activity) {

                    @Override
                    public boolean success(StoreListBean storeBeans) {
                        // A successful page is emitted without completing the stream.
                        subscriber.onNext(storeBeans);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            // Any final state other than SUCCESS emits null, so a page that failed
                            // to load reaches the subscriber as null rather than as an error.
                            subscriber.onNext(null);
                        }
                    }
                });
            }
        });
    }
}
