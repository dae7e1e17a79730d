/*
 * Shows a paged, sortable sales report in a LinkageTable, with a day tab, a month tab, a
 * right-hand drawer for choosing a date and a department, and a two-column department picker.
 * Switching tabs sets rType, clears the filters, fetches the date options for that type and
 * reloads page 0. Every load goes through ReportLogic, and the results come back through the two
 * @Subscribe handlers, which fill TimeList or mReportDataList. doNetLoadMore reads the shared
 * state mNetPage, orderKey, orderValue, timeKey and dptkey on each request. Whenever
 * mReportDataList is non-empty it ends with a totals row, and the table's row painter relies on
 * that.
 */
package com.bravoro.erp.workspace.report.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.ui.dialog.StoreDialog;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.report.biz.ReportLogic;
import com.bravoro.erp.workspace.report.model.FirstDpt;
import com.bravoro.erp.workspace.report.model.ReportData;
import com.bravoro.erp.workspace.report.model.SecondDpt;
import com.bravoro.erp.workspace.report.model.event.ReportEvent;
import com.bravoro.erp.workspace.report.model.event.ReportTimeEvent;
import com.bravoro.erp.workspace.report.model.response.ReportResponse;
import com.bravoro.erp.workspace.report.model.response.ReportTimeResponse;
import com.bravoro.erp.workspace.storemanagement.model.StoreDialogModel;
import com.bravoro.linkagetable.ILinkageTable;
import com.bravoro.linkagetable.LinkageProperty;
import com.bravoro.linkagetable.LinkageTable;
import com.bravoro.linkagetable.RowViewProxy;
import com.bravoro.linkagetable.adapter.LinkageAdapter;
import com.bravoro.linkagetable.model.HeaderData;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 销售业绩表
 */
public class SalesPerformanceReportActivity extends BaseActivity {

    /**
     * Index of the next page to request. doNetLoadMore post-increments it, and the failure and
     * empty-page paths decrement it so the same page is requested again.
     */
    private int mNetPage;
    private ReportLogic mLogic;

