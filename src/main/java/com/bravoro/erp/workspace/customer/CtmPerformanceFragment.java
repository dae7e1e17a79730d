/*
 * Shows customer sales performance for either a day or a month, depending on the 'title' argument,
 * as a sortable, paged list with totals. A date bar with arrows, a separate date screen or a month
 * wheel sets the period shown in currentTime. Each period change, sort tap and filter event calls
 * xRefreshView.startRefresh, whose listener runs loadData, and reaching the list end runs
 * loadMoreData. Both send a PerformanceLogic request, and the reply returns as a
 * CtmPerformanceEvent on the main thread, which fills dataList for the adapter. The paths share
 * the period type, page number, sort code and filter values held in fields.
 */
package com.bravoro.erp.workspace.customer;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;
import com.bravoro.erp.entity.CtmPerformanceBean;
import com.bravoro.erp.entity.CtmPerformanceEvent;
import com.bravoro.erp.entity.CtmPerformanceFilterEvent;
import com.bravoro.erp.entity.DateSelectEvent;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.BlPullHeader;
import com.bravoro.erp.ui.widget.NoMoreDataFooterView;
import com.bravoro.erp.util.DateUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.department.PerformanceLogic;
import com.bravoro.erp.workspace.sale.DateSelectActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业绩查询－客户分析－业绩查询
 * 查询条件
 * PerformanceLogic.GetCustomerSalesPerformance
 */

public class CtmPerformanceFragment extends BaseFragment {

    /**
     * Filled by the generated binder in the same package, so these fields must not become private.
     */
    @Bind(R.id.workspace_static_date_left_arrow)
    ImageView leftArrow;
    @Bind(R.id.workspace_static_date_last_day)
    TextView lastDay;
    @Bind(R.id.workspace_static_date_last_day_time)
    TextView lastTime;
    @Bind(R.id.workspace_static_date_current_time)
    TextView currentTime;
    @Bind(R.id.workspace_static_date_current_time_ll)
    LinearLayout currentTimeLl;
    @Bind(R.id.workspace_static_date_right_arrow)
    ImageView rightArrow;
    @Bind(R.id.workspace_static_date_next_day)
    TextView nextDay;
    @Bind(R.id.workspace_static_date_next_day_time)
    TextView nextTime;
    @Bind(R.id.workspace_static_date_rl)
    RelativeLayout dateRl;
    @Bind(R.id.workspace_ctm_amount_img)
    ImageView amountImg;
    @Bind(R.id.workspace_ctm_product_num_img)
    ImageView productNumImg;
    @Bind(R.id.workspace_ctm_time_img)
    ImageView timeImg;
    @Bind(R.id.workspace_ctm_rcv)
    RecyclerView recyclerView;
    @Bind(R.id.workspace_sale_total_amount)
    TextView totalAmount;
    @Bind(R.id.workspace_total_product_num)
    TextView totalProductNum;
    @Bind(R.id.workspace_picker_tv)
    TextView tvPickerView;
    @Bind(R.id.workspace_picker)
    WheelPicker wheelPicker;
    @Bind(R.id.workspace_picker_ll)
    LinearLayout llPickerView;
    @Bind(R.id.workspace_ctm_refresh)
    XRefreshView xRefreshView;

