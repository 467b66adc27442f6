/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves
 * under this package. Wraps one content view (its first child): pulling down while the content is
 * at its top refreshes, pulling up while it is at its end loads more. No header or footer is drawn.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private OnRefreshLoadMoreListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;
    private boolean mDragging;

    /**
     * Only the inflation constructor exists here; the library also has a one-argument constructor
     * for building the layout in code.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * 进入刷新状态，并在主线程回调 onRefresh；正在刷新或加载时不做任何事
     */
    public void autoRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        // Posted at once with no header sliding open first; the library animates its header before
        // calling onRefresh.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishLoadMore() {
        mLoading = false;
    }

    /**
     * 结束加载；没有底部视图，所以成功与否只结束加载状态
     */
    public void finishLoadMore(boolean success) {
        mLoading = false;
    }

    /**
     * 没有更多数据时，上拉不再回调 onLoadMore
     */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = getChildAt(0);
                if ((dy > mTouchSlop && !content.canScrollVertically(-1))
                        || (dy < -mTouchSlop && !content.canScrollVertically(1))) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
                content.setTranslationY(0);
                mDragging = false;
                if (dy > mTriggerDistance && !content.canScrollVertically(-1)) {
                    pullRefresh();
                } else if (dy < -mTriggerDistance && !content.canScrollVertically(1)) {
                    pullLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void pullRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        mListener.onRefresh(this);
    }

    /**
     * Load more starts only from a pull; the library by default also loads more by itself once the
     * content scrolls to its end.
     */
    private void pullLoadMore() {
        if (mRefreshing || mLoading || mNoMoreData) {
            return;
        }
        mLoading = true;
        mListener.onLoadMore(this);
    }
}
