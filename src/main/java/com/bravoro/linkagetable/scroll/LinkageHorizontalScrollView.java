package com.bravoro.linkagetable.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of the table's right columns. The one the finger is on becomes the active
 * one in LHSVManager, and its scrolling moves all the others.
 */
public class LinkageHorizontalScrollView extends HorizontalScrollView {

    public LinkageHorizontalScrollView(Context context) {
        super(context);
    }

    public LinkageHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkageHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            LHSVManager.getInstance().setActiveLhsv(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (LHSVManager.getInstance().getActiveLhsv() == this) {
            LHSVManager.getInstance().onScrollChanged(l, t);
        }
    }
}
