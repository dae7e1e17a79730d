/*
 * Shows a single-choice list of AttachPoItem entries in an AlertDialog and returns the confirmed
 * entry through SelectPoListener. getInstance hands out one shared object that keeps the latest
 * dialog and listener. showDialog inflates the layout, binds it via ViewHolder2, words the title
 * by type and fills the list with a SelectPoAdapter. Tapping a row makes it the adapter's only
 * selection. The right button then closes the dialog and reports that row, or toasts the title if
 * none was tapped, and the left button just closes it.
 */
package com.bravoro.erp.workspace.poform.salesview.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.salesview.model.AttachPoItem;

import java.util.List;

/**
 * desc: 选择采购单dialog
 */

public class SelectPoDialog {
    /**
     * Created once by getInstance and reused, so each showDialog call overwrites the per-dialog
     * fields below.
     */
    public static SelectPoDialog mDialog;
    /**
     * Newest dialog from showDialog; null before the first call and after its view detaches.
     */
    private Dialog dialog;
    private SelectPoListener listener;
    /**
     * Type from the latest showDialog; "0" selects purchase-order wording, anything else
     * replenishment-order wording.
     */
    private String poType;

    private SelectPoDialog() {
    }

    public static SelectPoDialog getInstance() {
        if (mDialog == null) {
            mDialog = new SelectPoDialog();
        }

        return mDialog;
    }


    /**
     * Each call builds a new dialog, holder and adapter and replaces the held dialog and listener.
     * list must not be null, since the adapter walks it at once.
     */
    public void showDialog(final Context context, List<AttachPoItem> list, final String type, final SelectPoListener listener) {
        View v = LayoutInflater.from(context).inflate(R.layout.select_po_dialog, null);
        ViewHolder2 holder = new ViewHolder2(v);
        this.listener = listener;
        poType = type;
        String s = "";
        // Calling equals on the literal sends a null type to the replenishment branch instead of
        // throwing.
        if ("0".equals(type)) {
            s = "请选择要附加的采购单";
        } else {
            s = "请选择要附加的补货单";
            holder.tvContentLeft.setText("补货单号");
            holder.tvContentRight.setText("入驻商家");
        }
        holder.tvTitle.setText(s);

        final SelectPoAdapter adapter = new SelectPoAdapter(context, list);

        // Copied to a final local so the click handler can toast the same prompt that is shown as
        // the title.
        final String finalS = s;
        holder.dialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (adapter.clickBean == null) {
                    Toast.makeText(context, finalS, Toast.LENGTH_SHORT).show();
                } else {
                    // The listener parameter, not the field, is called here, so it still runs
                    // after the dismiss leads to the field being cleared.
                    dismissDialog();
                    listener.selectPo(type, adapter.getClickBean());
                }
            }
        });

        holder.dialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        holder.rcvVisit.setLayoutManager(new LinearLayoutManager(context));
        holder.rcvVisit.setHasFixedSize(true);
        holder.rcvVisit.setAdapter(adapter);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);

        // created is captured so the detach callback clears the fields only when no newer
        // showDialog has replaced this dialog.
        final Dialog created = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(v).create();
        dialog = created;
        // Drops the references to the dialog and listener once its window goes away, so the
        // shared instance does not keep the screen alive.
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (dialog == created) {
                    dialog = null;
                    SelectPoDialog.this.listener = null;
                }
            }
        });
        // An outside touch or back press closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing when no dialog is held, before the first showDialog or after the dialog's
     * window has gone. It affects only the most recently created dialog.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * selectedMap drives each row's check icon, and clickBean records the same item for the
     * confirm button.
     */
    class SelectPoAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Keyed by the items themselves, so lookups follow AttachPoItem equality and equal items
         * share one flag.
         */
        private ArrayMap<AttachPoItem, Boolean> selectedMap;
        private List<AttachPoItem> totalsBeanList;
        private Context context;
        private boolean isSelect = false;
        private AttachPoItem clickBean;

        public SelectPoAdapter(Context context, List<AttachPoItem> totalsBeanList) {
            this.context = context;
            this.totalsBeanList = totalsBeanList;
            initMap();
        }

        public void initMap() {
            selectedMap = new ArrayMap<AttachPoItem, Boolean>();
            clearMapTag();
        }

        /**
         * 用来把所有项设置为未选中状态
         */
        public void clearMapTag() {
            for (AttachPoItem bean : totalsBeanList) {
                selectedMap.put(bean, false);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_po, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final AttachPoItem totalsBean = totalsBeanList.get(position);
            holder.tvPoSysNo.setText(totalsBean.getPOID());
            holder.tvVendorName.setText(totalsBean.getVendorName());
            // Unboxes the stored flag, so it relies on this item having an entry put by
            // clearMapTag.
            if (selectedMap.get(totalsBean)) {
                //选中
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                //未选中
                holder.ivSelected.setVisibility(View.INVISIBLE);
            }
            holder.llClickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing first and then setting keeps at most one item true. For example,
                    // tapping row 2 after row 0 sets row 0 false and row 2 true, and
                    // notifyDataSetChanged redraws both icons.
                    clearMapTag();
                    selectedMap.put(totalsBean, true);
                    notifyDataSetChanged();
                    setClickBean(totalsBean);

                    setSelect(true);
                }
            });
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public AttachPoItem getClickBean() {
            return clickBean;
        }

        public void setClickBean(AttachPoItem clickBean) {
            this.clickBean = clickBean;
        }

        @Override
        public int getItemCount() {
            return totalsBeanList.size();
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_selected)
        ImageView ivSelected;
        @Bind(R.id.tv_po_sysno)
        TextView tvPoSysNo;
        @Bind(R.id.tv_vendor_name)
        TextView tvVendorName;
        @Bind(R.id.ll_content)
        LinearLayout llClickArea;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * showDialog calls this only after a row is tapped, passing its type argument and that row's
     * item.
     */
    public interface SelectPoListener {
        void selectPo(String type, AttachPoItem po);
    }

    /**
     * Static, unlike ViewHolder, so it holds no reference to a SelectPoDialog instance.
     */
    static class ViewHolder2 {
        @Bind(R.id.dialog_left)
        TextView dialogLeft;
        @Bind(R.id.dialog_right)
        TextView dialogRight;
        @Bind(R.id.rcv_visit)
        RecyclerView rcvVisit;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content_left)
        TextView tvContentLeft;
        @Bind(R.id.tv_content_right)
        TextView tvContentRight;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
