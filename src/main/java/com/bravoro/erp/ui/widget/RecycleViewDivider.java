package com.bravoro.erp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines between the rows of a RecyclerView. With LinearLayoutManager.HORIZONTAL the lines
 * are horizontal (under each row of a vertical list), with VERTICAL they are vertical (right of
 * each item of a horizontal list). The line is dividerHeight pixels thick, in dividerColor, and
 * leaves marginStart / marginEnd pixels free at its two ends.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerHeight;
    private final int mMarginStart;
    private final int mMarginEnd;
    private final Paint mPaint;

    public RecycleViewDivider(int orientation, int dividerColor, int dividerHeight, int marginStart, int marginEnd) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mMarginStart = marginStart;
        mMarginEnd = marginEnd;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(parent.getPaddingLeft() + mMarginStart, top,
                        parent.getWidth() - parent.getPaddingRight() - mMarginEnd, top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, parent.getPaddingTop() + mMarginStart,
                        left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom() - mMarginEnd, mPaint);
            }
        }
    }
}
