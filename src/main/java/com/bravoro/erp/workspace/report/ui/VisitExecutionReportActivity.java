/*
 * Shows a visit-execution report in a scrollable linkage table for a day or month period, with a
 * side drawer for choosing a date and a department. Tapping a period tab goes through changeTitle
 * and changeAnimation, which set rType, clear the filters, request that period's date options and
 * reload. doNetLoadMore sends the page, rType, department, date and an optional sort clause
 * through ReportLogic, and the results come back as EventBus events handled by the two
 * onEventMainThread methods. Whenever mReportDataList is non-empty its last entry is the totals
 * row: drawRowView colors it separately and a load-more replaces it. initData fills the department
 * lists that initPickerView reads, and creates mLogic, which initRequests uses.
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
import com.bravoro.erp.workspace.report.model.VisitExecutionData;
import com.bravoro.erp.workspace.report.model.event.VisitExecutionEvent;
import com.bravoro.erp.workspace.report.model.event.VisitExecutionTimeEvent;
import com.bravoro.erp.workspace.report.model.response.ReportTimeResponse;
import com.bravoro.erp.workspace.report.model.response.VisitExecutionResponse;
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

public class VisitExecutionReportActivity extends BaseActivity {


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
    /**
     * Number of tabs the indicator bar is sized for; initBar divides the screen width by it.
     */
    private final int COUNT = 2;
    /**
     * Length of the indicator slide in milliseconds.
     */
    private final long duration = 300;
    /**
     * Set in initBar to screenWidth / COUNT, e.g. 540 on a 1080-pixel screen. It is used both as
     * the bar width and as the x offset for tab 1.
     */
    private int one;//单个水平动画位移

    /**
     * Holds a header column code taken from HeaderData. When it is empty or null, no sort clause
     * is sent and a refresh scrolls back to the top.
     */
    private String orderKey;//排序字段
    private boolean orderValue;//true表示升序，false表示降序
    /**
     * Set from the picker to the chosen department's SysNo as text. It must be non-empty before
     * the drawer's confirm button will reload.
     */
    private String dptkey;//部门id

    private String timeKey;//日期
    /**
     * Column order here is the table's column order, and each code is what a header tap stores in
     * orderKey.
     */
    List<HeaderData> TABLE_HEADERS = new ArrayList<HeaderData>();
    /**
     * Next page number to request. doNetLoadMore sends the current value and then increments it,
     * and failed or empty loads step it back.
     */
    private int mNetPage;
    /**
     * Read by changeAnimation as the start tab of the slide, and compared by changeTitle to ignore
     * a tap on the current tab.
     */
    private int currIndex = 0;//当前页卡编号
    /**
     * Equals screenWidth / COUNT * COUNT; it is the x offset used for tab index 2.
     */
    private int two;
    private int zero = 0;//偏移量
    private int tabIndex = 0;
    /**
     * Period code passed to ReportLogic and stamped on each row. The day tab sets 1 and the month
     * tab sets 3, and the switches below also handle 2, shown as a week.
     */
    private int rType;//类型
    private List<VisitExecutionData> mReportDataList = new ArrayList<>();
    private ReportLogic mLogic;

    /**
     * Date options for the current rType. The VisitExecutionTimeEvent handler fills it and
     * createNeedModel turns it into dialog entries.
     */
    private List<ReportTimeResponse.DataBean> TimeList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Parallel lists for the two-level picker: options2Items.get(i) holds the sub-departments of
     * options1Items.get(i), or one placeholder entry when it has none.
     */
    private ArrayList<FirstDpt> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<SecondDpt>> options2Items = new ArrayList<>();

    /**
     * Shared by both tab views; the Integer tag set in initTitle is the tab position.
     */
    private View.OnClickListener mOnTitleClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            changeTitle(position);
        }
    };

    /**
     * A tap on the tab that is already selected does nothing, so it triggers no reload. Otherwise
     * only the tapped child of llReportTitle is marked selected before changeAnimation runs. The
     * initial changeTitle(0) from initTitle matches currIndex 0 and so has no effect.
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
     * Builds a slide from the current tab's offset to the new one and records the new tab and its
     * rType. For example, going from tab 0 to tab 1 on a 1080-pixel screen moves the bar from x 0
     * to x 540.
     */
    private void changeAnimation(int position) {
        Animation animation = null;
        switch (position) {
            case 0:
                tabIndex = 0;
                rType = 1;
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, zero, 0, 0);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, zero, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, zero, 0, 0);
                }
                break;
            case 1:
                tabIndex = 1;
                rType = 3;
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, one, 0, 0);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, one, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, one, 0, 0);
                }
                break;
            case 2:
                tabIndex = 2;
                rType = 3;
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, two, 0, 0);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, two, 0, 0);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, two, 0, 0);
                }
                break;

        }
        // currIndex is updated only after the switch, because each case reads the old value to
        // choose the start offset.
        currIndex = tabIndex;
        // The view itself is never moved, so without fill-after the bar would jump back to its
        // layout position when the animation ends.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        orderListTabLlBar.startAnimation(animation);
        // The filters belong to the old period. They are cleared before the new period's date
        // options are requested, and the report then reloads with no date, department or sort.
        clearData();
        mLogic.getVisitExecutionTimeOpt(rType);
        refreshAll();
    }

    /**
     * 清空所有数据
     */
    private void clearData() {
        // mNetPage is not reset here; refreshAll sets it back to 0.
        orderKey = "";
        TimeList.clear();
        mReportDataList.clear();
        timeKey = "";
        dptkey = "";
        tvDate.setText("");
        tvDepartment.setText("");
        tvTitleTime.setText("");


    }

    /**
     * 展开筛选条件
     */

    private void filter() {

        // The drawer is locked closed for swipe gestures in initDrawerLayout, so this toggle and
        // the back handlers are what open and close it. DrawerLayout still allows opening it in
        // code while in that mode.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_visit_execution_report;
    }

    @Override
    protected void initData() {
        // The first entry has an empty title and code, so tapping that header sets orderKey to ""
        // and the next load sends no sort clause.
        TABLE_HEADERS.add(new HeaderData("", ""));
        TABLE_HEADERS.add(new HeaderData("应拜访次数", "VisitTarget"));
        TABLE_HEADERS.add(new HeaderData("计划拜访次数", "VisitPlan"));
        TABLE_HEADERS.add(new HeaderData("计划完成率", "VisitPlanRate"));
        TABLE_HEADERS.add(new HeaderData("实际拜访次数", "ActualVisit"));
        TABLE_HEADERS.add(new HeaderData("实际拜访率", "ActualVisitRate"));
        TABLE_HEADERS.add(new HeaderData("开始时间", "StartTime"));
        TABLE_HEADERS.add(new HeaderData("结束时间", "EndTime"));
        TABLE_HEADERS.add(new HeaderData("拜访时长", "VisitTime"));
        TABLE_HEADERS.add(new HeaderData("每天时长", "VisitDayTime"));
        TABLE_HEADERS.add(new HeaderData("每天拜访次数", "VisitDayNum"));
        TABLE_HEADERS.add(new HeaderData("平均拜访时长", "AvgVisitTime"));
        TABLE_HEADERS.add(new HeaderData("客单价", "UnitPrice"));
        TABLE_HEADERS.add(new HeaderData("订单数", "OrderNum"));
        TABLE_HEADERS.add(new HeaderData("订单金额", "OrderAmount"));
        TABLE_HEADERS.add(new HeaderData("客户覆盖率", "CustomerRate"));
        rType = 1;//默认日

        // mLogic must exist before initRequests runs and before the drawer first slides, since
        // both call into it.
        mLogic = new ReportLogic(mActivity);

        initPickerViewData();
    }

    private void initPickerViewData() {
        // Copies the department tree held in MemoryData. With no departments both lists stay empty
        // and initPickerView leaves the picker unconfigured.
        if (!ListUtils.isEmpty(MemoryData.getReportDptList())) {
            options1Items.addAll(MemoryData.getReportDptList());

            for (FirstDpt level1 : options1Items) {
                ArrayList<SecondDpt> options2Lables = new ArrayList<>();
                if (ListUtils.isEmpty(level1.getNodes())) {

                    // A department without sub-departments gets one placeholder child with an
                    // empty name and SysNo -999999. This keeps options2Items aligned index by
                    // index with options1Items and gives the second wheel an entry to show.
                    SecondDpt noTwo = new SecondDpt();
                    noTwo.setDepartmentName("");
                    options2Lables.add(noTwo);
                    noTwo.setSysNo(-999999);
                } else {
                    options2Lables.addAll(level1.getNodes());
                }
                options2Items.add(options2Lables);
            }

        }
    }

    @Override
    protected void initViews() {
        // initPickerView reads the department lists that initData filled.
        super.initViews();
        initPickerView();
        initTitle();
        initBar();
        initDrawerLayout();
        initLinkageTable();
    }

    private void initPickerView() {

        // The picker is always created, because the back handlers call isShowing on it. It is
        // configured only when departments exist, and selectDepartment refuses to show it
        // otherwise.
        pvOptions = new OptionsPickerView(this);
        if (!ListUtils.isEmpty(options1Items)) {
            pvOptions.setPicker(options1Items, options2Items, true);
            pvOptions.setTitle("部门选择");
            pvOptions.setCyclic(false, false, true);
            pvOptions.setSelectOptions(0, 0);
            //监听确定选择按钮
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                // options1 and option2 are wheel positions that index the two parallel lists;
                // options3 is not read.
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置

                    if (ListUtils.isEmpty(options1Items.get(options1).getNodes())) {
                        // A parent with no children is used directly: its SysNo becomes dptkey and
                        // its name becomes the label.
                        dptkey = options1Items.get(options1).getSysNo() + "";
                        tvDepartment.setText(options1Items.get(options1).getDepartmentName());
                    } else {
                        int noDpt = options2Items.get(options1).get(option2).getSysNo();

                        // The placeholder child stands for its parent, so the parent's SysNo and
                        // name are used. A real child's label joins the parent and child names.
                        if (noDpt == -999999) {
                            dptkey = options1Items.get(options1).getSysNo() + "";
                            tvDepartment.setText(options1Items.get(options1).getDepartmentName());
                        } else {
                            dptkey = options2Items.get(options1).get(option2).getSysNo() + "";
                            tvDepartment.setText(options1Items.get(options1).getDepartmentName() + options2Items.get(options1).get(option2).getDepartmentName());
                        }

                    }

                }
            });
        }
    }

    private void initLinkageTable() {

        // These are class-level settings on LinkageProperty, assigned before setHeaderss and
        // prepare so the table is built with them.
        LinkageProperty.leftColumnWith = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_left_column_width);
        LinkageProperty.rightColumnWith = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_right_column_width);
        LinkageProperty.Header.backgroundColor = ResourcesUtils.getColor(R.color.pms_po_manage_table_content_bg_dark);
        LinkageProperty.Header.paddingTop = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_header_padding_top);
        LinkageProperty.Header.fontColor = ResourcesUtils.getColor(R.color.pms_font_gray1);
        LinkageProperty.Header.fontSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_header_font_size);

        LinkageProperty.Border.borderColor = ResourcesUtils.getColor(R.color.pms_po_manage_table_border);
        LinkageProperty.Border.borderSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_border_size);
        LinkageProperty.Border.backgroundColor = ResourcesUtils.getColor(R.color.table_bg);
        // The outer divider and the cell dividers reuse the border's color and size, so all lines
        // match.
        LinkageProperty.OuterDivider.color = LinkageProperty.Border.borderColor;
        LinkageProperty.OuterDivider.size = LinkageProperty.Border.borderSize;

        LinkageProperty.DefaultContent.fontSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_content_font_size);
        LinkageProperty.DefaultContent.paddingTop = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_content_padding_top);


        LinkageProperty.DefaultCellDivider.size = LinkageProperty.Border.borderSize;
        LinkageProperty.DefaultCellDivider.color = LinkageProperty.Border.borderColor;

        linkageTable.setHeaderss(TABLE_HEADERS);
        int bgFooter = ResourcesUtils.getColor(R.color.global_orange);
        int bgColor1 = ResourcesUtils.getColor(R.color.driver_linkage_table_cell_bg1);
        int bgColor2 = ResourcesUtils.getColor(R.color.driver_linkage_table_cell_bg2);

        linkageTable.setLinkageAdapter(new LinkageAdapter() {


            @Override
            public void drawRowView(int row, RowViewProxy proxy) {

                // Even rows use bgColor1 and odd rows bgColor2; for example, row 3 gets bgColor2.
                proxy.setBackgroundColor(row % 2 == 0 ? bgColor1 : bgColor2);
                proxy.setTextColor(ResourcesUtils.getColor(R.color.content_font_color));
                // 最后一行为合计行
                if (row == mReportDataList.size() - 1) {

                    // The totals row is always appended last, so its index is size - 1. With 5
                    // entries, row 4 gets the footer color and text color instead of the stripe.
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

                // Tapping the column that is already the sort key flips the direction. Tapping a
                // different column starts at false, which doNetLoadMore sends as DESC. For
                // example, a first tap on OrderNum sends "OrderNum DESC" and the next sends
                // "OrderNum ASC".
                if (orderKey != null && orderKey.equals(data.getColumnNameCode())) {
                    orderValue = !orderValue ? true : false;
                } else {
                    orderValue = false;
                }

                orderKey = data.getColumnNameCode();
                // The header marker changes first; refreshAll then restarts at page 0, so the
                // sorted rows replace the current list.
                linkageTable.changeHeaderOrder(column, orderValue);
                refreshAll();

            }
        });


    }

    private void initDrawerLayout() {
        // Users cannot swipe the drawer open or closed; filter(), back() and onBackPressed drive
        // it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Hides the keyboard whenever the drawer moves, so it does not stay up over the
                // sliding panel.
                mLogic.hideSoftInputFromWindow(mActivity);
                super.onDrawerSlide(drawerView, slideOffset);
            }


        });
        // A tap on the llTest area also dismisses the keyboard.
        llTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogic.hideSoftInputFromWindow(mActivity);
            }
        });
    }

    /**
     * bar初始化
     */
    private void initBar() {
        // With COUNT 2 and a 1080-pixel wide display, one is 540 and two is 1080.
        Display screenDisplay = getWindowManager().getDefaultDisplay();
        int screenWidth = screenDisplay.getWidth();
        one = screenWidth / COUNT;// 设置水平动画平移大小
        two = one * COUNT;
        ViewGroup.LayoutParams params = orderListTabLlBar.getLayoutParams();
        // The indicator is one tab wide, so one serves both as its width and as tab 1's offset.
        params.width = one;
        orderListTabLlBar.setLayoutParams(params);

    }

    private void initTitle() {

        // The tags are the positions that changeTitle compares with currIndex and with child
        // indexes, so they must match the child order in llReportTitle.
        tvReportDay.setTag(0);
        tvReportDay.setOnClickListener(mOnTitleClickListner);
        tvReportMonth.setTag(1);
        tvReportMonth.setOnClickListener(mOnTitleClickListner);

        changeTitle(0);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Both requests use the default rType 1 set in initData, and their results return through
        // the two onEventMainThread handlers.
        refreshAll();
        mLogic.getVisitExecutionTimeOpt(rType);

    }

    @Subscribe
    public void onEventMainThread(VisitExecutionEvent reportEvent) {

        // Successful responses go to OnGetInitReportSuccess with the event's refresh flag, which
        // decides between replacing and appending.
        if (reportEvent.isSuccess()) {

            OnGetInitReportSuccess(reportEvent.isRefresh(), reportEvent.getResponse().getData());

        } else {
            Toast.makeText(mActivity, "加载数据失败", Toast.LENGTH_SHORT).show();
            // Stepping the counter back makes the next load-more ask for the same page again. The
            // current list is redrawn unchanged.
            mNetPage--;
            updateReportItems();
        }
    }

    private void OnGetInitReportSuccess(boolean isRefresh, VisitExecutionResponse.DataBean data) {
        // Only month reports (rType 3) get the 月 suffix; types 1 and 2 show the time as returned.
        switch (rType) {
            case 1:
                tvTitleTime.setText(data.getTime());
                break;
            case 2:
                tvTitleTime.setText(data.getTime());
                break;
            case 3:
                tvTitleTime.setText(data.getTime() + "月");
                break;
        }
        // A refresh replaces the whole list with the rows followed by the totals row. An empty
        // result leaves the list cleared, and updateReportItems then shows an empty table.
        if (isRefresh) {
            mReportDataList.clear();
            if (ListUtils.isEmpty(data.getRepdata())) {
                Toast.makeText(mActivity, "没有数据", Toast.LENGTH_SHORT).show();
            } else {
                mReportDataList.addAll(data.getRepdata());
                mReportDataList.add(data.getTotaldata());
            }
            updateReportItems();
            // Only an unsorted refresh scrolls back to the top.
            if (StringUtils.isEmpty(orderKey)) {
                linkageTable.smoothScrollToPosition(0);
            }
        } else {
            // An empty page means there is no more data. The counter goes back so a later
            // load-more retries that page, and the list is left as it is.
            if (ListUtils.isEmpty(data.getRepdata())) {
                mNetPage--;
                Toast.makeText(mActivity, "没有更多数据", Toast.LENGTH_SHORT).show();
            } else {
                // A non-empty list ends with the previous totals row. It is dropped before the new rows
                // are added, so exactly one totals row stays at the end.
                if (!mReportDataList.isEmpty()) {
                    mReportDataList.remove(mReportDataList.size() - 1);
                }
                mReportDataList.addAll(data.getRepdata());
                mReportDataList.add(data.getTotaldata());
                updateReportItems();
            }

        }
    }

    private void updateReportItems() {
        // Every row, including the totals row, is tagged with the current rType before the table
        // receives the list.
        for (int i = 0; i < mReportDataList.size(); i++) {
            mReportDataList.get(i).setRtype(rType);
        }
        linkageTable.setData(mReportDataList);
    }

    @OnClick(R.id.tv_titlebar_title)
    public void refresh() {
        // Tapping the title drops the sort and reloads from page 0 with the current date and
        // department filters.
        orderKey = "";
        refreshAll();
    }

    /**
     * 刷新
     */
    private void refreshAll() {
        doNetRefresh();
    }

    /**
     * 联网刷新
     */
    private void doNetRefresh() {
        // Restarts paging: doNetLoadMore then requests page 0 and leaves mNetPage at 1.
        mNetPage = 0;
        doNetLoadMore();

    }

    /**
     * 联网加载更多
     */
    private void doNetLoadMore() {
        // Without a sort key, the order argument is omitted. Otherwise the key, a space and ASC or
        // DESC are sent, e.g. "VisitPlan ASC" when orderValue is true.
        if (StringUtils.isEmpty(orderKey)) {
            mLogic.getVisitExecutionReportData(mNetPage++, rType, dptkey, timeKey);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(orderKey);
            sb.append(" ");
            sb.append(orderValue ? "ASC" : "DESC");
            mLogic.getVisitExecutionReportData(mNetPage++, rType, dptkey, timeKey, sb.toString());
        }

    }

    @OnClick(R.id.tv_load_more)
    public void loadMore() {
        // Uses the current mNetPage, so it continues after the last requested page with the same
        // sort and filters.
        doNetLoadMore();
    }

    @OnClick(R.id.iv_filter)
    public void doFilter() {
        filter();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open picker first, then an open drawer, and finishes the activity only
        // when neither is showing.
        if (pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else {
            if (drawerLayout.isDrawerOpen(drawerContent)) {
                drawerLayout.closeDrawer(drawerContent);
            } else {
                finish();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        // Same order as onBackPressed, for the toolbar back icon.
        if (pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else {
            if (drawerLayout.isDrawerOpen(drawerContent)) {
                drawerLayout.closeDrawer(drawerContent);
            } else {
                finish();
            }
        }

    }


    @Subscribe
    public void onEventMainThread(VisitExecutionTimeEvent reportEvent) {

        if (reportEvent.isSuccess()) {
            // Failed or empty responses keep the previous options. After a tab switch, clearData
            // has already emptied them, so the date dialog then has no entries.
            if (!ListUtils.isEmpty(reportEvent.getResponse().getData())) {

                TimeList.clear();

                TimeList.addAll(reportEvent.getResponse().getData());

            }
        }
    }

    @OnClick({R.id.tv_date, R.id.tv_department, R.id.drawer_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // The chosen key becomes timeKey whatever rType is; only the label shown in tvDate
                // depends on the period type.
                StoreDialog.getInstance().showStore(mActivity, "日期选择", createNeedModel(TimeList), new StoreDialog.StoreConfirm() {
                    @Override
                    public void storeSelection(StoreDialogModel model) {

                        timeKey = model.getKey();

                        switch (rType) {
                            case 1:
                                tvDate.setText(model.getValue());
                                break;
                            case 2:
                                tvDate.setText(model.getKey()+"周"+model.getValue());
                                break;
                            case 3:
                                tvDate.setText(model.getKey()+"月");
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_department:
                selectDepartment();
                break;
            case R.id.drawer_right:
                // Both filters are required. The date is checked first, so a missing date is
                // reported even when the department is also missing. On success the drawer closes
                // and the sort is dropped before page 0 reloads.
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
        }
    }

    /**
     * 选择部门
     */
    private void selectDepartment() {
        // Shows a message instead of the picker when no departments were loaded, which is also the
        // case where initPickerView left the picker unconfigured.
        if (ListUtils.isEmpty(options1Items)) {
            Toast.makeText(mActivity, "暂无部门", Toast.LENGTH_SHORT).show();
        } else {
            pvOptions.show();
        }
    }


    /**
     * Builds one dialog entry per time option, in input order; an empty input gives an empty list.
     * The key is always the option's key, and the display value depends on rType, e.g. with rType
     * 3 a key of 5 is shown as 5月.
     */
    private List<StoreDialogModel> createNeedModel(List<ReportTimeResponse.DataBean> timeList) {
        List<StoreDialogModel> list = new ArrayList<>();

        for (ReportTimeResponse.DataBean dataBean : timeList) {
            StoreDialogModel model = new StoreDialogModel();
            switch (rType) {
                case 1:
                    model.setKey(dataBean.getKey());
                    model.setValue(dataBean.getValue());
                    break;
                case 2:
                    model.setKey(dataBean.getKey());
                    model.setValue(dataBean.getKey()+"周"+dataBean.getValue());
                    break;
                case 3:
                    model.setKey(dataBean.getKey());
                    model.setValue(dataBean.getKey()+"月");
                    break;
            }
            list.add(model);
        }
        return list;
    }


}
