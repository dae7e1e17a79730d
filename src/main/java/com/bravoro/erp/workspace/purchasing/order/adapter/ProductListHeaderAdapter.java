/*
 * Shows the product table's column titles as one row of fixed-width cells, one cell per entry in
 * the active header array from PoProductListFragment. setSelfEditable switches between the
 * editable and non-editable headers and redraws.
 */
package com.bravoro.erp.workspace.purchasing.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.workspace.purchasing.order.ui.PoProductListFragment;

public class ProductListHeaderAdapter extends RecyclerView.Adapter<ProductListHeaderAdapter.HeaderHolder> {

    /**
     * Same dimension as the content adapter's cell width, so each title sits above its column.
     */
    private int COLUMN_WIDTH;

    private Context mContext;
    /**
     * Defaults to the editable headers until setSelfEditable is called. The content adapter has no
     * such default and needs that call.
     */
    private String[] mDataArray = PoProductListFragment.TABLE_HEADERS;

    public ProductListHeaderAdapter(Context context) {
        this.mContext = context;
        COLUMN_WIDTH = (int) ResourcesUtils.getDimension(R.dimen.pms_product_list_item_width);
    }

    @Override
    public HeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_pms_po_detail_product_list_header, parent, false);
        return new HeaderHolder(rootView);
    }

    public void setSelfEditable(boolean isSelfEditable) {
        // The content adapter takes its COLUMN_COUNT from the length of the array this flag picks.
        // Passing both adapters the same flag therefore keeps titles and columns aligned.
        this.mDataArray = isSelfEditable ? PoProductListFragment.TABLE_HEADERS : PoProductListFragment.TABLE_HEADERS_WITHOUT_EDIT;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HeaderHolder holder, int position) {

        //所有item定宽
        ViewGroup.LayoutParams params = holder.ll_ItemRoot.getLayoutParams();
        params.width = COLUMN_WIDTH;
        holder.ll_ItemRoot.setLayoutParams(params);

        //首项不显示竖线
        if (position == 0) {
            holder.vertical_Divider.setVisibility(View.GONE);
        } else {
            holder.vertical_Divider.setVisibility(View.VISIBLE);
        }
        holder.tv_Text.setText(mDataArray[position]);
    }

    @Override
    public int getItemCount() {
        return mDataArray == null ? 0 : mDataArray.length;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_item_root)
        LinearLayout ll_ItemRoot;

        @Bind(R.id.tv_text)
        TextView tv_Text;

        @Bind(R.id.vertical_divider)
        View vertical_Divider;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
