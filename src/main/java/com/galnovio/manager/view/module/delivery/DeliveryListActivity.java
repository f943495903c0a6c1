/*
 * Shows the current driver's deliveries in two swipeable tabs, waiting and completed. The two
 * lists are fetched one after the other through DeliveryListLogic (status 1, then status 2 inside
 * the first callback) and merged into one DeliveryResult. Each finished pair of fetches ends in
 * initView, which rebuilds the pager adapter and keeps the selected tab. A page change, a
 * DeliveryCompleteEvent, or a refresh from the waiting tab calls reload. A floating badge added
 * straight to the window manager shows the customer-service count and opens customer service when
 * tapped, while the options menu changes with the tab and holds map, returns, payment, upgrade and
 * logout actions.
 */
package com.galnovio.manager.view.module.delivery;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galnovio.manager.BuildConfig;
import com.galnovio.manager.R;
import com.galnovio.manager.app.AppConfig;
import com.galnovio.manager.databinding.ActivityDeliveryListBinding;
import com.galnovio.manager.entity.bean.DeliveryResult;
import com.galnovio.manager.entity.event.CustomerServiceEvent;
import com.galnovio.manager.entity.event.DeliveryCompleteEvent;
import com.galnovio.manager.entity.event.DeliveryPayEvent;
import com.galnovio.manager.entity.table.Driver;
import com.galnovio.manager.logic.base.CustomerServiceLogic;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.logic.delivery.DeliveryListLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.DeviceUtils;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.utils.UpgradeAndCrashUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.module.login.LoginActivity;
import com.galnovio.manager.view.widget.BaseSweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ContentViewResId(R.layout.activity_delivery_list)
public class DeliveryListActivity extends BaseActivity<ActivityDeliveryListBinding> {

    /**
     * Rebuilt on every load by initView; it is null only before the first load finishes, which
     * tells initView whether to keep the current page.
     */
    private FragmentAdapter adapter;

    private TextView tvCount;
    /**
     * Root of the floating badge, kept so onDestroy can remove the same view from the window
     * manager.
     */
    private View floatView;
    /**
     * Drops to false only while initView reselects the saved page, so that this programmatic
     * selection does not set off another reload.
     */
    private boolean needReload = true;

    /**
     * Latest merged result, replaced on each load and null until the first pair of requests
     * returns; the map action checks for null.
     */
    DeliveryResult deliveryResult;
    DeliveryListLogic logic;
    /**
     * Set in onCreateOptionsMenu so page changes can toggle the map and pay items; it is null
     * until the menu is created.
     */
    Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; it delivers the customer-service
        // count and delivery-complete events.
        EventBus.getDefault().register(this);

