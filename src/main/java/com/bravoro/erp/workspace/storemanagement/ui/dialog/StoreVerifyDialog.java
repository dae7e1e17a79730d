/*
 * Shows a dialog listing candidate stores, lets the user tick one, and on confirm closes the
 * dialog and posts a StoreVerifyEvent carrying that store on the default EventBus. One shared
 * instance, reached through getInstance, holds at most one dialog reference, and showDialog closes
 * any open dialog before building a new one. ViewHolder2 binds the dialog frame,
 * StoreVerifyAdapter fills the list and tracks the choice, and ViewHolder binds each row. The left
 * button, an outside touch and back all dismiss without posting anything.
 */
package com.bravoro.erp.workspace.storemanagement.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.bravoro.erp.workspace.storemanagement.model.VerifyStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreVerifyDialog {

    static class ViewHolder2 {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.rcv_verify)
        RecyclerView rcvVerify;
        @Bind(R.id.dialog_left)
        TextView dialogLeft;
        @Bind(R.id.dialog_right)
        TextView dialogRight;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private Dialog dialog;
    /**
     * Public static field shared by every caller of getInstance, so the held dialog belongs to
     * that one instance.
     */
    public static StoreVerifyDialog mDialog;

    private StoreVerifyDialog() {
    }

    public static StoreVerifyDialog getInstance() {
        if (mDialog == null) {
            mDialog = new StoreVerifyDialog();
        }
        return mDialog;
    }

    /**
     * Inflates the layout, wires the buttons and the list, then replaces any current dialog with a
     * new one. With stores A, B and C listed, tapping B then C leaves only C ticked, and the right
     * button then posts an event for C.
     */
    public void showDialog(final Context context, String title, List<VerifyStore> totalsBeanList) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_verify_dialog, null);
        ViewHolder2 holder = new ViewHolder2(view);
        final StoreVerifyAdapter storeVerifyAdapter = new StoreVerifyAdapter(context, totalsBeanList);
        holder.tvTitle.setText(title);
        holder.dialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickBean stays null until a row is tapped, so confirming without a choice only
                // shows a toast asking for a customer account and keeps the dialog open.
                if (storeVerifyAdapter.getClickBean() == null) {
                    Toast.makeText(context, "请选择客户账号", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is closed before the event is posted, so a subscriber that opens
                    // a new dialog through this instance does not have it dismissed by this click.
                    dismissDialog();
                    EventBus.getDefault().post(new StoreVerifyEvent(storeVerifyAdapter.getClickBean()));
                }
            }
        });
        holder.dialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        holder.rcvVerify.setLayoutManager(new LinearLayoutManager(context));
        holder.rcvVerify.setHasFixedSize(true);
        holder.rcvVerify.setAdapter(storeVerifyAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        // Closes any dialog still showing from an earlier call so that only one is on screen.
        dismissDialog();
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Comparing with the dismissed dialog keeps a late callback from a replaced dialog
                // from clearing the reference to its successor.
                if (dialog == d) {
                    dialog = null;
                }
            }
        });
        // Touching outside or pressing back cancels the dialog, which dismisses it without posting
        // an event.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing when no dialog is held.
     */
    public void dismissDialog() {
        // Also does nothing when the held dialog is already hidden; the reference itself is
        // cleared by the dismiss listener, not here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Keeps one Boolean per store in selectedMap, keyed by the list items themselves, and
     * remembers the last tapped store in clickBean for the confirm button.
     */
    private class StoreVerifyAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context context;
        private ArrayMap<VerifyStore, Boolean> selectedMap;
        private List<VerifyStore> totalsBeanList;
        private boolean isSelect = false;
        private VerifyStore clickBean;

        public StoreVerifyAdapter(Context context, List<VerifyStore> totalsBeanList) {
            this.context = context;
            this.totalsBeanList = totalsBeanList;
            initMap();
        }

        public void initMap() {
            selectedMap = new ArrayMap<>();
            clearMapTag();
        }

        /**
         * Resets the flag of every item to false; a row click calls this first, so afterwards only
         * the clicked entry is true.
         */
        public void clearMapTag() {
            for (VerifyStore object : totalsBeanList) {
                selectedMap.put(object, false);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_verify_dialog, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final VerifyStore totalsBean = totalsBeanList.get(position);
            holder.tvCustomerId.setText(totalsBean.getCustomerID());
            holder.tvCustomerName.setText(totalsBean.getCustomerName());
            holder.tvManagerName.setText(totalsBean.getUserName());
            // Unboxing relies on every listed item having a map entry, which initMap gives to each
            // item present when the adapter is built.
            if (selectedMap.get(totalsBean)) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelected.setVisibility(View.INVISIBLE);
            }
            holder.llVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 先把map中所有的状态更新为不选中，然后把当前的变为选中的状态
                    clearMapTag();
                    selectedMap.put(totalsBean, true);
                    // Rebinds all rows so the tick disappears from the previously chosen row and
                    // appears on this one.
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

        public VerifyStore getClickBean() {
            return clickBean;
        }

        public void setClickBean(VerifyStore clickBean) {
            this.clickBean = clickBean;
        }

        @Override
        public int getItemCount() {
            return totalsBeanList.size();
        }
    }

    /**
     * Row holder bound to the tick icon, the three text fields and the clickable row container.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_selected)
        ImageView ivSelected;
        @Bind(R.id.tv_customer_id)
        TextView tvCustomerId;
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_manager_name)
        TextView tvManagerName;
        @Bind(R.id.ll_verify)
        LinearLayout llVerify;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
