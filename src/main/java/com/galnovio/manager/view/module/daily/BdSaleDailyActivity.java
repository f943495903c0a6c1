/*
 * Shows a paged, sortable list of daily sales rows plus a summary object, both fetched through
 * BdSaleDailyLogic. All request parameters live in the single mType object. The sort tabs and pull
 * gestures change its order fields and page, and the filter screen's result changes its date and
 * department. Each change ends in sort(), which sends a copy with the date cut to seconds and
 * merges the reply into mData and mList. mCurPage decides whether a reply replaces or extends the
 * list, so every path that should restart the list calls resetPage() before sort(). Tapping a row
 * opens the per-staff daily screen for the current date.
 */
package com.galnovio.manager.view.module.daily;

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
import com.galnovio.manager.databinding.ActivityBdSaleDailyBinding;
import com.galnovio.manager.entity.bean.BdSaleDailyBean;
import com.galnovio.manager.entity.bean.BdSaleSortingType;
import com.galnovio.manager.logic.daily.BdSaleDailyLogic;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.utils.DateUtils;
import com.galnovio.manager.view.adapter.BaseBindingRecyclerViewAdapter;
import com.galnovio.manager.view.adapter.ItemBinderBase;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;

import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 客户日销售
 */
@ContentViewResId(R.layout.activity_bd_sale_daily)
public class BdSaleDailyActivity extends BaseActivity<ActivityBdSaleDailyBinding> {

    /**
     * Index of the active sort tab, bound to the layout; type2sort_field maps 0, 1 and 2 to the
     * server's sort fields.
     */
    private ObservableInt mSelectTab = new ObservableInt(0); //选择的tab
    /**
     * Sort direction sent as orderType; it starts at 1, returns to 1 when another tab is chosen,
     * and flips between 1 and 0 when the active tab is tapped again.
     */
    private ObservableInt mSortingType = new ObservableInt(1); //排序的类型

    /**
     * Page size, sent together with the page number as "page:COUNT", so page 3 goes out as "3:20".
     */
    private static int COUNT = 20; //每页请求数量
    /**
     * Request code for the filter screen; onActivityResult only acts on results carrying it.
     */
    private static int QUERY_CODE = 2010;

    /**
     * Page of the last request, counted from 1; a reply for page 1 replaces the list, and a reply
     * for any higher page is appended.
     */
    private int mCurPage; //当前页码

    private BdSaleDailyLogic mLogic;
    /**
     * Holds every query parameter across requests; the sale date is kept here as a millisecond
     * string, and sort() cuts it to seconds for the request.
     */
    private BdSaleSortingType mType; //当前排序的类型

    private ObservableField<BdSaleDailyBean> mData = new ObservableField<>(); //返回的顶部数据

    private ObservableArrayList<BdSaleDailyBean.QueryBean> mList = new ObservableArrayList<>();  //数据列表

