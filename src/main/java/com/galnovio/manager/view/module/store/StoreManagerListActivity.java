/*
 * Shows a paged, sortable list of stores with a summary bar below it. The filter lives in mType,
 * the sort column in mSelectTab, the sort direction in mSortingType and the page in mCurPage.
 * Every reload goes through query: pull-down, pull-up, a sort tab tap and the filter screen's
 * return. query writes the sort into mType and asks StoreQueryLogic for one page. Each answer
 * lands in mList, which the adapter is given, and in mData, which the summary binds. The filter
 * screen receives mType as a Parcelable and hands back a replacement under the same key.
 */
package com.galnovio.manager.view.module.store;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ActivityStoreManagerListBinding;
import com.galnovio.manager.entity.bean.StoreBean;
import com.galnovio.manager.entity.bean.StoreListBean;
import com.galnovio.manager.entity.bean.StoreStoringType;
import com.galnovio.manager.logic.store.StoreQueryLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.view.adapter.BaseBindingRecyclerViewAdapter;
import com.galnovio.manager.view.adapter.ItemBinderBase;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;

import java.util.List;

import rx.functions.Action1;

/**
 * 门店管理
 */
@ContentViewResId(R.layout.activity_store_manager_list)
public class StoreManagerListActivity extends BaseActivity<ActivityStoreManagerListBinding> {

    /**
     * An index from 0 to 3, turned into a sort field name by type2sort_field. It starts on
     * sale_count.
     */
    private ObservableInt mSelectTab = new ObservableInt(0); //选择的tab
    /**
     * 1 on each newly chosen tab. Tapping the same tab again toggles it between 1 and 0.
     */
    private ObservableInt mSortingType = new ObservableInt(1); //排序的类型

    /**
     * Sent together with the page as "page:count", e.g. "2:20" for the second page.
     */
    private static int COUNT = 20; //每页请求数量
    /**
     * Marks the filter screen's result in onActivityResult.
     */
    private static int QUERY_CODE = 2011;

    /**
     * Starts at 1. onLoadmore raises it before querying, and a failed later page lowers it again.
     */
    private int mCurPage; //当前页码

    private StoreQueryLogic mLogic;
    private StoreStoringType mType; //当前的筛选条件

    private ObservableField<StoreListBean> mData = new ObservableField<>(); //返回的汇总数据

    private ObservableArrayList<StoreBean> mList = new ObservableArrayList<>();  //门店列表

    public StoreManagerListActivity() {
        mType = new StoreStoringType();
        mCurPage = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    private void initView() {
        mBind.setData(mData);
        mBind.setSelectTab(mSelectTab);
        mBind.setSortingType(mSortingType);

        //排序按钮点击事件
        View.OnClickListener sortingClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort layout carries its tab index as its tag. A view without a tag does
                // nothing.
                if (v.getTag() != null) {
                    sortByTag(v.getTag().toString());
                }
            }
        };

        mBind.layoutSale.setOnClickListener(sortingClickListener);
        mBind.layoutSaleChange.setOnClickListener(sortingClickListener);
        mBind.layoutCompensate.setOnClickListener(sortingClickListener);
        mBind.layoutRefuse.setOnClickListener(sortingClickListener);

