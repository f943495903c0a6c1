/*
 * Shows and edits one store across tabbed fragments: a basis tab, a detail tab, and a business tab
 * that appears only after the first result that needs no save. The address and customer ids come
 * from the intent, default to empty strings, and are replaced by the ids that arrive in
 * onLoadInfoResult. The save menu item validates both fragments and asks the basis fragment to
 * save. A result with needSave true then makes the detail fragment save as well. A visit button,
 * shown only for users holding the BD_VISIT right once both ids are known, opens the visit screen
 * after location is confirmed available.
 */
package com.galnovio.manager.view.module.store;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityStoreInfoBinding;
import com.galnovio.manager.entity.bean.RightsEnum;
import com.galnovio.manager.entity.bean.RoundStoreInfoBean;
import com.galnovio.manager.entity.bean.StoreBasisInfoBean;
import com.galnovio.manager.logic.login.RightsLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.MapUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.module.visit.VisitInfoActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@ContentViewResId(R.layout.activity_store_info)
public class StoreInfoActivity extends BaseActivity<ActivityStoreInfoBinding>
												implements StoreInfoBasisFragment.OnFragmentInteractionListener, StoreInfoDetailFragment.OnFragmentInteractionListener {

	/**
	 * Intent extra keys under which initData looks for the address id and customer id.
	 */
	public static String CUSTOMER_ADDRESS_ID = "StoreInfoActivity.CUSTOMER_ADDRESS_ID";
	public static String CUSTOMER_CUSTOMER_ID = "StoreInfoActivity.CUSTOMER_CUSTOMER_ID";

	private FragmentAdapter adapter;

	private String mAddressId = "";
	private String mCustomerId = "";

	/**
	 * Held here as well as in the adapter, so the save menu and onLoadInfoResult can call these
	 * exact instances.
	 */
	StoreInfoBasisFragment storeInfoBasisFragment;

	StoreInfoDetailFragment storeInfoDetailFragment;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initView();
	}

	private void initView() {
		// On the call from onCreate the adapter is still null, so the pager starts on page 0. A
		// later call would keep the page currently shown.
		int index =  0 ;
		if (adapter != null)
			index = mBind.viewPager.getCurrentItem();
		storeInfoBasisFragment =  StoreInfoBasisFragment.newInstance(mAddressId);
		storeInfoDetailFragment =  StoreInfoDetailFragment.newInstance(mAddressId, mCustomerId);
		adapter = new FragmentAdapter(getSupportFragmentManager(), storeInfoBasisFragment, storeInfoDetailFragment);
		// Three pages on each side covers all pages the adapter can hold, so none of them is
		// destroyed while swiping.
		mBind.viewPager.setOffscreenPageLimit(3);
		mBind.viewPager.setAdapter(adapter);
		mBind.slidingTabLayout.setDistributeEvenly(true);
		mBind.slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorPrimary));
		mBind.slidingTabLayout.setViewPager(mBind.viewPager);
		mBind.viewPager.setCurrentItem(index);
		// The button stays hidden until onLoadInfoResult decides, from rights and ids, whether to
		// show it.
		mBind.btnSubmit.setVisibility(View.GONE);
	}

	private void reloadSlidingTab(){
		// Rebinding the tab strip to the pager makes it pick up a changed page count, such as the
		// business tab being added.
		mBind.slidingTabLayout.setViewPager(mBind.viewPager);
	}

	private void initData() {
		mAddressId = getIntent().getStringExtra(CUSTOMER_ADDRESS_ID);
		// Missing extras become empty strings, so the fragments and the TextUtils.isEmpty checks
		// receive a string instead of null.
		mAddressId = mAddressId == null?"":mAddressId;
		mCustomerId = getIntent().getStringExtra(CUSTOMER_CUSTOMER_ID);
		mCustomerId = mCustomerId == null ? "" : mCustomerId;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_store_info_save, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		if (item.getItemId() == R.id.menu_save) {
			// The check calls short-circuit, so the detail fragment is not checked when the basis
			// check fails. The item is reported as handled even when nothing is saved.
			if (storeInfoBasisFragment.check() && storeInfoDetailFragment.check())
				storeInfoBasisFragment.try2SaveInfo();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onLoadInfoResult(String customer_id, String address_id, StoreBasisInfoBean infoBean, boolean needSave) {
		mCustomerId = customer_id;
		mAddressId = address_id;
		// The detail fragment receives the new ids before any save below, so it saves against
		// them.
		storeInfoDetailFragment.loadCustomerId(customer_id, address_id);

		if(needSave)//界面需要保存数据
			storeInfoDetailFragment.try2SaveInfo();
		// The business tab is added at most once, and only from a result that needs no save.
		if(!needSave && adapter.storeInfoBusinessFragment == null){
			adapter.addStoreInfoBusiness(mAddressId);
			reloadSlidingTab();
		}
		// A non-null lookup means the user holds the visit right. Without it, the button keeps
		// whatever visibility it already had.
		if(RightsLogic.getRights().findByValue(RightsEnum.BD_VISIT.getValue()) != null){
			if(!TextUtils.isEmpty(mAddressId) && !TextUtils.isEmpty(mCustomerId)){
				mBind.btnSubmit.setVisibility(View.VISIBLE);
			}else {
				mBind.btnSubmit.setVisibility(View.GONE);
			}
			// Each result installs a new listener, replacing the earlier one, so the visit uses
			// the infoBean from the latest result.
			mBind.btnSubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MapUtils.isLocateEnable(getActivity()).subscribe(new Action1<Boolean>() {
						@Override
						public void call(Boolean result) {
							if (result) {
								// Copies the store's ids, address, name, receiver and coordinates
								// into the bean handed to the visit screen.
								RoundStoreInfoBean bean = new RoundStoreInfoBean();
								bean.setCustomer_address_id(String.valueOf(infoBean.getAddress_id()));
								bean.setFK_customer_id(String.valueOf(infoBean.getCustomer_id()));
								bean.setAddress(infoBean.getAddress());
								bean.setStore_name(infoBean.getStore_name());
								bean.setReceiver(infoBean.getReceiver());
								bean.setLat(infoBean.getLatitude());
								bean.setLng(infoBean.getLongitude());
								Bundle bundle = new Bundle();
								bundle.putParcelable(VisitInfoActivity.STORE_INFO,bean);
								ActivityUtils.startActivity(getActivity(), VisitInfoActivity.class,bundle);
							} else {
								// Tells the user to enable the app's location permission, then
								// requests coarse location.
								ToastUtils.showLong("请先开启app获取手机定位的权限");
								ActivityCompat.requestPermissions(getActivity(),
										new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 121);
							}
						}
					});
				}
			});
		}

	}

	private static class FragmentAdapter extends FragmentStatePagerAdapter {

		/**
		 * All three titles exist from the start, but getCount exposes the third only after the
		 * business fragment is created.
		 */
		List<String> mTitles = new ArrayList<>();
		StoreInfoBasisFragment storeInfoBasisFragment;
		StoreInfoDetailFragment storeInfoDetailFragment;
		StoreInfoBusinessFragment storeInfoBusinessFragment;

		public FragmentAdapter(FragmentManager fm ,StoreInfoBasisFragment storeInfoBasisFragment, StoreInfoDetailFragment storeInfoDetailFragment) {
			super(fm);
			this.storeInfoBasisFragment = storeInfoBasisFragment;
			this.storeInfoDetailFragment = storeInfoDetailFragment;
			mTitles.add("基本信息");
			mTitles.add("店铺详情");
			mTitles.add("业务资讯");
		}

		public void addStoreInfoBusiness(String address_id){
			// notifyDataSetChanged raises the count from 2 to 3, so the pager adds the business
			// page.
			storeInfoBusinessFragment = StoreInfoBusinessFragment.newInstance(address_id);
			notifyDataSetChanged();
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			// The list always holds three titles after construction, so this returns the title at
			// the position.
			return mTitles.size() != 0 ? mTitles.get(position) : "";
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the held instances for pages 0 and 1. Page 2 gets the business fragment when
			// it exists and a blank Fragment otherwise.
			return position == 0 ? storeInfoBasisFragment :
					(	position == 1 ? storeInfoDetailFragment :
							(position == 2 && storeInfoBusinessFragment != null)? storeInfoBusinessFragment : new Fragment());
		}

		@Override
		public int getCount() {
			return storeInfoBusinessFragment == null ? 2: 3;
		}
	}
}
