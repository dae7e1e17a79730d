/*
 * Shows two single-choice dialogs from one shared instance: a filter picker over TotalsBean items
 * that reports through a confirm button, and a manager picker over CustomerManager items that
 * reports the tapped row at once. Each show method inflates a layout, binds it through a holder,
 * attaches an adapter, stores the callback and keeps the new AlertDialog in the dialog field. The
 * adapters are inner classes, so their click handlers reach that field and those callbacks through
 * the outer instance. A dismiss listener clears all three, but only while the dismissed dialog is
 * still the one held.
 */
package com.bravoro.erp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.workspace.purchasing.filter.model.response.FilterResponse.DataBean.TotalsBean;
import com.bravoro.erp.workspace.storemanagement.CustomerManager;

import java.util.ArrayList;
import java.util.List;

public class SelectionDialog {

    /**
     * Newest dialog shown; each show call replaces it without dismissing the previous one, so
     * dismissDialog only reaches the newest.
     */
    private Dialog dialog;

    public static SelectionDialog mDialog;

    /**
     * Both callbacks are overwritten by their show method, so a listener passed to a setter lasts
     * only until the next show or the held dialog's dismissal.
     */
    private Confirm confirm;

    private ManagerConfirm managerConfirm;

    private SelectionDialog() {

    }

    public static SelectionDialog getInstance() {
        if (mDialog == null) {
            mDialog = new SelectionDialog();
        }
        return mDialog;
    }

    public void setManagerConfirmListener(ManagerConfirm managerConfirm) {
        this.managerConfirm = managerConfirm;
    }

    public void setOnConfirmListener(Confirm confirm) {
        this.confirm = confirm;
    }

