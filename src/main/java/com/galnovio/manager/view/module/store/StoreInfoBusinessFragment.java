package com.galnovio.manager.view.module.store;

import android.os.Bundle;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.FragmentStoreInfoBusinessBinding;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;

/**
 * 门店信息-业务资讯
 * No request serves a store's business news yet, so the tab shows the page's empty state.
 */
@ContentViewResId(R.layout.fragment_store_info_business)
public class StoreInfoBusinessFragment extends BaseFragment<FragmentStoreInfoBusinessBinding> {

    private static final String ARG_PARAM1 = "StoreInfoBusinessFragment.CUSTOMER_ADDRESS_ID";

    public static StoreInfoBusinessFragment newInstance(String address_id) {
        StoreInfoBusinessFragment fragment = new StoreInfoBusinessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, address_id);
        fragment.setArguments(args);
        return fragment;
    }
}