        mBind.springView.setHeader(new DefaultHeader(this));
        mBind.springView.setFooter(new DefaultHeader(this));
        mBind.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so query replaces the list instead of appending to
                // it.
                resetPage();
                query();
            }

            @Override
            public void onLoadmore() {
                // The counter moves before the request, so query knows which page it asked for and
                // can step back on failure.
                mCurPage++;
                query();
            }
        });

        initRv();
    }

    private void initRv() {

        // Rows bind each StoreBean through BR.data into item_store_manager_list. The adapter is
        // given mList itself, so query's clear and addAll act on the list it shows.
        BaseBindingRecyclerViewAdapter<StoreBean> adapter = new BaseBindingRecyclerViewAdapter<StoreBean>(new ItemBinderBase<StoreBean>(BR.data, R.layout.item_store_manager_list), mList) {
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);

                ConstraintLayout layout = holder.itemView.findViewById(R.id.layout);

                // Rows are striped by position: row 0 is white, row 1 grey, row 2 white.
                if (position % 2 != 0) {
                    layout.setBackgroundColor(getActivity().getResources().getColor(R.color.lightGrayBg));
                } else {
                    layout.setBackgroundColor(getActivity().getResources().getColor(R.color.whiteFont));
                }

                //打开门店信息
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The position is captured when the row is bound. Both ids go as strings
                        // under StoreInfoActivity's keys.
                        bundle.putString(StoreInfoActivity.CUSTOMER_ADDRESS_ID, String.valueOf(mList.get(position).getCustomer_address_id()));
                        bundle.putString(StoreInfoActivity.CUSTOMER_CUSTOMER_ID, String.valueOf(mList.get(position).getCustomer_id()));
                        ActivityUtils.startActivity(getActivity(), StoreInfoActivity.class, bundle);
                    }
                });

                holder.itemView.findViewById(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only fills in the dialer. Any throwable while starting it is
                        // caught, so a tap never ends the screen.
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + mList.get(position).getMobile()));
                            startActivity(intent);
                        } catch (Throwable throwable) {

                        }
                    }
                });
            }
        };

        mBind.recyclerView.setAdapter(adapter);
        mBind.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initData() {
        mLogic = new StoreQueryLogic(getActivity());

        // The same defaults the filter screen opens with: valid stores, normal customers, 30 days.
        // Every field is set, because the filter screen restores from them without null checks.
        mType.setDepartment_id("");
        mType.setManager_id("");
        mType.setSale_group_id("");
        mType.setStore_name("");
        mType.setReceive_name("");
        mType.setReceive_mobile("");
        mType.setProvince_id("");
        mType.setCity_id("");
        mType.setDistrict_id("");
        mType.setIn_service("1");
        mType.setCustomer_status("1");
        mType.setSearch_days("30");
        mType.setMin_sale_count("");
        mType.setMax_sale_count("");

        // The first load uses page 1, tab 0 and sort type 1.
        query();
    }

    //点击tab时排序，如果点击的是已经选中的
    //则切换排序方式，反之使用默认的排序方式
    private void sortByTag(String tag) {
        // A sort change always restarts from page 1.
        resetPage();
        int newSelect;

        try {
            // A tag that is not a number falls back to tab 0.
            newSelect = Integer.parseInt(tag);
        } catch (Exception e) {
            newSelect = 0;
        }

        // On tab 0, tapping tab 2 gives tab 2 with type 1. Tapping tab 2 again gives type 0, and a
        // third tap gives type 1.
        if (mSelectTab.get() == newSelect) {
            mSortingType.set(mSortingType.get() == 1 ? 0 : 1);
        } else {
            mSelectTab.set(newSelect);
            mSortingType.set(1);
        }

        query();
    }

    private void resetPage() {
        mCurPage = 1;
    }

    //将tab的index转成排序字段
    private String type2sort_field(int type) {
        // An index outside 0 to 3 sends an empty sort field.
        String ret = "";
        switch (type) {
            case 0:
                ret = "sale_count";
                break;
            case 1:
                ret = "sale_count_increase";
                break;
            case 2:
                ret = "compensate_amount";
                break;
            case 3:
                ret = "reject_amount";
                break;
        }

        return ret;
    }

    private void query() {
        // The sort is written into mType on every query, so the tabs override any sort the filter
        // screen returned, and the filter screen receives the current sort too.
        mType.setSort_field(type2sort_field(mSelectTab.get()));
        mType.setSort_type(String.valueOf(mSortingType.get()));

        mLogic.getListByType(mType, mCurPage + ":" + COUNT).subscribe(new Action1<StoreListBean>() {
            @Override
            public void call(StoreListBean storeListBean) {
                // Page 1 replaces the list, a later page is appended. A failed later page steps
                // the counter back so the next pull-up asks for it again.
                if (storeListBean != null) {
                    if (mCurPage == 1) {
                        mList.clear();
                    }
                    // Null means the request gave no data. On page 1 the list then stays as it
                    // was.
                    mData.set(storeListBean);
                    mList.addAll(storeListBean.getLines());
                } else if (mCurPage > 1) {
                    mCurPage--;
                }

                //当第一次加载成功后显示底部汇总
                if (!mBind.layoutBottom.isShown()) {
                    // The summary bar appears after the first answer arrives, whether or not that
                    // answer held data.
                    mBind.layoutBottom.setVisibility(View.VISIBLE);
                }

                // Ends whichever animation started this query, refresh or load-more.
                mBind.springView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_store_list_select, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            case R.id.menu_return: {
                //跳转到门店筛选页
                Bundle bundle = new Bundle();
                // The current filter goes to the filter screen under "QUERY_STORE_TYPE", the key
                // read back in onActivityResult.
                bundle.putParcelable("QUERY_STORE_TYPE", mType);
                ActivityUtils.startActivityForResult(getActivity(), StoreManagerQueryActivity.class, bundle, QUERY_CODE);
            }
            break;
            default:
                // Any other item, such as up navigation, is left to the base class.
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    /**
     * 筛选条件返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == QUERY_CODE && resultCode == RESULT_OK) {
            // The filter is replaced wholesale and the paging restarts. A cancelled filter screen
            // keeps the old filter.
            mType = data.getParcelableExtra("QUERY_STORE_TYPE");
            resetPage();
            query();
        }
    }
}
