/*
 * Shows a list of numeric rates in a focusable popup over a dark translucent backdrop. The
 * constructor runs setup, which inflates the popup layout, adds a touch handler that dismisses on
 * a release above the list area, and fills a RecyclerView through the inner adapter. A caller then
 * passes an OnRateListener through setListener, and each bound row forwards its click and position
 * to it. Each row is a single text view held by the nested ViewHolder.
 */
package com.bravoro.erp.workspace.purchasing.product.add.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.util.LayoutUtils;

import java.util.List;

public class RatePopupWindow extends PopupWindow {

    /**
     * Receives the tapped row's text view and its adapter position, which indexes the list passed
     * to the constructor.
     */
    public interface OnRateListener{
        void onRateItemClick(View view, int position);
    }


    private Context context = null;
    private View filterView;
    private RecyclerView rcvFilter;
    private LinearLayout llPopupFilter;
    /**
     * Created in setup, so it already exists by the time setListener can be called.
     */
    RatePopupWindowAdapter ratePopupWindowAdapter;


    public RatePopupWindow(Context context, List<Double> totalsBeanList) {
        super(context);
        this.context = context;
        setup(totalsBeanList);
    }

    public View setup(List<Double> totalsBeanList){
        filterView = LayoutInflater.from(context).inflate(R.layout.popup_filter, null);
        setContentView(filterView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        // The alpha byte 0xb0 over black gives the semi-transparent dark backdrop.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // Dismiss when the touch is released above the list area
        filterView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Top edge of ll_popup_filter, compared with the touch y inside filterView; with a
                // top of 300, a release at y 120 dismisses while one at 400 does not.
                int height = filterView.findViewById(R.id.ll_popup_filter).getTop();
                int y = (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y < height){
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including touches below
                // that top edge.
                return true;
            }
        });
        rcvFilter = (RecyclerView) filterView.findViewById(R.id.rcv_filter);
        rcvFilter.setLayoutManager(new LinearLayoutManager(context));
        rcvFilter.setHasFixedSize(true);
        ratePopupWindowAdapter = new RatePopupWindowAdapter(context, totalsBeanList);
        rcvFilter.setAdapter(ratePopupWindowAdapter);
        return filterView;
    }


    /**
     * The listener is only read in onBindViewHolder, so rows bound before this call have no click
     * handler until they are bound again.
     */
    public void setListener(RatePopupWindow.OnRateListener onRateListener){
        ratePopupWindowAdapter.setOnRateListener(onRateListener);
    }



    class RatePopupWindowAdapter extends RecyclerView.Adapter<ViewHolder>{
        private Context context;
        private OnRateListener onRateListener;
        private List<Double> totalsBeanList;

        public RatePopupWindowAdapter(Context context, List<Double> totalsBeanList){
            this.context = context;
            this.totalsBeanList = totalsBeanList;
        }

        public void setOnRateListener(OnRateListener onRateListener){
            this.onRateListener = onRateListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_filter, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // String.valueOf shows a rate of 13.0 as "13.0" and 0.5 as "0.5".
            Double rate = totalsBeanList.get(position);
            LayoutUtils.setText(holder.tvRateName, String.valueOf(rate));
            if(onRateListener != null){
                holder.tvRateName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured when the row was bound, not read again at
                        // click time.
                        onRateListener.onRateItemClick(holder.tvRateName, position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return totalsBeanList.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvRateName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRateName = (TextView) itemView.findViewById(R.id.tv_filter_name);
        }
    }
}
