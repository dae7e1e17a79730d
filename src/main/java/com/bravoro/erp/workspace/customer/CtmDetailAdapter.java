/*
 * Renders the ordered-product rows as a RecyclerView list: each row is inflated from
 * ctm_detail_item, and its holder fills in the item's name, price with unit and quantity with
 * unit. The adapter reads the list object it was handed, so the owner changes that list and then
 * notifies the adapter.
 */
package com.bravoro.erp.workspace.customer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.CtmDetailBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class CtmDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The context is held weakly, so the adapter does not keep it alive; get() is called only when
     * a row is inflated.
     */
    private WeakReference<Context> mCtx;
    private List<CtmDetailBean.CtmDetailItemBean> mList;

    public CtmDetailAdapter(Context ctx, List<CtmDetailBean.CtmDetailItemBean> list) {
        mCtx = new WeakReference<Context>(ctx);
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        return new CtmDetailHolder(LayoutInflater.from(mCtx.get()).inflate(R.layout.ctm_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CtmDetailHolder item = (CtmDetailHolder) holder;
        item.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
	return mList == null ? 0 : mList.size();
    }

    public class CtmDetailHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView price;
        private TextView num;

        public CtmDetailHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.workspace_ctm_detail_title);
            price = (TextView) itemView.findViewById(R.id.workspace_ctm_detail_price);
            num = (TextView) itemView.findViewById(R.id.workspace_ctm_detail_num);
        }

        public void bind(CtmDetailBean.CtmDetailItemBean bean) {
	    // A null entry leaves the row's previous text unchanged.
	    if (bean != null){
		title.setText(bean.getName());
		price.setText(bean.getUnitPrice() + bean.getUnitPrice_Unit());
		num.setText(bean.getOrderQty() + bean.getOrderQty_Unit());
	    }
        }
    }

}
