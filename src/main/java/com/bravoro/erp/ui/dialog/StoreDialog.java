/*
 * Shows a single-choice store picker from one shared instance. showStore inflates
 * manager_selection, binds its title and list, and hands the models to StoreAdapter. Tapping a row
 * passes its model to the stored StoreConfirm callback and then dismisses the dialog. The dialog
 * and the callback live in fields, and a dismiss listener clears both only when the dismissed
 * dialog is still the one held.
 */
package com.bravoro.erp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.storemanagement.model.StoreDialogModel;

import java.util.List;

public class StoreDialog {
    /**
     * Newest dialog shown; a later showStore replaces it without dismissing the earlier one, so
     * dismissDialog only reaches the newest.
     */
    private Dialog dialog;

    public static StoreDialog mDialog;

    private StoreConfirm storeConfirm;


    private StoreDialog() {

    }

    public static StoreDialog getInstance() {
        if (mDialog == null) {
            mDialog = new StoreDialog();
        }
        return mDialog;
    }

    /**
     * The title is set as given, with no default when it is empty. modelList must be non-null
     * because the adapter reads its size directly.
     */
    public void showStore(Context context, String title, List<StoreDialogModel> modelList, StoreConfirm typeConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.manager_selection, null);
        ViewHolder holder = new ViewHolder(view);
        storeConfirm = typeConfirm;
        final StoreAdapter storeAdapter = new StoreAdapter(context, modelList);
        holder.tvName.setText(title);
        holder.rcvManager.setLayoutManager(new LinearLayoutManager(context));
        holder.rcvManager.setHasFixedSize(true);
        holder.rcvManager.setAdapter(storeAdapter);
        LinearLayout.LayoutParams entryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The view was inflated with no parent, so the root's XML layout params are lost; these
        // make it fill the width and wrap its height.
        view.setLayoutParams(entryParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Identity check: an older dialog dismissed after a newer showStore call leaves
                // the newer dialog and its callback in place.
                if (dialog == d) {
                    dialog = null;
                    storeConfirm = null;
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Does nothing when no dialog is currently held.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    class StoreAdapter extends RecyclerView.Adapter<ItemHolder> {

        private Context context;
        private List<StoreDialogModel> modelList;

        public StoreAdapter(Context context, List<StoreDialogModel> modelList) {
            this.context = context;
            this.modelList = modelList;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_manager_selection, parent, false);
            return new ItemHolder(v);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, final int position) {
            final StoreDialogModel model = modelList.get(position);
            holder.tvCtName.setText(model.getValue());
            holder.tvCtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs before dismissDialog, while storeConfirm is still set; the dismiss
                    // listener clears it afterwards.
                    storeConfirm.storeSelection(model);
                    dismissDialog();
                }
            });
        }

        @Override
        public int getItemCount() {
            return modelList.size();
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ct_name)
        TextView tvCtName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the tapped model, just before the dialog closes.
     */
    public interface StoreConfirm {
        void storeSelection(StoreDialogModel model);

    }

    /**
     * Holder for the dialog body; both ids must exist in manager_selection.
     */
    class ViewHolder {
        @Bind(R.id.rcv_manager)
        RecyclerView rcvManager;
        @Bind(R.id.tv_filter_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
