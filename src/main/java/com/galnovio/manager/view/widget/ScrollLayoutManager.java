package com.galnovio.manager.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical layout manager of HScrollRecyclerView's inner list; one instance per view.
 */
public class ScrollLayoutManager extends LinearLayoutManager {

    public ScrollLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
