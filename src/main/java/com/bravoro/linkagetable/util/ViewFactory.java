/*
 * Static helpers that build and later take apart the table's cell views, styled from
 * LinkageProperty values. createCellItem builds a cell as a horizontal LinearLayout holding a
 * vertical divider and then a vertical inner wrapper, which holds a horizontal divider and then a
 * TextView. createHsvContent lines up one such cell per right column. The retrieve methods rely on
 * that exact child order: they pull the cells, texts and dividers back out by child index, so any
 * change to the build order must be matched there. Sizes are used as raw pixels.
 */
package com.bravoro.linkagetable.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravoro.linkagetable.LinkageProperty;
import com.bravoro.linkagetable.R;
import com.bravoro.linkagetable.scroll.LinkageHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class ViewFactory {


    /**
     * Short aliases for the platform layout constants.
     */
    public final static int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;

    public final static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    public static ViewGroup.LayoutParams createViewGroupParams(int width,
                                                               int height) {

        return new ViewGroup.LayoutParams(width, height);
    }


    public static LinearLayout.LayoutParams createLinearLayoutParams(int width,
                                                                     int height) {

        LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(
                width, height);

        return ll_params;
    }


    public static FrameLayout.LayoutParams createFrameLayoutParams(int width,
                                                                   int height) {

        FrameLayout.LayoutParams fl_params = new FrameLayout.LayoutParams(
                width, height);

        return fl_params;
    }

    /**
     * Fill color, stroke width and stroke color all come from LinkageProperty.Border; the context
     * argument is not used.
     */
    public static Drawable createBorderDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(LinkageProperty.Border.backgroundColor);
        drawable.setStroke(LinkageProperty.Border.borderSize, LinkageProperty.Border.borderColor);
        return drawable;
    }

    /**
     * Padding equal to the stroke width keeps children from painting over the border line, e.g. a
     * 2 px border gives 2 px padding on all four sides.
     */
    public static void setBorder(LinearLayout ll_Root) {
        final int borderSize = LinkageProperty.Border.borderSize;
        ll_Root.setPadding(borderSize, borderSize, borderSize, borderSize);
        ll_Root.setBackgroundDrawable(createBorderDrawable(ll_Root.getContext()));
    }


    /**
     * Only the thickness changes: height for a horizontal line, width for a vertical one. A view
     * with no layout params yet is left unsized.
     */
    public static void setDividerSize(View divider, boolean isHorizontal, int size) {
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        if (params != null) {

            if (isHorizontal) {
                params.height = size;
            } else {
                params.width = size;
            }

            divider.setLayoutParams(params);
        }
    }

    /**
     * The color is applied even when the size could not be set.
     */
    public static void setOuterDivider(View divider, boolean isHorizontal) {
        setDividerSize(divider, isHorizontal, LinkageProperty.OuterDivider.size);
        divider.setBackgroundColor(LinkageProperty.OuterDivider.color);
    }

    /**
     * linear[0]-llCell
     * linear[1]-leftTv
     * linear[2]-leftCellHorizontalDivider
     * linear[3]-leftCellVerticalDivider
     */
    public static View[] retrieveLeftViews(LinearLayout ll_LeftContainer) {

        // Stays null when no container is passed.
        View[] views = null;

        if (ll_LeftContainer == null) {

        } else {
            views = new View[4];
            // The container's first child must be a cell built by createCellItem; child 0 of the
            // cell is the vertical divider, child 1 the inner wrapper.
            LinearLayout llCell = (LinearLayout) ll_LeftContainer.getChildAt(0);
            View leftCellVerticalDivider = llCell.getChildAt(0);
            LinearLayout llInnerWrapper = (LinearLayout) llCell.getChildAt(1);
            View leftCellHorizontalDivider = llInnerWrapper.getChildAt(0);
            TextView leftTv = (TextView) llInnerWrapper.getChildAt(1);
            views[0] = llCell;
            views[1] = leftTv;
            views[2] = leftCellHorizontalDivider;
            views[3] = leftCellVerticalDivider;
        }

        return views;
    }

    public static Object[] retrieveRightViews(LinkageHorizontalScrollView lhsv_RightContainer) {

        Object[] rightViews = null;

        if (lhsv_RightContainer == null) {

        } else {
            // Four parallel lists, indexed by column and ordered like retrieveLeftViews: cells,
            // texts, horizontal dividers, vertical dividers.
            rightViews = new Object[4];
            List<LinearLayout> rightCellList = new ArrayList<LinearLayout>();
            List<TextView> rightTvList = new ArrayList<TextView>();
            List<View> rightCellHorizontalDividerList = new ArrayList<View>();
            List<View> rightCellVerticalDividerList = new ArrayList<View>();


            // The scroll view's first child is expected to be the row made by createHsvContent,
            // whose children are cells.
            LinearLayout llHsvContent = (LinearLayout) lhsv_RightContainer.getChildAt(0);

            for (int i = 0; i < llHsvContent.getChildCount(); i++) {

                LinearLayout llCell = (LinearLayout) llHsvContent.getChildAt(i);
                View rightCellVerticalDivider = llCell.getChildAt(0);
                LinearLayout llInnerWrapper = (LinearLayout) llCell.getChildAt(1);
                View rightCellHorizontalDivider = llInnerWrapper.getChildAt(0);
                TextView rightTv = (TextView) llInnerWrapper.getChildAt(1);

                rightCellList.add(llCell);
                rightTvList.add(rightTv);
                rightCellVerticalDividerList.add(rightCellVerticalDivider);
                rightCellHorizontalDividerList.add(rightCellHorizontalDivider);
            }

            rightViews[0] = rightCellList;
            rightViews[1] = rightTvList;
            rightViews[2] = rightCellHorizontalDividerList;
            rightViews[3] = rightCellVerticalDividerList;
        }

        return rightViews;
    }


    public static TextView createLayoutText(Context context, boolean isHeader, boolean isLeft) {

        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.linkage_header_text, null);

        // Width picks the left or right column setting; height fills the parent row.
        int width = isLeft ? LinkageProperty.leftColumnWith : LinkageProperty.rightColumnWith;

        LinearLayout.LayoutParams params = createLinearLayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);


        int gravity = isHeader ? LinkageProperty.Header.gravity
                : LinkageProperty.DefaultContent.gravity;

        textView.setGravity(gravity);

        //set the padding to ensure that text can't touch the edges
        int paddingLeft = isHeader ? LinkageProperty.Header.paddingLeft
                : LinkageProperty.DefaultContent.paddingLeft;


        int paddingTop = isHeader ? LinkageProperty.Header.paddingTop
                : LinkageProperty.DefaultContent.paddingTop;

        // paddingLeft is used on both sides and paddingTop on top and bottom, so text sits
        // symmetrically inside the cell.
        textView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);


        int fontSize = isHeader ? LinkageProperty.Header.fontSize
                : LinkageProperty.DefaultContent.fontSize;

        // COMPLEX_UNIT_PX means fontSize is taken as pixels, so a value of 14 gives 14 px text
        // that does not follow the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        int fontColor = isHeader ? LinkageProperty.Header.fontColor
                : LinkageProperty.DefaultContent.fontColor;

        textView.setTextColor(fontColor);

        return textView;
    }


    /**
     * Same sizing and styling as createLayoutText, but on a plain TextView instead of one inflated
     * from linkage_header_text.
     */
    public static TextView createText(Context context, boolean isHeader, boolean isLeft) {

        TextView textView = new TextView(context);

        int width = isLeft ? LinkageProperty.leftColumnWith : LinkageProperty.rightColumnWith;

        LinearLayout.LayoutParams params = createLinearLayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);


        int gravity = isHeader ? LinkageProperty.Header.gravity
                : LinkageProperty.DefaultContent.gravity;

        textView.setGravity(gravity);

        //set the padding to ensure that text can't touch the edges
        int paddingLeft = isHeader ? LinkageProperty.Header.paddingLeft
                : LinkageProperty.DefaultContent.paddingLeft;


        int paddingTop = isHeader ? LinkageProperty.Header.paddingTop
                : LinkageProperty.DefaultContent.paddingTop;

        textView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);


        int fontSize = isHeader ? LinkageProperty.Header.fontSize
                : LinkageProperty.DefaultContent.fontSize;

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        int fontColor = isHeader ? LinkageProperty.Header.fontColor
                : LinkageProperty.DefaultContent.fontColor;

        textView.setTextColor(fontColor);

        return textView;

    }


    public static View createCellDivider(Context context, boolean isHorizontal) {

        View view = new View(context);

        // A horizontal line spans the full width and is size pixels tall; a vertical line is size
        // pixels wide and spans the full height, e.g. size 1 gives a 1 px line.
        int width = isHorizontal ? ViewGroup.LayoutParams.MATCH_PARENT : LinkageProperty.DefaultCellDivider.size;

        int height = isHorizontal ? LinkageProperty.DefaultCellDivider.size : ViewGroup.LayoutParams.MATCH_PARENT;

        LinearLayout.LayoutParams params = createLinearLayoutParams(width, height);
        view.setLayoutParams(params);

        final int color = LinkageProperty.DefaultCellDivider.color;
        view.setBackgroundColor(color);

        return view;
    }


    public static LinearLayout createCellItem(Context context,
                                              boolean isHeader, boolean isLeft, boolean ignoreHorizontalDivider, boolean ignoreVerticalDivider) {

        LinearLayout ll_Cell = new LinearLayout(context);

        int cellHeight = isHeader ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.MATCH_PARENT;

        LinearLayout.LayoutParams cellParams = ViewFactory
                .createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        cellHeight);

        ll_Cell.setLayoutParams(cellParams);
        ll_Cell.setOrientation(LinearLayout.HORIZONTAL);


        LinearLayout ll_InnerWrapper = new LinearLayout(context);
        // Header wrappers wrap their content; content wrappers fill the cell's height.
        int innerWrapperHeight = isHeader ? WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams innerWrapperParams = ViewFactory
                .createLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        innerWrapperHeight);

        ll_InnerWrapper.setLayoutParams(innerWrapperParams);
        ll_InnerWrapper.setOrientation(LinearLayout.VERTICAL);


        //right header cells use the inflated linkage_header_text layout
        TextView view = (isHeader && !isLeft) ? createLayoutText(context,
                isHeader, isLeft) : createText(context, isHeader,
                isLeft);

        // Fixed ids let the text and both dividers be found by id inside each cell.
        view.setId(R.id.tv_text);

        View horizontalDivider = createCellDivider(context, true);

        horizontalDivider.setId(R.id.cell_horizontal_divider);

        // The horizontal divider is added before the text, so it draws above it.
        ll_InnerWrapper.addView(horizontalDivider);
        ll_InnerWrapper.addView(view);

        View verticalDivider = createCellDivider(context, false);
        verticalDivider.setId(R.id.cell_vertical_divider);

        //child order: vertical divider, then the inner wrapper
        ll_Cell.addView(verticalDivider);
        ll_Cell.addView(ll_InnerWrapper);

        // GONE rather than INVISIBLE, so a skipped divider takes up no space.
        if (ignoreHorizontalDivider) {
            horizontalDivider.setVisibility(View.GONE);
        }

        if (ignoreVerticalDivider) {
            verticalDivider.setVisibility(View.GONE);
        }

        return ll_Cell;
    }


    /**
     * create the horizontal row of right column cells
     */
    public static LinearLayout createHsvContent(Context context, boolean isHeader, boolean ignoreHorizontalDivider) {

        LinearLayout ll_Root = new LinearLayout(context);

        // Header rows fill their parent's height; content rows wrap their cells.
        int height = isHeader ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;

        // FrameLayout params, because this row is placed directly inside a horizontal scroll view.
        FrameLayout.LayoutParams params = createFrameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        ll_Root.setLayoutParams(params);

        ll_Root.setOrientation(LinearLayout.HORIZONTAL);


        // Child gravity comes from an integer resource, not from LinkageProperty.
        int gravity = ResourceUtils.getInteger(context, R.integer.text_gravity);

        ll_Root.setGravity(gravity);

        //add a cell for each right column
        for (int i = 0; i < LinkageProperty.rightColumnCount; i++) {
            // Only the first cell drops its leading vertical divider; with rightColumnCount 3,
            // cells 1 and 2 keep theirs.
            LinearLayout llChild = createCellItem(context, isHeader, false, ignoreHorizontalDivider, (0 == i) ? true : false);
            ll_Root.addView(llChild);
        }


        return ll_Root;
    }


}
