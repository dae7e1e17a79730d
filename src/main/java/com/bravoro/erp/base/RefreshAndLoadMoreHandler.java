/*
 * Connects an optional SwipeRefreshLayout and an optional LoadMoreListView to one listener and
 * forwards pull-to-refresh and load-more events to it. The constructor registers inner listeners
 * on the views, and they read the outer listener only when an event fires, so it may be set later;
 * events before then are dropped. Callers report paging results through onLoadFinish and
 * onLoadFailed and drive the spinner through setRefreshing.
 */
package com.bravoro.erp.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.widget.LoadMoreListView;

public class RefreshAndLoadMoreHandler {
    /**
     * Delay in milliseconds that setRefreshing waits before applying either a show or a hide.
     */
    public static final int DISMISS_DELAY_MILLS = 150;
    public static final int SHOW_DELAY_MILLS = 150;
    private SwipeRefreshLayout srl;
    private LoadMoreListView lmlv;
    private OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener;

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // A refresh is ignored unless a listener exists. Load-more state, when a list view
            // exists, is reset before onRefresh so paging starts over.
            if (mOnRefreshAndLoadMoreListener != null) {
                if (lmlv != null) {
                    lmlv.resetLoadMore();
                }
                mOnRefreshAndLoadMoreListener.onRefresh();
            }
        }
    };

    private LoadMoreListView.OnLoadMoreListener mOnLoadMoreListener = new LoadMoreListView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (mOnRefreshAndLoadMoreListener != null) {
                mOnRefreshAndLoadMoreListener.onLoadMore();
            }
        }
    };

    public RefreshAndLoadMoreHandler(SwipeRefreshLayout srl, LoadMoreListView lmlv) {
        this.srl = srl;
        this.lmlv = lmlv;
        // Either view may be null; each null one is skipped here and in every method below.
        if (srl != null) {
            srl.setColorSchemeResources(R.color.global_orange);
            srl.setOnRefreshListener(mOnRefreshListener);
        }
        if (lmlv != null) {
            lmlv.setOnLoadMoreListener(mOnLoadMoreListener);
            lmlv.setSwipeRefreshLayout(srl);
        }
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener onRefreshAndLoadMoreListener) {
        this.mOnRefreshAndLoadMoreListener = onRefreshAndLoadMoreListener;
    }

    public void setRefreshing(final boolean refreshing) {
        if (srl != null) {
            // Example: setRefreshing(true) while already spinning does nothing, but
            // setRefreshing(false) is always posted and takes effect 150 ms later; because both
            // use the same delay, calls posted close together apply in posting order.
            if (refreshing && srl.isRefreshing()) {
                // 已经在刷新，不再重复设置

            } else {
                srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(refreshing);
                    }
                }, DISMISS_DELAY_MILLS);
            }

        }
    }

    public void onLoadFinish(boolean hasMore) {
        if (lmlv != null) {
            lmlv.onLoadFinish(hasMore);
        }
    }

    public void onLoadFailed() {
        if (lmlv != null) {
            lmlv.onLoadFailed();
        }
    }

    public SwipeRefreshLayout getSrl() {
        return srl;
    }

    public LoadMoreListView getLmlv() {
        return lmlv;
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
