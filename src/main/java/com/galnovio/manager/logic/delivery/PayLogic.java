/*
 * Builds a payment request from a scanned payment code for the delivery side and sends it through
 * the single private pay method. Each public entry point derives a merchant trade number, a
 * subject line and an amount, fills in driver or staff identifiers, and then calls pay. By route,
 * by sales orders, or the combined payWithOrder forms all follow this path. pay enqueues the API
 * call behind a progress dialog and reports through PayCallback: success() on a successful result,
 * and complete() from onComplete. In debug builds every entry point sends an amount of 1 instead
 * of the given total.
 */
package com.galnovio.manager.logic.delivery;

import android.app.Activity;

import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.api.ApiResult;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.entity.bean.PayResult;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.utils.DateUtils;
import com.galnovio.manager.utils.DeviceUtils;

import retrofit2.Call;

/**
 * 司机端：扫描二维码支付
 */
public class PayLogic {

    private static final int QUERY_LIMIT = 6;//最大查询次数
    private static final long QUERY_TIME = 5000;//查询间隔
    /**
     * Host activity for the dialog callback in pay; the activity parameters of the public methods
     * are used only to read the device id.
     */
    private Activity activity;

    public PayLogic(Activity activity) {
        this.activity = activity;
    }

    /**
     * 依据路线支付
     *
     * @param activity
     * @param auth_code
     * @param stock_out_route_id
     * @param total_amount
     * @param customer_address_id
     * @param area_abbr
     * @param payCallback
     */
    public void payWithRouteId(Activity activity, String auth_code, int stock_out_route_id, int total_amount, String customer_address_id, String area_abbr, PayCallback payCallback) {
        // The 15-character stamp runs from a two-digit year down to milliseconds, so trade numbers
        // built at different milliseconds differ even when every other input is the same.
        String now_time = DateUtils.format("yyMMddHHmmssSSS", System.currentTimeMillis());
        // Stays 0 when no driver is signed in, and 0 is then sent as delivery_staff_id.
        int delivery_staff_id = 0;
        if (Driver.getCurrentDriver() != null)
            delivery_staff_id = Driver.getCurrentDriver().getGid();
        String device_id = DeviceUtils.GetDeviceID(activity);
        // Route-keyed trade number is prefix, area, route id, then stamp; for example area "AB"
        // and route 42 give "QGTAB42" followed by the 15-digit stamp.
        String out_trade_no = "QGT" + area_abbr + stock_out_route_id + now_time;
        String subject = now_time + "Android" + "-" + "合并收款";
        // Order ids and staff id go out empty, so the request identifies the payment only by route
        // and driver.
        pay(auth_code, subject, out_trade_no, AppConfig.IS_DEBUG ? 1 : total_amount, device_id, stock_out_route_id, delivery_staff_id, customer_address_id, "", "", payCallback);
    }

    /**
     * 依据订单支付
     *
     * @param activity
     * @param auth_code
     * @param sales_order_ids
     * @param total_amount
     * @param customer_address_id
     * @param area_abbr
     * @param payCallback
     */
    public void payWithSalesId(Activity activity, String auth_code, String sales_order_ids, int total_amount, String customer_address_id, String area_abbr, PayCallback payCallback) {
        String now_time = DateUtils.format("yyMMddHHmmssSSS", System.currentTimeMillis());
        String user_id = UserInfo.getStaffId();
        String device_id = DeviceUtils.GetDeviceID(activity);
        // Order-keyed trade number puts the stamp before the staff id, where the route form has
        // the route id.
        String out_trade_no = "QGT" + area_abbr + now_time + user_id;
        String subject = now_time + "Android" + "-" + "合并收款";
        // Route id and delivery staff id are sent as 0; the order ids and staff id identify this
        // payment.
        pay(auth_code, subject, out_trade_no, AppConfig.IS_DEBUG ? 1 : total_amount, device_id, 0, 0, customer_address_id, sales_order_ids, user_id, payCallback);
    }

