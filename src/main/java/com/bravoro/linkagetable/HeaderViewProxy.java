/*
 * Collects the views of a table header whose first column sits in a fixed left container and whose
 * other columns sit in a horizontally scrolling one, so any header column can be reached by one
 * index. The constructor runs its retrieve steps in a set order, because the merge step reads the
 * left and right views fetched through ViewFactory.
 */
package com.bravoro.linkagetable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravoro.linkagetable.scroll.LinkageHorizontalScrollView;
import com.bravoro.linkagetable.util.ViewFactory;

import java.util.ArrayList;
import java.util.List;

public class HeaderViewProxy {

    /**
     * 右边的表头
     */
    LinkageHorizontalScrollView lhsv_RightHeaderContainer;
    /**
     * 左边的表头
     */
    LinearLayout ll_LeftHeaderContainer;
    /**
     * 左边的第一个单元格
     */
    LinearLayout leftCell;
    /**
     * 左边第一个单元格的TextView
     */
    TextView leftTv;
    /**
     * 右边的一个个单元格
     */
    List<LinearLayout> rightCellList;
    /**
     * 右边一个个单元格的TextView
     */
    List<TextView> rightTvList;

    /**
     * 左边以及右边的所有单元格
     */
    List<LinearLayout> totalCellList;

    /**
     * 左边以及右边所有单元格的TextView
     */
    List<TextView> totalTvList;


    public HeaderViewProxy(LinearLayout ll_LeftHeaderContainer, LinkageHorizontalScrollView lhsv_RightHeaderContainer) {
        this.ll_LeftHeaderContainer = ll_LeftHeaderContainer;
        this.lhsv_RightHeaderContainer = lhsv_RightHeaderContainer;

        retrieveLeftViews();
        retrieveRightViews();
        retrieveTotalViews();
        afterRetrieveViews();
    }

    private void retrieveLeftViews() {
        View[] array = ViewFactory.retrieveLeftViews(ll_LeftHeaderContainer);
        leftCell = (LinearLayout) array[0];
        leftTv = (TextView) array[1];
    }


    private void retrieveRightViews() {
        Object[] array = ViewFactory.retrieveRightViews(lhsv_RightHeaderContainer);
        // Unchecked casts: index 0 must hold the cell list and index 1 the TextView list, or using
        // an element later fails with ClassCastException.
        rightCellList = (List<LinearLayout>) array[0];
        rightTvList = (List<TextView>) array[1];
    }

    private void retrieveTotalViews() {
        totalCellList = new ArrayList<LinearLayout>();
        totalTvList = new ArrayList<TextView>();

        // Left first, so column 0 is the left header and column n is the nth right cell; with
        // three right cells each total list holds four entries.
        totalCellList.add(leftCell);
        totalCellList.addAll(rightCellList);

        totalTvList.add(leftTv);
        totalTvList.addAll(rightTvList);
    }

    private void afterRetrieveViews() {
    }


    /**
     * Sets the width on the column's TextView, not on its cell, and reapplies the params so the
     * view is laid out again; column must be from 0 to size minus 1, or get throws.
     */
    public void setColumnWith(int column, int width) {
        TextView tv = totalTvList.get(column);
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.width = width;
        tv.setLayoutParams(params);
    }

}
