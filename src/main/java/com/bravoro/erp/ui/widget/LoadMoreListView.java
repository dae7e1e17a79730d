/*
 * ListView that asks a listener for the next page when the user scrolls to its last row, with a
 * footer that shows a loading animation, a failure text or an end-of-data text. onScroll calls
 * doLoading, which marks the list as loading, disables any attached SwipeRefreshLayout and calls
 * onLoadMore. The owner must then call onLoadFinish or onLoadFailed, which update the footer,
 * re-enable the refresh layout and clear the loading flag on a later pass. resetLoadMore clears
 * the end and failure flags.
 */
package com.bravoro.erp.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.LayoutUtils;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * 当前滚动状态
     */
    private int mScrollState;
    /**
     * 正在加载
     */
    private boolean isLoading;
    /**
     * 已经到头
     */
    private boolean isEnd;
    /**
     * 加载失败
     */
    private boolean isFailure;

    /**
     * Background animation of the loading image; it is started and stopped together with the
     * image's visibility.
     */
    private AnimationDrawable mLoadingAnimationDrawable;

    /**
     * Optional pull-to-refresh container. No load-more starts while it is refreshing, and it is
     * disabled while a load-more runs.
     */
    private SwipeRefreshLayout srl;
    /**
     * 页脚是否添加到当前ListView
     */
    private boolean isFootViewVisible;
    /**
     * 页脚View
     */
    private View footView;
    /**
     * 加载图片
     */
    private ImageView ivLoading;
    /**
     * 加载状态文本
     * 加载失败或已经到头时显示
     */
    private TextView tvLoadMore;
    /**
     * 回调监听
     */
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * 当前列表显示模式
     */
    private enum Mode {
        /**
         * 默认, 隐藏加载图片和文本
         */
        NORMAL,
        /**
         * 正在加载, 只显示加载图片
         */
        LOADING,
        /**
         * 加载失败, 显示加载文本且显示失败文本
         */
        FAILURE,
        /**
         * 已经到头, 显示加载文本且显示已经到头文本
         */
        END;
    }

    public LoadMoreListView(Context context) {
        super(context);
        initSelf(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSelf(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSelf(context);
    }

    private void initSelf(Context context) {
        initFooter(context);
        // The list listens to its own scrolling, so replacing the scroll listener elsewhere stops
        // load-more from triggering.
        setOnScrollListener(this);
    }

    private void initFooter(Context context) {
        footView = View.inflate(context, R.layout.widget_load_more_listview_footer, null);
        ivLoading = ButterKnife.findById(footView, R.id.iv_loading);
        tvLoadMore = ButterKnife.findById(footView, R.id.tv_load_more);
        mLoadingAnimationDrawable = ((AnimationDrawable) ivLoading.getBackground());
        changeUIByMode(Mode.NORMAL);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        srl = swipeRefreshLayout;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        mScrollState = state;
    }

    /**
     * After a failure, a new attempt starts only once scrolling has stopped. firstVisibleItem > 0
     * means a list whose first row is still visible never triggers, even if its last row is also
     * visible.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 如果不是正在加载
        // 并且当前没有屏幕顶部没有在刷新
        // 并且没有到头
        // 并且不为加载失败或者当前已停止滚动 则进行判断逻辑，否则不处理
        if (!isLoading
                && (srl == null || !srl.isRefreshing())
                && !isEnd
                && (!isFailure || mScrollState == SCROLL_STATE_IDLE)) {
            // 是否已经向下滚动离开顶部
            boolean isReachIdleBound = firstVisibleItem > 0;
            // 如果最后一个Item可见，则进行加载更多任务
            if (isReachIdleBound && LayoutUtils.isLastItemVisible(this)) {
                // 如果加载页脚没有被添加到当前列表中,则进行添加
                if (!isFootViewVisible) {
                    // The footer is added on the first trigger and kept afterwards, so a list that
                    // never reaches its end shows no footer.
                    addFooterView(footView);
                    isFootViewVisible = true;
                }
                doLoading();
            }
        }
    }

    /**
     * 根据列表所处模式更改fooView布局
     *
     * @param mode 模式
     */
    public void changeUIByMode(Mode mode) {
        // Each mode maps to an index whose divisors select the footer state in changeUIByIndex.
        switch (mode) {
            case NORMAL:
                changeUIByIndex(2);
                break;
            case LOADING:
                changeUIByIndex(3);
                break;
            case FAILURE:
                changeUIByIndex(5);
                tvLoadMore.setText(R.string.toast_load_more_failure);
                break;
            case END:
                changeUIByIndex(5);
                tvLoadMore.setText(R.string.toast_load_more_no_more_data);
                break;
        }
    }

    /**
     * The index is read by divisibility. An even index hides both the image and the text; an odd
     * index shows the animated image when divisible by 3 and the text when divisible by 5. Traced:
     * 2 hides both, 3 shows only the image, 5 shows only the text.
     */
    private void changeUIByIndex(int index) {
        if (index % 2 == 0) {
            // 隐藏加载图片
            ivLoading.setVisibility(View.GONE);
            mLoadingAnimationDrawable.stop();
            // 隐藏显示文本
            tvLoadMore.setVisibility(View.GONE);
        } else {
            if (index % 3 == 0) {
                // 显示加载图片
                ivLoading.setVisibility(View.VISIBLE);
                mLoadingAnimationDrawable.start();
            } else {
                mLoadingAnimationDrawable.stop();
                // 隐藏加载图片
                ivLoading.setVisibility(View.GONE);
            }
            // 显示文本
            tvLoadMore.setVisibility(index % 5 == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 尝试执行加载更多任务
     */
    private synchronized void doLoading() {
        // The flag stops a second onLoadMore while one is pending. A listener must be set before
        // the list can reach its end, because it is called directly.
        if (!isLoading) {
            isLoading = true;
            isFailure = false;
            if (srl != null) {
                srl.setEnabled(false);
            }
            changeUIByMode(Mode.LOADING);
            mOnLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 结束加载更多, 刷新数据成功
     */
    public synchronized void onLoadFinish(boolean hasMore) {
        // Ignored unless a load is in progress. With hasMore false, the list is marked as ended
        // and stops triggering until resetLoadMore is called.
        if (isLoading) {
            if (hasMore) {
                // 页脚切换为默认样式
                changeUIByMode(Mode.NORMAL);
            } else {
                isEnd = true;
                // 页脚切换为加载全部
                changeUIByMode(Mode.END);
            }

            isFailure = false;
            stopLoading();
            if (srl != null) {
                srl.setEnabled(true);
            }
        }
    }

    /**
     * 结束加载更多, 加载失败
     */
    public synchronized void onLoadFailed() {
        // Sets isFailure, so onScroll retries only while scrolling is idle.
        if (isLoading) {
            // 页脚切换为失败样式
            changeUIByMode(Mode.FAILURE);
            isFailure = true;
            stopLoading();
            if (srl != null) {
                srl.setEnabled(true);
            }
        }
    }

    /**
     * 重置组件
     */
    public void resetLoadMore() {
        // Integer.MIN_VALUE matches no scroll state until the next state callback. The footer and
        // the refresh layout are left unchanged.
        mScrollState = Integer.MIN_VALUE;
        isLoading = false;
        isEnd = false;
        isFailure = false;
    }

    /**
     * View队列任务，延迟重置加载状态
     */
    private void stopLoading() {
        // Clearing isLoading in a posted task means scroll callbacks handled before that task runs
        // still see a load in progress and do not start another.
        post(new Runnable() {
            @Override
            public void run() {
                isLoading = false;
            }
        });
    }

    /**
     * 加载更多监听
     */
    public interface OnLoadMoreListener {

        void onLoadMore();
    }
}