    /**
     * Tapping a row only marks it. The confirm button closes the dialog when nothing was tapped;
     * otherwise it passes the tapped item to the callback and leaves the dialog open, where
     * dismissDialog can close it.
     */
    public void showDialog(Context context, List<TotalsBean> totalsBeanList, Confirm typeConfirm, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_filter, null);
        ViewHolder2 holder = new ViewHolder2(view);
        confirm = typeConfirm;
        final FilterPopupWindowAdapter filterPopupWindowAdapter = new FilterPopupWindowAdapter(context, totalsBeanList);
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the fixed
        // default label.
        if (TextUtils.isEmpty(title)) {
            holder.tvFilterName.setText("选择");
        } else {
            holder.tvFilterName.setText(title);
        }
        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a tap sets clickBean, so an item already flagged selected in the incoming
                // list counts as no choice: with the second item preselected and no tap, confirm
                // just dismisses.
                if (filterPopupWindowAdapter.getClickBean() == null) {
                    dismissDialog();
                } else {
                    // Reads the confirm field at tap time, not typeConfirm, so a later
                    // setOnConfirmListener call changes who receives the item.
                    confirm.confirm(filterPopupWindowAdapter.getClickBean());
                }
            }
        });
        holder.rcvFilter.setLayoutManager(new LinearLayoutManager(context));
        holder.rcvFilter.setHasFixedSize(true);
        holder.rcvFilter.setAdapter(filterPopupWindowAdapter);
        // The view was inflated with no parent, so the root's XML layout params were dropped;
        // these make it fill the width and wrap its height.
        LinearLayout.LayoutParams entryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(entryParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        releaseOnDismiss(dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * No confirm step here: a row tap both reports the manager and closes the dialog.
     */
    public void showManager(Context context, List<CustomerManager> totalsBeanList, ManagerConfirm typeConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.manager_selection, null);
        ManagerViewHolder holder = new ManagerViewHolder(view);
        managerConfirm = typeConfirm;
        final ManagerAdapter managerAdapter = new ManagerAdapter(context, totalsBeanList);
        holder.rcvManager.setLayoutManager(new LinearLayoutManager(context));
        holder.rcvManager.setHasFixedSize(true);
        holder.rcvManager.setAdapter(managerAdapter);
        LinearLayout.LayoutParams entryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(entryParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        releaseOnDismiss(dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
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

    /**
     * The identity check protects a newer dialog: showDialog creates A, then showManager creates
     * B; when A is dismissed, dialog holds B, so B and the callbacks are left alone. Both
     * callbacks are cleared whatever kind the dismissed dialog was.
     */
    private void releaseOnDismiss(final Dialog shown) {
        shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) {
                    dialog = null;
                    confirm = null;
                    managerConfirm = null;
                }
            }
        });
    }

    static class ViewHolder2 {

        @Bind(R.id.tv_confirm)
        TextView tvConfirm;

        @Bind(R.id.rcv_filter)
        RecyclerView rcvFilter;

        @Bind(R.id.tv_filter_name)
        TextView tvFilterName;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ManagerViewHolder {
        @Bind(R.id.rcv_manager)
        RecyclerView rcvManager;

        ManagerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Stores the caller's list as given, not a copy, so selection flags set here stay on the
     * caller's TotalsBean objects after the dialog closes. The list must be non-null because
     * getItemCount reads its size.
     */
    class FilterPopupWindowAdapter extends RecyclerView.Adapter<ViewHolder> {

        private Context context;
        private List<TotalsBean> totalsBeanList;
        /**
         * Stays null until a row is tapped, which is what the confirm button tests.
         */
        private TotalsBean clickBean;

        public FilterPopupWindowAdapter(Context context, List<TotalsBean> totalsBeanList) {
            this.context = context;
            this.totalsBeanList = totalsBeanList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_popup_filter, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final TotalsBean totalsBean = totalsBeanList.get(position);
            holder.tvFilterName.setText(totalsBean.getValue());
            if (totalsBean.isSelected()) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the marker's space, so the row layout is the same whether or not
                // it is checked.
                holder.ivSelected.setVisibility(View.INVISIBLE);
            }
            holder.tvFilterName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag first keeps at most one item selected;
                    // notifyDataSetChanged then rebinds all rows so the old marker hides.
                    for (int i = 0; i < totalsBeanList.size(); i++) {
                        totalsBeanList.get(i).setSelected(false);
                    }
                    totalsBean.setSelected(true);
                    notifyDataSetChanged();
                    setClickBean(totalsBean);
                }
            });
        }

        public TotalsBean getClickBean() {
            return clickBean;
        }

        public void setClickBean(TotalsBean clickBean) {
            this.clickBean = clickBean;
        }

        @Override
        public int getItemCount() {
            return totalsBeanList.size();
        }
    }

    class ManagerAdapter extends RecyclerView.Adapter<ManagerItemHolder> {

        private Context context;
        private List<CustomerManager> customerManagerList;
        private CustomerManager clickBean;

        public ManagerAdapter(Context context, List<CustomerManager> customerManagerList) {
            this.context = context;
            // When ListUtils.isEmpty reports the list empty, a new empty ArrayList is used, so
            // getItemCount returns 0.
            this.customerManagerList = ListUtils.isEmpty(customerManagerList) ? new ArrayList<CustomerManager>() : customerManagerList;
        }

        @Override
        public ManagerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_manager_selection, parent, false);
            return new ManagerItemHolder(v);
        }

        @Override
        public void onBindViewHolder(ManagerItemHolder holder, final int position) {
            final CustomerManager totalsBean = customerManagerList.get(position);
            holder.tvCtName.setText(totalsBean.getUserNamme());
            holder.tvCtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs before dismissDialog, while managerConfirm still holds the callback
                    // that the dismiss listener then clears.
                    managerConfirm.managerSelection(totalsBean);
                    dismissDialog();
                }
            });
        }

        public CustomerManager getClickBean() {
            return clickBean;
        }

        public void setClickBean(CustomerManager clickBean) {
            this.clickBean = clickBean;
        }

        @Override
        public int getItemCount() {
            return customerManagerList.size();
        }
    }

    /**
     * Per-row holder for item_manager_selection; ButterKnife fills tvCtName in the constructor,
     * before any onBindViewHolder.
     */
    class ManagerItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_ct_name)
        TextView tvCtName;

        public ManagerItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Per-row holder for item_popup_filter, bound in the constructor to the option text and the
     * selection marker.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_filter_name)
        TextView tvFilterName;

        @Bind(R.id.iv_selected)
        ImageView ivSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Gets the tapped filter item on confirm; it is not called when nothing was tapped.
     */
    public interface Confirm {
        void confirm(TotalsBean totalsBean);
    }

    /**
     * Gets the tapped manager row, just before the dialog is dismissed.
     */
    public interface ManagerConfirm {
        void managerSelection(CustomerManager customerManager);
    }
}
