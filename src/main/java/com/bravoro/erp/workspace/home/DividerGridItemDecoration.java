/*
 * Reserves a gap on the right and bottom of each cell in getItemOffsets, then paints that gap in
 * onDraw. The lines therefore fall between cells and along the outer right and bottom edges of the
 * grid.
 */
package com.bravoro.erp.workspace.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravoro.erp.R;
import com.bravoro.erp.util.ResourcesUtils;

/**
 * Draws a thin line on the right and bottom edge of every grid cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mWidth;

    public DividerGridItemDecoration(Context context) {
        // The line width is the display density rounded, with a minimum of 1 px: density 1.5 gives
        // 2 px and density 0.75 gives 1 px.
        mWidth = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        mPaint = new Paint();
        mPaint.setColor(ResourcesUtils.getColor(R.color.workspace_grid_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These offsets must match the widths drawn in onDraw, or the lines overlap content or
        // leave gaps unpainted.
        outRect.set(0, 0, mWidth, mWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right line runs mWidth past the cell's bottom and so fills the corner where it
            // meets the bottom line.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mWidth, child.getBottom() + mWidth, mPaint);
            // The bottom line spans only the cell's width, because the right line above already
            // covers the corner.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mWidth, mPaint);
        }
    }
}
