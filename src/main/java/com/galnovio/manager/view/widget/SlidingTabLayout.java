/*
 * Keeps an inner TabStrip row of TextViews in step with a ViewPager: swipe offsets from the pager
 * move both the drawn underline and this view's scroll position, and a page selection recolours
 * the tab texts. setViewPager rebuilds the tabs from the adapter's titles and moves the listener
 * from the old pager to the new one, so the tabs reflect the adapter as it was at that call. Text
 * and underline take their colours from colorAt.
 */
package com.galnovio.manager.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs over a ViewPager, one TextView per page title; the selected tab is underlined and a tap
 * on a tab shows its page. Follows the pager as it is swiped.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Underline height in dp, turned into pixels by dp() each time the strip draws.
     */
    private static final int INDICATOR_DP = 3;
    private static final int TAB_PADDING_DP = 16;
    /**
     * Also the fallback colour when the indicator colour array is empty.
     */
    private static final int UNSELECTED_TEXT_COLOR = 0xFF666666;

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private boolean distributeEvenly;

    /**
     * onPageScrolled gives the left page's index and a 0..1 fraction towards the next page;
     * onPageSelected passes offset 0 so underline and scroll settle on the chosen tab.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.onScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            tabStrip.onScrolled(position, 0f);
            scrollToTab(position, 0f);
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to this view's width when the tabs are narrower, which the equal
        // weights of distributeEvenly need in order to spread out.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * true: the tabs share the width equally.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        // Read only while tabs are built, so it takes effect only if set before setViewPager.
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Indicator colour per tab, repeated when there are more tabs than colours.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.colors = colors;
        tabStrip.invalidate();
        if (viewPager != null) {
            // Reapplies the text colours so the selected tab matches its new indicator colour.
            selectTab(viewPager.getCurrentItem());
        }
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are cleared first, so a null pager or a pager with no adapter leaves an empty
        // strip.
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = dp(TAB_PADDING_DP);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(adapter.getPageTitle(i));
            // Zero width with weight 1 splits the strip's width equally; otherwise each tab is as
            // wide as its text plus padding.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, lp);
        }
        // No page event fires until the pager moves, so the underline and selection are placed on
        // the current page here.
        int current = viewPager.getCurrentItem();
        tabStrip.onScrolled(current, 0f);
        selectTab(current);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            // Example: with colors {red, blue}, a selected tab 2 uses colors[2 % 2], red; all
            // other tabs get the grey.
            tab.setTextColor(i == position ? tabStrip.colorAt(i) : UNSELECTED_TEXT_COLOR);
        }
    }

    private void scrollToTab(int position, float positionOffset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Example at density 2: tab left 400, width 200, offset 0.5 gives 400 + 100 - 96 =
            // 404, keeping the tab about 48 dp from the left edge; HorizontalScrollView clamps the
            // value to the scrollable range.
            scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - dp(TAB_PADDING_DP * 3), 0);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 3 dp at density 2.625 gives 8.375, truncated to 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private int[] colors = {0xFF33B5E5};
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this the underline is never drawn.
            setWillNotDraw(false);
        }

        int colorAt(int position) {
            // An empty array falls back to the grey instead of dividing by zero.
            return colors.length == 0 ? UNSELECTED_TEXT_COLOR : colors[position % colors.length];
        }

        void onScrolled(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            int left = tab.getLeft();
            int right = tab.getRight();
            View next = getChildAt(position + 1);
            if (offset > 0f && next != null) {
                // Linear blend towards the next tab, e.g. offset 0.25, left 0, next left 200 gives
                // left 50.
                left = (int) (offset * next.getLeft() + (1f - offset) * left);
                right = (int) (offset * next.getRight() + (1f - offset) * right);
            }
            // The underline keeps the left tab's colour for the whole swipe.
            paint.setColor(colorAt(position));
            canvas.drawRect(left, getHeight() - dp(INDICATOR_DP), right, getHeight(), paint);
        }
    }
}
