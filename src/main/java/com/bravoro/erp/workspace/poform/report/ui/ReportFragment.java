/*
 * Shows a purchase order report as a scrolling list with pull-to-refresh, paging on scroll, and a
 * footer of totals. Each request takes the report type and query entity from the hosting
 * PoReportActivity, together with mPageNo, a row offset that steps by 60. Results arrive as
 * GetPoReportEvent on the main thread. A first-page result replaces the list and ends the refresh
 * indicator, while a load-more result appends rows; every success also rewrites the footer.
 * mCurrentCounter holds the size of the last page and mIsLoadingMore marks a page request in
 * flight. Together they decide whether scrolling asks for more, and onDataChange resets the offset
 * and reloads.
 */
package com.bravoro.erp.workspace.poform.report.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.poform.report.biz.PoReportLogic;
import com.bravoro.erp.workspace.poform.report.model.PoReportItem;
import com.bravoro.erp.workspace.poform.report.model.PoReportItemAdapter;
import com.bravoro.erp.workspace.poform.report.model.ReportQueryEntity;
import com.bravoro.erp.workspace.poform.report.model.event.GetPoReportEvent;
import com.bravoro.erp.workspace.poform.report.model.response.PoReportResponse;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportFragment extends BaseFragment implements PoReportActivity.onReportDataChangeListener {
    public static final String TAG = "ReportFragment";
    @Bind(R.id.rcv_po_report)
    RecyclerView rcvPoReport;
    @Bind(R.id.ptr_po_report)
    PtrClassicFrameLayout ptrPoReport;
    /**
     * Created in initRequests; requestPOList calls it directly, so it must be set before any
     * refresh or scroll load.
     */
    private PoReportLogic mLogic;

    /**
     * This is the list the adapter was built with; updates clear and refill it in place and then
     * notify the adapter, so it must not be reassigned.
     */
    private List<PoReportItem> poReportItemList;

    @Bind(R.id.tv_po_report_ruku)
    TextView tvPoReportRuku;
    @Bind(R.id.tv_po_report_tidian)
    TextView tvPoReportTidian;
    @Bind(R.id.tv_po_report_xiaoshou)
    TextView tvPoReportXiaoshou;
    @Bind(R.id.tv_po_report_yingfan)
    TextView tvPoReportYingfan;
    @Bind(R.id.tv_po_report_kesu)
    TextView tvPoReportKesu;
    @Bind(R.id.tv_po_report_maoli)
    TextView tvPoReportMaoli;

    private PoReportItemAdapter mAdapter;
    /**
     * This is a row offset, not a page number: 0, 60, 120 and so on.
     */
    private int mPageNo;
    /**
     * Holds the row count of the last received page; only a full page of 60 or more lets scrolling
     * request the next one.
     */
    private int mCurrentCounter;
    /**
     * Stays true while a next-page request is in flight and is cleared on both its success and its
     * failure, so scroll callbacks do not send duplicates.
     */
    private boolean mIsLoadingMore;
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initData() {
        super.initData();
        poReportItemList = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new PoReportItemAdapter(R.layout.item_po_report, poReportItemList);
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rcvPoReport.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvPoReport.setHasFixedSize(true);
        rcvPoReport.setAdapter(mAdapter);
        rcvPoReport.addOnScrollListener(mOnScrollListener);
        ptrPoReport.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to offset 0 makes the refresh reload the first page, which then
                // replaces the list.
                clearRefreshCondition();
                requestPOList(false);
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new PoReportLogic(mActivity);
        requestPOList(false);
    }

    private void requestPOList(boolean isLoadMore) {
        // The fragment must be hosted by PoReportActivity; the report type and filters are read
        // fresh on every request, so a changed query applies to refresh and paging alike.
        PoReportActivity activity = (PoReportActivity) getActivity();
        mLogic.getPoReport(String.valueOf(activity.getReportType()), activity.getQueryEntity(), mPageNo, isLoadMore);
    }

    public void loadMoreProductList(){
        mPageNo += 60;
        mIsLoadingMore = true;
        requestPOList(true);
    }

    private void clearRefreshCondition(){
        mPageNo = 0;
    }
    /**
     * Runs on the main thread, so the view updates below are safe to make directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSalesViewResult(GetPoReportEvent event) {
        if (event.isSuccess()) {
            loadBottomData(event.getResponse().getData());
            if (!event.isLoadMore()){
                getPoReportList(event.getResponse().getData().getDataList());
                // The empty message is shown only for a first-page load and is worded for daily or
                // monthly reports by the activity's mode.
                if (event.getResponse().getData().getDataList().size() == 0){
                    //数据为空
                    if (((PoReportActivity) getActivity()).isDailyReport()) {
                        Toast.makeText(mActivity,"暂无日报信息",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mActivity,"暂无月报信息",Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                getLoadMoreReportList(event.getResponse().getData().getDataList());
            }
        } else {
            // A failure with no error info is reported as having no network.
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity,getString(R.string.request_no_network),Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity,event.getErrorInfo().getErrorMsg(),Toast.LENGTH_SHORT).show();
            }
            if (!event.isLoadMore()){
                getReportListFailure();
            }else{
                getLoadMoreReportListFailure();
            }
        }
    }

    private void loadBottomData(PoReportResponse.DataBean data) {
        // Values are joined as-is, so 12 boxes and 345.5 show as "12箱345.5元". Doubles use Java's
        // default formatting, so 10,000,000 prints as 1.0E7.
        tvPoReportRuku.setText(data.getInStockBoxQtySum()+"箱"+data.getInStockAmtSum()+"元");
        tvPoReportXiaoshou.setText(data.getShiShouBoxQtySum()+"箱"+data.getShiShouAmtSum()+"元");
        tvPoReportKesu.setText(data.getKeSuAmtSum()+"元"+data.getKeSuPre()+"%");
        tvPoReportTidian.setText(data.getTiDianAmtSum()+"元"+data.getTiDianAmtPre()+"%");
        tvPoReportYingfan.setText(data.getYuJieKuanAmtSum()+"元");
        String type = ((PoReportActivity) getActivity()).getQueryEntity().getType();
        Log.d(TAG, "loadBottomData: type="+type);
        // A query type of "1" shows "-" instead of the figures; a type that is not numeric makes
        // parseInt throw.
        if ((type!=null)&&(Integer.parseInt(type)==1)){
            tvPoReportMaoli.setText("-");
        }else {
            tvPoReportMaoli.setText(data.getMaoliAmtSum()+"元"+data.getMaoliPre()+"%");
        }
    }

    private void getPoReportList(List<PoReportItem> data) {
        poReportItemList.clear();
        // If the first page has fewer than 60 rows, scrolling will not request more until the next
        // refresh.
        mCurrentCounter = data.size();
        poReportItemList.addAll(data);
        mAdapter.notifyDataSetChanged();
        // This also ends the indicator for loads not started by a pull, such as the initial
        // request and filter changes.
        ptrPoReport.refreshComplete();
    }

    private void getLoadMoreReportList(List<PoReportItem> data){
        poReportItemList.addAll(data);
        // A short next page, for example 23 rows, drops the counter below 60, so no further page
        // is requested.
        mCurrentCounter = data.size();
        mAdapter.notifyDataSetChanged();
        mIsLoadingMore = false;
    }

    private void getReportListFailure() {
        // The indicator has to stop on failure too, or it stays spinning.
        ptrPoReport.refreshComplete();
        Toaster.showShortToast("加载数据失败");
    }

    private void getLoadMoreReportListFailure() {
        // Undo the advance so the next scroll retries the same offset. A failure at 120 returns to
        // 60, and the retry asks for 120 again. An offset already reset to 0 is left as it is.
        mIsLoadingMore = false;
        if (mPageNo >= 60) {
            mPageNo -= 60;
        }
        Toaster.showShortToast("加载更多失败");
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A request is sent only when the last page was full and none is already pending.
            if (mCurrentCounter >= 60 && !mIsLoadingMore) {
                Logger.d("Loading", "the state is Loading, just wait..");
                loadMoreProductList();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the generated binder clear the view fields after the layout is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDataChange(int rType, ReportQueryEntity queryEntity) {
        Log.d(TAG, "onDataChange: rType="+rType);
        Log.d(TAG, "onDataChange: entity="+queryEntity.toString());
        // A changed report type or query starts again from offset 0, so the response replaces the
        // list rather than appending to it.
        clearRefreshCondition();
        requestPOList(false);
    }
}
