/*
 * Shows a shared popup listing numeric values, lets the user mark one, and reports the chosen
 * value through a RateConfirm callback. showDialog inflates the popup, fills a RecyclerView with a
 * RateAdapter over the list, and wires the confirm text. The adapter keeps track of the selected
 * value, and the confirm handler reads it. The dialog and the callback stay in fields until the
 * popup's view leaves the window.
 */
package com.bravoro.erp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.util.ArrayMap;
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

import java.util.List;

public class RateDialog {
    /**
     * The dialog from the latest showDialog call, or null once its view has detached.
     */
    private Dialog dialog;
    /**
     * Callback of the current popup, cleared together with dialog on detach.
     */
    private RateConfirm rateConfirm;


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


    public static RateDialog mDialog;

    public static RateDialog getInstance() {
        if (mDialog == null)
            mDialog = new RateDialog();
        return mDialog;
    }

    private RateDialog() {
    }



    public void showDialog(Context context, List<Double> totalsBeanList, RateConfirm typeRateConfirm, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_filter, null);
        ViewHolder2 holder = new ViewHolder2(view);
        // Stored in the field that the confirm handler reads and the detach listener clears.
        rateConfirm = typeRateConfirm;
        final RateAdapter rateAdapter = new RateAdapter(context, totalsBeanList);
        // TextUtils.isEmpty treats null and empty alike; both get the fixed default heading.
        if (TextUtils.isEmpty(title)) {
            holder.tvFilterName.setText("选择");
        } else {
            holder.tvFilterName.setText(title);
        }
        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected, confirm just closes the popup. With a selection it passes
                // the value to the callback and leaves closing the popup to the callback.
                if (rateAdapter.clickBean == null) {
                    dismissDialog();
                } else {
                    rateConfirm.rateComfirm(rateAdapter.getClickBean());
                }
            }
        });
        holder.rcvFilter.setLayoutManager(new LinearLayoutManager(context));
        holder.rcvFilter.setHasFixedSize(true);
        holder.rcvFilter.setAdapter(rateAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Kept so the detach listener can tell whether the dialog field still refers to this popup
        // or to a newer one.
        final Dialog shown = dialog;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears only the state that belongs to this popup. If showDialog ran again before
                // this view detached, the field points at the newer dialog and is left alone.
                if (dialog == shown) {
                    dialog = null;
                    rateConfirm = null;
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Does nothing when no dialog is held.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    //适配器内部类
    class RateAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context context;
        /**
         * Holds one selection flag per distinct value, keyed by the value itself, so equal entries
         * share a flag. For example, with [0.5, 1.0, 0.5], tapping either 0.5 row marks rows 0 and
         * 2.
         */
        private ArrayMap<Double, Boolean> selectedMap;
        /**
         * Last tapped value, null until a row is tapped. The confirm handler checks it before
         * getClickBean unboxes it.
         */
        private Double clickBean;
        private boolean isSelect = false;
        private List<Double> totalsBeanList;

        public RateAdapter(Context context, List<Double> totalsBeanList) {
            this.context = context;
            this.totalsBeanList = totalsBeanList;
            initMap();
        }

        public void initMap() {
            selectedMap = new ArrayMap<>();
            clearMapTag();
        }

        /**
         * Resets every value to unselected. The keys come from the list, so each row's lookup in
         * onBindViewHolder finds an entry to unbox.
         */
        public void clearMapTag() {
            for (Double aDouble : totalsBeanList) {
                selectedMap.put(aDouble, false);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_filter, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final Double totalsBean = totalsBeanList.get(position);
            // Concatenating with an empty string shows the value in Double's default text form, so
            // 0.5 shows as 0.5 and 2 as 2.0.
            holder.tvFilterName.setText("" + totalsBean);
            if (selectedMap.get(totalsBean)) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelected.setVisibility(View.INVISIBLE);
            }
            holder.tvFilterName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap clears all flags, marks this value, redraws every row so the old mark
                    // disappears, and records the value for confirm.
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

        public double getClickBean() {
            return clickBean;
        }

        public void setClickBean(Double clickBean) {
            this.clickBean = clickBean;
        }

        @Override
        public int getItemCount() {
            return totalsBeanList.size();
        }

    }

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


    public interface RateConfirm {
        public void rateComfirm(double rate);
    }
}
