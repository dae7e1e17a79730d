/*
 * Lays out a purchase order's product table as a flat RecyclerView grid of string cells,
 * COLUMN_COUNT cells per row. Each cell position is split into a row and a column to choose
 * striping, dividers and click handling. setSelfEditable must run first, because it sets the
 * column count and decides whether a blank delete cell leads each row. updateContent then builds
 * the cell list. Clicks turn a cell position back into a row index and post it on the default
 * EventBus; a delete is posted only after the user confirms in a dialog.
 */
package com.bravoro.erp.workspace.purchasing.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.dialog.PurchaseDialog;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.workspace.purchasing.order.ui.PoProductListFragment;
import com.bravoro.erp.workspace.purchasing.product.info.model.DeleteProductEvent;
import com.bravoro.erp.workspace.purchasing.product.info.model.extra.OnJumpProductEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductListContentAdapter extends RecyclerView.Adapter<ProductListContentAdapter.ContentHolder> {

    /**
     * Cells per row, including the delete column when the table is editable. It stays 0 until
     * setSelfEditable runs, and every position / COLUMN_COUNT would then throw
     * ArithmeticException.
     */
    private int COLUMN_COUNT;
    /**
     * Fixed pixel width of every cell. The header adapter reads the same dimension, so header and
     * content columns line up.
     */
    private int COLUMN_WIDTH;

    private Context mContext;
    private boolean isSelfEditable;

    private List<String> mDataList;

    public ProductListContentAdapter(Context context) {
        this.mContext = context;
        COLUMN_WIDTH = (int) ResourcesUtils.getDimension(R.dimen.pms_product_list_item_width);
    }

    //在设置数据前，必须调用本方法对COLUMN_COUNT进行正确赋值
    public void setSelfEditable(boolean isSelfEditable) {
        this.isSelfEditable = isSelfEditable;
        COLUMN_COUNT = isSelfEditable ? PoProductListFragment.TABLE_HEADERS.length : PoProductListFragment.TABLE_HEADERS_WITHOUT_EDIT.length;
    }

    //动态更新数据, 如果是可以删除的表项, 则首列的数据为空
    public void updateContent(List<String> mDataArray) {
        if (mDataArray != null) {
            mDataList = new ArrayList<>();
            if (mDataArray.size() == 0) {
                notifyDataSetChanged();
            } else {
                if (isSelfEditable) {
                    for (int i = 0; i < mDataArray.size(); i++) {
                        //每行数据前插入一个空项作为删除列
                        int col = i % (COLUMN_COUNT - 1);
                        if (col == 0) {
                            mDataList.add("");
                            mDataList.add(mDataArray.get(i));
                        } else {
                            mDataList.add(mDataArray.get(i));
                        }
                    }
                } else {
                    mDataList.addAll(mDataArray);
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_pms_po_detail_product_list_content, parent, false);
        return new ContentHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, int position) {

        // Cells run row by row. With COLUMN_COUNT 4, position 6 is row 1, column 2, so it gets the
        // dark background and both dividers.
        int row = position / COLUMN_COUNT;
        int col = position % COLUMN_COUNT;

        //Setup width
        ViewGroup.LayoutParams params = holder.ll_ItemRoot.getLayoutParams();
        params.width = COLUMN_WIDTH;
        holder.ll_ItemRoot.setLayoutParams(params);

        //Setup bg res
        int bgRes;
        if (row % 2 == 0) {
            bgRes = R.color.pms_product_list_bg_content_light;
        } else {
            bgRes = R.color.pms_product_list_bg_content_dark;
        }
        holder.fl_Content.setBackgroundResource(bgRes);

        //Setup divider
        if (col == 0) {
            // The first column hides the vertical divider and the first row hides the horizontal
            // one.
            holder.vertical_Divider.setVisibility(View.GONE);
        } else {
            holder.vertical_Divider.setVisibility(View.VISIBLE);
        }

        if (row == 0) {
            holder.horizontal_Divider.setVisibility(View.GONE);
        } else {
            holder.horizontal_Divider.setVisibility(View.VISIBLE);
        }

        //Setup data list
        if (isSelfEditable) {
            // In the editable table, column 0 shows only the delete icon, so its blank string is
            // never displayed. Every other cell shows text whose click posts a jump event.
            if (col == 0) {
                holder.iv_Delete.setVisibility(View.VISIBLE);
                holder.tv_Text.setVisibility(View.GONE);
                // Tags and listeners are reset on every bind, so a recycled holder reports the
                // position it now shows.
                holder.iv_Delete.setTag(position);
                holder.iv_Delete.setOnClickListener(onDeleteListener);
            } else {
                holder.iv_Delete.setVisibility(View.GONE);
                holder.tv_Text.setVisibility(View.VISIBLE);
                holder.tv_Text.setText(mDataList.get(position));
                holder.tv_Text.setTag(position);
                holder.tv_Text.setOnClickListener(onJumpListener);
            }
        } else {
            holder.iv_Delete.setVisibility(View.GONE);
            holder.tv_Text.setVisibility(View.VISIBLE);
            holder.tv_Text.setText(mDataList.get(position));
            holder.tv_Text.setTag(position);
            holder.tv_Text.setOnClickListener(onJumpListener);
        }

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Posts OnJumpProductEvent with the row of the clicked cell, found by dividing the tagged
     * position by COLUMN_COUNT.
     */
    private View.OnClickListener onJumpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            int row = position / COLUMN_COUNT;
            EventBus.getDefault().post(new OnJumpProductEvent(row));
        }
    };

    /**
     * Asks for confirmation first. Only the confirm listener dismisses the dialog and posts
     * DeleteProductEvent with the row, which is held as final for that inner listener.
     */
    private View.OnClickListener onDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            final int row = position / COLUMN_COUNT;
            PurchaseDialog.getInstance().commitOrder(mContext, null, "是否确认删除该商品?", null, null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PurchaseDialog.getInstance().dismissDialog();
                    EventBus.getDefault().post(new DeleteProductEvent(row));
                }
            });
        }
    };

    /**
     * The fields are package-private because the ViewBinder in this package assigns them directly.
     * ButterKnife.bind in the constructor fills them.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_item_root)
        LinearLayout ll_ItemRoot;

        @Bind(R.id.fl_content)
        FrameLayout fl_Content;

        @Bind(R.id.tv_text)
        TextView tv_Text;

        @Bind(R.id.iv_delete)
        ImageView iv_Delete;

        @Bind(R.id.vertical_divider)
        View vertical_Divider;

        @Bind(R.id.horizontal_divider)
        View horizontal_Divider;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
