/*
 * Fetches and shows the reference information for the visit plan being edited. execRequest asks
 * AddPlanLogic for the data, keyed by the host activity's sys number. The answer comes back as a
 * VisitRefEvent to the EventBus handler. The handler either shows a toast or calls showRefDetail.
 * showRefDetail fills the store header, then adds one inflated row per reference entry to
 * llRefData and one per summary entry to llRefSummary. Each row is bound through ViewHolder or
 * ViewHolder1.
 */
package com.bravoro.erp.workspace.visitmanagement.update.ui;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.fragment.HomeBaseFragment;
import com.bravoro.erp.workspace.visitmanagement.update.biz.AddPlanLogic;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.VisitRefEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.response.VisitRefResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 卖场填写计划参考信息
 */
public class VisitReferenceFragment extends HomeBaseFragment{

    /**
     * Bound by ButterKnife from fragment_visit_reference, so every id below must exist in that
     * layout.
     */
    @Bind(R.id.drawee_photo)
    SimpleDraweeView draweePhoto;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_store_desc)
    TextView tvStoreDesc;
    @Bind(R.id.ll_ref_data)
    LinearLayout llRefData;
    @Bind(R.id.ll_ref_summary)
    LinearLayout llRefSummary;
    @Bind(R.id.ll_ref_summary_all)
    LinearLayout llRefSummaryAll;

    @Override
    protected void execRequest() {
        // The cast assumes the host is AddPlanActivity and throws ClassCastException under any
        // other activity.
        int visitSysNo= ((AddPlanActivity)mActivity).getSysNo();
        AddPlanLogic addPlanLogic = new AddPlanLogic(mActivity);
        // The number is sent as decimal text, for example 42 becomes "42". Nothing is returned
        // here; the result arrives later as a VisitRefEvent.
        addPlanLogic.getVisitRef(String.valueOf(visitSysNo));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_visit_reference;
    }

    /**
     * A failed event with no error info is shown as a network problem, asking the user to check
     * the network. Otherwise the server's error message is shown.
     */
    @Subscribe
    public void onEventMainThread(VisitRefEvent event) {
        if (event.isSuccess()) {
            showRefDetail(event.getResponse());
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showRefDetail(VisitRefResponse data) {
        // A null response leaves every view untouched. Only the response itself is checked:
        // getData() and its two lists are used as returned.
        if(data!=null) {
            draweePhoto.setImageURI(Uri.parse(data.getData().getImgPath()));
            // For object values, String.valueOf turns null into the text "null" instead of
            // throwing.
            tvStoreName.setText(String.valueOf(data.getData().getName()));
            tvStoreDesc.setText(String.valueOf(data.getData().getAddress()));
            // Rows are appended to whatever llRefData already holds, so a second successful event
            // adds a second set of rows.
            for(VisitRefResponse.DataBean.RefDataBean ref:data.getData().getRefData()){
                // Inflating with a null parent means the row root's layout_* attributes are not
                // applied. The row then takes addView's default layout params.
                View view = mActivity.getLayoutInflater().inflate(R.layout.view_add_plan_ref_data,null);
                ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.tvTitle.setText(String.valueOf(ref.getTitle()));
                viewHolder.tvThree.setText(String.valueOf(ref.getThreeDays()));
                viewHolder.tvSeven.setText(String.valueOf(ref.getSevenDays()));
                viewHolder.tvThirty.setText(String.valueOf(ref.getThirtyDays()));
                // Color code 1 gives white text on the green background, 2 gives white on red, and
                // any other value gives dark text on a transparent background. For example,
                // threeDaysColor 2 styles the three-day cell white on tv_ref_data_red. The seven-
                // and thirty-day cells below follow the same scheme.
                if(ref.getThreeDaysColor() == 1) {
                    viewHolder.tvThree.setTextColor(getResources().getColor(R.color.white));
                    viewHolder.tvThree.setBackgroundResource(R.drawable.tv_ref_data_green);
                }else if(ref.getThreeDaysColor() == 2){
                    viewHolder.tvThree.setTextColor(getResources().getColor(R.color.white));
                    viewHolder.tvThree.setBackgroundResource(R.drawable.tv_ref_data_red);
                }else{
                    viewHolder.tvThree.setTextColor(getResources().getColor(R.color.dark_black));
                    viewHolder.tvThree.setBackgroundResource(R.drawable.tv_ref_data_trans);
                }
                if(ref.getSevenDaysColor() == 1){
                    viewHolder.tvSeven.setTextColor(getResources().getColor(R.color.white));
                    viewHolder.tvSeven.setBackgroundResource(R.drawable.tv_ref_data_green);
                }else if(ref.getSevenDaysColor() == 2){
                    viewHolder.tvSeven.setTextColor(getResources().getColor(R.color.white));
                    viewHolder.tvSeven.setBackgroundResource(R.drawable.tv_ref_data_red);
                }else{
                    viewHolder.tvSeven.setTextColor(getResources().getColor(R.color.dark_black));
                    viewHolder.tvSeven.setBackgroundResource(R.drawable.tv_ref_data_trans);
                }
                if(ref.getThirtyDaysColor() == 1){
                    viewHolder.tvThirty.setTextColor(getResources().getColor(R.color.white));
                    viewHolder.tvThirty.setBackgroundResource(R.drawable.tv_ref_data_green);
                }else if(ref.getThirtyDaysColor() == 2){
                    viewHolder.tvThirty.setTextColor(getResources().getColor(R.color.white));
                    viewHolder.tvThirty.setBackgroundResource(R.drawable.tv_ref_data_red);
                }else{
                    viewHolder.tvThirty.setTextColor(getResources().getColor(R.color.dark_black));
                    viewHolder.tvThirty.setBackgroundResource(R.drawable.tv_ref_data_trans);
                }
                // The row is attached only after all three cells are styled.
                llRefData.addView(view);
            }
            // Each summary entry becomes one row showing its date, author name and summary text,
            // appended to llRefSummary without clearing it.
            for(VisitRefResponse.DataBean.RefSummaryBean summary:data.getData().getRefSummary()){
                View view = mActivity.getLayoutInflater().inflate(R.layout.view_add_plan_ref_sum,null);
                ViewHolder1 viewHolder1 = new ViewHolder1(view);
                viewHolder1.tvDate.setText(String.valueOf(summary.getDate()));
                viewHolder1.tvName.setText(String.valueOf(summary.getName()));
                viewHolder1.tvContent.setText(String.valueOf(summary.getSummary()));
                llRefSummary.addView(view);
            }
        }
    }


    /**
     * Holds the views of one view_add_plan_ref_data row. llViewRefData is bound but not written by
     * this fragment.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_three)
        TextView tvThree;
        @Bind(R.id.tv_seven)
        TextView tvSeven;
        @Bind(R.id.tv_thirty)
        TextView tvThirty;
        @Bind(R.id.ll_view_ref_data)
        LinearLayout llViewRefData;

        ViewHolder(View view) {
            // Resolves to the matching ViewBinder class, which fails if any of the five ids is
            // missing from the row.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the three text views of one view_add_plan_ref_sum row.
     */
    static class ViewHolder1 {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;

        ViewHolder1(View view) {
            // The three required ids are looked up in the inflated summary row.
            ButterKnife.bind(this, view);
        }
    }
}
