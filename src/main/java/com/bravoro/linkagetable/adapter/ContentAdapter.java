/*
 * ListView adapter for the content rows of a table whose right-hand columns scroll sideways
 * together. The constructor seeds mLhsvList with the right header scroll view and registers that
 * same list with the LHSVManager singleton, and every RowViewProxy it builds is handed that list
 * too. getView inflates a row only when no recycled view is given and caches its RowViewProxy in
 * the view tag. On each call it rebinds position, data, click listener and divider visibility,
 * then lets an optional LinkageAdapter draw the row. Row clicks reach the OnRowClickListener
 * through mOnTextClickListener.
 */
package com.bravoro.linkagetable.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravoro.linkagetable.HeaderViewProxy;
import com.bravoro.linkagetable.ILinkageTable;
import com.bravoro.linkagetable.R;
import com.bravoro.linkagetable.RowViewProxy;
import com.bravoro.linkagetable.model.IRowItemData;
import com.bravoro.linkagetable.scroll.LHSVManager;
import com.bravoro.linkagetable.scroll.LinkageHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class ContentAdapter<T extends IRowItemData> extends BaseAdapter {

    protected Context mContext;

    /**
     * The list object is shared with LHSVManager and every RowViewProxy, so it must stay the same
     * instance; index 0 is the right header container.
     */
    protected List<LinkageHorizontalScrollView> mLhsvList;
    /**
     * Null until setData is called; getCount then reports 0 rows.
     */
    protected List<T> mDataList;
    private LinkageAdapter mLinkageAdapter;
    private HeaderViewProxy mHeaderViewProxy;
    private ILinkageTable.OnRowClickListener mOnRowClickListener;


    public ContentAdapter(Context context, LinkageHorizontalScrollView lhsv_RightHeaderContainer) {

        this.mContext = context;

        mLhsvList = new ArrayList<>();
        mLhsvList.add(lhsv_RightHeaderContainer);
        LHSVManager.getInstance().setLhsvList(mLhsvList);
    }


    /**
     * Keeps the caller's list reference, so later changes to that list need another notify call to
     * show.
     */
    public void setData(List<T> inDataList) {

        this.mDataList = inDataList;

        notifyDataSetChanged();

    }


    public void setLinkageAdapter(LinkageAdapter linkageAdapter) {
        this.mLinkageAdapter = linkageAdapter;
    }

    public void setHeaderProxy(HeaderViewProxy headerViewProxy) {
        this.mHeaderViewProxy = headerViewProxy;
    }


    public void setOnRowClickListener(ILinkageTable.OnRowClickListener onRowClickListener) {
        mOnRowClickListener = onRowClickListener;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflation and proxy creation happen once per row view; recycled views reuse the proxy
        // stored in their tag.
        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.row_item_linkage, null);

            RowViewProxy<T> viewProxy = new RowViewProxy<>(convertView, mLhsvList, mHeaderViewProxy);

            convertView.setTag(viewProxy);
        }

        // No null check here, because ListView only asks for positions below getCount.
        T rowItemData = mDataList.get(position);

        RowViewProxy<T> rowViewProxy = (RowViewProxy<T>) convertView.getTag();

        rowViewProxy.setPosition(position);

        rowViewProxy.setRowItemData(rowItemData);

        rowViewProxy.setOnTextClickListener(mOnTextClickListener);

        // Visibility is set on every bind because a recycled view may have last shown another row;
        // row 0 hides its horizontal divider.
        if (position == 0) {
            rowViewProxy.setCellHorizontalDividerVisibility(View.GONE);
        } else {
            rowViewProxy.setCellHorizontalDividerVisibility(View.VISIBLE);
        }

        if (mLinkageAdapter != null) {
            mLinkageAdapter.drawRowView(position, rowViewProxy);
        }

        return convertView;
    }


    /**
     * One listener instance serves every row; a click does nothing while no row listener is set.
     */
    View.OnClickListener mOnTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // tag holds {row position, row view proxy}
            Object[] tags = (Object[]) v.getTag();

            if (mOnRowClickListener != null) {
                int rowIndex = (int) tags[0];
                RowViewProxy rowViewProxy = (RowViewProxy) tags[1];
                mOnRowClickListener.onRowClick(rowIndex, rowViewProxy);
            }
        }
    };


}
