/*
 * An Android screen that shows one address's sales for one sale date in two swipeable tabs: a
 * read-only product summary and an editable list of orders. The activity reads the address id and
 * date from its intent and builds one DetailFragment per tab. FragmentAdapter hands these out by
 * position through static fields, and the menu and back handlers also reach the order fragment
 * through them. In the order tab the user can raise or lower line quantities, delete lines
 * together with their gift lines, or cancel a whole order. Each edit sets a number on the order
 * that later decides the save prompt, and the save menu posts every order back as JSON.
 */
package com.galnovio.manager.view.module.daily;

import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galnovio.manager.BR;
import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiClient;
import com.galnovio.manager.api.ApiDialogCallback;
import com.galnovio.manager.app.Constant;
import com.galnovio.manager.databinding.ActivityUserSaleDailyInfoBinding;
import com.galnovio.manager.databinding.FragmentRecyclerViewBinding;
import com.galnovio.manager.entity.bean.UserDailyOrderInfo;
import com.galnovio.manager.entity.bean.UserDailyProductInfo;
import com.galnovio.manager.utils.DialogUtils;
import com.galnovio.manager.utils.ToastUtils;
import com.galnovio.manager.view.adapter.BaseBindingRecyclerViewAdapter;
import com.galnovio.manager.view.adapter.ItemBinderBase;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ContentViewResId(R.layout.activity_user_sale_daily_info)
public class UserSaleDailyInfoActivity extends BaseActivity<ActivityUserSaleDailyInfoBinding> {

    /**
     * Intent extra keys; initView turns a missing value into an empty string, so the fragment
     * arguments always hold a non-null string.
     */
    public static final String ADDRESS_ID = "UserSaleDailyInfoActivity.ADDRESS_ID";
    public static final String SALE_DATE = "UserSaleDailyInfoActivity.SALE_DATE";
    /**
     * Held in static fields because the static FragmentAdapter returns these two instances by page
     * position, and the menu and back handlers reach the order fragment through them. A fragment
     * whose view is created puts itself here, so after a recreation, when the pager restores its
     * fragments from saved state without asking getItem, these still name the shown ones.
     */
    private static DetailFragment orderFragment;
    private static DetailFragment productFragment;

