/*
 * Shows sales performance for a department and lets the user drill into sub-departments, in daily
 * or monthly mode chosen by the "title" argument. initData reads the arguments and seeds a stack
 * of department ids, initViews sets the date labels and list, and initRequests creates the
 * PerformanceLogic and starts a refresh whose callback calls loadData. Every change of date, sort
 * column, customer filter or department just updates a field or label and calls startRefresh, so
 * all requests go through loadData or loadMoreData. Results return as PerformanceEvent on the main
 * thread, where totals are written and the shared dataList is cleared or extended.
 */
package com.bravoro.erp.workspace.department;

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
import com.bravoro.erp.entity.DateSelectEvent;
import com.bravoro.erp.entity.DptBackClickEvent;
import com.bravoro.erp.entity.DptItemClickEvent;
import com.bravoro.erp.entity.DptPerformanceFilterEvent;
import com.bravoro.erp.entity.PerformanceBean;
import com.bravoro.erp.entity.PerformanceEvent;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.BlPullHeader;
import com.bravoro.erp.util.DateUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.sale.DateSelectActivity;
import com.bravoro.erp.workspace.sale.PerformanceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 部门下的区域经理，职员  业绩页面
 */
public class DptPerformanceFragment extends BaseFragment {
    /**
     * These package-private fields are filled by the generated ViewBinder; they are null before
     * bind and after unbind.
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
    @Bind(R.id.workspace_dpt_amount_img)
    ImageView amountImg;
    @Bind(R.id.workspace_store_num_img)
    ImageView storeImg;
    @Bind(R.id.workspace_new_store_num_img)
    ImageView newStoreImg;
    @Bind(R.id.workspace_dpt_rcv)
    RecyclerView recyclerView;
    @Bind(R.id.workspace_picker_tv)
    TextView tvPickerView;
    @Bind(R.id.workspace_picker)
    WheelPicker wheelPicker;
    @Bind(R.id.workspace_picker_ll)
    LinearLayout llPickerView;
    @Bind(R.id.workspace_sale_total_amount)
    TextView totalAmount;
    @Bind(R.id.workspace_total_sale_store)
    TextView totalStore;
    @Bind(R.id.workspace_total_unit_price)
    TextView totalPrice;
    @Bind(R.id.workspace_total_new_store)
    TextView totalNewStore;
    @Bind(R.id.workspace_dpt_refresh)
    XRefreshView xRefreshView;

    /**
     * Created in initRequests; loadData and loadMoreData both call it, so no refresh may start
     * before initRequests runs.
     */
    private PerformanceLogic logic;
    /**
     * title is compared with TODAY to select daily mode; any other value, MONTH included, selects
     * monthly mode.
     */
    public static final String TODAY = "今日";
    public static final String MONTH = "本月";
    private String title;
    private List<PerformanceBean.PerformanceItemBean> dataList = new ArrayList<>();  //绩效数据
    private PerformanceAdapter adapter;
    /**
     * Index 2 is the starting month because initMonthDateList places two earlier months in front
     * of it.
     */
    private int mPickerPosition = 2;  //月份中间的itemPosition -- 默认为当前月份
    private List<String> monthList;   //月份集合
    private String time;
    /**
     * Recomputed from title before every request and compared with PerformanceEvent.getType, so
     * responses for the other mode are ignored.
     */
    private int RType = 1;//1、今日 2、本月
    /**
     * Reset to 1 by loadData, raised by loadMoreData, and lowered again when a load-more fails, so
     * the next attempt asks for the same page.
     */
    private int pageIndex = 1;//	页码
    private String customerType;   //客户类别编号
    /**
     * Only one column is sorted at a time; onClick flips between the ascending and descending
     * codes of the tapped column.
     */
    private String orderField = "2";//排序列表：1销售额升序 2销售额降序 3单店升序 4单店降序 5新店升序 6新店降序
    private String deptSysNo;
    /**
     * Drill-down stack of department ids indexed by count; onDptItemClickEvent inserts into it and
     * onDptBackClickEvent reads from it.
     */
    private List<String> tempOrgIdList = new ArrayList<>();
    /**
     * Index of the current level in tempOrgIdList; starts at 0 and reaches -1 when backing out
     * past the top level.
     */
    private int count = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_dpt_performance;
    }

    @Override
    protected void initData() {
        super.initData();
        // Arguments are optional here, but initViews calls title.equals, so a caller must supply
        // "title" or the fragment fails there.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            deptSysNo = getArguments().getString("deptSysNo");
        }
        // Seeds slot 0 with null; onDptBackClickEvent treats a null at the level being left as the
        // signal to close the activity.
        tempOrgIdList.add(count,null);
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        // Daily mode labels the arrows by day and shows today with its neighbours; monthly mode
        // uses months and prepares the picker.
        if (title.equals(TODAY)) {
            lastDay.setText("前一天");
            nextDay.setText("后一天");
            String currentDay = DateUtils.getCurrentTime();
            initTitleDate(currentDay);

        } else {
            lastDay.setText("前一月");
            nextDay.setText("后一月");
            /**
             * 业绩月份选择器
             */
            String currentMonth = DateUtils.getCurrentMonth();
            // initTileMonth fills the three labels, and initMonthDateList builds the picker's six
            // months around the same starting month.
            initTileMonth(currentMonth);
            initMonthDateList(currentMonth);
            // Selection only records the index; the month is applied when the picker text is
            // tapped and selectPickerDate runs.
            wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    mPickerPosition = position;
                }
            });

        }
        /**
         * 部门业绩信息
         */

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        //刷新和加载更多设置
        xRefreshView.setCustomHeaderView(new BlPullHeader(getActivity()));
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPinnedTime(300);
        xRefreshView.setAutoLoadMore(true);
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
        // Both a pull-down and every startRefresh call in this class reach onRefresh, so that is
        // the single path to a first-page request.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //开始刷新
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadMoreData();
            }
        });
        // dataList is cleared and refilled in onPerformanceEvent, which then calls
        // notifyDataSetChanged to redraw it.
        adapter = new PerformanceAdapter(getActivity(), dataList, "dpt", title);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        logic = new PerformanceLogic(getActivity());
        // logic is assigned before startRefresh because the refresh callback calls loadData, which
        // uses it.
        xRefreshView.startRefresh();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (title.equals(TODAY)) {
            RType = 1;
        } else {
            RType = 2;
        }
        pageIndex = 1;
        // The period sent is the text currentTime shows, so every date change updates that label
        // before refreshing.
        time = currentTime.getText().toString();
        // The last argument false marks a first-page request; the event carries it back as isMore.
        logic.GetDeptSalesPerformance(pageIndex, RType, time, customerType, deptSysNo, orderField, false);
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        if (title.equals(TODAY)) {
            RType = 1;
        } else {
            RType = 2;
        }
        // Incremented before the request; a failed load-more decrements it again in
        // onPerformanceEvent.
        pageIndex++;
        time = currentTime.getText().toString();
        logic.GetDeptSalesPerformance(pageIndex, RType, time, customerType, deptSysNo, orderField, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformanceEvent(PerformanceEvent event) {
        // Responses for the other period type belong to the other view instance.
        if (event.getType() != RType) {
            return;
        }
        if (event.isMore()) {  //是否为加载更多
            // Stops the indicator that matches the request kind, whether the response succeeded or
            // failed.
            xRefreshView.stopLoadMore();
        } else {
            xRefreshView.stopRefresh();
        }
        if (event.isSuccess()) {

            PerformanceBean.PerformanceItemBean total = event.getResponse().getData().getTotaldata();
            // Fewer than 20 rows marks the last page: 13 rows blocks further load-more, while
            // exactly 20 still allows one more request, which may return none.
            xRefreshView.setLoadComplete(event.getResponse().getData().getRepdata().size()<20);
            // A first-page response replaces the list; a load-more response is appended after the
            // rows already shown.
            if (!event.isMore()) {
                dataList.clear();
            }

            // Totals are rewritten from every successful response, load-more included; amount and
            // price are joined directly with the unit strings in the response.
            totalAmount.setText(total.getSalesamt() + total.getAmountunit());
            totalStore.setText(total.getPds() + "个");
            totalNewStore.setText(total.getNewstore() + "个");
            totalPrice.setText(total.getUnitprice() + total.getPriceunit());
            dataList.addAll(event.getResponse().getData().getRepdata());
            adapter.notifyDataSetChanged();
        } else {
            if (event.isMore()) {
                // Undoes the increment from loadMoreData so the failed page is requested again
                // next time.
                pageIndex--;
            }
            // A server error message is shown when present; otherwise the failure is reported as
            // missing network.
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDptItemClickEvent(DptItemClickEvent event) {//点击listView的item，重新加载数据
        if (event.isSuccess()) {
            // Trace: starting from [null] with count 0, clicking department A makes count 1 and
            // the list [null, A], then refreshes with A as deptSysNo.
            count++;
            String temp = event.getOrg2id();
            tempOrgIdList.add(count,temp);
            deptSysNo = event.getOrg2id();
            xRefreshView.startRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDptBackClickEvent( DptBackClickEvent event){
        // Trace: from [null, A] with count 1, back makes count 0, finds A at index 1, so deptSysNo
        // becomes index 0 (null) and the list refreshes; a second back makes count -1, finds null
        // at index 0 and finishes the activity.
        count--;
        if(tempOrgIdList.get(count+1)==null)
        {
            getActivity().finish();
        }else {
            deptSysNo = tempOrgIdList.get(count);
            xRefreshView.startRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDptPfmFilterEvent(DptPerformanceFilterEvent event){
        // The customer type stays null until the first filter event, and that null is passed on to
        // each request.
        customerType = event.getCustomerType();
        xRefreshView.startRefresh();
    }
    @OnClick({R.id.workspace_picker_tv, R.id.workspace_dpt_amount_rl, R.id.workspace_store_num_rl, R.id.workspace_new_store_num_rl,
             R.id.workspace_static_date_left_arrow, R.id.workspace_static_date_current_time_ll, R.id.workspace_static_date_right_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.workspace_picker_tv:
                selectPickerDate();   //点击picker选择时间
                break;
            case R.id.workspace_dpt_amount_rl:
                // Amount column: "1" switches to "2" and "2" to "1"; any other code, meaning
                // another column was sorted, starts at "2", descending, with the down arrow.
                if (orderField.equals("1")) {
                    orderField = "2";
                    amountImg.setVisibility(View.VISIBLE);
                    amountImg.setImageResource(R.mipmap.slide_down);
                    storeImg.setVisibility(View.GONE);
                    newStoreImg.setVisibility(View.GONE);
                } else if (orderField.equals("2")) {
                    orderField = "1";
                    amountImg.setVisibility(View.VISIBLE);
                    amountImg.setImageResource(R.mipmap.slide_up);
                    storeImg.setVisibility(View.GONE);
                    newStoreImg.setVisibility(View.GONE);
                } else {
                    orderField = "2";
                    amountImg.setVisibility(View.VISIBLE);
                    amountImg.setImageResource(R.mipmap.slide_down);
                    storeImg.setVisibility(View.GONE);
                    newStoreImg.setVisibility(View.GONE);
                }
                xRefreshView.startRefresh();
                break;
            case R.id.workspace_store_num_rl:
                // Same toggle for store count: "3" and "4" swap, and coming from another column
                // starts at "4" descending.
                if (orderField.equals("3")) {
                    orderField = "4";
                    storeImg.setVisibility(View.VISIBLE);
                    storeImg.setImageResource(R.mipmap.slide_down);
                    amountImg.setVisibility(View.GONE);
                    newStoreImg.setVisibility(View.GONE);
                } else if (orderField.equals("4")) {
                    orderField = "3";
                    storeImg.setVisibility(View.VISIBLE);
                    storeImg.setImageResource(R.mipmap.slide_up);
                    amountImg.setVisibility(View.GONE);
                    newStoreImg.setVisibility(View.GONE);
                } else {
                    orderField = "4";
                    storeImg.setVisibility(View.VISIBLE);
                    storeImg.setImageResource(R.mipmap.slide_down);
                    amountImg.setVisibility(View.GONE);
                    newStoreImg.setVisibility(View.GONE);
                }
                xRefreshView.startRefresh();
                break;
            case R.id.workspace_new_store_num_rl:
                // Same toggle for new stores: "5" and "6" swap, and coming from another column
                // starts at "6" descending.
                if (orderField.equals("5")) {
                    orderField = "6";
                    newStoreImg.setVisibility(View.VISIBLE);
                    newStoreImg.setImageResource(R.mipmap.slide_down);
                    amountImg.setVisibility(View.GONE);
                    storeImg.setVisibility(View.GONE);
                } else if (orderField.equals("6")) {
                    orderField = "5";
                    newStoreImg.setVisibility(View.VISIBLE);
                    newStoreImg.setImageResource(R.mipmap.slide_up);
                    amountImg.setVisibility(View.GONE);
                    storeImg.setVisibility(View.GONE);
                } else {
                    orderField = "6";
                    newStoreImg.setVisibility(View.VISIBLE);
                    newStoreImg.setImageResource(R.mipmap.slide_down);
                    amountImg.setVisibility(View.GONE);
                    storeImg.setVisibility(View.GONE);

                }
                xRefreshView.startRefresh();
                break;
            case R.id.workspace_static_date_left_arrow:
                if (title.equals(TODAY)) {
                    // Offset 1 is the same one initTitleDate uses for the previous label, so the
                    // left arrow steps back one day or month and the right arrow's -1 steps
                    // forward.
                    String curr_l = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), 1);
                    currentTime.setText(curr_l);
                    initTitleDate(curr_l);
                } else {
                    String current_l = DateUtils.getBeforeCurrentTime(currentTime.getText().toString(), 1);
                    currentTime.setText(current_l);
                    initTileMonth(current_l);
                }
                xRefreshView.startRefresh();
                break;
            case R.id.workspace_static_date_current_time_ll:
                if (title.equals(TODAY)) {
                    //选择日期
                    Intent intent = new Intent(getActivity(), DateSelectActivity.class);
                    // Daily mode hands the shown date to DateSelectActivity; a chosen date is
                    // applied in onDateSelectEvent.
                    intent.putExtra("time", currentTime.getText().toString());
                    startActivity(intent);
                } else {
                    //选择月份
                    wheelPicker.setData(monthList);
                    // The picker always reopens on index 2, the month current when initViews ran,
                    // which may differ from the month now shown after arrow taps.
                    wheelPicker.setSelectedItemPosition(2);
                    mPickerPosition = 2;
                    llPickerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.workspace_static_date_right_arrow:
                if (title.equals(TODAY)) {
                    String curr_n = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), -1);
                    currentTime.setText(curr_n);
                    initTitleDate(curr_n);
                } else {
                    String current_n = DateUtils.getBeforeCurrentTime(currentTime.getText().toString(), -1);
                    currentTime.setText(current_n);
                    initTileMonth(current_n);
                }
                xRefreshView.startRefresh();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSelectEvent(DateSelectEvent event) {
        if (title.equals(TODAY)) {
            String current = event.getTime();
            initTitleDate(current);
            xRefreshView.startRefresh();
        }
    }

    private void selectPickerDate() {
        // Only monthly mode applies a picker choice; in daily mode the tap does nothing.
        if (title.equals(MONTH)) {
            llPickerView.setVisibility(View.GONE);
            // mPickerPosition is the last index the wheel reported, or 2 if nothing was selected
            // since the picker opened.
            String curr_month = monthList.get(mPickerPosition);
            initTileMonth(curr_month);
            xRefreshView.startRefresh();
        }
    }

    /**
     * Writes the centre label first, then reads it back so the previous and next days are derived
     * from that same string.
     */
    private void initTitleDate(String current) {
        currentTime.setText(current);
        String lastDay = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), 1);
        String nextDay = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), -1);
        lastTime.setText(lastDay);
        nextTime.setText(nextDay);
    }


    /**
     * Monthly counterpart of initTitleDate, using month offsets of 1 and -1 for the neighbouring
     * labels.
     */
    private void initTileMonth(String current) {
        currentTime.setText(current);
        String lastMonth = DateUtils.getBeforeCurrentTime(currentTime.getText().toString(), 1);
        String nextMonth = DateUtils.getBeforeCurrentTime(currentTime.getText().toString(), -1);
        lastTime.setText(lastMonth);
        nextTime.setText(nextMonth);
    }

    /**
     * Builds six months, two before and three after the given one; for March the list runs January
     * to June, with March at index 2.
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
