package com.galnovio.manager.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that can be linked to others, so rows scrolled side by side (a header
 * and its table) stay aligned.
 */
public class CusHorizontalScrollView extends HorizontalScrollView {

    private CusHorizontalScrollView linkedView;

    public CusHorizontalScrollView(Context context) {
        super(context);
    }

    public CusHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scrolling either view scrolls the other to the same x.
     */
    public void setLinkedView(CusHorizontalScrollView view) {
        linkedView = view;
        if (view != null && view.linkedView != this) {
            view.setLinkedView(this);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (linkedView != null && linkedView.getScrollX() != l) {
            linkedView.scrollTo(l, linkedView.getScrollY());
        }
    }
}