    /**
     * The adapter is created once per onCreate and kept here for the pager.
     */
    private FragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }


    private void initView() {
        String address_id = getIntent().getStringExtra(ADDRESS_ID);
        if (address_id == null) address_id = "";
        String sale_date = getIntent().getStringExtra(SALE_DATE);
        if (sale_date == null) sale_date = "";

        adapter = new FragmentAdapter(getSupportFragmentManager());
        // Both fragments must be assigned before setAdapter, because getItem returns these static
        // fields, and a field that is still null would give the pager no fragment. Page 0 gets
        // type 0 and page 1 gets type 1.
        productFragment = DetailFragment.newInstance(0, address_id, sale_date);
        orderFragment = DetailFragment.newInstance(1, address_id, sale_date);
        // The limit of 3 is above the two pages, so neither fragment is torn down when the user
        // switches tabs, and the order fragment keeps its unsaved edits.
        mBind.viewPager.setOffscreenPageLimit(3);
        mBind.viewPager.setAdapter(adapter);

        mBind.slidingTabLayout.setDistributeEvenly(true);
        mBind.slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorPrimary));
        // The tab strip takes its labels from FragmentAdapter.getPageTitle once it is bound to the
        // pager.
        mBind.slidingTabLayout.setViewPager(mBind.viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save always goes to the order fragment, whichever tab is shown; clickSave on the product
        // fragment would do nothing anyway.
        if (item.getItemId() == R.id.menu_save) {
            orderFragment.clickSave();
        } else if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow goes through onBackPressed so that it raises the same
            // unsaved-changes warning as the back key.
            onBackPressed();
        } else return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        // needSave is true once any order has a non-zero update type. Confirming finishes the
        // activity without saving, and cancelling keeps the screen open.
        if(orderFragment.needSave()) {
            DialogUtils.showWarning(getActivity(), "提示", "您对订单操作了修改尚未保存，是否确定返回？", "确定", "取消", new DialogUtils.DialogListener() {
                @Override
                public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                    finish();
                }

                @Override
                public void onClickCancel(SweetAlertDialog sweetAlertDialog) {
                }

                @Override
                public void onDismiss() {
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * One fragment class serves both tabs. The type argument picks which request is made, which
     * list is filled and which row layout is used.
     */
    @ContentViewResId(R.layout.fragment_recycler_view)
    public static class DetailFragment extends BaseFragment<FragmentRecyclerViewBinding> {
        /**
         * Bundle keys for the arguments written by newInstance and read in onViewCreated and
         * initData.
         */
        public static String TYPE_PARAM = "DetailFragment.PARAM";
        public static String ID_PARAM = "DetailFragment.PARAM2";
        public static String DATE_PARAM = "DetailFragment.PARAM3";

        /**
         * Stays 0, the product summary, if the fragment has no arguments.
         */
        private int type = 0;   //0 产品汇总    1 订单明细
        /**
         * These same list instances are given to the recycler adapters in initRecyclerView, so the
         * network callbacks refill them in place instead of replacing them.
         */
        private ObservableArrayList<UserDailyProductInfo> products = new ObservableArrayList<>();
        private ObservableArrayList<UserDailyOrderInfo> orders = new ObservableArrayList<>();

        public static DetailFragment newInstance(int type, String address_id, String sale_date) {
            Bundle args = new Bundle();
            args.putInt(TYPE_PARAM, type);
            args.putString(ID_PARAM, address_id);
            args.putString(DATE_PARAM, sale_date);
            DetailFragment fragment = new DetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // type is read here, before the static field is set and before data or views are set
            // up, because all three depend on it.
            if (getArguments() != null) {
                type = getArguments().getInt(TYPE_PARAM);
            }
            if (type == 1) orderFragment = this; else productFragment = this;
            // Data is requested before the recycler view is built. The requests are only enqueued,
            // so the adapters start with the empty lists and see them filled when the responses
            // arrive.
            initData();
            initRecyclerView();
        }

        private void initData() {
            String address_id = getArguments().getString(ID_PARAM);
            String sale_date = getArguments().getString(DATE_PARAM);
            if (type == 0) {    //产品汇总-仅查询
                // The date comes first and the address id second in both calls.
                ApiClient.getApi()
                        .getUserDailyProductList(sale_date, address_id)
                        .enqueue(new ApiDialogCallback<List<UserDailyProductInfo>>(getActivity()) {
                            @Override
                            public boolean success(List<UserDailyProductInfo> userDailyProductInfos) {
                                // Clearing first makes a repeated load replace the rows instead of
                                // appending duplicates.
                                products.clear();
                                products.addAll(userDailyProductInfos);
                                return false;
                            }
                        });
            } else {    //订单明细-可编辑
                ApiClient.getApi()
                        .getUserDailyOrderList(sale_date, address_id)
                        .enqueue(new ApiDialogCallback<List<UserDailyOrderInfo>>(getActivity()) {
                            @Override
                            public boolean success(List<UserDailyOrderInfo> userDailyOrderInfos) {
                                orders.clear();
                                orders.addAll(userDailyOrderInfos);
                                return false;
                            }
                        });
            }
        }

        private void initRecyclerView() {
            if(type == 0) {
                BaseBindingRecyclerViewAdapter<UserDailyProductInfo> adapter = new BaseBindingRecyclerViewAdapter<UserDailyProductInfo>(
                        new ItemBinderBase<>(BR.data, R.layout.item_user_sale_daily_product), products) {
                    @Override
                    public void onBindViewHolder(@NonNull ViewHolder viewholder, int position, @NonNull List payloads) {
                        super.onBindViewHolder(viewholder, position, payloads);

                        // Rows alternate in shade by index: rows 0, 2 and 4 get the light grey
                        // background, and rows 1, 3 and 5 get white.
                        if (position % 2 == 0) {
                            viewholder.itemView.findViewById(R.id.layout_container).setBackgroundColor(getResources().getColor(R.color.lightGrayBg));
                        } else {
                            viewholder.itemView.findViewById(R.id.layout_container).setBackgroundColor(getResources().getColor(R.color.whiteFont));
                        }
                    }
                };
                mBind.recyclerView.setAdapter(adapter);
                mBind.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            } else {
                BaseBindingRecyclerViewAdapter<UserDailyOrderInfo> adapter = new BaseBindingRecyclerViewAdapter<UserDailyOrderInfo>(
                        new ItemBinderBase<>(BR.data, R.layout.item_user_sale_daily_order), orders) {
                    @Override
                    public void onBindViewHolder(@NonNull ViewHolder viewholder, int position, @NonNull List payloads) {
                        super.onBindViewHolder(viewholder, position, payloads);

                        // Each bind of an order row builds a fresh inner adapter for that order's
                        // lines, so the row always shows the order's current lines and flags.
                        UserDailyOrderInfo orderBean = orders.get(position);
                        RelativeLayout headerLayout = viewholder.itemView.findViewById(R.id.relativeLayout);
                        RecyclerView recyclerView = viewholder.itemView.findViewById(R.id.rv_products);
                        // Update type 1 marks an order as cancelled. Its header and lines are
                        // hidden, but the order stays in the list and is still sent by saveOrder.
                        if(orderBean.getUpdate_type() == 1) {   //取消状态单据不显示
                            headerLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            headerLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // The inner adapter works directly on the order's own lines list, so
                        // quantity changes and deletions alter the same objects that saveOrder
                        // serializes.
                        ObservableArrayList<UserDailyOrderInfo.LinesBean> orderLines = orderBean.getLines();
                        BaseBindingRecyclerViewAdapter<UserDailyOrderInfo.LinesBean> productsAdapter = new BaseBindingRecyclerViewAdapter<UserDailyOrderInfo.LinesBean>(
                                new ItemBinderBase<>(BR.data, R.layout.item_user_sale_product), orderLines) {
                            @Override
                            public void onBindViewHolder(@NonNull ViewHolder viewholder, final int position, @NonNull List<Object> payloads) {
                                super.onBindViewHolder(viewholder, position, payloads);

                                ImageView btnMinus = viewholder.itemView.findViewById(R.id.btn_minus);
                                ImageView btnAdd = viewholder.itemView.findViewById(R.id.btn_add);
                                final UserDailyOrderInfo.LinesBean bean = orderLines.get(position);
                                //根据订货数量设置是否允许加
                                btnAdd.setEnabled(bean.getSale_qty_std() < bean.getPre_sale_qty_std());
                                btnAdd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The limit is checked again on click, and a toast is
                                        // shown when it is reached. Otherwise the quantity goes up
                                        // by one, the order is marked as modified (2) and the row
                                        // is rebound so the new quantity shows.
                                        if(bean.getSale_qty_std() >= bean.getPre_sale_qty_std()) {
                                            ToastUtils.showLong("不能超过订货数量");
                                        } else {
                                            bean.setSale_qty_std(bean.getSale_qty_std() + 1);
                                            // Example: with a pre-ordered quantity of 5, going
                                            // from 4 to 5 disables add right away.
                                            btnAdd.setEnabled(bean.getSale_qty_std() < bean.getPre_sale_qty_std());
                                            orderBean.setUpdate_type(2);
                                            notifyItemChanged(viewholder.getAdapterPosition());
                                        }
                                    }
                                });
                                // Whether minus is enabled depends only on the line's sub_able
                                // flag, not on the current quantity.
                                btnMinus.setEnabled(bean.isSub_able()); //是否允许减
                                btnMinus.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // At quantity 1, minus turns into a delete request through
                                        // delProduct instead of going to 0. Any other quantity
                                        // goes down by one and the order is marked as modified.
                                        if(bean.getSale_qty_std() == 1) {   //小于1删除
                                            // The live adapter position is used rather than the
                                            // bound one, because deleting earlier lines shifts the
                                            // index of this row.
                                            delProduct(viewholder.getAdapterPosition(), orderLines, orderBean);
                                        } else {
                                            orderBean.setUpdate_type(2);
                                            bean.setSale_qty_std(bean.getSale_qty_std() - 1);
                                            notifyItemChanged(viewholder.getAdapterPosition());
                                        }
                                    }
                                });

                                ConstraintLayout layout = viewholder.itemView.findViewById(R.id.layout_container);
                                // A long press anywhere on a line row also asks to delete that
                                // line.
                                layout.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        delProduct(viewholder.getAdapterPosition(),orderLines, orderBean);
                                        return true;
                                    }
                                });
                            }
                        };
                        // A new adapter and layout manager are set on the nested list at every
                        // bind of the outer row.
                        recyclerView.setAdapter(productsAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                        ImageView btnShow = viewholder.itemView.findViewById(R.id.btn_show);
                        // The bind above shows the list again, so the arrow points up to match.
                        btnShow.setImageResource(R.drawable.ic_keyboard_arrow_up);
                        RelativeLayout layout = viewholder.itemView.findViewById(R.id.relativeLayout);
                        // Tapping the order header toggles its lines. isShown is read after the
                        // visibility change, so the arrow follows the new state: up when the lines
                        // are visible, green down when they are hidden.
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                recyclerView.setVisibility(recyclerView.isShown() ? View.GONE : View.VISIBLE);
                                btnShow.setImageResource(recyclerView.isShown() ? R.drawable.ic_keyboard_arrow_up : R.drawable.ic_keyboard_arrow_green_down);
                            }
                        });
                        // A long press on the header cancels the whole order, but only if the
                        // order is cancel_able and the user confirms the warning. Confirming sets
                        // update type 1, and rebinding the row then hides it.
                        layout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if(!orderBean.isCancel_able()) {
                                    ToastUtils.showLong("该订单不能取消");
                                } else {
                                    DialogUtils.showWarning(getActivity(), "提示", "取消订单后不可恢复，是否确定？", "确定", "取消", new DialogUtils.DialogListener() {
                                        @Override
                                        public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                                            orderBean.setUpdate_type(1);
                                            notifyItemChanged(position);
                                        }

                                        @Override
                                        public void onClickCancel(SweetAlertDialog sweetAlertDialog) {
                                        }

                                        @Override
                                        public void onDismiss() {
                                        }
                                    });
                                }
                                return true;
                            }
                        });
                    }
                };
                mBind.recyclerView.setAdapter(adapter);
                mBind.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
        }

        /**
         * Only the order tab saves; on the product tab this is a no-op.
         */
        public void clickSave() {
            if(type == 1) {
                saveOrder(orders);
            }
        }
        /**
         * The product tab never has unsaved changes, because it can't be edited.
         */
        public boolean needSave() {
            return type == 1 ? isChange(orders) : false;
        }
        /**
         * The whole list is sent, including unchanged and cancelled orders, as JSON made by the
         * shared Gson instance. After a successful save, dismissing the success dialog closes the
         * activity, so the screen never shows the saved state.
         */
        private void saveOrder(List<UserDailyOrderInfo> orders) {
            String json = Constant.gson.toJson(orders);
            ApiClient.getApi().saveUserDailyOrder("1", json).enqueue(new ApiDialogCallback<Object>(getActivity()) {
                @Override
                public boolean success(Object o) {
                    DialogUtils.showSuccess(getActivity(), "保存成功", "", "我知道了", "", new DialogUtils.DialogListener() {
                        @Override
                        public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {}

                        @Override
                        public void onClickCancel(SweetAlertDialog sweetAlertDialog) {}

                        @Override
                        public void onDismiss() {
                            getActivity().finish();
                        }
                    });
                    return false;
                }
            });
        }
        /**
         * Returns true at the first order with a non-zero update type. An empty list returns
         * false.
         */
        private boolean isChange(List<UserDailyOrderInfo> orders) {
            for(UserDailyOrderInfo bean : orders) {
                if(bean.getUpdate_type() != 0) {
                    return true;
                }
            }
            return false;
        }
        //参数：position，list，order
        private void delProduct(final int index, final List<UserDailyOrderInfo.LinesBean> list, final UserDailyOrderInfo order) {
            final UserDailyOrderInfo.LinesBean bean = list.get(index);
            if(!bean.isDelete_able()) {
                ToastUtils.showLong("该商品不能删除");
            } else if (bean.getGift_sale_order_line_ids() != null && bean.getGift_sale_order_line_ids().size() > 0) {
                DialogUtils.showWarning(getActivity(), "提示", "将同时删除赠品" + bean.getGift_product_name() + "，是否确定？", "确定", "取消", new DialogUtils.DialogListener() {
                    @Override
                    public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                        //del
                        list.remove(index);
                        //同时删除该商品的赠品行
                        Iterator<UserDailyOrderInfo.LinesBean> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            UserDailyOrderInfo.LinesBean linesBean = iterator.next();
                            for(String giftId : bean.getGift_sale_order_line_ids()) {
                                if(linesBean.getId().equals(giftId)) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        // Any deletion marks the order as modified. If no lines are left, the
                        // order is marked as cancelled instead, and its outer row is rebound so
                        // the bind hides it.
                        order.setUpdate_type(2);
                        //如果没有产品 单据也删除
                        if(list.size() <= 0) {
                            order.setUpdate_type(1);
                            // The outer row is found by the order's index in the orders list.
                            mBind.recyclerView.getAdapter().notifyItemChanged(orders.indexOf(order));
                        }
                    }

                    @Override
                    public void onClickCancel(SweetAlertDialog sweetAlertDialog) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }
            else {
                // A line without gifts is removed alone after the user confirms, and it follows
                // the same rules for marking the order as modified or cancelled as the gift case.
                DialogUtils.showWarning(getActivity(), "提示", "是否确定删除" + bean.getProduct_name(), "确定", "取消", new DialogUtils.DialogListener() {
                    @Override
                    public void onClickConfirm(SweetAlertDialog sweetAlertDialog) {
                        //del
                        list.remove(index);
                        order.setUpdate_type(2);
                        if(list.size() <= 0) {
                            order.setUpdate_type(1);
                            mBind.recyclerView.getAdapter().notifyItemChanged(orders.indexOf(order));
                        }
                    }

                    @Override
                    public void onClickCancel(SweetAlertDialog sweetAlertDialog) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }
        }
    }


    /**
     * The adapter is static, so it can't read the activity's instance fields, and it returns the
     * static fragments instead.
     */
    private static class FragmentAdapter extends FragmentStatePagerAdapter {
        List<String> mTitles = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
            mTitles.add("商品汇总");
            mTitles.add("订单明细");
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The constructor always adds both titles, so the size check never falls back to the
            // empty label.
            return mTitles.size() != 0 ? mTitles.get(position) : "";
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 returns the product fragment and position 1 the order fragment. Since
            // getCount is 2, the blank Fragment branch is never asked for.
            return position == 0 ? productFragment : (position == 1 ? orderFragment : new Fragment());
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
