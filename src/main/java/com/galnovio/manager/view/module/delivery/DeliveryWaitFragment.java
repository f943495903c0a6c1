/*
 * Lists the waiting deliveries in a recycler bound to an observable list. Tapping a row opens its
 * details, and each row's checkbox is hidden. Rows arrive through setData, which the activity's
 * adapter calls when it hands out this page. Pulling down, or the reload action of the empty/error
 * layout, asks the host DeliveryListActivity to fetch both lists again.
 */
package com.galnovio.manager.view.module.delivery;

import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnovio.manager.R;
import com.galnovio.manager.api.ApiLayout;
import com.galnovio.manager.databinding.ViewListBinding;
import com.galnovio.manager.entity.bean.DeliveryResult;
import com.galnovio.manager.utils.ActivityUtils;
import com.galnovio.manager.view.base.BaseFragment;
import com.galnovio.manager.view.base.ContentViewResId;
import com.galnovio.manager.view.widget.ApiLayoutFrameLayout;
import com.galnovio.manager.view.widget.BaseHRecyclerItem;
import com.galnovio.manager.view.widget.HRecyclerView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

@ContentViewResId(R.layout.view_list)
public class DeliveryWaitFragment extends BaseFragment<ViewListBinding> {
    /**
     * Bound to the layout in onViewCreated, so the changes made by setData update the rows.
     * setData may run before the view exists, and the items then wait here.
     */
    private ObservableArrayList<BaseHRecyclerItem> data = new ObservableArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBind.setData(data);
        mBind.recyclerView.setOnItemEventListener(new HRecyclerView.OnItemEventListener<ViewDataBinding>() {
            @Override
            public void onBindItemEvent(HRecyclerView.HViewHolder holder, final int position, ViewDataBinding viewDataBinding, List<Object> payloads) {

                viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Reads the item at click time by its bound position.
                        bundle.putSerializable(DeliveryDetailsActivity.KEY_ITEM, data.get(position));
                        ActivityUtils.startActivity(getActivity(), DeliveryDetailsActivity.class, bundle);
                    }
                });

                // Hidden on every bind, since this tab offers no selection.
                View checkBox = holder.itemView.findViewById(R.id.checkbox);
                checkBox.setVisibility(View.GONE);
            }
        });
        // Loading more on push is off, so only pull-down refresh is used. The spinner is cleared
        // at once, and the activity's progress dialog shows the fetch instead.
        mBind.recyclerView.setPushRefreshEnable(false);
        mBind.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mBind.recyclerView.setRefreshing(false);
                mBind.recyclerView.setIsRefresh(false);
                // The cast requires the host to be DeliveryListActivity.
                DeliveryListActivity deliveryListActivity = (DeliveryListActivity) getActivity();
                deliveryListActivity.reload();
            }

            @Override
            public void onLoadMore() {
                mBind.recyclerView.setRefreshing(false);
            }
        });

        // The empty or content state is chosen once, at view creation, from whatever setData put
        // in before.
        if (data.isEmpty()) {
            mBind.apiLayout.setEmptyText("暂无线路");
            mBind.apiLayout.setViewVisibility(ApiLayout.ViewVisibility.EMPTY);
        } else {
            mBind.apiLayout.setEmptyText("暂无线路");
            mBind.apiLayout.setViewVisibility(ApiLayout.ViewVisibility.CONTENT);
        }

        mBind.apiLayout.setOnReloadListener(new ApiLayoutFrameLayout.OnReloadListener() {
            @Override
            public void onReload(ApiLayoutFrameLayout apiLayoutFrameLayout) {
                DeliveryListActivity deliveryListActivity = (DeliveryListActivity) getActivity();
                deliveryListActivity.reload();
            }
        });

    }

    /**
     * Replaces the contents, so an empty input clears the list. It then sets the checkbox flag off
     * on each source item.
     */
    public void setData(List<DeliveryResult.Item> data) {
        this.data.clear();
        this.data.addAll(data);
        for(int i=0;i<data.size();i++){
            data.get(i).setShowCheckBox(false);
        }
    }


}