        // Starts the asynchronous load; the pager gets no adapter until both requests have
        // returned.
        init();
        createFloatView();
        addListener();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.exit);
            getSupportActionBar().setElevation(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The badge was added to the window manager by hand, so it is removed by hand.
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(floatView);
    }

    private void createFloatView() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.view_float_customer,null);
        tvCount=(TextView)root.findViewById(R.id.tv_count);
        // The subscriber is not marked sticky, so the last posted count is read here by hand to
        // fill the badge at once.
        CustomerServiceEvent event=EventBus.getDefault().getStickyEvent(CustomerServiceEvent.class);
        // With no stored event, or a count of zero, the handler is skipped and the label is left
        // as inflated.
        if (event!=null&&event.getNum()>0){
            onEvent(event);
        }

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceLogic.startWithDelivery(getActivity());
            }
        });

        // x is the full screen width and y is 100 px below the vertical middle, both measured from
        // the top-left because of the gravity below; on a 1080x1920 screen this gives x=1080 and
        // y=1060.
        DisplayMetrics dm = DeviceUtils.getDisplayMetrics(this);
        int x = dm.widthPixels;
        int y = dm.heightPixels/2+100;

        // An 80x70 dp application window. NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input and
        // touches outside the badge go on to the activity beneath.
        WindowManager.LayoutParams lp= new WindowManager.LayoutParams(
                DeviceUtils.dip2px(this,80), DeviceUtils.dip2px(this,70), WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        lp.x=x;
        lp.y=y;
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm.addView(root, lp);
        floatView = root;
    }

    private void addListener() {
        mBind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Every selection reloads. reload() ends in initView(), which reselects the saved
                // page with the flag down, so that reselection starts no other load.
                if(needReload){
                    reload();
                }

                // The map item shows only on tab 0 (waiting) and the pay item only on tab 1
                // (completed); if the menu is not created yet, nothing is toggled.
                if(menu != null)
                    for (int i = 0; i < menu.size(); i++) {
                        if(menu.getItem(i).getItemId() == R.id.menu_map){
                            menu.getItem(i).setVisible(position == 0);
                        }
                        if(menu.getItem(i).getItemId() == R.id.menu_pay){
                            menu.getItem(i).setVisible(position == 1);
                        }
                    }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The completed request starts only inside the waiting callback, so initView runs once, with
     * both lists in deliveryResult. Unlike reload, it passes no progress dialog.
     */
    private void init() {
        logic = new DeliveryListLogic(this);
        logic.getDeliveryResult(Driver.getCurDriverId(), 1, new LogicCallback<List<DeliveryResult.Item>>() {
            @Override
            public void call(List<DeliveryResult.Item> items) {
                // A new result object on each load, so the one the previous adapter was built from
                // is left unchanged.
                deliveryResult = new DeliveryResult();

                ArrayList<DeliveryResult.Item> waitList = new ArrayList<>();
                waitList.addAll(items);
                deliveryResult.setWait_delivery(waitList);
                logic.getDeliveryResult(Driver.getCurDriverId(), 2, new LogicCallback<List<DeliveryResult.Item>>() {
                    @Override
                    public void call(List<DeliveryResult.Item> items) {
                        ArrayList<DeliveryResult.Item> completeList = new ArrayList<>();
                        completeList.addAll(items);
                        deliveryResult.setComplete_delivery(completeList);
                        initView();
                    }
                });
            }
        });
    }

    /**
     * Same two-step fetch as init, but with a progress dialog that is handed to both logic calls.
     * It is dismissed only after the second list arrives, just before the view is rebuilt.
     */
    public void reload(){
        BaseSweetAlertDialog dialog = DialogUtils.showProgress(getActivity(), "正在获取送货单");
        logic.getDeliveryResult(Driver.getCurDriverId(), 1, new LogicCallback<List<DeliveryResult.Item>>() {
            @Override
            public void call(List<DeliveryResult.Item> list) {
                deliveryResult = new DeliveryResult();

                ArrayList<DeliveryResult.Item> waitList = new ArrayList<>();
                waitList.addAll(list);
                deliveryResult.setWait_delivery(waitList);
                logic.getDeliveryResult(Driver.getCurDriverId(), 2, new LogicCallback<List<DeliveryResult.Item>>() {
                    @Override
                    public void call(List<DeliveryResult.Item> list) {
                        ArrayList<DeliveryResult.Item> completeList = new ArrayList<>();
                        completeList.addAll(list);
                        deliveryResult.setComplete_delivery(completeList);
                        // Dismissed before initView, which reselects the tab with needReload down,
                        // so no second dialog opens.
                        dialog.dismiss();
                        initView();
                    }
                },dialog);
            }
        },dialog);
    }

    @Subscribe
    public void onEvent(CustomerServiceEvent event){
        if(event.getNum() > 0){
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(event.getNum()));
        }else {
            tvCount.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(DeliveryCompleteEvent event) {
        reload();
    }


    /**
     * Builds a fresh adapter from deliveryResult each time, which also recomputes the tab titles
     * with the new counts. The tab that was selected before is then restored, and position stays 0
     * on the first build. The offscreen limit of 2 keeps both pages alive.
     */
    private void initView() {
        int position = 0;
        if(adapter != null){
            position = mBind.viewPager.getCurrentItem();
        }

        adapter = new FragmentAdapter(getSupportFragmentManager(),deliveryResult);
        mBind.viewPager.setOffscreenPageLimit(2);
        mBind.viewPager.setAdapter(adapter);
        mBind.slidingTabLayout.setDistributeEvenly(true);
        mBind.slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorPrimary));
        // The tab strip is rebound after setAdapter so it reads the new adapter's titles.
        mBind.slidingTabLayout.setViewPager(mBind.viewPager);

        needReload = false;
        // Any onPageSelected this call fires sees needReload false, which prevents a reload loop.
        mBind.viewPager.setCurrentItem(position);
        needReload = true;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_store_distributed, menu);
        this.menu = menu;
        // Hidden at first because the pager starts on tab 0. The level item shows the version
        // name, and tapping it runs the upgrade check.
        menu.findItem(R.id.menu_pay).setVisible(false);
        menu.findItem(R.id.menu_level).setTitle("v" + BuildConfig.VERSION_NAME);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Works only after the first load. The whole result is passed to StoreDistributedActivity
        // as a serializable extra, and an empty waiting list shows a toast instead.
        if (item.getItemId() == R.id.menu_map && deliveryResult != null) {
            if (deliveryResult.getWait_delivery().isEmpty()) {
                ToastUtils.showError("暂无门店");
                return true;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable(StoreDistributedActivity.KEY_DATA, deliveryResult);
            ActivityUtils.startActivity(this, StoreDistributedActivity.class, bundle);
        } else if(item.getItemId() == R.id.menu_return){
            ActivityUtils.startActivity(this,ReturnProductActivity.class);
        }else if (item.getItemId() == android.R.id.home) {
            // The home button acts as logout. On confirm it unregisters customer service, clears
            // the driver token, sets the token's expiry to now, opens LoginActivity and finishes
            // this activity.
            DialogUtils.showNormal(this, "提示", "确定退出登录？", "确定", "取消", new DialogUtils.DialogListener() {
                @Override
                public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                    CustomerServiceLogic.unregister(getActivity());
                    AppConfig.setDriverToken("");
                    AppConfig.setTokenExpiredTime(System.currentTimeMillis());
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class,true);
                    finish();
                    sweetAlertDialog.dismiss();
                }

                @Override
                public void onClickCancel(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }

                @Override
                public void onDismiss() {

                }
            });
            return true;
        } else if (item.getItemId() == R.id.menu_pay) {
            // Payment is only posted as an event for subscribers to act on.
            EventBus.getDefault().post(new DeliveryPayEvent());
            return true;
        } else if (item.getItemId() == R.id.menu_level){
            UpgradeAndCrashUtils.checkUpgrade(getActivity(), true, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Two fixed pages: 0 is waiting and 1 is completed. Titles are fixed at construction with the
     * list sizes; for example, 3 waiting and 5 completed give "待送货(3)" and "已完成(5)". Each instance
     * makes its own two fragments.
     */
    private static class FragmentAdapter extends FragmentStatePagerAdapter {

        List<String> mTitles;
        DeliveryWaitFragment deliveryWaitFragment;
        DeliveryCompleteFragment deliveryCompleteFragment;
        DeliveryResult deliveryResult;

        public FragmentAdapter(FragmentManager fm, DeliveryResult deliveryResult) {
            super(fm);
            mTitles = new ArrayList<>();
            this.deliveryResult = deliveryResult;
            mTitles.add("待送货(" + this.deliveryResult.getWait_delivery().size() + ")");
            mTitles.add("已完成(" + this.deliveryResult.getComplete_delivery().size() + ")");
            deliveryWaitFragment = new DeliveryWaitFragment();
            deliveryCompleteFragment = new DeliveryCompleteFragment();
        }

        /**
         * Pushes new lists into the fragments this adapter already holds, without recomputing the
         * titles.
         */
        public void reload(DeliveryResult deliveryResult){
            this.deliveryResult = deliveryResult;
            deliveryWaitFragment.setData(deliveryResult.getWait_delivery());
            deliveryCompleteFragment.setData(deliveryResult.getComplete_delivery());
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title if the list is empty, although the constructor always adds
            // two.
            return mTitles.size() == 0 ? "" : mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gets the completed fragment, which is safe while getCount
            // is 2.
            if (position == 0) {
                deliveryWaitFragment.setData(deliveryResult.getWait_delivery());
                return deliveryWaitFragment;
            }
            deliveryCompleteFragment.setData(deliveryResult.getComplete_delivery());
            return deliveryCompleteFragment;

        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
