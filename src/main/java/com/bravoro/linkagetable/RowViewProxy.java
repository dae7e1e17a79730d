/*
 * Holds the views of one ListView row so that they can be reused and restyled by column. The
 * constructor finds the row's containers in convertView and adds the row's horizontal scroller to
 * the caller's lhsvList. It then builds one fixed left cell and the right-hand cells through
 * ViewFactory and gathers the text views and dividers into "total" lists. In those lists index 0
 * is the left column and index k is right column k-1, matching header numbering. The setters then
 * work on those lists, and width changes are passed on to the shared HeaderViewProxy.
 */
package com.bravoro.linkagetable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravoro.linkagetable.model.IRowItemData;
import com.bravoro.linkagetable.scroll.LinkageHorizontalScrollView;
import com.bravoro.linkagetable.util.ViewFactory;

import java.util.ArrayList;
import java.util.List;

public class RowViewProxy<T extends IRowItemData>{
    LinearLayout ll_RowRoot;
    LinearLayout ll_LeftContainer;
    View out_VerticalDivider;
    LinkageHorizontalScrollView lhsv_RightContainer;

    LinearLayout leftCell;
    TextView leftTv;
    View leftCellHorizontalDivider;
    View leftCellVerticalDivider;
    List<LinearLayout> rightCellList;
    List<TextView> rightTvList;
    List<View> rightCellHorizontalDividerList;
    List<View> rightCellVerticalDividerList;
    /**
     * The four total lists are built only once, in the constructor, so their length fixes how many
     * columns this row can show.
     */
    List<LinearLayout> totalCellList;
    List<TextView> totalTvList;
    List<View> totalCellVerticalDividerList;
    List<View> totalCellHorizontalDividerList;

    private T mRowItemData;
    private int mPosition;
    private Context mContext;
    private HeaderViewProxy mHeaderViewProxy;
    /**
     * The scroller is added to lhsvList, which the caller owns, so the caller can find every row
     * scroller. The steps then run in a fixed order: the cells must exist before they can be
     * retrieved, and both sides must be retrieved before the total lists are built.
     */
    public RowViewProxy(View convertView, List<LinkageHorizontalScrollView> lhsvList, HeaderViewProxy headerViewProxy){
        mContext=convertView.getContext();
        mHeaderViewProxy=headerViewProxy;
        ll_RowRoot=(LinearLayout)convertView.findViewById(R.id.ll_row_root);
        ll_LeftContainer=(LinearLayout)convertView.findViewById(R.id.ll_left_container);
        out_VerticalDivider=convertView.findViewById(R.id.outer_vertical_divider);
        lhsv_RightContainer=(LinkageHorizontalScrollView)convertView.findViewById(R.id.lhsv_right_container);
        lhsvList.add(lhsv_RightContainer);
        drawLeft(ll_LeftContainer);
        drawOuterVerticalDivider(out_VerticalDivider);
        drawRight(lhsv_RightContainer);
        retrieveLeftViews();
        retrieveRightViews();
        retrieveTotalViews();
        afterRetrieveViews();
    }

    public void setPosition(int position){
        mPosition=position;
    }

    private void drawOuterVerticalDivider(View out_verticalDivider) {
        ViewFactory.setOuterDivider(out_verticalDivider,false);
    }

    /**
     * Uses the same factory as the header's left cell, with its own flag values.
     */
    private void drawLeft(LinearLayout ll_LeftContainer) {
        LinearLayout ll_LeftHeader= ViewFactory.createCellItem(mContext,false,true,false,true);
        ll_LeftContainer.addView(ll_LeftHeader);
    }

    private void drawRight(LinkageHorizontalScrollView lhsv_RightContainer) {
        LinearLayout ll_RightHeader= ViewFactory.createHsvContent(mContext,false,false);
        lhsv_RightContainer.addView(ll_RightHeader);
    }

    /**
     * The array slots are read as 0 = cell, 1 = text, 2 = horizontal divider and 3 = vertical
     * divider.
     */
    private void retrieveLeftViews(){
        View[] leftViews= ViewFactory.retrieveLeftViews(ll_LeftContainer);
        leftCell=(LinearLayout) leftViews[0];
        leftTv=(TextView)leftViews[1];
        leftCellHorizontalDivider=leftViews[2];
        leftCellVerticalDivider=leftViews[3];
    }
    private void retrieveRightViews(){
        Object[] rightViewsList= ViewFactory.retrieveRightViews(lhsv_RightContainer);
        rightCellList=(List<LinearLayout>)rightViewsList[0];
        rightTvList=(List<TextView>)rightViewsList[1];
        rightCellHorizontalDividerList=(List)rightViewsList[2];
        rightCellVerticalDividerList=(List)rightViewsList[3];
    }
    /**
     * Left views go in first, so that a single column index covers both sides. With three right
     * cells, each list has four entries.
     */
    private void retrieveTotalViews(){
        totalCellList=new ArrayList<>();
        totalTvList=new ArrayList<>();
        totalCellVerticalDividerList=new ArrayList<>();
        totalCellHorizontalDividerList=new ArrayList<>();
        totalCellList.add(leftCell);
        totalCellList.addAll(rightCellList);
        totalTvList.add(leftTv);
        totalTvList.addAll(rightTvList);
        totalCellVerticalDividerList.add(leftCellVerticalDivider);
        totalCellVerticalDividerList.addAll(rightCellVerticalDividerList);
        totalCellHorizontalDividerList.add(leftCellHorizontalDivider);
        totalCellHorizontalDividerList.addAll(rightCellHorizontalDividerList);
    }

