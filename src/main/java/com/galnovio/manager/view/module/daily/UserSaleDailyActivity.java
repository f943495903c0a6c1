/*
 * Opens a web report of one staff member's customer sales, optionally for a single day, and lets
 * the page call back into the app. The staff id and sale date come from the launching intent, with
 * the stored user's staff id as the fallback, and both are put into the report URL. A JavaScript
 * bridge gives the page two calls: dialling a phone number, and opening UserSaleDailyInfoActivity
 * for a customer address and date.
 */
package com.galnovio.manager.view.module.daily;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.databinding.ActivityUserSaleDailyBinding;
import com.galnovio.manager.entity.table.UserInfo;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.widget.BaseSweetAlertDialog;

@ContentViewResId(R.layout.activity_user_sale_daily)
public class UserSaleDailyActivity extends BaseActivity<ActivityUserSaleDailyBinding> {
    public final static String SALE_DATE = "UserSAleDailyActivity.SALE_DATE";
    public final static String STAFF_ID = "UserSAleDailyActivity.STAFF_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra(STAFF_ID);
        if(id == null || id.isEmpty()){
            id = UserInfo.getStaffId();
        }
        String sale_date = getIntent().getStringExtra(SALE_DATE);
        sale_date = sale_date == null ? "" : sale_date;

        // An empty id is only reported by a toast; the page is still loaded with an empty
        // staff_id.
        if(id.isEmpty()){
            ToastUtils.showError("数据加载错误,请退出重试");
        }

        BaseSweetAlertDialog dialog = DialogUtils.showProgress(this,"正在加载");
        dialog.setCanceledOnTouchOutside(true);
        String  url = ApiClient.getApiUrl() + "/api/appCustomerSaleReport?staff_id=";
        url = url+id;
        if(!sale_date.isEmpty()){
            // Dates of three characters or fewer are left out of the URL entirely; a longer one
            // loses its last three digits, so "5000" becomes sale_date=5.
            if(sale_date.length()>3){
                // milliseconds to seconds
                sale_date = sale_date.substring(0,sale_date.length()-3);
                url = url +"&sale_date="+sale_date;
            }

        }

        // The page reaches the methods below through the JavaScript name "msg", so it is added
        // before the load starts.
        mBind.webView.addJavascriptInterface(new JavaScriptClickInterface(),"msg");
        mBind.webView.loadUrlWithDialog(url,dialog);

    }

    class JavaScriptClickInterface{
        @JavascriptInterface
        public void appCallPhone(String phone){
            // Any failure to start the dialler, such as no app handling ACTION_DIAL, is swallowed
            // silently.
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
            catch (Throwable e){

            }
        }

        @JavascriptInterface
        public void appGetCustomerAddressId(String params){
            Bundle bundle = new Bundle();
            // The page sends "date,addressId" in one string; "20,7" gives sale date "20" and
            // address id "7".
            String saleDate = params.split(",")[0];
            String addressId = params.split(",")[1];
            Log.e("UserSaleDailyActivity", "appGetCustomerAddressId: "+addressId+","+saleDate );

            bundle.putString(UserSaleDailyInfoActivity.ADDRESS_ID,addressId);
            bundle.putString(UserSaleDailyInfoActivity.SALE_DATE,saleDate);
            ActivityUtils.startActivity(getActivity(),UserSaleDailyInfoActivity.class,bundle);
        }

    }

}
