/*
 * Holds one inflated row for CommonRecyclerAdapter, which reaches the row's views only through
 * itemView.
 */
package com.galnovio.manager.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
