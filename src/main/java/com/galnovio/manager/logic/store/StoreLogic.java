/*
 * Turns each store-editing request into an RxJava Observable. Its OnSubscribe body builds a fresh
 * Retrofit Call from ApiClient and enqueues it with an ApiDialogCallback bound to the held
 * Activity, so every subscription sends its own request. Each callback forwards a successful body
 * through success. In onComplete, after the base handling, it reads the inherited apiState to
 * decide whether to emit a failure value. The department, area, manager and group option methods
 * pass straight through to a StoreQueryLogic built on the same Activity, and a successful request
 * in this class emits once without being completed here.
 */
package com.galnovio.manager.logic.store;

import android.app.Activity;

import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiConstants;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.entity.bean.AddStoreResult;
import com.galnovio.manager.entity.bean.AreaOption;
import com.galnovio.manager.entity.bean.DepartmentOption;
import com.galnovio.manager.entity.bean.GroupOption;
import com.galnovio.manager.entity.bean.ManagerOption;
import com.galnovio.manager.entity.bean.StoreBasisInfoBean;
import com.galnovio.manager.entity.bean.StoreBasisInfoSaveBean;
import com.galnovio.manager.entity.bean.StoreCustomerSaveBean;
import com.galnovio.manager.entity.bean.StoreDetailInfoBean;
import com.galnovio.manager.entity.bean.StoreDetailInfoOptionsBean;
import com.galnovio.manager.entity.table.UserInfo;

import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

/**
 * Wraps the store-editing API calls in Rx Observables and binds them to the given Activity. The
 * option lookups are delegated to StoreQueryLogic. These observables report results only through
 * onNext (getStoreBasisInfo completes on failure, addBasisInfo after its marker) and never call
 * onError, so callers must treat a null or false emission as the failure signal.
 */
public class StoreLogic {

    /**
     * Passed to every ApiDialogCallback created here and to the StoreQueryLogic, so all requests
     * and their dialogs are tied to this one Activity.
     */
    private Activity activity;
    /**
     * Created once in the constructor and reused by every option method; it holds the same
     * Activity reference as this class.
     */
    private StoreQueryLogic queryLogic;

    public StoreLogic(Activity activity) {
        this.activity = activity;
        queryLogic = new StoreQueryLogic(activity);
    }