    private void afterRetrieveViews(){

    }

    /**
     * Entry i of getTextList() goes to column i. The list needs at least as many entries as the
     * row has columns, and any extra entries are ignored.
     */
    public void setRowItemData(T rowItemData){
        mRowItemData=rowItemData;
        List<String> textList=rowItemData.getTextList();
        for(int i=0;i<totalTvList.size();i++){
            totalTvList.get(i).setText(textList.get(i));
        }
    }
    public T getRowItemData(){
        return mRowItemData;
    }

    /**
     * column uses total-list numbering, where 0 is the left cell. The width is set on that
     * column's TextView and then sent to the header proxy so the header column matches.
     */
    public void setColumnWith(int column,int width){
        TextView tv=totalTvList.get(column);
        ViewGroup.LayoutParams params =tv.getLayoutParams();
        params.width=width;
        tv.setLayoutParams(params);
        mHeaderViewProxy.setColumnWith(column,width);
    }

    public void setTextSize(int size){
        for(int i=0;i<totalTvList.size();i++) {
            totalTvList.get(i).setTextSize(size);
        }
    }
    public void setTextSize(int size,int column){

        totalTvList.get(column).setTextSize(size);

    }
    public void setTextColor(int color){
        for(int i=0;i<totalTvList.size();i++) {
            totalTvList.get(i).setTextColor(color);
        }
    }
    public void setTextColor(int color,int column){
        totalTvList.get(column).setTextColor(color);
    }
    public void setTextGravity(int gravity){
        for(int i=0;i<totalTvList.size();i++) {
            totalTvList.get(i).setGravity(gravity);
        }
    }
    /**
     * The horizontal value is used for both the left and right padding, and the vertical value for
     * both the top and bottom.
     */
    public void setTextPadding(int paddingLeft,int paddingTop){
        for(int i=0;i<totalTvList.size();i++) {
            totalTvList.get(i).setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        }
    }
    /**
     * The boolean passed to ViewFactory.setDividerSize is true for horizontal dividers and false
     * for vertical ones.
     */
    public void setCellDividerSize(int size){

        for (int i=0;i< totalCellHorizontalDividerList.size();i++){
            View view=totalCellHorizontalDividerList.get(i);
            ViewFactory.setDividerSize(view,true,size);
        }
        for (int i=0;i< totalCellVerticalDividerList.size();i++){
            View view=totalCellVerticalDividerList.get(i);
            ViewFactory.setDividerSize(view,false,size);
        }
    }

    public void setCellDividerColor(int color){
        for (int i=0;i<totalCellHorizontalDividerList.size();i++){
            View view=totalCellHorizontalDividerList.get(i);
            view.setBackgroundColor(color);
        }
        for (int i=0;i<totalCellVerticalDividerList.size();i++){
            View view=totalCellVerticalDividerList.get(i);
            view.setBackgroundColor(color);
        }
    }
    /**
     * Only the TextViews are coloured, not the cell layouts around them.
     */
    public void setBackgroundColor(int color){
        for(int i=0;i<totalTvList.size();i++) {
            totalTvList.get(i).setBackgroundColor(color);
        }
    }

    public void setCellHorizontalDividerVisibility(int visibility){
        for (int i=0;i< totalCellHorizontalDividerList.size();i++){
            View view=totalCellHorizontalDividerList.get(i);
            view.setVisibility(visibility);
        }
    }

    /**
     * The tag holds the row position and this proxy, so one shared listener can tell which row was
     * clicked. The position is copied when the tag is made, so call setPosition before this
     * method. A later setPosition does not change tags that are already set.
     */
    public void setOnTextClickListener(View.OnClickListener onTextClickListener){
        for(int i=0;i<totalTvList.size();i++) {
            TextView tv=totalTvList.get(i);
            tv.setTag(new Object[]{mPosition,this});
            tv.setOnClickListener(onTextClickListener);
        }
    }

}
