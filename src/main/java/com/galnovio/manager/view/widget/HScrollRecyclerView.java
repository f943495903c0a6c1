package com.galnovio.manager.view.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.galnovio.manager.R;

import java.util.List;

/**
 * Same recycler as HRecyclerView, but getLayoutManager returns one ScrollLayoutManager made in the
 * constructor instead of a new LinearLayoutManager on each call. The bindAdapter1 binding adapter
 * repeats bindAdapter's steps: on the first call it adds the divider, creates and installs an
 * HAdapter and gives the inner recycler_view that manager; later calls replace the data.
 */
public class HScrollRecyclerView extends HRecyclerView {

    public HScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Created after the superclass constructor returns, and every getLayoutManager call
        // returns this same instance.
        layoutManager = new ScrollLayoutManager(context);
    }

    public HScrollRecyclerView(Context context) {
        super(context);
        layoutManager = new ScrollLayoutManager(context);
    }
    private ScrollLayoutManager layoutManager;
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @BindingAdapter(value = {"bindAdapter1"})
    public static void bindAdapter1(HScrollRecyclerView recyclerView, List<BaseHRecyclerItem> datas) {
        if (recyclerView.adapter == null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL);

            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.adapter = new HAdapter(recyclerView,datas);
            recyclerView.setAdapter(recyclerView.adapter);
            RecyclerView rv = (RecyclerView) recyclerView.findViewById(R.id.recycler_view);
            // getLayoutManager resolves to this class's override, so the inner recycler_view gets
            // the ScrollLayoutManager.
            rv.setLayoutManager(recyclerView.getLayoutManager());

        } else {
            // Later calls leave the layout manager alone and only swap the adapter's data.
            recyclerView.adapter.notifyDataSetChanged(datas);
        }
    }

}
