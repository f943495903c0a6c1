/*
 * Wraps PullLoadMoreRecyclerView with a data-bound adapter in which each item chooses its own
 * layout. bindAdapter, also reached through setAdapter(List), sets everything up on the first
 * call: it adds a vertical divider, builds an HAdapter holding a copy of the list, installs it and
 * gives the inner recycler_view the result of getLayoutManager. Later calls only replace the
 * adapter's contents. HAdapter uses each item's layout id as the view type, so onCreateViewHolder
 * inflates that layout directly. The payload overload of onBindViewHolder sets the item on the
 * binding and then hands the holder, binding and payloads to OnItemEventListener.
 */
package com.galnovio.manager.view.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovio.manager.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.LinkedList;
import java.util.List;

public class HRecyclerView extends PullLoadMoreRecyclerView{

    /**
     * Read by HAdapter on every bind, so a listener set or replaced later affects rows bound from
     * then on.
     */
    protected  OnItemEventListener onItemEventListener;

    public void setOnItemEventListener(OnItemEventListener<?> onItemEventListenerWithPayloads) {
        this.onItemEventListener = onItemEventListenerWithPayloads;
    }

    public static class LineDecoration extends RecyclerView.ItemDecoration {

        private int dividerHeight = 1;


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each item gets a 1px gap below it. Only the offset is set here; nothing is drawn
            // into the gap.
            outRect.bottom = dividerHeight;
        }

        public static LineDecoration newInstance() {
            return new LineDecoration();
        }


    }



    protected HAdapter adapter;

    public HRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HRecyclerView(Context context) {
        super(context);
    }

    public void setAdapter(List<BaseHRecyclerItem> datas) {
        bindAdapter(this, datas);
    }

    @BindingAdapter(value = {"bindAdapter"})
    public static void bindAdapter(HRecyclerView recyclerView, List<BaseHRecyclerItem> datas) {
        // A null adapter marks the first call, so the divider is added once and repeated bindings
        // do not stack dividers.
        if (recyclerView.adapter == null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL);

            recyclerView.addItemDecoration(dividerItemDecoration);
            // HAdapter copies the list, so later changes to the caller's list show only after
            // bindAdapter is called again.
            recyclerView.adapter = new HAdapter(recyclerView,datas);
            recyclerView.setAdapter(recyclerView.adapter);
            RecyclerView rv = (RecyclerView) recyclerView.findViewById(R.id.recycler_view);
            // Here getLayoutManager builds a new vertical LinearLayoutManager; subclasses override
            // it to supply their own manager.
            rv.setLayoutManager(recyclerView.getLayoutManager());

        } else {
            // Every call after the first replaces the contents and refreshes the whole list.
            recyclerView.adapter.notifyDataSetChanged(datas);
        }
    }

    public static class HAdapter extends RecyclerView.Adapter<HViewHolder> {
        private List<BaseHRecyclerItem> mData = new LinkedList<>();
        private HRecyclerView hRecyclerView;

        public HAdapter(HRecyclerView recyclerView, List<BaseHRecyclerItem> data) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            hRecyclerView = recyclerView;
        }

        public void notifyDataSetChanged(List<BaseHRecyclerItem> lists) {
            mData.clear();
            if (lists != null) {
                mData.addAll(lists);
            }
            notifyDataSetChanged();
        }

        @Override
        public HViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
            // layoutId is the view type from getItemViewType, which is the item's layout resource.
            // It is inflated against parent for layout params but not attached.
            ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(hRecyclerView.getContext()), layoutId, parent, false);
            HViewHolder holder = new HViewHolder(bind.getRoot());
            holder.setBind(bind);

            return holder;
        }

        /**
         * Left empty because RecyclerView binds through the payload overload below, which does all
         * the work.
         */
        @Override
        public void onBindViewHolder(@NonNull HViewHolder holder, int position) {

        }

        @Override
        public void onBindViewHolder(@NonNull HViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
            // payloads is empty for a full bind and holds the change objects for a partial update;
            // it is passed to the listener unchanged.
            BaseHRecyclerItem item = mData.get(position);
            viewHolder.getBind().setVariable(item.getBrId(), item);
            if (hRecyclerView.onItemEventListener != null) {
                hRecyclerView.onItemEventListener.onBindItemEvent(viewHolder, position,
                        viewHolder.getBind(), payloads);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        // The item's layout resource id doubles as its view type
        @Override
        public int getItemViewType(int position) {
            BaseHRecyclerItem item = mData.get(position);
            return item.getResId();

        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new manager is created on every call.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    public HAdapter getAdapter() {
        return adapter;
    }

    public static class HViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding bind;
        HViewHolder(View itemView) {
            super(itemView);

        }

        ViewDataBinding getBind() {
            return bind;
        }

        void setBind(ViewDataBinding bind) {
            this.bind = bind;
        }
    }

    public interface OnItemEventListener<T extends ViewDataBinding>  {
        void  onBindItemEvent(HViewHolder view, int position, T bind, List<Object> payloads);
    }
}
