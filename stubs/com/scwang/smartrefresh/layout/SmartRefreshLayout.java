// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull-to-refresh on the
// support SwipeRefreshLayout; load-more fires when the single content child is scrolled or pulled up past its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Unlike the library's layout, which is its own ViewGroup with header and footer, this stub
 * extends SwipeRefreshLayout and shows no footer. It loads more only when a scroll comes to rest
 * or an upward swipe ends at the list's end.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // fully qualified: the inherited SwipeRefreshLayout.OnRefreshListener would shadow an import
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mLoading;
    private View mContent;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(getChildCount() - 1);
        if (mContent instanceof AbsListView) {
            ((AbsListView) mContent).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && view.canScrollVertically(-1)) {
                        checkLoadmore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownY - ev.getY() > mTouchSlop) {
            checkLoadmore();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void checkLoadmore() {
        if (mEnableLoadmore && !mLoading && mLoadmoreListener != null && !isRefreshing()
                && mContent != null && !mContent.canScrollVertically(1)) {
            mLoading = true;
            mLoadmoreListener.onLoadmore(this);
        }
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
    }
}
