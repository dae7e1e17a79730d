// Stand-in for the XRefreshView library (not served by any registry): only the members this app calls.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh / load-more container around one content view (a RecyclerView, or a view holding
 * one). Pulling the content down past the header's height, or startRefresh(), calls onRefresh;
 * with auto load-more on, reaching the end of the list calls onLoadMore until setLoadComplete(true).
 * A refresh starts a new list, so it clears the load-complete mark; the answer sets it again.
 */
public class XRefreshView extends LinearLayout {

    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    private View mContent;
    private View mHeader;
    private View mFooter;
    private RecyclerView mRecyclerView;
    private SimpleXRefreshListener mListener;
    private RecyclerView.OnScrollListener mUserScrollListener;
    private boolean mAutoLoadMore;
    private boolean mLoadComplete;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mMoveForHorizontal;
    private int mPinnedTime;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private int mPull;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            setContent(getChildAt(0));
        }
    }

    private void setContent(View content) {
        mContent = content;
        // The content takes the height the header and footer leave.
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        content.setLayoutParams(lp);
        mRecyclerView = findRecyclerView(content);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (mUserScrollListener != null) {
                        mUserScrollListener.onScrollStateChanged(recyclerView, newState);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (mUserScrollListener != null) {
                        mUserScrollListener.onScrolled(recyclerView, dx, dy);
                    }
                    checkLoadMore();
                }
            });
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Any view is accepted and only shown, hidden or resized here; the library expects a header
     * that implements its IHeaderCallBack and reports the normal, ready and refreshing states to
     * it, which this stub never does.
     */
    public void setCustomHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The footer likewise gets no state callbacks, unlike in the library; updateFooter only
     * switches its visibility.
     */
    public void setCustomFooterView(View footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sideways moves are always left to the content; a pull needs a mostly vertical move. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        mMoveForHorizontal = moveForHorizontal;
    }

    /** Kept for the caller; the header hides as soon as the refresh stops. */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void setOnRecyclerViewScrollListener(RecyclerView.OnScrollListener listener) {
        mUserScrollListener = listener;
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        mListener = listener;
    }

    public void startRefresh() {
        beginRefresh(false);
    }

    public void stopRefresh() {
        mRefreshing = false;
        showHeader(false, 0);
    }

    public void stopLoadMore() {
        mLoadingMore = false;
        updateFooter();
    }

    public void setLoadComplete(boolean complete) {
        mLoadComplete = complete;
        if (complete) {
            mLoadingMore = false;
        }
        updateFooter();
    }

    private void beginRefresh(boolean isPullDown) {
        mRefreshing = true;
        mLoadComplete = false;
        showHeader(true, LayoutParams.WRAP_CONTENT);
        updateFooter();
        if (mListener != null) {
            mListener.onRefresh(isPullDown);
        }
    }

    /**
     * Height and visibility change at once, with none of the scroll animation the library uses to
     * move the header in and out.
     */
    private void showHeader(boolean visible, int height) {
        if (mHeader == null) {
            return;
        }
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        lp.height = height;
        mHeader.setLayoutParams(lp);
        mHeader.setVisibility(visible ? VISIBLE : GONE);
    }

    private void checkLoadMore() {
        RecyclerView rv = mRecyclerView;
        if (rv != null && mAutoLoadMore && mListener != null && !mRefreshing && !mLoadingMore && !mLoadComplete
                && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && !rv.canScrollVertically(1)) {
            mLoadingMore = true;
            postUpdateFooter();
            mListener.onLoadMore(true);
        } else {
            postUpdateFooter();
        }
    }

    private void postUpdateFooter() {
        post(new Runnable() {
            @Override
            public void run() {
                updateFooter();
            }
        });
    }

    /** The footer shows while more is loading, and at the end of a scrolled list once all is loaded. */
    private void updateFooter() {
        if (mFooter == null) {
            return;
        }
        boolean atEndOfLongList = mRecyclerView != null && !mRecyclerView.canScrollVertically(1)
                && mRecyclerView.canScrollVertically(-1);
        boolean show = mLoadingMore || (mLoadComplete && !mRefreshing && atEndOfLongList);
        int visibility = show ? VISIBLE : GONE;
        if (mFooter.getVisibility() != visibility) {
            mFooter.setVisibility(visibility);
        }
    }

    private boolean canPull() {
        return mListener != null && !mRefreshing && mContent != null && !mContent.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && dy > Math.abs(dx) && canPull()) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && dy > mTouchSlop && dy > Math.abs(ev.getX() - mDownX) && canPull()) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Only the header grows, by half of the drag beyond the slop (a pull 100 px
                    // past the slop gives 50 px); in the library the content itself moves down
                    // along with the header.
                    mPull = (int) Math.max(0, (dy - mTouchSlop) / 2);
                    showHeader(mPull > 0, mPull);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && mPull >= refreshDistance();
                    mPull = 0;
                    if (release) {
                        beginRefresh(true);
                    } else {
                        showHeader(false, 0);
                    }
                }
                return true;
            default:
                return mDragging;
        }
    }

    private int refreshDistance() {
        if (mHeader != null) {
            mHeader.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (mHeader.getMeasuredHeight() > 0) {
                return mHeader.getMeasuredHeight();
            }
        }
        return (int) (60 * getResources().getDisplayMetrics().density);
    }
}
