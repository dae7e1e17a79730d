/*
 * Builds a table whose first column stays fixed while the other columns sit in a horizontal
 * scroller, with one header row above a ListView of data rows. Construction inflates the layout,
 * looks up its views, passes this table to LinkageProperty and attaches a ContentAdapter. Callers
 * then supply headers, either as strings or as HeaderData, call prepare() to draw the border,
 * dividers and header cells, and give rows to setData. Column counts are written to static
 * LinkageProperty fields, so every table in the process shares them. prepare() uses the HeaderData
 * list whenever one was set and falls back to the string list otherwise.
 */
package com.bravoro.linkagetable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bravoro.linkagetable.adapter.ContentAdapter;
import com.bravoro.linkagetable.adapter.LinkageAdapter;
import com.bravoro.linkagetable.model.HeaderData;
import com.bravoro.linkagetable.model.IRowItemData;
import com.bravoro.linkagetable.scroll.LHSVManager;
import com.bravoro.linkagetable.scroll.LinkageHorizontalScrollView;
import com.bravoro.linkagetable.util.ViewFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinkageTable extends LinearLayout implements ILinkageTable{
    LinearLayout ll_Root;
    LinearLayout ll_LeftHeaderContainer;
    LinkageHorizontalScrollView lhsv_RightHeaderContainer;
    View outer_HeaderVerticalDivider;
    View outer_HeaderHorizontalDivider;
    ListView lv_Content;
    private List<String> mHeaders;
    private List<HeaderData> mHeaderDatas;
    private ContentAdapter mContentAdapter;
    HeaderViewProxy headerViewProxy;
    private OnHeaderClickListener onHeaderClickListener;
    public LinkageTable(Context context) {
        super(context);
        init(context);

    }

    public LinkageTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public LinkageTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * initContent runs last because the adapter is built with the header scroller, which initViews
     * has just looked up.
     */
    private void init(Context context){
        View root= View.inflate(context, R.layout.linkage_table, this);
        initViews(root);
        LinkageProperty.init(this);
        initContent();
    }

    private void initViews(View root) {
        ll_Root=(LinearLayout)root.findViewById(R.id.ll_root);
        ll_LeftHeaderContainer=(LinearLayout)root.findViewById(R.id.ll_left_header_container);
        lhsv_RightHeaderContainer=(LinkageHorizontalScrollView)root.findViewById(R.id.lhsv_right_header_container);
        outer_HeaderVerticalDivider=root.findViewById(R.id.outer_header_vertical_divider);
        outer_HeaderHorizontalDivider=root.findViewById(R.id.outer_horizontal_divider);
        lv_Content=(ListView)root.findViewById(R.id.lv_content);

    }

    /**
     * Call this only after setHeaders or setHeaderss, because prepareHeaders reads the header list
     * without checking that one was set. Each call adds another set of header cells to the
     * containers.
     */
    public void prepare(){
        prepareBorder();
        prepareOuterDivider();
        prepareHeaders();
    }

    private void prepareBorder() {
        ViewFactory.setBorder(ll_Root);
    }

    private void prepareOuterDivider() {
        ViewFactory.setOuterDivider(outer_HeaderHorizontalDivider,true);
        ViewFactory.setOuterDivider(outer_HeaderVerticalDivider,false);
    }

    /**
     * Header index 0 goes to the fixed left cell, and header index i goes to right cell i-1. For
     * example, headers "Name","A","B" put "Name" on the left, "A" in right cell 0 and "B" in right
     * cell 1.
     */
    private void prepareHeaders(){
        LinearLayout ll_LeftHeader= ViewFactory.createCellItem(getContext(),true,true,true,true);
        ll_LeftHeaderContainer.addView(ll_LeftHeader);
        LinearLayout ll_RightHeader= ViewFactory.createHsvContent(getContext(),true,true);
        lhsv_RightHeaderContainer.addView(ll_RightHeader);
        View[] leftViews= ViewFactory.retrieveLeftViews(ll_LeftHeaderContainer);
        leftViews[0].setBackgroundColor(LinkageProperty.Header.backgroundColor);
        if(mHeaderDatas==null) {
            ((TextView) leftViews[1]).setText(mHeaders.get(0));
        }else{
            ((TextView) leftViews[1]).setText(mHeaderDatas.get(0).getColumnName());
        }

        // As the casts show, slot 0 holds the right-hand cell layouts and slot 1 holds their
        // TextViews, both ordered by column.
        Object[] objects = ViewFactory.retrieveRightViews(lhsv_RightHeaderContainer);
        List<LinearLayout> rightCellList=(List<LinearLayout>)objects[0];
        List<TextView> rightTvList=(List<TextView>)objects[1];
        if(mHeaderDatas==null) {
            for (int i = 1; i < mHeaders.size(); i++) {
                rightCellList.get(i - 1).setBackgroundColor(LinkageProperty.Header.backgroundColor);
                rightTvList.get(i - 1).setText(mHeaders.get(i));
            }
        }else{
            for (int i = 1; i < mHeaderDatas.size(); i++) {
                rightCellList.get(i - 1).setBackgroundColor(LinkageProperty.Header.backgroundColor);
                rightTvList.get(i - 1).setText(mHeaderDatas.get(i).getColumnName());
                // The anonymous listener needs an effectively final copy of i. It reports the
                // column's index in the full header list, which is always 1 or more, together with
                // that column's HeaderData.
                final int finalI = i;
                rightTvList.get(i - 1).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onHeaderClickListener!=null) {
                            onHeaderClickListener.onHeaderClick(finalI ,mHeaderDatas.get(finalI));
                        }
                    }
                });

            }
        }
        // The proxy wraps both header containers. RowViewProxy.setColumnWith forwards widths to a
        // HeaderViewProxy so that header and row columns stay the same width.
        headerViewProxy=new HeaderViewProxy(ll_LeftHeaderContainer,lhsv_RightHeaderContainer);
        mContentAdapter.setHeaderProxy(headerViewProxy);

    }

    private void initContent(){
        mContentAdapter=new ContentAdapter(getContext(),lhsv_RightHeaderContainer);
        lv_Content.setAdapter(mContentAdapter);
    }

    /**
     * A null or empty list is ignored and the previous headers remain. Five headers give
     * totalColumnCount 5 and rightColumnCount 4, because one column is the fixed left one.
     */
    public void setHeaders(List<String> headers){
        if(headers==null||headers.size()==0){

        }else {
            this.mHeaders = headers;
            LinkageProperty.totalColumnCount=headers.size();
            LinkageProperty.rightColumnCount=LinkageProperty.totalColumnCount-1;
        }
    }
    /**
     * Arrays.asList returns a fixed-size view backed by the array, so the names are copied into
     * their own ArrayList. A null array is ignored, and an empty one is then ignored by the list
     * overload.
     */
    public void setHeaders(String headers[]){
        if(headers!=null) {
            List<String> strings = Arrays.asList(headers);
            List<String> headerList = new ArrayList<>();
            headerList.addAll(strings);
            setHeaders(headerList);
        }
    }
    /**
     * Works like setHeaders, but header text comes from getColumnName(). Only this form wires up
     * header clicks and can be used with changeHeaderOrder.
     */
    public void setHeaderss(List<HeaderData> headers){
        if(headers==null||headers.size()==0){

        }else {
            this.mHeaderDatas = headers;
            LinkageProperty.totalColumnCount=headers.size();
            LinkageProperty.rightColumnCount=LinkageProperty.totalColumnCount-1;
        }
    }

    public <T extends IRowItemData> void setData(List<T> dataList){
        if(dataList!=null) {
            mContentAdapter.setData(dataList);
        }
    }

    public void setLinkageAdapter(LinkageAdapter linkageAdapter){
        if(linkageAdapter!=null) {
            mContentAdapter.setLinkageAdapter(linkageAdapter);
        }
    }
    /**
     * A null listener is ignored, so passing null cannot remove a listener that was set earlier.
     */
    public void setOnRowClickListener(OnRowClickListener onRowClickListener){
        if(onRowClickListener!=null) {
            mContentAdapter.setOnRowClickListener(onRowClickListener);
        }
    }
    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener){
        if(onHeaderClickListener!=null) {
            this.onHeaderClickListener = onHeaderClickListener;
        }
    }

    /**
     * After scrolling the list, LHSVManager's reset is called with the header scroller.
     */
    public  void smoothScrollToPosition(int position){
        lv_Content.smoothScrollToPosition(position);
        LHSVManager.getInstance().reset(lhsv_RightHeaderContainer);
    }

    /**
     * position uses full-column numbering, so it must run from 1 to the header count minus 1, and
     * HeaderData headers must have been set. For example, position 2 with orderValue true first
     * clears the icons from every right header and then shows the up arrow on right TextView 1.
     */
    public void changeHeaderOrder(int position, boolean orderValue){
        Object[] objects = ViewFactory.retrieveRightViews(lhsv_RightHeaderContainer);
        List<TextView> rightTvList = (List<TextView>) objects[1];
        for(int i = 1; i < mHeaderDatas.size(); i++) {

            rightTvList.get(i - 1).setCompoundDrawables(null,null,null,null);
        }
            if(orderValue){
                rightTvList.get(position - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_select_up), null);
            }else {
                rightTvList.get(position - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_select_down), null);
            }
    }
}
