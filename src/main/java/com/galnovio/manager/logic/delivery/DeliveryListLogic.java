/*
 * Fetches a driver's delivery orders and the rejection-quantity standard for stores.
 * getDeliveryResult comes in two forms. One lets ApiDialogCallback manage a loading dialog. The
 * other uses plain ApiCallback and reports every kind of failure into a SweetAlertDialog that the
 * caller supplies. In both forms, results reach the LogicCallback only on success.
 */
package com.galnovio.manager.logic.delivery;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galnovio.manager.api.ApiCallback;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.entity.bean.DeliveryResult;
import com.galnovio.manager.entity.bean.StoreRejectQtyStdBean;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.utils.DialogUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DeliveryListLogic {
    /**
     * Host activity for the ApiDialogCallback-based requests; the dialog overload does not use it.
     */
    Activity activity;

    public DeliveryListLogic(Activity activity) {
        this.activity = activity;
    }

    public void getDeliveryResult(int delivery_staff_id, int type, final LogicCallback<List<DeliveryResult.Item>> callback) {
        Call<ApiResult<List<DeliveryResult.Item>>> call = ApiClient.getApi().getDeliveryResult(delivery_staff_id, type);
        call.enqueue(new ApiDialogCallback<List<DeliveryResult.Item>>(activity, "正在获取送货单") {
            @Override
            public boolean success(List<DeliveryResult.Item> items) {
                if (callback != null) {
                    callback.call(items);
                }
                return false;
            }
        });
    }

    /**
     * The caller owns dialog. On success this method leaves the dialog untouched, so dismissing it
     * is up to callback. Each of the three failure kinds (API error, HTTP error, throwable)
     * switches it to an error display through DialogUtils.
     */
    public void getDeliveryResult(int delivery_staff_id, int type, final LogicCallback<List<DeliveryResult.Item>> callback, final SweetAlertDialog dialog) {
        Call<ApiResult<List<DeliveryResult.Item>>> call = ApiClient.getApi().getDeliveryResult(delivery_staff_id, type);
        call.enqueue(new ApiCallback<List<DeliveryResult.Item>>() {
            @Override
            public void onSuccess(ApiResult<List<DeliveryResult.Item>> response, List<DeliveryResult.Item> items) {
                if (callback != null) {
                    callback.call(items);
                }
            }

            @Override
            public void onApiError(ApiResult<List<DeliveryResult.Item>> errorResponse, List<DeliveryResult.Item> items) {
                // A failed API result goes to the dialog, and callback is not called.
                DialogUtils.changeToApiError(dialog, errorResponse);
            }

            @Override
            public void onHttpError(Response<ApiResult<List<DeliveryResult.Item>>> response) {
                DialogUtils.changeToError(dialog, response);
            }

            @Override
            public void onThrowable(Throwable t) {
                DialogUtils.changeToFailure(dialog, t);
            }
        });
    }

    /**
     * The three id strings are passed through as the caller formatted them; the bean reaches
     * callback only on success.
     */
    public void getStoreRejectQtyStd(String stock_out_route_id, String customer_address_ids, String sales_order_ids, final LogicCallback<StoreRejectQtyStdBean> callback) {
        Call<ApiResult<StoreRejectQtyStdBean>> call = ApiClient.getApi().getStoreRejectQtyStd(stock_out_route_id, customer_address_ids, sales_order_ids);
        call.enqueue(new ApiDialogCallback<StoreRejectQtyStdBean>(activity) {
            @Override
            public boolean success(StoreRejectQtyStdBean num) {
                if (callback != null) {
                    callback.call(num);
                }
                return false;
            }
        });
    }
}
