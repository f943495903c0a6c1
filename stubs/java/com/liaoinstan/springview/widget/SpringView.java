/*
 * Stand-in for com.liaoinstan.springview.widget.SpringView (library not served here): a
 * pull-to-refresh container around one content view (its first child). Dragging down while the
 * content is at its top shows the header; released at least the header's height (60dp) down
 * (the content follows the finger at half the distance), it stays open and
 * OnFreshListener.onRefresh runs. Dragging up at the content's end does the same with the footer
 * and onLoadmore. onFinishFreshAndLoad closes both.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.DefaultHeader;

public class SpringView extends FrameLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int touchSlop;
    private DefaultHeader header;
    private DefaultHeader footer;
    private OnFreshListener listener;
    private float downY;
    private boolean dragging;
    private int offset;
    private int state = IDLE;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        this.header = replaceStrip(this.header, header, Gravity.TOP);
    }

    public void setFooter(DefaultHeader footer) {
        this.footer = replaceStrip(this.footer, footer, Gravity.BOTTOM);
    }

    public void onFinishFreshAndLoad() {
        state = IDLE;
        moveTo(0);
    }

    private DefaultHeader replaceStrip(DefaultHeader old, DefaultHeader strip, int gravity) {
        if (old != null) {
            removeView(old.getView());
        }
        if (strip != null) {
            addView(strip.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        }
        moveTo(offset);
        return strip;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private static int height(DefaultHeader strip) {
        View v = strip.getView();
        return v.getHeight() > 0 ? v.getHeight() : v.getMinimumHeight();
    }

    private boolean canPull(float dy) {
        View content = content();
        if (state != IDLE || content == null || Math.abs(dy) <= touchSlop) {
            return false;
        }
        return dy > 0 ? header != null && !content.canScrollVertically(-1)
                : footer != null && !content.canScrollVertically(1);
    }

    private void drag(float dy) {
        moveTo(dy > 0 ? (header != null ? (int) (dy / 2) : 0) : (footer != null ? (int) (dy / 2) : 0));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && canPull(ev.getY() - downY)) {
            dragging = true;
            drag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull(dy)) {
                    dragging = true;
                }
                if (dragging) {
                    drag(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        drag(dy);
                    }
                    release();
                }
                dragging = false;
                break;
        }
        return true;
    }

    private void release() {
        if (header != null && offset >= height(header)) {
            state = REFRESHING;
            moveTo(height(header));
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (footer != null && -offset >= height(footer)) {
            state = LOADING;
            moveTo(-height(footer));
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            moveTo(0);
        }
    }

    /**
     * Shifts the content by offset (positive: down) and shows the header above it or the footer
     * below it in the matching state.
     */
    private void moveTo(int offset) {
        // Every move here takes effect at once, with no animation. SpringView instead scrolls the
        // content smoothly to the open strip or back to rest after a release and on
        // onFinishFreshAndLoad.
        this.offset = offset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.getView().setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            header.getView().setTranslationY(offset - height(header));
            header.setState(state == REFRESHING ? DefaultHeader.STATE_LOADING
                    : offset >= height(header) ? DefaultHeader.STATE_RELEASE : DefaultHeader.STATE_PULL, true);
        }
        if (footer != null) {
            footer.getView().setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footer.getView().setTranslationY(offset + height(footer));
            footer.setState(state == LOADING ? DefaultHeader.STATE_LOADING
                    : -offset >= height(footer) ? DefaultHeader.STATE_RELEASE : DefaultHeader.STATE_PULL, false);
        }
    }
}
