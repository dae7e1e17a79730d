/*
 * Shows the products ordered for one salesman and customer address on one day, with the day's
 * totals, in a paged pull-to-refresh list. The salesman and address ids come from the starting
 * intent, and the day lives as text in the currentTime label, which is read back on every request.
 * A refresh or load-more asks PerformanceLogic for page pageIndex, and the answer arrives as a
 * CtmDetailEvent on the main thread, where the list, totals and paging state are updated. Arrow
 * taps, the picker's DateSelectEvent and the first start all change the label and then trigger a
 * refresh.
 */
package com.bravoro.erp.workspace.customer;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;
import com.bravoro.erp.entity.CtmDetailBean;
import com.bravoro.erp.entity.CtmDetailEvent;
import com.bravoro.erp.entity.DateSelectEvent;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.BlPullHeader;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.DateUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.department.PerformanceLogic;
import com.bravoro.erp.workspace.sale.DateSelectActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CtmDetailActivity extends TitleBarActivity {
    @Bind(R.id.workspace_static_date_left_arrow) ImageView leftArrow;
    @Bind(R.id.workspace_static_date_last_day) TextView lastDay;
    @Bind(R.id.workspace_static_date_last_day_time) TextView lastTime;
    @Bind(R.id.workspace_static_date_current_time) TextView currentTime;
    @Bind(R.id.workspace_static_date_current_time_ll) LinearLayout currentTimeLl;
    @Bind(R.id.workspace_static_date_right_arrow) ImageView rightArrow;
    @Bind(R.id.workspace_static_date_next_day) TextView nextDay;
    @Bind(R.id.workspace_static_date_next_day_time) TextView nextTime;

    @Bind(R.id.workspace_ctm_detail_rcv) RecyclerView recyclerView;
    @Bind(R.id.workspace_ctm_detail_refresh) XRefreshView xRefreshView;
    @Bind(R.id.workspace_ctm_detail_amount) TextView totalAmount;
    @Bind(R.id.workspace_ctm_detail_num) TextView totalNum;

    private CtmDetailAdapter adapter;
    /**
     * This is the same list object the adapter reads, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<CtmDetailBean.CtmDetailItemBean> dataList = new ArrayList<>();
    private String time;
    private String salesmanSysNo;
    private String customerAddressSysNo;
    private PerformanceLogic logic;

    /**
     * A 1-based page counter; loadData resets it to 1, and loadMoreData advances it before sending
     * the request.
     */
    private int pageIndex = 1;

    @Override protected void initTitleBar() {mTitleBar.setMode(TitleBar.Mode.NaviBack_Title).setTitle("订购商品明细");}
    @Override public int getLayoutResID() {return R.layout.activity_ctm_detail;}

    @Override protected void initData() {
	super.initData();
	salesmanSysNo = getIntent().getStringExtra("salesmanSysNo");
	customerAddressSysNo = getIntent().getStringExtra("customerAddressSysNo");
    }

    @Override protected void initViews() {
	super.initViews();
	String currentDay =	DateUtils.getCurrentTime();
	initTitleDate(currentDay);
	LinearLayoutManager layoutManager = new LinearLayoutManager(this);
	layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
	recyclerView.setLayoutManager(layoutManager);
	recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

	xRefreshView.setCustomHeaderView(new BlPullHeader(this));
	xRefreshView.setMoveForHorizontal(true);
	xRefreshView.setPinnedTime(500);
	xRefreshView.setAutoLoadMore(true);
	xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
	    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {super.onScrollStateChanged(recyclerView, newState);}
	    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {super.onScrolled(recyclerView, dx, dy);}
	});
	xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
	    // Both callbacks go through loadData or loadMoreData, which read the date from the label,
	    // so any path that changes the day only needs to set the label and start a refresh.
	    @Override public void onRefresh(boolean isPullDown) {loadData();}
	    @Override public void onLoadMore(boolean isSilence) {loadMoreData();}
	});

	adapter = new CtmDetailAdapter(this, dataList);
	recyclerView.setAdapter(adapter);
    }

    @Override protected void initRequests() {
	super.initRequests();
	// logic has to exist before the first refresh, because loadData calls it.
	logic = new PerformanceLogic(this);
	xRefreshView.startRefresh();
    }

    private void loadData(){
	pageIndex = 1;
	time = currentTime.getText().toString();
	logic.GetOrderProducts(pageIndex, salesmanSysNo, customerAddressSysNo, time, false);
    }

    private void loadMoreData(){
	pageIndex++;
	time = currentTime.getText().toString();
	logic.GetOrderProducts(pageIndex, salesmanSysNo, customerAddressSysNo, time, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCtmDetailEvent(CtmDetailEvent event){
	// The matching indicator is stopped first, so a failed request still ends its spinner.
	if (event.isMore()) xRefreshView.stopLoadMore();
	else xRefreshView.stopRefresh();
	// a failed load-more gives its page back so the next load-more asks for it again
	if (event.isMore() && !event.isSuccess()) pageIndex--;
	if (event.isSuccess()) {
	    CtmDetailBean result = event.getResponse().getData();
	    // fewer than a full page means there is nothing more to load
	    if (result.getRepdata().size() < 20) xRefreshView.setLoadComplete(true);
	    // A refresh replaces the rows and a load-more appends them; the totals are overwritten by
	    // every successful response, load-more included.
	    if (!event.isMore()) dataList.clear();
	    totalAmount.setText(result.getTotaldata().getUnitPrice() + "元") ;
	    totalNum.setText(result.getTotaldata().getOrderQty() + "件");
	    // For example, pages of 20 and then 7 rows leave 27 rows in the list and load-more
	    // switched off.
	    dataList.addAll(result.getRepdata());
	    adapter.notifyDataSetChanged();
	} else if (event.getErrorInfo() != null) Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
	else Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
    }

    @OnClick({R.id.workspace_static_date_left_arrow, R.id.workspace_static_date_current_time_ll, R.id.workspace_static_date_right_arrow})
    public void onclick(View view){
	switch (view.getId()){
	    case R.id.workspace_static_date_left_arrow:
		// Offset 1 is the same one initTitleDate uses for the previous-day label, so the left
		// arrow moves to the day shown on the left.
		String curr_l = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), 1);
		currentTime.setText(curr_l);
		initTitleDate(curr_l);
		xRefreshView.startRefresh();
		break;
	    case R.id.workspace_static_date_right_arrow:
		// Offset -1 matches the next-day label, so this moves one day forward.
		String curr_n = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), -1);
		currentTime.setText(curr_n);
		initTitleDate(curr_n);
		xRefreshView.startRefresh();
		break;
	    case R.id.workspace_static_date_current_time_ll:
		// The picker starts from the current day; the chosen day arrives later through
		// onDateSelectEvent rather than as an activity result.
		Intent intent = new Intent(this, DateSelectActivity.class);
		intent.putExtra("time", currentTime.getText().toString());
		startActivity(intent);
		break;
	    default: break;
	}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSelectEvent(DateSelectEvent event){
	String current = event.getTime();
	// initTitleDate also sets currentTime, which loadData reads when the refresh starts.
	initTitleDate(current);
	xRefreshView.startRefresh();
    }

    private void initTitleDate(String current){
	// currentTime is set before the neighbouring days are computed, because both offsets are taken
	// from its text.
	currentTime.setText(current);
	String lastDay = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), 1);
	String nextDay = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), -1);
	lastTime.setText(lastDay);
	nextTime.setText(nextDay);
    }
}