    /**
     * Route-only form; forwards with an empty order id string.
     */
    public void payWithOrder(Activity activity, String auth_code, int stock_out_route_id, int total_amount, String customer_address_id, String store_name, String area_abbr, boolean isBd, PayCallback payCallback) {
        payWithOrder(activity, auth_code, stock_out_route_id, "", total_amount, customer_address_id, store_name, area_abbr, isBd, payCallback);
    }

    /**
     * Order-only form; forwards with route id 0.
     */
    public void payWithOrder(Activity activity, String auth_code, String sales_order_ids, int total_amount, String customer_address_id, String store_name, String area_abbr, boolean isBd, PayCallback payCallback) {
        payWithOrder(activity, auth_code, 0, sales_order_ids, total_amount, customer_address_id, store_name, area_abbr, isBd, payCallback);
    }

    /**
     * Combined form where isBd chooses between a staff-keyed trade number and a route-keyed one
     * built from the current driver.
     */
    public void payWithOrder(Activity activity, String auth_code, int stock_out_route_id, String sales_order_ids, int total_amount, String customer_address_id, String store_name, String area_abbr, boolean isBd, PayCallback payCallback) {
        String now_time = DateUtils.format("yyMMddHHmmssSSS", System.currentTimeMillis());
        String device_id = DeviceUtils.GetDeviceID(activity);
        // Unlike the other entry points, the subject starts with the store name.
        String subject = store_name + now_time + "收货支付";
        int amount = AppConfig.IS_DEBUG ? 1 : total_amount;
        if (sales_order_ids.isEmpty() && stock_out_route_id == 0) {
        }
        String staff_id = "";
        int delivery_staff_id = 0;
        if (Driver.getCurrentDriver() != null)
            delivery_staff_id = Driver.getCurrentDriver().getGid();
        String out_trade_no = "QGT" + area_abbr;
        // For field staff the trade number ends with stamp then staff id, as in payWithSalesId,
        // and any signed-in driver id is reset to 0.
        if (isBd) {//外业
            staff_id = UserInfo.getStaffId();
            out_trade_no += now_time + staff_id;
            delivery_staff_id = 0;
        } else {
            // Otherwise staff_id stays empty and the number is area, route id, stamp; with route
            // id 0 it reads "QGT" + area + "0" + stamp.
            out_trade_no += stock_out_route_id + now_time;
        }
        pay(auth_code, subject, out_trade_no, amount, device_id, stock_out_route_id, delivery_staff_id, customer_address_id, sales_order_ids, staff_id, payCallback);
    }

    /**
     * 依据订单或路线支付
     *
     * @param auth_code
     * @param subject
     * @param out_trade_no
     * @param amount
     * @param device_id
     * @param stock_out_route_id
     * @param delivery_staff_id
     * @param customer_address_id
     * @param sale_order_ids
     * @param staff_id
     * @param payCallback
     */
    private void pay(String auth_code, String subject, String out_trade_no, int amount, String device_id, int stock_out_route_id, int delivery_staff_id, String customer_address_id, String sale_order_ids, String staff_id, PayCallback payCallback) {
        // Every public path ends here, and the request always carries both route and order fields,
        // with the unused side 0 or empty.
        Call<ApiResult<PayResult>> call = ApiClient.getApi().driverPay(auth_code, subject, out_trade_no, amount, device_id, stock_out_route_id, delivery_staff_id, customer_address_id, sale_order_ids, staff_id);
        // The dialog is shown on the field activity and asks the payer to confirm in their payment
        // app, where a password may be required.
        call.enqueue(new ApiDialogCallback<PayResult>(activity, "支付成功", "正在支付,请切换到微信/支付宝确认是否需要输入密码", false) {
            @Override
            public boolean success(PayResult payResult) {
                if (payCallback != null)
                    payCallback.success();
                return false;
            }

            @Override
            public void onComplete() {
                // complete() is called after the base class's onComplete handling has run.
                super.onComplete();
                if (payCallback != null)
                    payCallback.complete();
            }
        });
    }

    /**
     * 支付回调
     */
    public interface PayCallback {
        void success();

        void complete();
    }
}
