/*
 * Shows a paged list of salesman sales performance, plus totals, for one day or one month, chosen
 * by the "title" argument. The date bar (arrows, a date-select activity or a month wheel) writes
 * the chosen period into currentTime. Each change calls xRefreshView.startRefresh, whose listener
 * runs loadData or loadMoreData. These read currentTime, deptSysNo and orderField and pass them to
 * PerformanceLogic. Responses come back as PerformanceEvents on the main thread:
 * onPerformanceEvent filters them by period type and merges them into dataList for the adapter.
 * Sort-header clicks and filter or date events update state and then refresh the same way.
 */
package com.bravoro.erp.workspace.sale;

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
import com.bravoro.erp.entity.PerformanceBean;
import com.bravoro.erp.entity.PerformanceEvent;
import com.bravoro.erp.entity.SalePerformanceFilterEvent;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.BlPullHeader;
import com.bravoro.erp.util.DateUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.department.PerformanceLogic;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalePerformanceFragment extends BaseFragment {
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
    @Bind(R.id.workspace_sale_amount_img)
    ImageView amountImg;
    @Bind(R.id.workspace_store_num_img)
    ImageView storeImg;
    @Bind(R.id.workspace_new_store_num_img)
    ImageView newStoreImg;
    @Bind(R.id.workspace_sale_rcv)
    RecyclerView recyclerView;
    @Bind(R.id.workspace_picker)
    WheelPicker wheelPicker;
    @Bind(R.id.workspace_picker_tv)
    TextView tvPickerView;
    @Bind(R.id.workspace_picker_ll)
    LinearLayout llPickerView;

    @Bind(R.id.workspace_total_sale_store)
    TextView totalStore;
    @Bind(R.id.workspace_total_new_store)
    TextView totalNewStore;
    @Bind(R.id.workspace_total_unit_price)
    TextView totalPrice;
    @Bind(R.id.workspace_sale_total_amount)
    TextView totalAmount;

    @Bind(R.id.workspace_sale_refresh)
    XRefreshView xRefreshView;

    /**
     * TODAY is the same literal that title is compared with throughout. A title other than TODAY
     * falls into the month branches of initViews, loadData and onClick, but selectPickerDate acts
     * only for MONTH.
     */
    public static final String TODAY = "今日";
    public static final String MONTH = "本月";

    /**
     * Read from the "title" argument. It selects day mode for TODAY and month mode otherwise, and
     * is also handed to the adapter.
     */
    private String title;

    private PerformanceAdapter adapter;
    /**
     * Holds the rows of every loaded page. A first-page response clears it, each successful
     * response appends to it, and the adapter is notified after each change.
     */
    private List<PerformanceBean.PerformanceItemBean> dataList = new ArrayList<>();

    /**
     * The department filter sent with every request; it stays null until a
     * SalePerformanceFilterEvent sets it.
     */
    private String deptSysNo;

    private PerformanceLogic logic;
    /**
     * Six months built once in initViews: two before the starting month, that month at index 2,
     * and three after it. Arrow navigation does not rebuild the list.
     */
    private List<String> monthList;
    /**
     * Index of the highlighted wheel month. It starts at 2, the starting month, and is reset to 2
     * each time the picker opens.
     */
    private int mPickerPosition = 2;

    /**
     * 1 in day mode and 2 otherwise. It is sent as the request type and compared with
     * PerformanceEvent.getType.
     */
    private int RType = 1;
    /**
     * Page number starting at 1: loadData resets it to 1, loadMoreData increments it, and a failed
     * load-more decrements it again.
     */
    private int pageIndex = 1;
    /**
     * Sort key sent with each request. Each header owns a pair of values: amount 1/2, store count
     * 3/4 and new-store count 5/6. Even values show the slide_down icon and odd values slide_up.
     * It starts at "2", the amount header's slide_down value.
     */
    private String orderField = "2";

    /**
     * The period text used by the most recent request.
     */
    private String time;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_sale_performance;
    }

    @Override
    protected void initData() {
        super.initData();
        // initViews calls title.equals, so the fragment must be created with a "title" argument
        // for it to work.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);

        // Day mode labels the arrows by day and fills the three date labels. Month mode does the
        // same by month and also builds monthList and tracks the wheel selection.
        if (title.equals("今日")) {
            lastDay.setText("前一天");
            nextDay.setText("后一天");
            // initTitleDate sets currentTime, and requests later read that label as the query
            // date.
            String currentDay = DateUtils.getCurrentTime();
            initTitleDate(currentDay);
        } else {
            lastDay.setText("前一月");
            nextDay.setText("后一月");

            String currentMonth = DateUtils.getCurrentMonth();
            initTileMonth(currentMonth);
            // Built from the month at creation, so the wheel offers the same six months for as
            // long as the view lives.
            initMonthDateList(currentMonth);
            wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    // Only the index is recorded here. Nothing is applied until the picker's
                    // confirm text is clicked, which calls selectPickerDate.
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
        // Lets XRefreshView call onLoadMore by itself as the list is scrolled down.
        // setLoadComplete(true) in onPerformanceEvent stops that after a short page.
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


        // Both a pull-down and startRefresh() arrive at onRefresh, so every date, sort and filter
        // change reaches the server through loadData.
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

        // dataList is handed to the adapter, and every change to it is followed by
        // notifyDataSetChanged.
        adapter = new PerformanceAdapter(getActivity(), dataList, "sale", title);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();

        // logic has to exist before startRefresh, because the refresh listener calls loadData,
        // which uses it.
        logic = new PerformanceLogic(getActivity());

        xRefreshView.startRefresh();
    }


    /**
     * Recomputes RType from title, resets to page 1 and takes the period from currentTime's text.
     * Callers must therefore update that label before refreshing. The last argument is false here
     * and true in loadMoreData.
     */
    private void loadData() {
        if (title.equals("今日")) {
            RType = 1;
        } else {
            RType = 2;
        }
        pageIndex = 1;
        time = currentTime.getText().toString();
        logic.GetSalesmanSalesPerformance(pageIndex, RType, time, deptSysNo, orderField, false);
    }

    /**
     * Advances pageIndex before the call. Example: after pages 1 and 2, a request for page 3 that
     * fails is stepped back to 2, so the next load-more asks for page 3 again.
     */
    private void loadMoreData() {
        if (title.equals("今日")) {
            RType = 1;
        } else {
            RType = 2;
        }
        pageIndex += 1;
        time = currentTime.getText().toString();
        logic.GetSalesmanSalesPerformance(pageIndex, RType, time, deptSysNo, orderField, true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformanceEvent(PerformanceEvent event) {
        // Responses for the other period type belong to the other view instance.
        if (event.getType() != RType) {
            return;
        }

        // The spinner is stopped before success is checked, so a failed request does not leave the
        // header or footer spinning.
        if (event.isMore()) {
            xRefreshView.stopLoadMore();
        } else {
            xRefreshView.stopRefresh();
        }
        if (event.isSuccess()) {
            // Totals for the whole period come from the response's totaldata, separate from the
            // row list.
            PerformanceBean.PerformanceItemBean total = event.getResponse().getData().getTotaldata();
            // Fewer than 20 rows marks the last page. A full first page turns load-more back on
            // after an earlier short page, and a full later page leaves the flag as it is.
            // Example: a refresh returns 20 rows, so load-more stays on; page 2 then returns 7
            // rows, so loading is complete.
            if (event.getResponse().getData().getRepdata().size() < 20) {
                xRefreshView.setLoadComplete(true);
            } else if (!event.isMore()) {
                xRefreshView.setLoadComplete(false);
            }
            // Only a first-page response replaces the list; load-more responses are added to the
            // end.
            if (!event.isMore()) {
                dataList.clear();

            }

            // Amount and unit price are shown with the unit strings from the response, while the
            // two counts get a fixed suffix.
            totalAmount.setText(total.getSalesamt() + total.getAmountunit());
            totalStore.setText(total.getPds() + "个");
            totalNewStore.setText(total.getNewstore() + "个");
            totalPrice.setText(total.getUnitprice() + total.getPriceunit());
            dataList.addAll(event.getResponse().getData().getRepdata());
            adapter.notifyDataSetChanged();
        } else {
            // A failed load-more steps the page back so the same page is requested again.
            if (event.isMore()) {
                pageIndex -= 1;
            }
            // Shows the server's error message when one is present; otherwise it falls back to the
            // no-network string.
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSalePfmFilterEvent(SalePerformanceFilterEvent event) {
        // Stores the department and reloads from page 1, keeping the current period and sort.
        deptSysNo = event.getDeptSysNo();
        xRefreshView.startRefresh();
    }


    @OnClick({R.id.workspace_picker_tv, R.id.workspace_store_num_rl,
            R.id.workspace_new_store_num_rl, R.id.workspace_sale_amount_rl,
            R.id.workspace_static_date_left_arrow, R.id.workspace_static_date_current_time_ll,
            R.id.workspace_static_date_right_arrow})
    public void onClick(View view) {
        // Every clickable view bound by the ViewBinder arrives here and is routed by its id.
        switch (view.getId()) {
            case R.id.workspace_picker_tv: {
                selectPickerDate();
                break;
            }
            case R.id.workspace_store_num_rl: {
                // Clicking the active header flips between its two values, while clicking it when
                // another header is active selects its even value. Example: "2", click, "4" with
                // slide_down; click again, "3" with slide_up. The other two icons are hidden so
                // that only the active header shows an arrow.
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
                    storeImg.setVisibility(View.VISIBLE);
                    storeImg.setImageResource(R.mipmap.slide_down);
                    amountImg.setVisibility(View.GONE);
                    newStoreImg.setVisibility(View.GONE);
                    orderField = "4";
                }
                xRefreshView.startRefresh();
                break;
            }
            // Uses the same toggle as the store header, with the pair 5/6.
            case R.id.workspace_new_store_num_rl: {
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
                    newStoreImg.setVisibility(View.VISIBLE);
                    newStoreImg.setImageResource(R.mipmap.slide_down);
                    amountImg.setVisibility(View.GONE);
                    storeImg.setVisibility(View.GONE);
                    orderField = "6";
                }
                xRefreshView.startRefresh();
                break;
            }
            // Uses the same toggle with the pair 1/2. Because orderField starts at "2", the first
            // click here gives "1".
            case R.id.workspace_sale_amount_rl: {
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
            }
            // Steps the period by offset 1, the same offset used to fill lastTime. The new value
            // is written to currentTime before startRefresh so that loadData queries it.
            case R.id.workspace_static_date_left_arrow: {
                if (title.equals("今日")) {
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
            }
            // Day mode opens DateSelectActivity with the shown date in the "time" extra. Month
            // mode loads monthList into the wheel, resets it to index 2 and shows the panel
            // without refreshing.
            case R.id.workspace_static_date_current_time_ll: {
                if (title.equals("今日")) {
                    Intent intent = new Intent(getActivity(), DateSelectActivity.class);
                    intent.putExtra("time", currentTime.getText().toString());
                    startActivity(intent);
                } else {
                    wheelPicker.setData(monthList);
                    wheelPicker.setSelectedItemPosition(2);
                    mPickerPosition = 2;
                    llPickerView.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Steps the period by offset -1, the offset used to fill nextTime, then reloads.
            case R.id.workspace_static_date_right_arrow: {
                if (title.equals("今日")) {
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
    }

    /**
     * Ignored in month mode. In day mode the event's time becomes the shown date and its
     * neighbours, and the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSelectEvent(DateSelectEvent event) {
        if (title.equals("今日")) {
            String current = event.getTime();
            initTitleDate(current);
            xRefreshView.startRefresh();
        }
    }

    /**
     * Confirm handler for the wheel panel: it hides the panel and applies
     * monthList[mPickerPosition]. Example: position 0 selects the month two before the starting
     * month.
     */
    private void selectPickerDate() {
        if (title.equals("本月")) {
            llPickerView.setVisibility(View.GONE);
            String curr_month = monthList.get(mPickerPosition);
            initTileMonth(curr_month);
            xRefreshView.startRefresh();
        }
    }

    /**
     * Sets the shown day and fills its neighbours, using offset 1 for lastTime and -1 for
     * nextTime.
     */
    private void initTitleDate(String current) {
        currentTime.setText(current);
        String lastDay = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), 1);
        String nextDay = DateUtils.getBeforeCurrentTimeDay(currentTime.getText().toString(), -1);

        lastTime.setText(lastDay);
        nextTime.setText(nextDay);
    }

    /**
     * The month counterpart of initTitleDate, with the same offsets feeding lastTime and nextTime.
     */
    private void initTileMonth(String current) {
        currentTime.setText(current);
        String lastMonth = DateUtils.getBeforeCurrentTime(currentTime.getText().toString(), 1);
        String nextMonth = DateUtils.getBeforeCurrentTime(currentTime.getText().toString(), -1);
        lastTime.setText(lastMonth);
        nextTime.setText(nextMonth);
    }

    /**
     * Each neighbour is built from the one before it, so the order of these calls matters:
     * lastMonth2 comes from lastMonth and nextMonth3 from nextMonth2. Index 2 holds currMonth,
     * which matches the picker's default position.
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