    @Bind(R.id.tv_report_day)
    TextView tvReportDay;
    @Bind(R.id.tv_report_month)
    TextView tvReportMonth;
    @Bind(R.id.ll_report_title)
    LinearLayout llReportTitle;
    @Bind(R.id.linkage_table)
    LinkageTable linkageTable;
    @Bind(R.id.order_list_tab_ll_bar)
    LinearLayout orderListTabLlBar;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.ll_test)
    LinearLayout llTest;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.tv_title_time)
    TextView tvTitleTime;
    private OptionsPickerView pvOptions;

    /**
     * Number of tabs; initBar divides the screen width by it to size the indicator bar.
     */
    private final int COUNT = 2;// 页卡总数
    private final long duration = 300;
    List<HeaderData> TABLE_HEADERS = new ArrayList<>();
    private int currIndex = 0;// 当前页卡编号
    /**
     * Indicator offsets in pixels: one is a tab's width and two is twice that. They serve as the
     * TranslateAnimation start and end x values.
     */
    private int one, two;
    private int zero = 0;
    private int tabIndex = 0;
    /**
     * Column code of the current sort; when it is empty or null, the request is sent unsorted.
     */
    private String orderKey;
    /**
     * Sort direction: true sends "ASC" and false sends "DESC". A newly clicked column starts at
     * false.
     */
    private boolean orderValue;
    /**
     * Report type passed with every request. The day tab sets 1 and the month tab sets 3, and the
     * label code also has a branch for 2.
     */
    private int rType;
    private List<ReportData> mReportDataList = new ArrayList<>();
    /**
     * Filter keys chosen in the drawer. Both must be non-empty before the drawer's confirm button
     * will reload.
     */
    private String timeKey;
    private String dptkey;
    /**
     * Date options for the current rType. The ReportTimeEvent handler fills this list, and the
     * date dialog shows it.
     */
    private List<ReportTimeResponse.DataBean> TimeList = new ArrayList<>();


    /**
     * Marks the clicked title selected and every other child unselected, then hands off to
     * changeAnimation. Clicking the tab already shown does nothing, so no reload happens. Every
     * child of llReportTitle must be a TextView whose index matches the tag set in initTitle.
     */
    private void changeTitle(int position) {
        if (position != currIndex) {
            for (int i = 0; i < llReportTitle.getChildCount(); i++) {
                TextView tv = (TextView) llReportTitle.getChildAt(i);
                if (position == i) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
            }
            changeAnimation(position);
        }
    }

    /**
     * Slides the indicator bar from the old tab's offset to the new one, then resets and reloads
     * the report for the new type. For example, on a 1080-pixel-wide screen one is 540, so going
     * from day (0) to month (1) animates x from 0 to 540.
     */
    private void changeAnimation(int position) {
        Animation animation = null;
        switch (position) {
            case 0:
                tabIndex = 0;
                rType = 1;
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, zero, zero, zero);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, zero, zero, zero);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, zero, zero, zero);
                }
                break;
            case 1:
                tabIndex = 1;
                rType = 3;
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, one, zero, zero);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, one, zero, zero);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, one, zero, zero);
                }
                break;
            case 2:
                tabIndex = 2;
                rType = 3;
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, two, zero, zero);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, two, zero, zero);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, two, zero, zero);
                }
                break;
        }
        // currIndex is updated only after the switch, because the switch reads it as the
        // animation's start position.
        currIndex = tabIndex;
        // setFillAfter keeps the bar at its end offset after the 300 ms animation, instead of
        // letting it snap back.
        animation.setFillAfter(true);
        animation.setDuration(300);
        orderListTabLlBar.startAnimation(animation);
        // Clearing comes first so that both the date-option fetch and the reload run for the new
        // rType with empty filter and sort keys.
        clearData();
        mLogic.getSalesTimeOpt(rType);
        refreshAll();


    }

    /**
     * Resets the sort, the date options, the rows, both filter keys and their labels. As a result,
     * the next request carries empty filter and sort values.
     */
    private void clearData() {
        orderKey = "";
        TimeList.clear();
        mReportDataList.clear();
        timeKey = "";
        dptkey = "";
        tvDate.setText("");
        tvDepartment.setText("");
        tvTitleTime.setText("");
    }

    private View.OnClickListener mOnTitleClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the tab position that initTitle stored as the view's tag. A title without an
            // Integer tag would fail this cast.
            int position = (int) v.getTag();
            changeTitle(position);
        }
    };

    /**
     * Toggles the drawer. This is the path that opens it, since initDrawerLayout locks it against
     * swipe gestures.
     */
    private void filter(){
        if(drawerLayout.isDrawerOpen(drawerContent)){
            drawerLayout.closeDrawer(drawerContent);
        }else{
            drawerLayout.openDrawer(drawerContent);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData() {
        // The first header is blank and sits over the left-hand column. The second string of each
        // header is the column code that becomes orderKey when that column is sorted.
        TABLE_HEADERS.add(new HeaderData("", ""));
        TABLE_HEADERS.add(new HeaderData("订单金额", "OrderAmount"));
        TABLE_HEADERS.add(new HeaderData("订单数", "OrderNum"));
        TABLE_HEADERS.add(new HeaderData("客单价", "UnitPrice"));
        TABLE_HEADERS.add(new HeaderData("下单店数", "OrderStoreNum"));
        TABLE_HEADERS.add(new HeaderData("门店总数", "StoreNum"));
        TABLE_HEADERS.add(new HeaderData("门店覆盖率", "StoreCoverage"));
        TABLE_HEADERS.add(new HeaderData("新店数", "NewStoreNum"));
        TABLE_HEADERS.add(new HeaderData("商品件数", "CommodityNum"));
        TABLE_HEADERS.add(new HeaderData("出库金额", "actualoutamount"));
        TABLE_HEADERS.add(new HeaderData("拒收金额", "RejectAmount"));
        TABLE_HEADERS.add(new HeaderData("拒收率", "RejectRate"));
        TABLE_HEADERS.add(new HeaderData("收款金额", "ARAmount"));
        TABLE_HEADERS.add(new HeaderData("累计欠款", "AccumulatedArrears"));
        TABLE_HEADERS.add(new HeaderData("逾期欠款", "OverdueArrears"));
        TABLE_HEADERS.add(new HeaderData("目标金额", "saletarget"));
        TABLE_HEADERS.add(new HeaderData("补偿额", "Compensate"));
        TABLE_HEADERS.add(new HeaderData("补偿率", "CompensateRate"));
        TABLE_HEADERS.add(new HeaderData("门店拜访率", "VisitRate"));
        TABLE_HEADERS.add(new HeaderData("销售达成率", "VisitCoverRate"));
        // Starts on the day report type, which matches the initial currIndex of 0.
        rType = 1;
        mLogic = new ReportLogic(mActivity);
        initPickerViewData();
    }

    private ArrayList<FirstDpt> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<SecondDpt>> options2Items = new ArrayList<>();

    /**
     * Builds the picker's two parallel lists from MemoryData, where options2Items.get(i) holds the
     * sub-departments of options1Items.get(i). When MemoryData has no departments, both lists stay
     * empty and initPickerView never configures the picker.
     */
    private void initPickerViewData() {
        if (!ListUtils.isEmpty(MemoryData.getReportDptList())) {
            options1Items.addAll(MemoryData.getReportDptList());

            for (FirstDpt f : options1Items) {
                ArrayList<SecondDpt> temp = new ArrayList<>();
                if (ListUtils.isEmpty(f.getNodes())) {
                    // Placeholder entry so the second column is never empty
                    SecondDpt dpt = new SecondDpt();
                    dpt.setDepartmentName("");
                    temp.add(dpt);
                    // -999999 marks this placeholder; onOptionsSelect checks for it and uses the
                    // parent's sysNo instead.
                    dpt.setSysNo(-999999);
                } else {
                    temp.addAll(f.getNodes());
                }
                options2Items.add(temp);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initPickerView();
        initTitle();
        initBar();
        initDrawerLayout();
        initLinkageTable();
    }

    private void initPickerView() {
        pvOptions = new OptionsPickerView(SalesPerformanceReportActivity.this);
        if (!ListUtils.isEmpty(options1Items)) {
            pvOptions.setPicker(options1Items, options2Items, true);
            pvOptions.setTitle("部门选择");
            pvOptions.setCyclic(false, false, true);
            pvOptions.setSelectOptions(0, 0);
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {

                    // Chooses the department key from the two columns. A parent without
                    // sub-departments, or its placeholder, yields the parent's sysNo and name. A
                    // real sub-department yields its own sysNo and a label that joins the parent
                    // and child names, so parent "A" with child "B" shows "AB". dptkey is stored
                    // as a decimal string.
                    if (ListUtils.isEmpty(options1Items.get(options1).getNodes())) {
                        dptkey = "" + options1Items.get(options1).getSysNo();
                        tvDepartment.setText(options1Items.get(options1).getDepartmentName());
                    } else {
                        if (options2Items.get(options1).get(option2).getSysNo() == -999999) {
                            dptkey = "" + options1Items.get(options1).getSysNo();
                            tvDepartment.setText(options1Items.get(options1).getDepartmentName());
                        } else {
                            dptkey = "" + options2Items.get(options1).get(option2).getSysNo();
                            tvDepartment.setText(options1Items.get(options1).getDepartmentName() + options2Items.get(options1).get(option2).getDepartmentName());
                        }
                    }
                }
            });
        }
    }

    private void initLinkageTable() {
        // These LinkageProperty values are assigned through the class, so they are shared static
        // settings rather than per-table ones. They are set here before setHeaderss and prepare
        // build the table.
        LinkageProperty.leftColumnWith = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_left_column_width);
        LinkageProperty.rightColumnWith = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_right_column_width);
        LinkageProperty.Header.backgroundColor = ResourcesUtils.getColor(R.color.pms_po_manage_table_content_bg_dark);
        LinkageProperty.Header.paddingTop = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_header_padding_top);
        LinkageProperty.Header.fontColor = ResourcesUtils.getColor(R.color.pms_font_gray1);
        LinkageProperty.Header.fontSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_header_font_size);

        LinkageProperty.Border.borderColor = ResourcesUtils.getColor(R.color.pms_po_manage_table_border);
        LinkageProperty.Border.borderSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_border_size);
        LinkageProperty.Border.backgroundColor = ResourcesUtils.getColor(R.color.table_bg);

        LinkageProperty.OuterDivider.color = LinkageProperty.Border.borderColor;
        LinkageProperty.OuterDivider.size = LinkageProperty.Border.borderSize;

        LinkageProperty.DefaultContent.fontSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_content_font_size);
        LinkageProperty.DefaultContent.paddingTop = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_content_padding_top);

        LinkageProperty.DefaultCellDivider.size = LinkageProperty.Border.borderSize;
        LinkageProperty.DefaultCellDivider.color = LinkageProperty.Border.borderColor;

        linkageTable.setHeaderss(TABLE_HEADERS);

        final int bgFooter = ResourcesUtils.getColor(R.color.global_orange);
        final int bgColor1 = ResourcesUtils.getColor(R.color.driver_linkage_table_cell_bg1);
        final int bgColor2 = ResourcesUtils.getColor(R.color.driver_linkage_table_cell_bg2);

        linkageTable.setLinkageAdapter(new LinkageAdapter() {
            @Override
            public void drawRowView(int row, RowViewProxy proxy) {
                // Even rows use bgColor1 and odd rows use bgColor2, so rows 0 and 2 share a color.
                proxy.setBackgroundColor(row % 2 == 0 ? bgColor1 : bgColor2);
                proxy.setTextColor(ResourcesUtils.getColor(R.color.content_font_color));

                // The last row holds the totals
                if (row == mReportDataList.size() - 1) {
                    // With rows [r0, r1, total] the size is 3, so row 2 gets the orange footer.
                    // When the list is empty, size - 1 is -1 and no row matches.
                    proxy.setBackgroundColor(bgFooter);
                    proxy.setTextColor(ResourcesUtils.getColor(R.color.dialog_text));
                }
            }
        });

        linkageTable.prepare();
        linkageTable.setOnRowClickListener(new ILinkageTable.OnRowClickListener<ReportData>() {

            @Override
            public void onRowClick(int row, RowViewProxy<ReportData> proxy) {

            }
        });

        linkageTable.setOnHeaderClickListener(new ILinkageTable.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(int column, HeaderData data) {

                // These columns cannot be sorted in the daily report
                if (column == 13 || column == 14 || column == 15 || column == 18 || column == 19) {
                    // Those columns can still be sorted in the month report, where rType is 3.
                    if (rType == 1) {
                        return;
                    }
                }

                // Clicking the column already sorted flips the direction, while any other column
                // starts at false. For example, a first click on OrderNum sends "OrderNum DESC"
                // and a second click sends "OrderNum ASC".
                if (orderKey != null && orderKey.equals(data.getColumnNameCode())) {
                    orderValue = !orderValue;
                } else {
                    orderValue = false;
                }
                orderKey = data.getColumnNameCode();
                linkageTable.changeHeaderOrder(column, orderValue);
                // The reload restarts at page 0 so all pages follow the new order.
                refreshAll();
            }
        });
    }

    private void initDrawerLayout() {
        // Locked closed so swipe gestures cannot open the drawer; filter() and the back handlers
        // open or close it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Hides the soft keyboard as soon as the drawer moves; tapping llTest does the
                // same below.
                mLogic.hideSoftInputFromWindow(mActivity);
                super.onDrawerSlide(drawerView, slideOffset);
            }
        });

        llTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogic.hideSoftInputFromWindow(mActivity);
            }
        });

    }

    private void initBar() {
        // getWidth gives the display width in pixels. With COUNT at 2, a 1080-pixel screen gives
        // one = 540 and two = 1080, and the bar is sized to one tab.
        Display display = this.getWindowManager().getDefaultDisplay();
        int screenW = display.getWidth();
        one = screenW / COUNT;
        two = one * 2;
        ViewGroup.LayoutParams lp = orderListTabLlBar.getLayoutParams();
        lp.width = one;
        orderListTabLlBar.setLayoutParams(lp);
    }

    private void initTitle() {
        // These tags are the positions that mOnTitleClickListner reads: 0 for day and 1 for month.
        tvReportDay.setTag(0);
        tvReportDay.setOnClickListener(mOnTitleClickListner);
        tvReportMonth.setTag(1);
        tvReportMonth.setOnClickListener(mOnTitleClickListner);
        changeTitle(0);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Loads page 0 for the initial type and, separately, the date options that the drawer's
        // date dialog lists.
        refreshAll();
        mLogic.getSalesTimeOpt(rType);
    }


    @Subscribe
    public void onEventMainThread(ReportEvent reportEvent) {
        // On failure, shows a toast, undoes the page increment made when the request was sent, and
        // pushes the unchanged list back to the table.
        if (reportEvent.isSuccess()) {
            OnGetInitReportSuccess(reportEvent.isRefresh(), reportEvent.getResponse().getData());
        } else {
            Toast.makeText(mActivity, "加载数据失败", Toast.LENGTH_SHORT).show();
            mNetPage--;
            updateReportItems();
        }
    }

    /**
     * Sets the period label, adding the month suffix for type 3, then merges the rows. A refresh
     * replaces the list, while a later page appends to it.
     */
    private void OnGetInitReportSuccess(boolean isRefresh, ReportResponse.DataBean response) {
        switch (rType) {
            case 1:
                tvTitleTime.setText(response.getTime());
                break;
            case 2:
                tvTitleTime.setText(response.getTime());
                break;
            case 3:
                tvTitleTime.setText(response.getTime() + "月");
                break;
            default:
                break;
        }
        if (isRefresh) {
            mReportDataList.clear();
            // An empty first page leaves the list empty, so no totals row is added and the table
            // is cleared.
            if (ListUtils.isEmpty(response.getRepdata())) {
                Toast.makeText(mActivity, "没有数据", Toast.LENGTH_SHORT).show();
            } else {
                mReportDataList.addAll(response.getRepdata());
                mReportDataList.add(response.getTotaldata());
            }
            updateReportItems();
            // Scrolls back to the top only after an unsorted refresh; a sorted refresh keeps the
            // current scroll position.
            if (StringUtils.isEmpty(orderKey)) {
                linkageTable.smoothScrollToPosition(0);
            }
        } else {
            if (ListUtils.isEmpty(response.getRepdata())) {
                // An empty later page undoes the page increment, so the next load-more asks for
                // the same page again.
                mNetPage--;
                Toast.makeText(mActivity, "没有更多数据", Toast.LENGTH_SHORT).show();
            } else {
                // Drop the old totals row, if any, before appending the next page
                if (!mReportDataList.isEmpty()) {
                    mReportDataList.remove(mReportDataList.size() - 1);
                }
                mReportDataList.addAll(response.getRepdata());
                // For example, rows [a, b, T1] plus a page [c] become [a, b, c, T2], which keeps
                // exactly one totals row at the end.
                mReportDataList.add(response.getTotaldata());
                updateReportItems();
            }
        }
    }

    private void updateReportItems() {
        // Stamps the current rType on every row, the totals row included, then hands the whole
        // list to the table.
        for (int i = 0; i < mReportDataList.size(); i++) {
            mReportDataList.get(i).setRtype(rType);
        }
        linkageTable.setData(mReportDataList);

    }


    @OnClick(R.id.tv_titlebar_title)
    public void refresh() {
        // Clears the sort so that tapping the title reloads page 0 unsorted.
        orderKey = "";
        refreshAll();
    }

    private void refreshAll() {
        doNetRefresh();
    }

    private void doNetRefresh() {
        // A refresh is a load-more from page 0: doNetLoadMore sends 0 and leaves mNetPage at 1.
        mNetPage = 0;
        doNetLoadMore();
    }

    private void doNetLoadMore() {
        // Without a sort key, the request carries no order clause. Otherwise the clause is the
        // column code, a space and the direction, for example "OrderAmount DESC".
        if (StringUtils.isEmpty(orderKey)) {
            mLogic.getReportData(mNetPage++, rType, dptkey, timeKey);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(orderKey);
            sb.append(" ");
            sb.append(orderValue ? "ASC" : "DESC");
            mLogic.getReportData(mNetPage++, rType, dptkey, timeKey, sb.toString());
        }
    }

    @OnClick(R.id.tv_load_more)
    public void loadMore() {
        // Requests mNetPage as the previous request left it, so each tap asks for the next page.
        doNetLoadMore();
    }

    @OnClick(R.id.iv_filter)
    public void doFilter() {
        filter();
    }

    @Override
    public void onBackPressed() {
        // Back closes the picker first, then the drawer, and finishes the activity only when
        // neither is showing. The toolbar back button below follows the same order.
        if (pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        if (pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(ReportTimeEvent reportEvent) {
        // Replaces the date options only when the response has data. A failed or empty response
        // keeps the previous list, which clearData may already have emptied.
        if (reportEvent.isSuccess() && !ListUtils.isEmpty(reportEvent.getResponse().getData())) {
            TimeList.clear();
            TimeList.addAll(reportEvent.getResponse().getData());
        }
    }

    @OnClick({R.id.tv_date, R.id.tv_department, R.id.drawer_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_right:
                // The confirm button reloads only once both a date and a department have been
                // picked. It then clears the sort and restarts at page 0.
                if (StringUtils.isEmpty(timeKey)) {
                    Toast.makeText(mActivity, "日期不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(dptkey)) {
                    Toast.makeText(mActivity, "部门不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    drawerLayout.closeDrawer(drawerContent);
                    orderKey = "";
                    refreshAll();
                }
                break;
            case R.id.tv_date:
                // The dialog lists TimeList as built by createNeedModel. The chosen key becomes
                // timeKey, and the label depends on rType; for example, month key "5" shows "5月".
                StoreDialog.getInstance().showStore(mActivity, "日期选择", createNeedModel(TimeList), new StoreDialog.StoreConfirm() {
                    @Override
                    public void storeSelection(StoreDialogModel model) {
                        timeKey = model.getKey();
                        switch (rType) {
                            case 1:
                                tvDate.setText(model.getValue());
                                break;
                            case 2:
                                tvDate.setText(model.getKey() + "周" + model.getValue());
                                break;
                            case 3:
                                tvDate.setText(model.getKey() + "月");
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_department:
                selectDepartment();
                break;
        }
    }

    private void selectDepartment() {
        // pvOptions was only configured when departments existed, so with none a toast is shown
        // instead of the picker.
        if (ListUtils.isEmpty(options1Items)) {
            Toast.makeText(mActivity, "暂无部门", Toast.LENGTH_SHORT).show();
        } else {
            pvOptions.show();
        }
    }

    /**
     * Turns each date option into a dialog entry whose key is the option key and whose label
     * follows rType. Day uses the value, type 2 joins key, "周" and value, and month shows the key
     * plus "月". Any other rType still adds an entry, with nothing set on it.
     */
    private List<StoreDialogModel> createNeedModel(List<ReportTimeResponse.DataBean> TimeList) {
        List<StoreDialogModel> list = new ArrayList<>();
        for (ReportTimeResponse.DataBean bean : TimeList) {
            StoreDialogModel model = new StoreDialogModel();
            switch (rType) {
                case 1:
                    model.setKey(bean.getKey());
                    model.setValue(bean.getValue());
                    break;
                case 2:
                    model.setKey(bean.getKey());
                    model.setValue(bean.getKey() + "周" + bean.getValue());
                    break;
                case 3:
                    model.setKey(bean.getKey());
                    model.setValue(bean.getKey() + "月");
                    break;
                default:
                    break;
            }
            list.add(model);
        }
        return list;
    }
}
