/*
 * Process-wide singleton that keeps a group of horizontal scroll views in step. The view being
 * dragged is recorded as active, and each of its scroll changes is replayed on every other view in
 * the registered list. The list is supplied by setLhsvList and shared with its caller.
 */
package com.bravoro.linkagetable.scroll;

import java.util.List;

public class LHSVManager {

    private List<LinkageHorizontalScrollView> mLhsvList;

    private LinkageHorizontalScrollView mActiveLhsv;

    private LHSVManager() {
    }

    public static final LHSVManager getInstance() {
        return LHSVManagerHolder.sInstance;
    }


    public LinkageHorizontalScrollView getActiveLhsv() {
        return mActiveLhsv;
    }

    public void setActiveLhsv(LinkageHorizontalScrollView activeLhsv) {
        mActiveLhsv = activeLhsv;
    }

    public void setLhsvList(List<LinkageHorizontalScrollView> lhsvList) {
        this.mLhsvList = lhsvList;
    }


    /**
     * Does nothing until both an active view and a list are set; the active view is skipped so it
     * is not moved by its own scroll.
     */
    public void onScrollChanged(int l, int t) {
        // follow the active scroll view with all the others
        if (mActiveLhsv != null && mLhsvList != null) {

            for (LinkageHorizontalScrollView lhsv : mLhsvList) {

                if (lhsv != mActiveLhsv) {
                    lhsv.smoothScrollTo(l, t);
                }
            }
        }

    }


    /**
     * Others glide back to the origin with smoothScrollTo, while the active view jumps there at
     * once with scrollTo.
     */
    public void reset(LinkageHorizontalScrollView activeLhsv) {

        mActiveLhsv = activeLhsv;

        // move the other scroll views back to the start explicitly
        onScrollChanged(0, 0);

        activeLhsv.scrollTo(0, 0);
    }


    /**
     * Holder idiom: the instance is created when getInstance first loads this class.
     */
    private static class LHSVManagerHolder {
        private static final LHSVManager sInstance = new LHSVManager();
    }
}
