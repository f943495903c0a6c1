/*
 * Shows returned products as line rows, built by ReturnProduct.getLinesBeanList, in a list bound
 * to an observable list. The list loads once on creation and again on pull-down. Each result
 * replaces the whole contents.
 */
package com.galnovio.manager.view.module.delivery;

import android.databinding.ObservableArrayList;
import android.os.Bundle;

import com.galnovio.manager.R;
import com.galnovio.manager.databinding.ViewListBinding;
import com.galnovio.manager.entity.bean.ReturnProduct;
import com.galnovio.manager.logic.base.LogicCallback;
import com.galnovio.manager.logic.delivery.ReturnProductLogic;
import com.galnovio.manager.view.base.BaseActivity;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.widget.BaseHRecyclerItem;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

@ContentViewResId(R.layout.view_list)
public class ReturnProductActivity extends BaseActivity<ViewListBinding> {

    private ReturnProductLogic logic;
    /**
     * Bound to the layout in init, so its clear and addAll calls redraw the rows.
     */
    private ObservableArrayList<BaseHRecyclerItem> list = new ObservableArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        addListener();
    }

    private void addListener(){
        mBind.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is cleared just after this request starts, without waiting
                // for the callback.
                logic.getReturnProductList(mBind.apiLayout, new LogicCallback<List<ReturnProduct>>() {
                    @Override
                    public void call(List<ReturnProduct> returnProducts) {
                        list.clear();
                        list.addAll(ReturnProduct.getLinesBeanList(returnProducts));
                    }
                });
                mBind.recyclerView.setRefreshing(false);
                mBind.recyclerView.setIsRefresh(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void init(){

        // Bound before the first fetch, so the callback's changes are shown.
        mBind.setData(list);
        // Push loading is off, and onLoadMore does nothing.
        mBind.recyclerView.setPushRefreshEnable(false);
        logic = new ReturnProductLogic(this);
        // The api layout goes to the logic along with the callback.
        logic.getReturnProductList(mBind.apiLayout, new LogicCallback<List<ReturnProduct>>() {
            @Override
            public void call(List<ReturnProduct> data) {
                list.clear();
                list.addAll(ReturnProduct.getLinesBeanList(data));
            }
        });
    }
}