    /**
     * Read from the arguments. A value equal to TODAY selects day mode, and any other value is
     * treated as month mode by most checks.
     */
    private String title;
    /**
     * Also read from the arguments, and, unlike the filter values below, never replaced by a
     * filter event.
     */
    private String salesmanSysNo;
    /**
     * Starts null and is sent as null until a CtmPerformanceFilterEvent supplies a value, as are
     * the following filter fields.
     */
    private String customerId;
    private String contactPhone;
    private String customerAddressName;
    private String deptSysNo;
    private String salesmanName;
    /**
     * Copied from the currentTime label on each request. The label, not this field, holds the
     * period being shown.
     */
    private String time;
    private CtmPerformanceAdapter adapter;
    private PerformanceLogic logic;
    /**
     * The adapter is built around this same list. It must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<CtmPerformanceBean.CtmPerformanceItemBean> dataList = new ArrayList<>();
    /**
     * Six months built once in initViews around the month at creation, with that month at index 2.
     */
    private List<String> monthList;
    /**
     * The wheel index last scrolled to. The default of 2 matches the creation month in monthList.
     */
    private int mPickerPosition = 2;
    /**
     * Period type sent with each request, 1 for days and 2 for months, reassigned before every
     * load and compared with each reply's type.
     */
    private int RType = 1;
    private int pageIndex = 1;
    /**
     * Sort code sent to the server: 1 and 2 for amount, 3 and 4 for product quantity, 5 and 6 for
     * time. The even code pairs with the slide_down icon and the odd one with slide_up.
     */
    private String orderField = "2";
    public static final String TODAY  = "今日";
    public static final String MONTH = "本月";

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_ctm_performance;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            title = getArguments().getString("title");
            salesmanSysNo = getArguments().getString("salesmansysno");
        }
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        // Needs the non-null title read in initData. This comparison chooses the labels, the date
        // format and whether the month wheel is set up.
        if (title.equals(TODAY)){
            lastDay.setText("前一天");
            nextDay.setText("后一天");
            final String currentDay = DateUtils.getCurrentTime();
            initTitleDate(currentDay);
        }else {
            lastDay.setText("前一月");
            nextDay.setText("后一月");
            final String currentMonth = DateUtils.getCurrentMonth();
            initTileMonth(currentMonth);
            initMonthDateList(currentMonth);
            // The listener only records the highlighted position. Nothing is queried until
            // tvPickerView is tapped.
            wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    mPickerPosition = position;
                }
            });
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        xRefreshView.setCustomHeaderView(new BlPullHeader(getActivity()));
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPinnedTime(300);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomFooterView(new NoMoreDataFooterView(getActivity()));
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // loadData is called only from this onRefresh and loadMoreData only from onLoadMore. All
        // other code asks for data through startRefresh.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadMoreData();
            }
        });

        // The adapter receives dataList itself, not a copy made here, along with the title.
        adapter = new CtmPerformanceAdapter(getActivity(), dataList, title);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // logic must exist before the first refresh, because the refresh listener calls loadData,
        // which uses it. Creating it before startRefresh keeps that order.
        logic = new PerformanceLogic(getActivity());
        xRefreshView.startRefresh();
    }

    private void loadData() {
        if (title.equals(TODAY)){
            RType = 1;
        }else {
            RType = 2;
        }
        // A fresh load always restarts at page 1, so a refresh after a sort or date change
        // discards earlier pages.
        pageIndex = 1;
        // The period is read from the label text, so whichever code set the label last decides
        // what is queried.
        time = currentTime.getText().toString();
        // The final false marks the reply as a fresh load, which onPerformanceEvent uses to stop
        // the header and replace the list.
        logic.GetCustomerSalesPerformance(pageIndex, RType, time, deptSysNo, orderField, customerId, contactPhone, customerAddressName, salesmanName, salesmanSysNo,false);
    }

    private void loadMoreData() {
        if (title.equals(TODAY)){
            RType=1;
        }else {
            RType=2;
        }
        // The page is advanced before the request is sent and is rolled back if the request
        // fails.
        pageIndex += 1;
        time = currentTime.getText().toString();
        // true marks the reply as a further page to append. For example, after the first page
        // pageIndex goes from 1 to 2 just before this call.
        logic.GetCustomerSalesPerformance(pageIndex, RType, time, deptSysNo, orderField, customerId, contactPhone, customerAddressName, salesmanName,salesmanSysNo,true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformanceEvent(CtmPerformanceEvent event) {
        // Responses for the other period type belong to the other view instance.
        if (event.getType() != RType) {
            return;
        }
        // The header or footer is stopped before success is checked, so neither keeps spinning
        // after a failed request.
        if (event.isMore()) {
            xRefreshView.stopLoadMore();
        } else {
            xRefreshView.stopRefresh();
        }
        if (event.isSuccess()) {
            CtmPerformanceBean.CtmPerformanceItemBean total = event.getResponse().getData().getTotaldata();
            // A page with fewer than 20 rows is taken as the last one. For example, 15 rows sets
            // load complete and stops further load-more, while exactly 20 keeps load-more enabled,
            // so the next page is requested.
            if (event.getResponse().getData().getRepdata().size() < 20) {
                xRefreshView.setLoadComplete(true);
            } else {
                xRefreshView.setLoadComplete(false);
            }
            // Only a fresh load clears the list, and pages from load-more are appended after the
            // rows already shown.
            if (!event.isMore()) {
                dataList.clear();
            }
            // Totals are rewritten from every successful reply, load-more pages included, each
            // shown as its value directly followed by its unit string.
            totalAmount.setText(total.getOrderamt()+total.getOrderamt_unit());
            totalProductNum.setText(total.getBoxqty()+total.getBoxqty_unit());
            dataList.addAll(event.getResponse().getData().getRepdata());
            adapter.notifyDataSetChanged();
        } else {
            if (event.isMore()) {
                pageIndex -= 1;
            }
            // Shows the server's message if one came back, and otherwise the no-network text.
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCtmPfmFilterEvent(CtmPerformanceFilterEvent event){
        // All five values replace the previous ones outright, null included. salesmanSysNo and the
        // shown period stay as they were.
        customerId = event.getCustomerId();
        contactPhone = event.getContactPhone();
        customerAddressName = event.getCustomerAddressName();
        deptSysNo = event.getDeptSysNo();
        salesmanName = event.getSalesmanName();
        // Restarting the refresh sends the new filters from page 1.
        xRefreshView.startRefresh();
    }

    @OnClick({R.id.workspace_static_date_left_arrow, R.id.workspace_static_date_current_time_ll,
            R.id.workspace_static_date_right_arrow, R.id.workspace_picker_tv, R.id.workspace_ctm_amount_rl,
            R.id.workspace_ctm_product_num_rl, R.id.workspace_ctm_time_rl})
    public void onClick(View view) {
        // Each case that changes the period or the sort ends in startRefresh. Opening the date
        // screen or the wheel sends no request until a choice is made.
        switch (view.getId()) {
            case R.id.workspace_static_date_left_arrow://向左
                if (title.equals(TODAY)){
                    // Offset 1 moves to the day shown in lastTime and -1 to the one in nextTime,
                    // the same offsets initTitleDate uses, so the neighbour labels shift with the
                    // date.
                    String curr_l = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), 1);
                    currentTime.setText(curr_l);
                    initTitleDate(curr_l);
                }else {
                    String current_l = DateUtils.getBeforeCurrentTime(currentTime.getText().toString(), 1);
                    currentTime.setText(current_l);
                    initTileMonth(current_l);
                }
                xRefreshView.startRefresh();
                break;
            case R.id.workspace_static_date_current_time_ll:
                // Day mode passes the shown date to DateSelectActivity, and the chosen date comes
                // back later through onDateSelectEvent.
                if (title.equals(TODAY)){
                    Intent intent1 = new Intent(getActivity(), DateSelectActivity.class);
                    intent1.putExtra("time",currentTime.getText().toString());
                    startActivity(intent1);
                }else {
                    // Each opening resets the wheel and mPickerPosition to index 2, the creation
                    // month, so confirming without scrolling picks that month.
                    wheelPicker.setData(monthList);
                    wheelPicker.setSelectedItemPosition(2);
                    mPickerPosition = 2;
                    llPickerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.workspace_static_date_right_arrow://向右
                if (title.equals(TODAY)) {
                    String curr_n = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), -1);
                    currentTime.setText(curr_n);
                    initTitleDate(curr_n);
                }else {
                    String current_n = DateUtils.getBeforeCurrentTime(currentTime.getText().toString(), -1);
                    currentTime.setText(current_n);
                    initTileMonth(current_n);
                }
                xRefreshView.startRefresh();
                break;
            case R.id.workspace_picker_tv:
                selectPickerDate();
                break;
            case R.id.workspace_ctm_amount_rl:
                // Tapping the column already sorted flips between its two codes, and tapping it
                // from another column starts at the even code. Example: from the default 2 a tap
                // here gives 1 with slide_up, and a later tap on the quantity row gives 4 with
                // slide_down and hides this arrow.
                if (orderField.equals("1")) {
                    orderField = "2";
                    amountImg.setVisibility(View.VISIBLE);
                    amountImg.setImageResource(R.mipmap.slide_down);
                    productNumImg.setVisibility(View.GONE);
                    timeImg.setVisibility(View.GONE);
                } else if (orderField.equals("2")) {
                    orderField = "1";
                    amountImg.setVisibility(View.VISIBLE);
                    amountImg.setImageResource(R.mipmap.slide_up);
                    productNumImg.setVisibility(View.GONE);
                    timeImg.setVisibility(View.GONE);
                } else {
                    orderField = "2";
                    amountImg.setVisibility(View.VISIBLE);
                    amountImg.setImageResource(R.mipmap.slide_down);
                    productNumImg.setVisibility(View.GONE);
                    timeImg.setVisibility(View.GONE);
                }
                xRefreshView.startRefresh();
                break;
            case R.id.workspace_ctm_product_num_rl:
                if (orderField.equals("3")) {
                    orderField = "4";
                    productNumImg.setVisibility(View.VISIBLE);
                    productNumImg.setImageResource(R.mipmap.slide_down);
                    amountImg.setVisibility(View.GONE);
                    timeImg.setVisibility(View.GONE);
                } else if (orderField.equals("4")) {
                    orderField = "3";
                    productNumImg.setVisibility(View.VISIBLE);
                    productNumImg.setImageResource(R.mipmap.slide_up);
                    amountImg.setVisibility(View.GONE);
                    timeImg.setVisibility(View.GONE);
                } else {
                    orderField = "4";
                    productNumImg.setVisibility(View.VISIBLE);
                    productNumImg.setImageResource(R.mipmap.slide_down);
                    amountImg.setVisibility(View.GONE);
                    timeImg.setVisibility(View.GONE);
                }
                xRefreshView.startRefresh();
                break;
            case R.id.workspace_ctm_time_rl:
                if (orderField.equals("5")) {
                    orderField = "6";
                    timeImg.setVisibility(View.VISIBLE);
                    timeImg.setImageResource(R.mipmap.slide_down);
                    amountImg.setVisibility(View.GONE);
                    productNumImg.setVisibility(View.GONE);
                } else if (orderField.equals("6")) {
                    orderField = "5";
                    timeImg.setVisibility(View.VISIBLE);
                    timeImg.setImageResource(R.mipmap.slide_up);
                    amountImg.setVisibility(View.GONE);
                    productNumImg.setVisibility(View.GONE);
                } else {
                    orderField = "6";
                    timeImg.setVisibility(View.VISIBLE);
                    timeImg.setImageResource(R.mipmap.slide_down);
                    amountImg.setVisibility(View.GONE);
                    productNumImg.setVisibility(View.GONE);
                }
                xRefreshView.startRefresh();
                break;
        }
    }

    /**
     * Acts only in day mode. The chosen date becomes the shown date with its neighbours, then the
     * list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSelectEvent(DateSelectEvent event) {
        if (title.equals(TODAY)) {
            String current = event.getTime();
            initTitleDate(current);
            xRefreshView.startRefresh();
        }
    }

    /**
     * Acts only when title is exactly MONTH, while the rest of the class treats any title other
     * than TODAY as month mode.
     */
    private void selectPickerDate() {
        if (title.equals(MONTH)){
            llPickerView.setVisibility(View.GONE);
            // mPickerPosition indexes monthList. For example, position 0 picks lastMonth2, which
            // is two single-step offsets back from the creation month.
            String curr_month = monthList.get(mPickerPosition);
            initTileMonth(curr_month);
            xRefreshView.startRefresh();
        }
    }

    /**
     * Sets the shown day, then reads the label back so that both neighbour labels derive from the
     * same value.
     */
    private void initTitleDate(String current) {
        currentTime.setText(current);
        String lastDay = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), 1);
        String nextDay = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), -1);
        lastTime.setText(lastDay);
        nextTime.setText(nextDay);
    }

    /**
     * Month counterpart of initTitleDate, using the month offsets of DateUtils for the two
     * neighbour labels.
     */
    private void initTileMonth(String current) {
        currentTime.setText(current);
        String lastMonth = DateUtils.getBeforeCurrentTime(currentTime.getText().toString(), 1);
        String nextMonth = DateUtils.getBeforeCurrentTime(currentTime.getText().toString(), -1);
        lastTime.setText(lastMonth);
        nextTime.setText(nextMonth);
    }

    /**
     * Chains single-step offsets, two back and three forward from currMonth, and adds them in
     * order. This places currMonth at index 2, the index the picker defaults to.
     */
    private void initMonthDateList(String currMonth) {
        String lastMonth = DateUtils.getBeforeCurrentTime(currMonth, 1);
        String lastMonth2 = DateUtils.getBeforeCurrentTime(lastMonth, 1);
        String nextMonth = DateUtils.getBeforeCurrentTime(currMonth, -1);
        String nextMonth2 = DateUtils.getBeforeCurrentTime(nextMonth, -1);
        String nextMonth3 = DateUtils.getBeforeCurrentTime(nextMonth2, -1);
        monthList = new ArrayList<>();
        monthList.add(lastMonth2);
        monthList.add(lastMonth);
        monthList.add(currMonth);
        monthList.add(nextMonth);
        monthList.add(nextMonth2);
        monthList.add(nextMonth3);
    }
}
