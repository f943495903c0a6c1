/*
 * Hosts the two main pages in a ViewPager that is kept in step with a BottomNavigationView. It
 * also shows a version label and a toolbar menu that opens customer service. initView wires the
 * tab bar and the pager to update each other: choosing a tab moves the pager to that item's order,
 * and swiping to a page selects the matching tab. The pager's adapter builds the manager list for
 * page 0 and the personal center for any other page.
 */
package com.galnovio.manager.view.module.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.galnovio.manager.BuildConfig;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityUserMainBinding;
import com.galnovio.manager.logic.base.CustomerServiceLogic;
import com.galnovio.manager.utils.UpgradeAndCrashUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;

@ContentViewResId(R.layout.activity_user_main)
public class UserMainActivity extends BaseActivity<ActivityUserMainBinding> {

    /**
     * This is the page count returned by getCount. With 2, the pager shows index 0 (manager list)
     * and index 1 (personal center).
     */
    public static int COUNT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        init();
    }

    private void init() {
    }

    private void initView() {

        // getSupportActionBar() returns null when the theme supplies no action bar, hence the
        // guard. Turning off home-as-up keeps an up arrow from showing on this screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // The version label shows this build's version, and tapping it runs an upgrade check.
        mBind.tvLevel.setText("当前版本：" + BuildConfig.VERSION_NAME);
        mBind.tvLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpgradeAndCrashUtils.checkUpgrade(getActivity(), true, false);
            }
        });

        mBind.layoutTab.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The menu item's order is used directly as the page index, so each item's order
                // in the menu resource must equal its page position (home 0, user 1).
                mBind.viewPager.setCurrentItem(item.getOrder(), true);
                // Returning true lets the navigation view mark the tapped item as selected.
                return true;
            }
        });

        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager());
        mBind.viewPager.setAdapter(adapter);

        mBind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the reverse mapping for swipes: page 0 selects the home tab and any
                // other page selects the user tab, keeping the bar in step with the pager.
                int id = position == 0 ? R.id.action_home : R.id.action_user;
                mBind.layoutTab.setSelectedItemId(id);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager and calls getItem
     * only for a position whose fragment is not there yet, so each call must return a new
     * instance.
     */
    private class MainViewPagerAdapter extends FragmentPagerAdapter {
        public MainViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = new ManagerListFragment();
                    break;
                // With COUNT at 2, default covers position 1, the last page.
                default:
                    fragment = new PersonalCenterFragment();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return COUNT;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 添加menu项
        getMenuInflater().inflate(R.menu.menu_customer_service, menu);
        // Returning true makes the inflated customer-service item appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSelected = true;
        switch (item.getItemId()) {
            // 菜单的点击事件
            case R.id.menu_customer_service:
                // This item is handled here, so true is returned. Other ids fall through to the
                // superclass, and its result is returned.
                CustomerServiceLogic.startWithUser(getActivity());

                break;
            default:
                isSelected = super.onOptionsItemSelected(item);
                break;
        }
        return isSelected;
    }

    private void infoRemind(int infoCount) {
        switch (COUNT) {
            case 2:
                break;
        }
    }
}
