/*
 * Builds and shows two dark AlertDialogs for visit plans: a delete confirmation, and a
 * single-choice list of date strings. One shared instance, reached through getInstance, holds the
 * dialog built last and the caller's AddPlanConfirm callback. In both dialogs the right button
 * reports back through the callback and the left button only dismisses. The list dialog relies on
 * AddPlanAdapter to track the tapped string, and releaseOnDismiss clears the shared fields once
 * the tracked dialog goes away.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui.dialog;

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
import com.bravoro.erp.util.LayoutUtils;

import java.util.List;

public class AddPlanDialog {

    /**
     * Created lazily and shared; each dialog call overwrites dialog and addPlanConfirm on it, so
     * only the most recently built dialog is tracked.
     */
    public static AddPlanDialog mDialog;
    private Dialog dialog;
    private AddPlanConfirm addPlanConfirm;

    public static AddPlanDialog getInstance() {
        if (mDialog == null) {
            mDialog = new AddPlanDialog();
        }
        return mDialog;
    }

    private AddPlanDialog(){
    }
    /**
     * Shows a confirmation with the given title. The right button dismisses and then calls
     * deletePlan on the stored callback, and the left button only dismisses. Touching outside or
     * pressing back also cancels without calling back.
     */
    public void deleteDialog(Context context, String title, AddPlanConfirm deleteConfirm, int father, int child ,int sysNo){
        View view = LayoutInflater.from(context).inflate(R.layout.visit_delete, null);
        DeleteHolder holder = new DeleteHolder(view);
        addPlanConfirm = deleteConfirm;
        holder.dialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                addPlanConfirm.deletePlan();
            }
        });
        holder.dialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        LayoutUtils.setText(holder.tvTitle,title);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        // A new dialog replaces the field on each call, so a later dismissDialog targets this one
        // and not any dialog shown earlier.
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        releaseOnDismiss(dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * Lists the given strings for single choice. Confirming with nothing tapped shows a toast and
     * keeps the dialog open; otherwise it dismisses and passes the tapped string to the callback.
     */
    public void showDialog(final Context context, List<String> list, final AddPlanConfirm addPlanConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.visit_plan_dialog, null);
        final ViewHolder2 holder = new ViewHolder2(view);
        this.addPlanConfirm = addPlanConfirm;
        final AddPlanAdapter addPlanAdapter = new AddPlanAdapter(context, list);
        holder.dialogRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(addPlanAdapter.clickBean == null){
                    Toast.makeText(context,"请选择日期",Toast.LENGTH_SHORT).show();
                }else{
                    dismissDialog();
                    // This is the final parameter, not the field, so releaseOnDismiss clearing the
                    // field cannot affect this call.
                    addPlanConfirm.addPlanConfirm(addPlanAdapter.getClickBean());
                }
            }
        });
        holder.dialogLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        holder.rcvVisit.setLayoutManager(new LinearLayoutManager(context));
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip a
        // full relayout when rows rebind.
        holder.rcvVisit.setHasFixedSize(true);
        holder.rcvVisit.setAdapter(addPlanAdapter);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        releaseOnDismiss(dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Keeps a single selection. selectedMap maps each list string to whether its row shows the
     * mark, and clickBean holds the last tapped string. Because the map is keyed by the string
     * itself, duplicate entries share one flag and are marked together.
     */
    class AddPlanAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<String> totalsBeanList;
        private ArrayMap<String, Boolean> selectedMap;
        private boolean isSelect = false;
        private String clickBean;
        private Context context;

        public AddPlanAdapter(Context context, List<String> totalsBeanList) {
            this.context = context;
            this.totalsBeanList = totalsBeanList;
            initMap();
        }


        /**
         * Runs once, from the constructor, so every string in the list starts with a false entry.
         */
        public void initMap() {
            selectedMap = new ArrayMap<>();
            clearMapTag();
        }

        /**
         * 将所有条目重置为未选中
         */
        public void clearMapTag() {
            // Overwrites every flag rather than emptying the map, so the lookup in
            // onBindViewHolder still finds a key for each row.
            for (String string : totalsBeanList) {
                selectedMap.put(string, false);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_plan_dialog, parent, false);
            return new ViewHolder(v);

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final String totalsBean = totalsBeanList.get(position);
            holder.tvFilterName.setText("" + totalsBean);
            // The result of get is unboxed, so each string must have been in the list when
            // clearMapTag last ran; a string added later would give null here.
            if (selectedMap.get(totalsBean)) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelected.setVisibility(View.INVISIBLE);
            }
            // Example: list ["A", "B"] and B is tapped. All flags go false, then B goes true, and
            // every row rebinds so A's mark hides and B's shows. clickBean becomes "B".
            holder.tvFilterName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

        public String getClickBean() {
            return clickBean;
        }

        public void setClickBean(String clickBean) {
            this.clickBean = clickBean;
        }

        @Override
        public int getItemCount() {
            return totalsBeanList.size();
        }
    }


    /**
     * Row holder for AddPlanAdapter; ButterKnife fills both fields through the generated binder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_selected)
        ImageView ivSelected;
        @Bind(R.id.tv_filter_name)
        TextView tvFilterName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the two dialogs: addPlanConfirm receives the chosen string from the list
     * dialog, and deletePlan fires from the delete confirmation.
     */
    public interface AddPlanConfirm{
        void addPlanConfirm(String time);
        void deletePlan();
    }

    /**
     * Does nothing when no dialog is tracked or it is already hidden. Otherwise the dismiss goes
     * on to run the listener set by releaseOnDismiss.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Clears the shared fields only if shown is still the tracked dialog. Example: dialog A is
     * shown, then B replaces it; when A is later dismissed, dialog == A is false, so B and its
     * callback stay in place.
     */
    private void releaseOnDismiss(final Dialog shown) {
        shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) {
                    dialog = null;
                    addPlanConfirm = null;
                }
            }
        });
    }
    /**
     * Holds the list dialog's views; it is static, so it keeps no reference to the AddPlanDialog
     * instance.
     */
    static class ViewHolder2{
        @Bind(R.id.rcv_visit)
        RecyclerView rcvVisit;
        @Bind(R.id.dialog_left)
        TextView dialogLeft;
        @Bind(R.id.dialog_right)
        TextView dialogRight;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Same buttons and title as ViewHolder2 but without the list, matching the delete layout.
     */
    static class DeleteHolder {
        @Bind(R.id.dialog_left)
        TextView dialogLeft;
        @Bind(R.id.dialog_right)
        TextView dialogRight;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        DeleteHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