    public BdSaleDailyActivity() {
        mType = new BdSaleSortingType();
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
                // Each sort layout carries its tab index as a view tag; a view without a tag is
                // ignored.
                if (v.getTag() != null) {
                    sortByTag(v.getTag().toString());
                }
            }
        };

        mBind.layoutOrderAmount.setOnClickListener(sortingClickListener);
        mBind.layoutOrderCount.setOnClickListener(sortingClickListener);
        mBind.layoutUnitPrice.setOnClickListener(sortingClickListener);

        mBind.springView.setHeader(new DefaultHeader(this));
        mBind.springView.setFooter(new DefaultHeader(this));
        mBind.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts at page 1 but keeps the current tab and direction.
                resetPage();
                sortWithType(mSelectTab.get());
            }

            @Override
            public void onLoadmore() {
                loadMore();
            }
        });

        initRv();
    }

    private void initRv() {

        BaseBindingRecyclerViewAdapter<BdSaleDailyBean.QueryBean> adapter = new BaseBindingRecyclerViewAdapter<BdSaleDailyBean.QueryBean>(new ItemBinderBase<BdSaleDailyBean.QueryBean>(BR.data, R.layout.item_bd_sale_daily_list), mList) {
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);

                ConstraintLayout layout = holder.itemView.findViewById(R.id.layout);

                // Alternating row backgrounds: odd positions are grey and even ones white, so rows
                // 0 and 2 are white and row 1 is grey.
                if (position % 2 != 0) {
                    layout.setBackgroundColor(getActivity().getResources().getColor(R.color.lightGrayBg));
                } else {
                    layout.setBackgroundColor(getActivity().getResources().getColor(R.color.whiteFont));
                }

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle dateBundle = new Bundle();
                        // The position is captured when the row is bound, and the item is read
                        // from mList only when the row is tapped; its id becomes the staff id for
                        // the detail screen.
                        dateBundle.putString(UserSaleDailyActivity.STAFF_ID,String.valueOf(mList.get(position).getId()));
                        // The date is passed in the millisecond-string form that mType holds.
                        dateBundle.putString(UserSaleDailyActivity.SALE_DATE,mType.getSale_date());

                        ActivityUtils.startActivity(getActivity(), UserSaleDailyActivity.class, dateBundle);
                    }
                });

                holder.itemView.findViewById(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the dialer prefilled with the row's mobile number instead of
                        // placing a call; anything thrown while launching is caught, so the tap
                        // just does nothing.
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + mList.get(position).getMobile());
                            intent.setData(data);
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
        mLogic = new BdSaleDailyLogic(getActivity());

        // First query: the start of today, the sort field of tab 0, direction 1, page 1, and an
        // empty department id, which is the same value onActivityResult sends when no city is
        // chosen.
        mType.setSale_date(String.valueOf(DateUtils.getStartTimeOfDay(new Date().getTime())));
        mType.setOrderBy(type2sort_field(mSelectTab.get()));
        mType.setOrderType(String.valueOf(mSortingType.get()));
        mType.setPages(mCurPage + ":" + COUNT);
        mType.setDepartment_id("");

        sort(mType);
    }

    //加载更多的订单
    private void loadMore() {
        // The page is moved forward before the request so that sort() appends the reply; if the
        // reply is null, sort() steps the page back.
        mCurPage++;
        sortWithType(mSelectTab.get());
    }

    //点击tab时排序，如果点击的是已经选中的
    //则切换排序方式，反之使用默认的排序方式
    private void sortByTag(String tag) {
        // Any tab tap restarts from page 1, because the ordering changes.
        resetPage();
        int newSelect;

        try {
            // A tag that is not a number falls back to tab 0.
            newSelect = Integer.parseInt(tag);
        } catch (Exception e) {
            newSelect = 0;
        }

        // Tapping the selected tab flips the direction, 1 to 0 or 0 to 1; tapping another tab
        // selects it and resets the direction to 1.
        if (mSelectTab.get() == newSelect) {
            mSortingType.set(mSortingType.get() == 1 ? 0 : 1);
        } else {
            mSelectTab.set(newSelect);
            mSortingType.set(1);
        }

        sortWithType(newSelect);
    }

    private void resetPage() {
        mCurPage = 1;
    }

    //将bottom_tab的index转成查询的类型
    private String type2sort_field(int type) {
        // Indexes other than 0 to 2 map to an empty sort field.
        String ret = "";
        switch (type) {
            case 0:
                ret = "sale_count";
                break;
            case 1:
                ret = "order_amount";
                break;
            case 2:
                ret = "unit_price";
                break;
        }

        return ret;
    }

    //根据类型参数进行排序
    private void sortWithType(int type) {
        // Only the order fields are refreshed here; the date and department stay as they are in
        // mType.
        mType.setOrderBy(type2sort_field(type));
        mType.setOrderType(String.valueOf(mSortingType.get()));

        sort(mType);
    }

    private void sort(BdSaleSortingType sortingType) {

        // The page string is rebuilt from mCurPage on every request, so callers only need to
        // adjust mCurPage beforehand.
        sortingType.setPages(mCurPage + ":" + COUNT);

        //请求使用秒级时间戳
        BdSaleSortingType requestModel = sortingType.clone();
        // Dropping the last three characters turns the millisecond string into seconds, so
        // "86400000" becomes "86400"; a string of three or fewer characters is sent unchanged.
        if (requestModel.getSale_date().length() > 3){
            requestModel.setSale_date(requestModel.getSale_date().substring(0, requestModel.getSale_date().length() - 3));
        }

        mLogic.getBdSaleDailyData(requestModel).subscribe(new Action1<BdSaleDailyBean>() {
            @Override
            public void call(BdSaleDailyBean bdSaleDailyBean) {
                // For page 1 the reply replaces both the summary and the list; for later pages it
                // replaces the summary and appends rows. A null reply changes no data, and on a
                // later page the page number is stepped back so the next load-more asks for the
                // same page again.
                if (bdSaleDailyBean != null && mCurPage != 1) {
                    mData.set(bdSaleDailyBean);
                    mList.addAll(bdSaleDailyBean.getQuery());
                } else if(bdSaleDailyBean != null){
                    mData.set(bdSaleDailyBean);
                    mList.clear();
                    mList.addAll(bdSaleDailyBean.getQuery());
                } else if(mCurPage > 1){
                    mCurPage--;
                }
                
                //当第一次加载成功后显示底部滚动条
                if (!mBind.layoutBottom.isShown()) {
                    mBind.layoutBottom.setVisibility(View.VISIBLE);
                }

                // Runs after every reply, null or not, to end the refresh or load-more animation.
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

                //跳转到数据筛选页
                Bundle bundle = new Bundle();
                // The current filters go to the filter screen so it can preselect them; city and
                // department are still null before any filter has been applied, and the filter
                // screen treats null as "0".
                bundle.putString(BdSaleDailyFilterActivity.CITY, mType.getApp_local_city());
                bundle.putString(BdSaleDailyFilterActivity.DEPARTMENT, mType.getApp_local_department());
                bundle.putString(BdSaleDailyFilterActivity.DATE, mType.getSale_date());

                ActivityUtils.startActivityForResult(getActivity(), BdSaleDailyFilterActivity.class, bundle, QUERY_CODE);
            }
            break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    /**
     * 数据查询返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == QUERY_CODE && resultCode == RESULT_OK) {
            // The filter screen sends the date as a long; it is stored back as a decimal
            // millisecond string.
            Long date = data.getLongExtra(BdSaleDailyFilterActivity.DATE, System.currentTimeMillis());
            String city = data.getStringExtra(BdSaleDailyFilterActivity.CITY);
            String department = data.getStringExtra(BdSaleDailyFilterActivity.DEPARTMENT);

            mType.setApp_local_city(city);
            mType.setApp_local_department(department);

            String selectedId = "";
            // Choosing the department id: no city or city "0" sends an empty id; a city with no
            // department, or with department "0", sends the city id; otherwise the department id
            // is sent. For example, city "12" with department "0" sends "12".
            if (city == null || city.isEmpty() || city.equals("0")){
                //啥都不干，传了也没用
            } else if (department == null || department.isEmpty() || department.equals("0")){
                selectedId = city;
            } else {
                selectedId = department;
            }

            mType.setSale_date(String.valueOf(date));
            mType.setDepartment_id(selectedId);

            // A new filter always starts again at page 1, keeping the current tab and direction.
            resetPage();
            sort(mType);
        }
    }
}