    /**
     * 获取客户基础信息
     */
    public Observable<StoreBasisInfoBean> getStoreBasisInfo(final String address_id) {
        return Observable.create(new Observable.OnSubscribe<StoreBasisInfoBean>() {
            @Override
            public void call(final Subscriber<? super StoreBasisInfoBean> subscriber) {
                // The Call is built inside call(), so each subscription sends a new request with
                // the address_id captured when the Observable was built.
                Call<ApiResult<StoreBasisInfoBean>> call = ApiClient.getApi().getStoreBasisInfo(address_id);
                // A failed request completes without an emission, so the caller can end its wait.
                call.enqueue(new ApiDialogCallback<StoreBasisInfoBean>(activity) {
                    @Override
                    public boolean success(StoreBasisInfoBean storeBasisInfoBean) {
                        // Emits the body without completing the stream, so a subscriber that waits
                        // for onCompleted gets no completion on success.
                        subscriber.onNext(storeBasisInfoBean);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        // The base completion handling runs before apiState is read and the
                        // subscriber is completed.
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            subscriber.onCompleted();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取大区数据
     */
    public Observable<List<DepartmentOption>> getStoreBasisDepartmentOption() {
        // The Observable comes straight from StoreQueryLogic, which emits null instead of a list
        // on any failure and completes only after a successful list.
        return queryLogic.getDepartmentOption();
    }

    /**
     * 根据Id查找大区
     */
    public DepartmentOption findDepartmentOptionById(int id, List<DepartmentOption> options) {
        // The result is null when no match is found within three levels.
        return queryLogic.getDepartmentById(id, options);
    }

    /**
     * 获取地区数据
     */
    public Observable<List<AreaOption>> getStoreBasisAreaOption() {
        // The staff id is read from UserInfo when this method is called, not when the Observable
        // is subscribed, because it is captured as a final argument.
        return queryLogic.getAreaOption(UserInfo.getStaffId());
    }

    /**
     * 获取负责人员数据
     */
    public Observable<List<ManagerOption>> getStoreBasisManagerOption(String departmentId) {
        // departmentId is forwarded unchanged as the query argument; a failed lookup emits null
        // and leaves the stream open.
        return queryLogic.getManagerOption(departmentId);
    }

    /**
     * 获取分组数据
     */
    public Observable<List<GroupOption>> getStoreBasisGroupOption(String managerId) {
        // Same contract as the manager lookup, keyed by managerId instead.
        return queryLogic.getGroupOption(managerId);
    }

    public Observable<AddStoreResult> addBasisInfo(final StoreBasisInfoSaveBean bean) {
        return Observable.create(new Observable.OnSubscribe<AddStoreResult>() {
            @Override
            public void call(final Subscriber<? super AddStoreResult> subscriber) {
                // bean is sent as given; no field is checked here before the request goes out.
                Call<ApiResult<AddStoreResult>> call = ApiClient.getApi().addStoreBasisInfo(bean);
                call.enqueue(new ApiDialogCallback<AddStoreResult>(activity, "正在提交", "创建客户成功") {
                    @Override
                    public boolean success(AddStoreResult addStoreResult) {
                        subscriber.onNext(addStoreResult);
                        return false;
                    }

                    @Override
                    public void onApiError(ApiResult<AddStoreResult> result, AddStoreResult addStoreResult) {
                        // A server message of exactly "add_address" is not treated as an error.
                        // The dialog is dismissed, a bean whose address is that marker is emitted,
                        // and the stream completes. Callers must therefore check getAddress() on
                        // each result before treating it as a created store.
                        if (result.getMsg().equals("add_address")) {
                            getmDialog().dismiss();
                            // This local name hides the outer bean parameter; only the marker
                            // address is set here, no other field.
                            AddStoreResult bean = new AddStoreResult();
                            bean.setAddress("add_address");
                            subscriber.onNext(bean);
                            subscriber.onCompleted();
                        } else {
                            // Every other API error message goes to the base handling; this branch
                            // itself sends nothing to the subscriber.
                            super.onApiError(result, addStoreResult);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs after the base completion handling. Any state other than SUCCESS is
                        // reported as a null emission, unless the marker above already completed
                        // the stream.
                        if (apiState != ApiConstants.ApiState.SUCCESS && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    }
                });
            }
        });
    }

    public Observable<AddStoreResult> addAnotherBasisInfo(final StoreBasisInfoSaveBean bean) {
        return Observable.create(new Observable.OnSubscribe<AddStoreResult>() {
            @Override
            public void call(final Subscriber<? super AddStoreResult> subscriber) {
                // Same request shape as addBasisInfo but to a separate endpoint, and onApiError is
                // not overridden, so an "add_address" message gets the base error handling like
                // any other.
                Call<ApiResult<AddStoreResult>> call = ApiClient.getApi().addAnotherStoreBasisInfo(bean);
                call.enqueue(new ApiDialogCallback<AddStoreResult>(activity, "正在提交", "新增客户地址成功") {
                    @Override
                    public boolean success(AddStoreResult addStoreResult) {
                        subscriber.onNext(addStoreResult);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            // Failure emits null and leaves the stream open, since no branch of
                            // this callback completes it.
                            subscriber.onNext(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 客户基础资料编辑
     */
    public Observable<Boolean> editBasisInfo(final StoreBasisInfoSaveBean bean) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // The raw Call and ApiDialogCallback types leave the response body untyped; only
                // whether the call succeeded reaches the subscriber.
                Call<ApiResult> call = ApiClient.getApi().editStoreBasisInfo(bean);
                call.enqueue(new ApiDialogCallback(activity, "正在提交", "编辑客户基础信息成功") {
                    @Override
                    public boolean success(Object o) {
                        // The body passed in is ignored; success is reported as true here and any
                        // other final state as false from onComplete.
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

    public Observable<StoreDetailInfoBean> getStoreDetailInfo(final String address_id, final String customer_id) {
        return Observable.create(new Observable.OnSubscribe<StoreDetailInfoBean>() {
            @Override
            public void call(final Subscriber<? super StoreDetailInfoBean> subscriber) {
                // Both ids are captured when the Observable is built and sent together on every
                // subscription.
                Call<ApiResult<StoreDetailInfoBean>> call = ApiClient.getApi().getStoreDetailInfo(address_id, customer_id);
                call.enqueue(new ApiDialogCallback<StoreDetailInfoBean>(activity) {

                    @Override
                    public boolean success(StoreDetailInfoBean storeDetailInfoBean) {
                        subscriber.onNext(storeDetailInfoBean);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            // A null emission means the detail could not be loaded, so callers
                            // must check for it before reading fields.
                            subscriber.onNext(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取客户详细信息的选项部分
     */
    public Observable<StoreDetailInfoOptionsBean> getStoreDetailInfoOptions() {
        return Observable.create(new Observable.OnSubscribe<StoreDetailInfoOptionsBean>() {
            @Override
            public void call(final Subscriber<? super StoreDetailInfoOptionsBean> subscriber) {
                // The options request takes no arguments from the caller, and each subscription
                // issues it again.
                Call<ApiResult<StoreDetailInfoOptionsBean>> call = ApiClient.getApi().getStoreDetailInfoOption();
                call.enqueue(new ApiDialogCallback<StoreDetailInfoOptionsBean>(activity) {
                    @Override
                    public boolean success(StoreDetailInfoOptionsBean storeDetailInfoOptionsBean) {
                        subscriber.onNext(storeDetailInfoOptionsBean);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            subscriber.onNext(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 保存客户店铺信息
     */
    public Observable<StoreDetailInfoBean> saveStoreDetailInfo(final StoreCustomerSaveBean bean) {
        return Observable.create(new Observable.OnSubscribe<StoreDetailInfoBean>() {
            @Override
            public void call(final Subscriber<? super StoreDetailInfoBean> subscriber) {
                // The save response is typed as the detail bean, so a successful save hands back
                // detail data rather than a flag, unlike editBasisInfo.
                Call<ApiResult<StoreDetailInfoBean>> call = ApiClient.getApi().saveCustomerStore(bean);
                call.enqueue(new ApiDialogCallback<StoreDetailInfoBean>(activity, "正在提交", "保存店铺信息成功") {

                    @Override
                    public boolean success(StoreDetailInfoBean storeDetailInfoBean) {
                        subscriber.onNext(storeDetailInfoBean);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (apiState != ApiConstants.ApiState.SUCCESS) {
                            subscriber.onNext(null);
                        }
                    }
                });
            }
        });
    }
}
