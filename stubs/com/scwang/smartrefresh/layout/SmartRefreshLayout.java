package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served; only 2.x is, under another package), without
 * its headers and animations. It wraps one content view: pulling down while the content is at its
 * top refreshes, pulling up while it is at its end loads more, until the finish calls end them.
 * After finishLoadMoreWithNoMoreData, pulling up does nothing until resetNoMoreData.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Starts a refresh as if pulled down, unless one is running.
     */
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        refreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                onRefreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    private boolean canRefresh() {
        return onRefreshListener != null && !refreshing && !loading;
    }

    private boolean canLoadMore() {
        return onLoadMoreListener != null && !noMoreData && !refreshing && !loading;
    }

    /** The pull a move of dy can start: down at the top of the content, up at its end. */
    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null) {
            return false;
        }
        if (dy > 0) {
            return canRefresh() && !content.canScrollVertically(-1);
        }
        return canLoadMore() && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return Math.abs(dy) > touchSlop && canPull(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy >= triggerDistance && canPull(dy)) {
                refreshing = true;
                onRefreshListener.onRefresh(this);
            } else if (dy <= -triggerDistance && canPull(dy)) {
                loading = true;
                onLoadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }
}
