/*
 * Declares the Retrofit HTTP endpoints that the app calls on its backend. They cover store address
 * and customer records, the option lists used in selection screens, visits, password changes and
 * verification codes, nearby stores, driver delivery and receipt handling, scan payments with
 * query and reversal, sales reports, and staff login with token retrieval. Each method returns a
 * Call wrapping ApiResult<T>, and no request is sent until that Call is executed or enqueued. The
 * interface itself enforces no order between calls.
 */
package com.galnovio.manager.api;

import com.galnovio.manager.entity.bean.AddStoreResult;
import com.galnovio.manager.entity.bean.AreaOption;
import com.galnovio.manager.entity.bean.BdSaleDailyBean;
import com.galnovio.manager.entity.bean.BdSaleSortingType;
import com.galnovio.manager.entity.bean.DeliveryDetails;
import com.galnovio.manager.entity.bean.DeliveryResult;
import com.galnovio.manager.entity.bean.DepartmentOption;
import com.galnovio.manager.entity.bean.GroupOption;
import com.galnovio.manager.entity.bean.LoginResult;
import com.galnovio.manager.entity.bean.ManagerOption;
import com.galnovio.manager.entity.bean.OrderReceiptFilterType;
import com.galnovio.manager.entity.bean.PayResult;
import com.galnovio.manager.entity.bean.PayReverse;
import com.galnovio.manager.entity.bean.ReturnProduct;
import com.galnovio.manager.entity.bean.ReturnType;
import com.galnovio.manager.entity.bean.RoundStoreBean;
import com.galnovio.manager.entity.bean.RoundStoreInfoBean;
import com.galnovio.manager.entity.bean.SaleDailyDepartmentBean;
import com.galnovio.manager.entity.bean.SaleDepartmentBean;
import com.galnovio.manager.entity.bean.StoreBasisInfoBean;
import com.galnovio.manager.entity.bean.StoreBasisInfoSaveBean;
import com.galnovio.manager.entity.bean.StoreCustomerSaveBean;
import com.galnovio.manager.entity.bean.StoreDetailInfoBean;
import com.galnovio.manager.entity.bean.StoreDetailInfoOptionsBean;
import com.galnovio.manager.entity.bean.StoreListBean;
import com.galnovio.manager.entity.bean.StoreRejectQtyStdBean;
import com.galnovio.manager.entity.bean.UserDailyOrderInfo;
import com.galnovio.manager.entity.bean.UserDailyProductInfo;
import com.galnovio.manager.entity.bean.VisitAddBean;
import com.galnovio.manager.entity.bean.VisitCategorySpec;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.entity.table.UserInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * 查看地址详细信息
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/app-get-address-info")
    Call<ApiResult<StoreBasisInfoBean>> getStoreBasisInfo(@Field("address_id") String address_id);

    /**
     * 保存地址基本信息(新增)
     */
    @POST("/api/SaleManage/app-add-address-info")
    Call<ApiResult<AddStoreResult>> addStoreBasisInfo(@Body StoreBasisInfoSaveBean bean);

    /**
     * 另增一个门店地址
     */
    @POST("/api/SaleManage/app-add-another-address")
    Call<ApiResult<AddStoreResult>> addAnotherStoreBasisInfo(@Body StoreBasisInfoSaveBean bean);

    /**
     * 保存地址基本信息(编辑)
     */
    @POST("/api/SaleManage/app-edit-address-info")
    Call<ApiResult> editStoreBasisInfo(@Body StoreBasisInfoSaveBean bean);

    /**
     * 查看门店详细信息
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/app-get-customer-store")
    Call<ApiResult<StoreDetailInfoBean>> getStoreDetailInfo(@Field("address_id") String address_id, @Field("customer_id") String customer_id);

    /**
     * 保存门店详细信息(新增)
     */
    @POST("/api/SaleManage/app-save-customer-store")
    Call<ApiResult<StoreDetailInfoBean>> saveCustomerStore(@Body StoreCustomerSaveBean bean);

    /**
     * 获取门店详细信息下拉选项框数据
     */
    @GET("/api/SaleManage/app-store-option")
    Call<ApiResult<StoreDetailInfoOptionsBean>> getStoreDetailInfoOption();

    /**
     * 引导选项(省市区三级联动)数据
     */
    @FormUrlEncoded
    @POST("/api/Region/get-tree")
    Call<ApiResult<List<AreaOption>>> getAreaOption(@Field("staff_id") String staff_id);

    /**
     * 引导选项(负责人)数据
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/get-manager-options")
    Call<ApiResult<List<ManagerOption>>> getManagerOption(@Field("department_id") String department_id);

    /**
     * 引导选项(销售小组)数据
     */
    @FormUrlEncoded
    @POST("/api/SaleGroup/get-options-by-manager-id")
    Call<ApiResult<List<GroupOption>>> getGroupOption(@Field("manager_id") String manager_id);

    /**
     * 引导选项(销售机构)数据
     */
    @POST("/api/SaleManage/get-third-department-options")
    Call<ApiResult<List<DepartmentOption>>> getDepartmentOption();

    /**
     * 新增拜访信息
     */
    @POST("/api/VisitAnalysis/app-new")
    Call<ApiResult<Object>> addVisit(@Body VisitAddBean bean);

    /**
     * 商品品类规格
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/app-get-category-spec")
    Call<ApiResult<List<VisitCategorySpec>>> getVisitCategorySpec(@Field("customer_id") String customer_id);

    /**
     * 修改密码（旧密码）
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/modify-password-by-old-password")
    Call<ApiResult<Object>> changePasswordWithOld(@Field("staff_id") String staff_id, @Field("password") String password, @Field("old_password") String old_password);

    /**
     * 修改密码（验证码）
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/modify-password-by-verification-code")
    Call<ApiResult<Object>> changePasswordWithCode(@Field("mobile") String mobile, @Field("password") String password, @Field("verification_code") String verification_code);

    /**
     * 发送手机验证码(登录使用)
     */
    @FormUrlEncoded
    @POST("/api/DeliveryStaff/send-verification-code")
    Call<ApiResult<Object>> getVerificationCode(@Field("mobile") String mobile);

    /**
     * 发送手机验证码(找回密码使用)
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/send-verification-code")
    Call<ApiResult<Object>> getFindPasswordCode(@Field("mobile") String mobile);


    // -------------------------------------------BD业务员模块------------------------------------------//

    /**
     * 附近门店数据
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/get-near-store-list")
    Call<ApiResult<List<RoundStoreBean>>> getRoundStore(@Field("lng") String lng, @Field("lat") String lat);

    /**
     * 附近门店详细信息数据
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/get-near-store-detail")
    Call<ApiResult<RoundStoreInfoBean>> getStoreInfo(@Field("customer_address_id") String customer_address_id);

    /**
     * 查看送货详情数据
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/sale-app-get-delivery-details")
    Call<ApiResult<DeliveryDetails>> getBdDeliveryDetails(@Field("customer_address_id") int customer_address_id,
                                                          @Field("delivery_date") String delivery_date,
                                                          @Field("stock_out_route_id") int stock_out_route_id);

    /**
     * 门店信息数据
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/get-customer-store-list")
    Call<ApiResult<StoreListBean>> getStoreManagerList(@Field("department_id") String department_id,
                                                       @Field("manager_id") String manager_id,
                                                       @Field("store_name") String store_name,
                                                       @Field("receive_name") String receive_name,
                                                       @Field("receive_mobile") String receive_mobile,
                                                       @Field("in_service") String in_service,
                                                       @Field("search_days") String search_days,
                                                       @Field("min_sale_count") String min_sale_count,
                                                       @Field("max_sale_count") String max_sale_count,
                                                       @Field("province_id") String province_id,
                                                       @Field("city_id") String city_id,
                                                       @Field("district_id") String district_id,
                                                       @Field("sort_field") String sort_field,
                                                       @Field("sort_type") String sort_type,
                                                       @Field("customer_status") String customer_status,
                                                       @Field("sale_group_id") String sale_group_id,
                                                       @Field("pages") String pages);


    /**
     * 获取7牛token
     */
    @GET("/api/Qiniu/token")
    Call<ApiResult<String>> getQiniuToken();

    //--------------------------------------送货人员---------------------------------------//

    /**
     * 司机登陆
     */
    @FormUrlEncoded
    @POST("/api/DeliveryStaff/delivery_app_login")
    Call<ApiResult<LoginResult>> loginByVerificationCode(@Field("mobile") String mobile,
                                                         @Field("code") String code);

    /**
     * BD业务员---送达/异常订单查看接口
     */
    @POST("/api/SaleManage/get-receipt-list-by-store")
    Call<ApiResult<List<DeliveryResult.Item>>> getCompleteOrder(@Body OrderReceiptFilterType orderReceiptFilterType);

    /**
     * BD业务员---获取本门店须订退货数量
     */
    @FormUrlEncoded
    @POST("/api/DeliveryStaff/get-store-reject-qty-std")
    Call<ApiResult<StoreRejectQtyStdBean>> getStoreRejectQtyStd(@Field("stock_out_route_id") String stock_out_route_id, @Field("customer_address_ids") String customer_address_ids, @Field("sales_order_ids") String sales_order_ids);


    /**
     * 司机登录获取token
     */
    @FormUrlEncoded
    @POST("/api/DeliveryStaff/delivery_get_token")
    Call<ApiResult<Driver>> getDeliveryToken(@Field("delivery_staff_id") int delivery_staff_id, @Field("sign") String sign);


    /**
     * 拒收产品名单
     */
    @FormUrlEncoded
    @POST("/api/DeliveryStaff/get-reject-and-not-stock-in-product-list")
    Call<ApiResult<List<ReturnProduct>>> getReturnProductList(@Field("delivery_staff_id") int delivery_staff_id);

    /**
     * 送达回单数据列表
     */
    @FormUrlEncoded
    @POST("/api/DeliveryStaff/store-delivery-info")
    Call<ApiResult<List<DeliveryResult.Item>>> getDeliveryResult(@Field("delivery_staff_id") int delivery_staff_id, @Field("type") int type);

    /**
     * 送货详情
     */
    @FormUrlEncoded
    @POST("/api/DeliveryStaff/get-delivery-details")
    Call<ApiResult<DeliveryDetails>> getDeliveryDetails(@Field("customer_address_id") int customer_address_id, @Field("stock_out_route_id") int stock_out_route_id);

    /**
     * 添加微信支付宝回单
     */
    @FormUrlEncoded
    @POST("/api/DeliveryStaff/add-driver-receipt")
    Call<ApiResult> addDriverReceipt(@Field("out_transaction_id") String out_transaction_id,
                                     @Field("total_amount") String total_amount,
                                     @Field("stock_out_route_id") String stock_out_route_id,
                                     @Field("delivery_staff_id") String delivery_staff_id,
                                     @Field("customer_address_id") String customer_address_id,
                                     @Field("trade_type") String trade_type);

    /**
     * 完成本站点送货
     */
    @FormUrlEncoded
    @POST("/api/DeliveryStaff/delivery-complete")
    Call<ApiResult<Object>> completeDelivery(@Field("customer_address_id") int customer_address_id,
                                             @Field("stock_out_route_id") int stock_out_route_id,
                                             @Field("store_distance") double store_distance,
                                             @Field("lng") double lng,
                                             @Field("lag") double lag,
                                             @Field("return_order") String return_order);
    /**
     * 支付宝/微信扫码支付
     */
    @FormUrlEncoded
    @POST("/api/Swiftpass/driver-pay")
    Call<ApiResult<PayResult>> driverPay(@Field("auth_code") String auth_code,
                                              @Field("subject") String subject,
                                              @Field("out_trade_no") String out_trade_no,
                                              @Field("total_amount") int total_amount,
                                              @Field("device_id") String device_id,
                                              @Field("stock_out_route_id") int stock_out_route_id,
                                              @Field("delivery_staff_id") int delivery_staff_id,
                                              @Field("customer_address_ids") String customer_address_ids,
                                              @Field("sale_order_ids") String sale_order_ids,
                                              @Field("staff_id") String staff_id);
    /**
     * 支付宝/微信支付
     */
    @FormUrlEncoded
    @POST("/api/Swiftpass/pay")
    Call<ApiResult<PayResult>> pay(@Field("auth_code") String auth_code,
                                   @Field("subject") String subject,
                                   @Field("out_trade_no") String out_trade_no,
                                   @Field("total_amount") int total_amount,
                                   @Field("device_id") String device_id,
                                   @Field("stock_out_route_id") int stock_out_route_id,
                                   @Field("delivery_staff_id") int delivery_staff_id,
                                   @Field("customer_address_id") int customer_address_id);

    /**
     * 支付宝/微信订单查询
     */
    @FormUrlEncoded
    @POST("/api/Swiftpass/get")
    Call<ApiResult<PayResult>> payQuery(@Field("out_trade_no") String out_trade_no);


    /**
     * 撤销支付
     */
    @FormUrlEncoded
    @POST("/api/Swiftpass/reverse")
    Call<ApiResult<PayReverse>> reversePay(@Field("out_trade_no") String out_trade_no, @Field("delivery_staff_id") int delivery_staff_id);

    /**
     * 获取退货类型选项
     */
    @GET("/api/ReturnType/type-option")
    Call<ApiResult<List<ReturnType>>> getReturnTypeList();


    /**
     * 销售类日事物中各部门名称
     */
    @POST("/api/SaleManage/app-sale-department")
    Call<ApiResult<List<SaleDailyDepartmentBean>>> getSaleDailyDepartment();

    /**
     * 销售管理日报
     */
    @POST("/api/SaleManage/app-bd-sale-report")
    Call<ApiResult<BdSaleDailyBean>> getBdSaleDailyData(@Body BdSaleSortingType bdSaleSortingType);

    //--------------------------------------用户管理员---------------------------------------//

    /**
     * 用户登陆
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/app-staff-login")
    Call<ApiResult<UserInfo>> userLogin(@Field("username") String username,
                                        @Field("password") String password);
    /**
     * 获取三级部门列表
     */
    @POST("/api/SaleManage/get-third-level-department")
    Call<ApiResult<List<SaleDepartmentBean>>> getThirdLevelDepartment();

    /**
     * 获取用户当日订单信息
     */
    @FormUrlEncoded
    @POST("/api/appCustomerOrderLines")
    Call<ApiResult<List<UserDailyOrderInfo>>> getUserDailyOrderList(@Field("sale_date") String sale_date, @Field("customer_address_id") String customer_address_id);

    /**
     * 获取用户当日下单产品信息
     */
    @FormUrlEncoded
    @POST("/api/appCustomerSaleDetail")
    Call<ApiResult<List<UserDailyProductInfo>>> getUserDailyProductList(@Field("sale_date") String sale_date, @Field("customer_address_id") String customer_address_id);

    /**
     * 用户当日订单修改提交
     */
    @FormUrlEncoded
    @POST("/api/appCustomerOrderModify")
    Call<ApiResult<Object>> saveUserDailyOrder(@Field("source_type") String source_type, @Field("orderInfo") String orderInfo);

    /**
     * 用户登录获取token
     */
    @FormUrlEncoded
    @POST("/api/SaleManage/app-staff-get-token")
    Call<ApiResult<UserInfo>> getUserToken(@Field("staff_id") String staff_id, @Field("sign") String sign);

}
