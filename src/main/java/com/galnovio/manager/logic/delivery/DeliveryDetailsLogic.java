/*
 * Drives a delivery-detail screen. It fetches the detail and the list of return types, and
 * recomputes return, point, coupon and remaining amounts locally from the return quantities. It
 * then submits completion with the driver's position. Each loader hands its result to a
 * LogicCallback only from success; errors are left to ApiDialogCallback. completeDelivery shows
 * its own progress dialog, asks MapUtils for the current location, measures the straight-line
 * distance to the store, and posts the returns as JSON.
 */
package com.galnovio.manager.logic.delivery;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.app.Constant;
import com.galnovio.manager.entity.bean.DeliveryDetails;
import com.galnovio.manager.entity.bean.DeliveryResult;
import com.galnovio.manager.entity.bean.DeliveryReturn;
import com.galnovio.manager.entity.bean.ReturnType;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.utils.MapUtils;
import com.galnovio.manager.utils.MathUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.widget.BaseSweetAlertDialog;

import java.util.List;

import retrofit2.Call;

public class DeliveryDetailsLogic {

    private final Activity activity;

    public DeliveryDetailsLogic(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both ids are sent unchanged; callback may be null, in which case the result is discarded.
     */
    public void getDeliveryDetails(int customer_address_id, int stock_out_route_id, final LogicCallback<DeliveryDetails> callback) {
        Call<ApiResult<DeliveryDetails>> call = ApiClient.getApi().getDeliveryDetails(customer_address_id, stock_out_route_id);
        call.enqueue(new ApiDialogCallback<DeliveryDetails>(activity, "正在加载") {
            @Override
            public boolean success(DeliveryDetails deliveryDetails) {
                if (callback != null) {
                    callback.call(deliveryDetails);
                }
                return false;
            }
        });
    }

    /**
     * Same flow as getDeliveryDetails, with delivery_date added to the request.
     */
    public void getBdDeliveryDetails(int customer_address_id, String delivery_date, int stock_out_route_id, final LogicCallback<DeliveryDetails> callback) {
        Call<ApiResult<DeliveryDetails>> call = ApiClient.getApi().getBdDeliveryDetails(customer_address_id, delivery_date, stock_out_route_id);
        call.enqueue(new ApiDialogCallback<DeliveryDetails>(activity, "正在加载") {
            @Override
            public boolean success(DeliveryDetails deliveryDetails) {
                if (callback != null) {
                    callback.call(deliveryDetails);
                }
                return false;
            }
        });
    }


    public void getReturnTypeList(final LogicCallback<List<ReturnType>> callback) {
        Call<ApiResult<List<ReturnType>>> call = ApiClient.getApi().getReturnTypeList();
        call.enqueue(new ApiDialogCallback<List<ReturnType>>(activity, "正在加载退货类型") {
            @Override
            public boolean success(List<ReturnType> returnTypes) {
                if (callback != null) {
                    callback.call(returnTypes);
                }
                return false;
            }
        });
    }

    /**
     * Overwrites the amount fields of deliveryDetails in place from the current return quantities;
     * lines and each line's data must be non-null. For each item, the points and coupon kept are
     * the share of the quantity not returned: value - value / stock_qty * return_qty.
     */
    public void updateDeliveryDetails(DeliveryDetails deliveryDetails) {

        double return_amount = 0;
        double totalPoint = 0;
        double totalUsedCouponValue = 0;
        for (int i = 0; i < deliveryDetails.getLines().size(); i++) {
            for (int j = 0; j < deliveryDetails.getLines().get(i).getData().size(); j++) {

                DeliveryDetails.LinesBean.DataBean d = deliveryDetails.getLines().get(i).getData().get(j);
                return_amount = MathUtils.addForDouble(return_amount, d.getReturnAmount());

                // 积分计算
                if (d.getStock_qty() != 0.0) {
                    double pointDis = MathUtils.divideForDouble(d.getPoint(), d.getStock_qty());
                    double pointTemp = MathUtils.multiplyForDouble(pointDis, d.getReturn_qty());
                    totalPoint += MathUtils.subtractForDouble(d.getPoint(), pointTemp);
                }
                // 优惠券计算
                double usedCouponValueDis = 0;
                if (d.getStock_qty() != 0.0) {
                    usedCouponValueDis = MathUtils.divideForDouble(d.getStock_coupon_paid(), d.getStock_qty());
                    usedCouponValueDis = MathUtils.multiplyForDouble(usedCouponValueDis, d.getReturn_qty());
                }
                double actualUsedCouponValue = MathUtils.subtractForDouble(d.getStock_coupon_paid(), usedCouponValueDis);
                totalUsedCouponValue = MathUtils.addForDouble(totalUsedCouponValue, actualUsedCouponValue);
            }
        }
        deliveryDetails.setReturn_amount(return_amount);
        deliveryDetails.setReceive_amount(MathUtils.subtractForDouble(deliveryDetails.getTotal_amount(), return_amount));
        // The point total is divided by 10 before it is stored and subtracted below, e.g. 20
        // points become 2.0.
        totalPoint = MathUtils.divideForDouble(totalPoint, 10.0);
        deliveryDetails.setTotal_point(totalPoint);
        deliveryDetails.setCoupon_paid(totalUsedCouponValue);

        // 剩余应收= 订单金额 - 退货金额 - 标准积金额- 优惠券金额 - 已收现金
        double afterReturn = MathUtils.subtractForDouble(deliveryDetails.getTotal_amount(), return_amount);
        double afterPoint = MathUtils.subtractForDouble(afterReturn, totalPoint);
        double afterCoupon = MathUtils.subtractForDouble(afterPoint, totalUsedCouponValue);
        // Worked example: total 100, returns 15, points 2.0, coupon 5 and claimed 30 leave 100 -
        // 15 - 2 - 5 - 30 = 48.
        double residueAmount = MathUtils.subtractForDouble(afterCoupon, deliveryDetails.getClaimed_amount());
        deliveryDetails.setResidue_amount(residueAmount);
    }

    /**
     * deliveryReturn is serialised with the shared Gson instance in Constant. callback receives
     * true only from success, and is never called on failure.
     */
    public void completeDelivery(final DeliveryResult.Item item, List<DeliveryReturn> deliveryReturn, final LogicCallback<Boolean> callback) {
        final BaseSweetAlertDialog dialog = DialogUtils.showProgress(activity, "正在提交");
        dialog.show();
        MapUtils.getCurrentLocation(activity, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null location skips both the request and the GPS toast; in every case the
                // progress dialog is dismissed below.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        LatLng latLng_driver = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        LatLng latLng_store = new LatLng(item.getLat(), item.getLng());
                        // Straight-line distance between driver and store, which is sent along
                        // with the driver's coordinates.
                        double store_distance = AMapUtils.calculateLineDistance(latLng_driver, latLng_store);
                        Call<ApiResult<Object>> call = ApiClient.getApi().completeDelivery(item.getCustomer_address_id(), item.getStock_out_route_id(),
                                store_distance, aMapLocation.getLongitude(), aMapLocation.getLatitude(), Constant.gson.toJson(deliveryReturn));
                        call.enqueue(new ApiDialogCallback<Object>(activity, "正在提交") {
                            @Override
                            public boolean success(Object o) {
                                if (callback != null) {
                                    callback.call(true);
                                }
                                return false;
                            }
                        });
                    } else {
                        ToastUtils.showError("请检查是否开启GPS");
                    }
                }
                // Runs as soon as the request is enqueued, not when it finishes; the
                // ApiDialogCallback above is given its own progress text for the request itself.
                dialog.dismiss();
            }
        });
    }
}
