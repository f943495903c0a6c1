package com.galnovio.manager.view.module.store;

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

    public static StoreInfoBusinessFragment newInstance(String address_id) {
        return new StoreInfoBusinessFragment();
    }
}
