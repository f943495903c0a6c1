/*
 * Shows the site sales daily report in a web view for a chosen date and set of departments, and
 * hands that choice off to SaleDailyFilterActivity. On creation it fetches the department list
 * through SaleLogic, joins every id into a comma list and loads the report for the current time.
 * The filter screen receives the list, the current selection and the time, and its result replaces
 * the time and selection and reloads the page. mSelectedTime drives the bound title through a
 * change callback, so every change to it rewrites the heading.
 */
package com.galnovio.manager.view.module.daily;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.databinding.ActivitySaleDailyBinding;
import com.galnovio.manager.entity.bean.SaleDepartmentBean;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.DateUtils;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.widget.BaseSweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 *  站点销售日报视图
 * */

@ContentViewResId(R.layout.activity_sale_daily)
public class SaleDailyActivity extends BaseActivity<ActivitySaleDailyBinding> {
    /**
     * Request code that ties the filter launch in onOptionsItemSelected to the result check in
     * onActivityResult.
     */
    private static int QUERY_CODE = 2010;
    /**
     * Full department list from the first fetch, passed whole to the filter screen so it can build
     * one checkbox per entry.
     */
    private ArrayList<SaleDepartmentBean> mDepartments = new ArrayList<>() ;
    private ObservableLong mSelectedTime = new ObservableLong(0);
    /**
     * Comma-joined department ids currently shown; it starts as every fetched id and is later
     * replaced by the filter result.
     */
    private String mSelectedDepartment = "";
    SaleLogic mLogic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }


    private void initData(){
        final ObservableField<String> date = new ObservableField<>();
        mBind.setDate(date);
        // The callback is registered before the first set so that setting the current time below
        // already fills the title; ObservableLong only notifies on an actual change, and going
        // from 0 to now is one.
        mSelectedTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                date.set(DateUtils.format("yyyy-MM-dd",mSelectedTime.get())
                        + "-站点销售日报");
            }
        });
        mSelectedTime.set(System.currentTimeMillis());

        mLogic = new SaleLogic();
        // The same progress dialog is handed on to the web view load, so it stays up through both
        // the department fetch and the page load; being cancellable lets the user leave if either
        // stalls.
        BaseSweetAlertDialog dialog = DialogUtils.showProgress(getActivity(),"正在加载");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        mLogic.getSaleDepartments().subscribe(new Action1<List<SaleDepartmentBean>>() {
            @Override
            public void call(List<SaleDepartmentBean> saleDepartmentBeans) {
                // The answer may come after the user cancelled the dialog and left; the destroyed
                // screen's web view and dialog are then left alone.
                if (isDestroyed()) return;
                if (saleDepartmentBeans!=null && saleDepartmentBeans.size()>0){

                    mDepartments.addAll(saleDepartmentBeans);
                    StringBuilder ids = new StringBuilder();
                    // Each id gets a leading comma, then the first comma is removed: ids 12 and 15
                    // give ",12,15" and then "12,15".
                    for(SaleDepartmentBean bean : saleDepartmentBeans){
                        ids.append(",").append(bean.getId());
                    }
                    if(ids.indexOf(",")!=-1){
                        ids.deleteCharAt(ids.indexOf(","));
                    }
                    mSelectedDepartment = ids.toString();
                    loadByDepartmentIds(String.valueOf(mSelectedTime.get()),mSelectedDepartment,dialog);
                }
                else {
                    // An empty list is how SaleLogic reports any failure; the error is only shown
                    // while the dialog is still up, since the user may already have dismissed it.
                    if(dialog.isShowing()){
                        DialogUtils.changeToApiError(dialog,"数据加载失败，请退出重试");

                    }
                }
            }
        });

    }

    /**
     * Dropping the last three characters of the time string turns, for example, "5000" into "5"
     * before it goes into the dateTs query with the id list.
     */
    private void loadByDepartmentIds(String date,String id,BaseSweetAlertDialog dialog){
        // milliseconds to seconds
        if(date.length()>3){
            date = date.substring(0,date.length()-3);
        }
        String url = ApiClient.getApiUrl() + "/api/dailySaleBI?dateTs="+date+"&department_ids="+id;
        mBind.webView.loadUrlWithDialog(url,dialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.webView.destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_store_list_select, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result ;
        if (item.getItemId() == R.id.menu_return) {
            Bundle bundle = new Bundle();
            // The time goes out as a string here, while the filter screen returns it as a long
            // extra, which onActivityResult reads with getLongExtra.
            bundle.putParcelableArrayList(SaleDailyFilterActivity.DEPARTMENT_LIST,mDepartments);
            bundle.putString(SaleDailyFilterActivity.DEPARTMENT,mSelectedDepartment);
            bundle.putString(SaleDailyFilterActivity.DATE,String.valueOf(mSelectedTime.get()));
            ActivityUtils.startActivityForResult(getActivity(),
                    SaleDailyFilterActivity.class,bundle,QUERY_CODE);
            result = true;
        }
        else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==QUERY_CODE && resultCode== Activity.RESULT_OK){
            // A missing date falls back to 0; setting it fires the title callback whenever it
            // differs from the current time.
            Long date = data.getLongExtra(SaleDailyFilterActivity.DATE,0);
            mSelectedTime.set(date);
            mSelectedDepartment = data.getStringExtra(SaleDailyFilterActivity.DEPARTMENT);
            mSelectedDepartment = mSelectedDepartment==null ? "" : mSelectedDepartment;
            // Each reload from the filter gets its own new progress dialog for the web view load.
            loadByDepartmentIds(String.valueOf(mSelectedTime.get()),mSelectedDepartment,
                    DialogUtils.showProgress(getActivity(),"正在加载"));
        }

    }
}
