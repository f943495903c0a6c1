/*
 * Loads the current driver's return-product list from the server and passes it to a LogicCallback.
 * Loading state and errors go through the supplied ApiLayout via ApiLayoutCallback, and the
 * callback runs only from success.
 */
package com.galnovio.manager.logic.delivery;

import android.app.Activity;

import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiLayout;
import com.galnovio.manager.api.ApiLayoutCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.entity.bean.ReturnProduct;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.logic.base.LogicCallback;

import java.util.List;

import retrofit2.Call;

/**
 * 司机端
 */
public class ReturnProductLogic {

    private Activity activity;

    public ReturnProductLogic(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取返品列表
     *
     * @param apiLayout
     * @param callback
     */
    public void getReturnProductList(ApiLayout apiLayout, final LogicCallback<List<ReturnProduct>> callback) {
        // The driver id is read from Driver.getCurDriverId() when the call is made, so the list
        // follows whichever driver is signed in at that moment.
        Call<ApiResult<List<ReturnProduct>>> call = ApiClient.getApi().getReturnProductList(Driver.getCurDriverId());
        call.enqueue(new ApiLayoutCallback<List<ReturnProduct>>(apiLayout) {
            @Override
            public void success(List<ReturnProduct> returnProducts) {
                if (callback != null) {
                    callback.call(returnProducts);
                }
            }
        });
    }

}
