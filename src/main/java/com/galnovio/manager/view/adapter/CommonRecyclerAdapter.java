/*
 * Backs a RecyclerView with a List owned by the caller, inflating every row from the same layout
 * id and binding each one through convert. The list is kept as passed, not copied, so after
 * changing it the owner must call the notify methods before rows update.
 */
package com.galnovio.manager.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Rows of one plain layout; subclasses fill each row in convert and handle taps in onItemClick.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    protected final Context context;
    protected final List<T> data;
    private final int layoutId;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonRecyclerViewHolder holder, int position, T item, @NonNull List<Object> payloads);

    public void onItemClick(CommonRecyclerViewHolder holder, int position, T item) {
    }

    @NonNull
    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonRecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonRecyclerViewHolder holder, int position) {
        // The two-argument bind forwards an empty payload list, so convert always gets a non-null
        // list; an empty list means a full rebind.
        onBindViewHolder(holder, position, Collections.<Object>emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonRecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        convert(holder, position, data.get(position), payloads);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, and the item is looked up afresh from data; a
                // holder at NO_POSITION is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClick(holder, pos, data.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }
}
