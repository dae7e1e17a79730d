/*
 * Shows a customer sales report in a scrolling LinkageTable, with two tabs, sorting by header
 * click, paging and a filter drawer for date and department. Tab clicks go through changeTitle and
 * changeAnimation, which slide the tab bar, reset filters and sort, and request time options and
 * page 0 through ReportLogic. Results arrive as CustomerSalesEvent and CustomerTimeEvent: report
 * rows fill mReportDataList with a totals row kept last, and time entries fill TimeList for the
 * date dialog. rType, orderKey, orderValue, timeKey, dptkey and mNetPage are the request state
 * that every fetch reads.
 */
package com.bravoro.erp.workspace.report.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.dialog.StoreDialog;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.report.biz.ReportLogic;
import com.bravoro.erp.workspace.report.model.CustomerSalesData;
import com.bravoro.erp.workspace.report.model.FirstDpt;
import com.bravoro.erp.workspace.report.model.SecondDpt;
import com.bravoro.erp.workspace.report.model.event.CustomerSalesEvent;
import com.bravoro.erp.workspace.report.model.event.CustomerTimeEvent;
import com.bravoro.erp.workspace.report.model.response.CustomerSalesResponse;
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

public class CustomerSalesReportActivity extends BaseActivity {
    @Bind(R.id.ll_report_title)
    LinearLayout llReportTitle;
    @Bind(R.id.linkage_table)
    LinkageTable linkageTable;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.tv_report_month)
    TextView tvReportMonth;
    @Bind(R.id.tv_report_day)
    TextView tvReportDay;
    @Bind(R.id.order_list_tab_ll_bar)
    LinearLayout orderListTabLlBar;

    /**
     * Request type sent with every fetch and time-option query: 1 for the first tab, 3 for the
     * others; it also picks how times and dates are labeled.
     */
    private int rType;
    /**
     * Sort column code from the last sortable header click; when empty, the fetch is sent without
     * a sort clause.
     */
    private String orderKey;
    /**
     * Sort direction for orderKey: true becomes ASC and false becomes DESC in doNetLoadMore.
     */
    private boolean orderValue;
    /**
     * Key of the chosen date entry, sent as the time filter; it stays empty until the date dialog
     * confirms a choice.
     */
    private String timeKey;
    /**
     * SysNo of the chosen department as text, sent as the department filter.
     */
    private String dptkey;
    private ReportLogic mLogic;
    /**
     * Next page index to request; doNetLoadMore posts it and then increments it, and failures or
     * empty pages step it back.
     */
    private int mNetPage;

    /**
     * Number of equal slots the screen width is split into for the tab bar; initBar derives one
     * and two from it.
     */
    private final int COUNT = 2;
    private final long duration = 300;
    private int one;// 单个水平动画位移
    private int two;
    /**
     * Column headers in display order; the column index passed to a header click counts from this
     * list, with index 0 being the customerid column.
     */
    List<HeaderData> TABLE_HEADERS = new ArrayList<>();
    @Bind(R.id.drawer_content)
    LinearLayout drawerContent;
    /**
     * Tab index the bar currently sits on; changeTitle ignores clicks on it, and changeAnimation
     * uses it as the animation's start.
     */
    private int currIndex = 0;
    private int zero = 0;
    private int tabIndex = 0;

    @Bind(R.id.ll_test)
    LinearLayout llTest;
    @Bind(R.id.tv_title_time)
    TextView tvTitleTime;
    private List<CustomerSalesData> mReportDataList = new ArrayList<>();
    private List<ReportTimeResponse.DataBean> TimeList = new ArrayList<>();

    /**
     * Only a different tab does anything: it marks that tab's TextView selected, unselects the
     * rest and hands over to changeAnimation, which also reloads data. Every child of
     * llReportTitle is cast to TextView, so the title row must hold only TextViews.
     */
    private void changeTitle(int index) {
        if (index != currIndex) {
            for (int i = 0; i < llReportTitle.getChildCount(); i++) {
                TextView child = (TextView) llReportTitle.getChildAt(i);
                if (index == i) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
            timeKey = "";
            dptkey = "";
            changeAnimation(index);
        }
    }

    // 设置动画
    private void changeAnimation(int arg0) {
        // The bar slides from the current tab's offset to the new one; on a 1080-pixel screen one
        // is 540, so going from tab 0 to tab 1 builds TranslateAnimation(0, 540, 0, 0). Each case
        // also sets rType, so the reload below runs with the new tab's type.
        Animation animation = null;
        switch (arg0) {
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
            default:
                break;
        }

        // currIndex must be updated here so the next tab click starts its animation where this one
        // ends.
        currIndex = tabIndex;
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(duration);
        orderListTabLlBar.startAnimation(animation);
        // 切换动画后，清楚一系列数据
        clearData();
        // Time options are fetched again for the new rType because the date dialog's entries
        // depend on it; refreshAll then requests page 0 with filters and sort already cleared.
        mLogic.getCustomerSalesTimeOpt(rType);
        refreshAll();
    }

    /**
     * Resets the sort, the filters, the cached rows and time options, and the three labels that
     * show them, so no choice from the previous tab is sent with the next request.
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

    /**
     * Toggles the filter drawer; because initDrawerLayout locks it closed against swipes, this
     * call is how it opens.
     */
    private void filter() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_customer_sales;
    }

    @Override
    protected void initData() {
        // Header order fixes the column indexes used by onHeaderClick; each HeaderData pairs a
        // shown label with a column code, and that code is what goes into the sort clause.
        TABLE_HEADERS.add(new HeaderData("客户账号", "customerid"));
        TABLE_HEADERS.add(new HeaderData("客户名称", "Name"));
        TABLE_HEADERS.add(new HeaderData("订单数", "OrderNum"));
        TABLE_HEADERS.add(new HeaderData("订购件数", "CommodityNum"));
        TABLE_HEADERS.add(new HeaderData("订购金额", "OrderAmount"));
        TABLE_HEADERS.add(new HeaderData("销售达成率", "saletargetrate"));
        TABLE_HEADERS.add(new HeaderData("目标客单价", "target_price"));
        TABLE_HEADERS.add(new HeaderData("实际客单价", "UnitPrice"));
        TABLE_HEADERS.add(new HeaderData("客单价满足率", "pricerate"));
        TABLE_HEADERS.add(new HeaderData("拒收金额", "RejectAmount"));
        TABLE_HEADERS.add(new HeaderData("拒收率", "RejectRate"));
        TABLE_HEADERS.add(new HeaderData("收货金额", "receiveamount"));
        TABLE_HEADERS.add(new HeaderData("收款金额", "ARAmount"));
        TABLE_HEADERS.add(new HeaderData("目标金额", "saletarget"));
        TABLE_HEADERS.add(new HeaderData("补偿金额", "Compensate"));
        TABLE_HEADERS.add(new HeaderData("累计欠款金额", "AccumulatedArrears"));
        TABLE_HEADERS.add(new HeaderData("逾期欠款", "OverdueArrears"));
        TABLE_HEADERS.add(new HeaderData("拜访次数", "VisitRate"));
        TABLE_HEADERS.add(new HeaderData("拜访完成率", "VisitCoverRate"));
        // rType starts at 1 to match the first tab; mLogic serves every request and the keyboard
        // hiding in the drawer.
        rType = 1;
        mLogic = new ReportLogic(mActivity);
        initPickerViewData();
    }

    // 获得所有一级部门数据，并给每个一级部门添加二级部门
    private void initPickerViewData() {
        // Builds two parallel lists for the picker, where options2Items.get(i) holds the
        // second-level choices of options1Items.get(i). A first-level department without nodes
        // gets a single placeholder with an empty name and sysNo -999999, so the second wheel
        // still has one entry for it.
        if (!ListUtils.isEmpty(MemoryData.getReportDptList())) {
            options1Items.addAll(MemoryData.getReportDptList());
            for (FirstDpt firstDpt : options1Items) {
                ArrayList<SecondDpt> options2Item = new ArrayList<>();
                if (ListUtils.isEmpty(firstDpt.getNodes())) {
                    SecondDpt secondDpt = new SecondDpt();
                    secondDpt.setDepartmentName("");
                    options2Item.add(secondDpt);
                    secondDpt.setSysNo(-999999);
                } else {
                    options2Item.addAll(firstDpt.getNodes());
                }
                options2Items.add(options2Item);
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

    private OptionsPickerView pvOptions;

    private void initPickerView() {
        pvOptions = new OptionsPickerView(this);
        // Without departments the picker gets no data; selectDepartment then shows a toast instead
        // of opening it.
        if (!ListUtils.isEmpty(options1Items)) {
            // 二级联动效果
            pvOptions.setPicker(options1Items, options2Items, true);
            pvOptions.setTitle("部门选择");
            pvOptions.setCyclic(false, false, true);
            // 设置默认选中的项目
            pvOptions.setSelectOptions(0, 0);
            // 监听确定选择按钮
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // 返回的分别是三个级别的选中位置
                    if (ListUtils.isEmpty(options1Items.get(options1).getNodes())) {
                        dptkey = options1Items.get(options1).getSysNo() + "";
                        tvDepartment.setText(options1Items.get(options1).getDepartmentName());
                    } else {
                        if (options2Items.get(options1).get(option2).getSysNo() == -999999) {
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
        // LinkageProperty values are set through the class name, so they are shared by every user
        // of LinkageProperty in the process, not held per table.
        LinkageProperty.leftColumnWith = (int) ResourcesUtils
                .getDimension(R.dimen.pms_po_manage_table_left_column_width);
        LinkageProperty.rightColumnWith = (int) ResourcesUtils
                .getDimension(R.dimen.pms_po_manage_table_right_column_width);
        LinkageProperty.Header.backgroundColor = ResourcesUtils
                .getColor(R.color.pms_po_manage_table_content_bg_dark);
        LinkageProperty.Header.paddingTop = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_header_padding_top);
        LinkageProperty.Header.fontColor = ResourcesUtils.getColor(R.color.pms_font_gray1);
        LinkageProperty.Header.fontSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_header_font_size);

        LinkageProperty.Border.borderColor = ResourcesUtils.getColor(R.color.pms_po_manage_table_border);
        LinkageProperty.Border.borderSize = (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_border_size);
        LinkageProperty.Border.backgroundColor = ResourcesUtils.getColor(R.color.table_bg);
        LinkageProperty.OuterDivider.color = LinkageProperty.Border.borderColor;
        LinkageProperty.OuterDivider.size = LinkageProperty.Border.borderSize;

        LinkageProperty.DefaultContent.fontSize = (int) ResourcesUtils
                .getDimension(R.dimen.pms_po_manage_table_content_font_size);
        LinkageProperty.DefaultContent.paddingTop = (int) ResourcesUtils
                .getDimension(R.dimen.pms_po_manage_table_content_padding_top);

        LinkageProperty.DefaultCellDivider.size = LinkageProperty.Border.borderSize;
        LinkageProperty.DefaultCellDivider.color = LinkageProperty.Border.borderColor;

        linkageTable.setHeaderss(TABLE_HEADERS);
        final int bgFooter = ResourcesUtils.getColor(R.color.global_orange);
        final int bgColor1 = ResourcesUtils.getColor(R.color.driver_linkage_table_cell_bg1);
        final int bgColor2 = ResourcesUtils.getColor(R.color.driver_linkage_table_cell_bg2);

        linkageTable.setLinkageAdapter(new LinkageAdapter() {
            @Override
            public void drawRowView(int row, RowViewProxy viewProxy) {
                // Rows alternate two backgrounds by parity; the last row is the totals row
                // appended after each page, so it is recolored as a footer. With an empty list,
                // size minus one is -1, so no row gets footer colors.
                viewProxy.setBackgroundColor(row % 2 == 0 ? bgColor1 : bgColor2);
                viewProxy.setTextColor(ResourcesUtils.getColor(R.color.content_font_color));
                if (row == mReportDataList.size() - 1) {
                    viewProxy.setBackgroundColor(bgFooter);
                    viewProxy.setTextColor(ResourcesUtils.getColor(R.color.dialog_text));
                }
            }
        });

        linkageTable.prepare();
        linkageTable.setOnRowClickListener(new ILinkageTable.OnRowClickListener<CustomerSalesData>() {
            @Override
            public void onRowClick(int row, final RowViewProxy<CustomerSalesData> viewProxy) {
                // A row click asks for confirmation; on confirm the dialog is dismissed and
                // ACTION_CALL dials the row's customerid as a tel: URI, which on Android needs the
                // CALL_PHONE permission.
                DialogWarning.getInstance().showTelDialog(mActivity, null, "确定要拨打电话嘛？", null, null, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + viewProxy.getRowItemData().getCustomerid()));
                        startActivity(intent);
                    }
                });
            }
        });
        linkageTable.setOnHeaderClickListener(new ILinkageTable.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(int column, HeaderData headerData) {
                // Column 1 never sorts, and columns 6, 8, 13 and 18 do not sort while rType is 1;
                // in the header list above these are Name, target_price, pricerate, saletarget and
                // VisitCoverRate.
                if (column == 1 || ((column == 6 || column == 8 || column == 13 || column == 18) && rType == 1)) {
                    // 这些列不支持排序
                } else {
                    // Clicking the same column again flips the direction, and a new column starts
                    // at false, which doNetLoadMore sends as DESC. Example: the first click on
                    // OrderNum sends "OrderNum DESC", the next one "OrderNum ASC".
                    if (orderKey != null && orderKey.equals(headerData.getColumnNameCode())) {
                        orderValue = !orderValue;
                    } else {
                        orderValue = false;
                    }
                    orderKey = headerData.getColumnNameCode();
                    linkageTable.changeHeaderOrder(column, orderValue);
                    // refreshAll restarts from page 0 so the sorted result replaces the current
                    // rows.
                    refreshAll();
                }
            }
        });
    }

    /**
     * Locked closed, the drawer cannot be swiped open, but openDrawer still works, so only the
     * filter icon opens it. Any slide of the drawer and any tap on llTest hide the soft keyboard
     * through mLogic.
     */
    private void initDrawerLayout() {
        // 禁止拉出抽屉
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // 滑动抽屉时隐藏软键盘
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                mLogic.hideSoftInputFromWindow(mActivity);
                super.onDrawerSlide(drawerView, slideOffset);
            }
        });
        // 屏蔽未打开抽屉时的屏幕事件
        llTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogic.hideSoftInputFromWindow(mActivity);
            }
        });
    }

    private void initBar() {
        // The tab bar is one screen slot wide: on a 1080-pixel display, COUNT 2 gives one = 540
        // and two = 1080, and the bar's width is set to 540 to match.
        Display currentDisplay = getWindowManager().getDefaultDisplay();
        int currentWidth = currentDisplay.getWidth();
        one = currentWidth / COUNT;
        two = one * 2;
        // 重置bar的长度
        ViewGroup.LayoutParams layoutParams = orderListTabLlBar.getLayoutParams();
        layoutParams.width = one;
        orderListTabLlBar.setLayoutParams(layoutParams);
    }

    private void initTitle() {
        // The tags carry each tab's index, which mOnTitleClickListner reads back as an Integer for
        // changeTitle. On first start changeTitle(0) returns at once because currIndex is already
        // 0, so initRequests makes the first requests.
        tvReportDay.setTag(0);
        tvReportDay.setOnClickListener(mOnTitleClickListner);
        tvReportMonth.setTag(1);
        tvReportMonth.setOnClickListener(mOnTitleClickListner);
        changeTitle(0);
    }

    @Override
    protected void initRequests() {
        // The first report page and the time options for the initial rType are requested here.
        super.initRequests();
        refreshAll();
        mLogic.getCustomerSalesTimeOpt(rType);
    }

    @Subscribe
    public void onEventMainThread(CustomerSalesEvent reportEvent) {
        // On failure the page counter steps back, so the next load asks for the same page again,
        // and the table is redrawn from the rows already held. Example: after a refresh mNetPage
        // is 1; a failed loadMore of page 1 leaves it at 2, and the decrement returns it to 1.
        if (reportEvent.isSuccess()) {
            OnGetInitReportSuccess(reportEvent.isRefresh(), reportEvent.getResponse().getData());
        } else {
            Toast.makeText(mActivity, "加载数据失败", Toast.LENGTH_SHORT).show();
            mNetPage--;
            updateReportItems();
        }
    }

    private void OnGetInitReportSuccess(boolean isRefresh, CustomerSalesResponse.DataBean dataBean) {
        // rType picks the title format: 1 and 2 show the time as sent, and 3 appends a suffix. Any
        // other value leaves the title unchanged.
        switch (rType) {
            case 1:
                tvTitleTime.setText(dataBean.getTime());
                break;
            case 2:
                tvTitleTime.setText(dataBean.getTime());
                break;
            case 3:
                tvTitleTime.setText(dataBean.getTime() + "月");
                break;
        }

        // A refresh replaces every row. An empty page shows a toast and leaves the list empty with
        // no totals row; otherwise the page is followed by its totals row. Scrolling to the top
        // happens only when no sort is set.
        if (isRefresh) {
            mReportDataList.clear();
            if (ListUtils.isEmpty(dataBean.getRepdata()))
                Toast.makeText(mActivity, "没有数据", Toast.LENGTH_SHORT).show();
            else {
                mReportDataList.addAll(dataBean.getRepdata());
                mReportDataList.add(dataBean.getTotaldata());
            }
            updateReportItems();
            if (StringUtils.isEmpty(orderKey)) {
                linkageTable.smoothScrollToPosition(0);
            }
        } else if (ListUtils.isEmpty(dataBean.getRepdata())) {
            mNetPage--;
            Toast.makeText(mActivity, "没有更多数据", Toast.LENGTH_SHORT).show();
        } else {
            // A non-empty list ends with a totals row. It is dropped before appending,
            // so exactly one totals row stays last.
            if (!mReportDataList.isEmpty())
                mReportDataList.remove(mReportDataList.size() - 1);
            mReportDataList.addAll(dataBean.getRepdata());
            mReportDataList.add(dataBean.getTotaldata());
            updateReportItems();
        }
    }

    /**
     * Each row is stamped with the current rType before the list goes to the table.
     */
    private void updateReportItems() {
        for (int i = 0; i < mReportDataList.size(); i++) {
            mReportDataList.get(i).setRtype(rType);
        }
        linkageTable.setData(mReportDataList);
    }

    @OnClick(R.id.tv_titlebar_title)
    public void refresh() {
        orderKey = "";
        refreshAll();
    }

    private void refreshAll() {
        doNetRefresh();
    }

    /**
     * doNetRefresh only resets the page counter; the request itself, and the increment, happen in
     * doNetLoadMore.
     */
    private void doNetRefresh() {
        mNetPage = 0;
        doNetLoadMore();
    }

    private void doNetLoadMore() {
        // Without a sort key the four-argument call is used; otherwise a clause such as
        // "OrderAmount DESC" is added. mNetPage++ posts the current page and advances it, so after
        // a refresh page 0 is sent and the counter becomes 1.
        if (StringUtils.isEmpty(orderKey))
            mLogic.getCustomerSalesReportData(mNetPage++, rType, dptkey, timeKey);
        else {
            StringBuffer str = new StringBuffer();
            str.append(orderKey).append(" ").append(orderValue ? "ASC" : "DESC");
            mLogic.getCustomerSalesReportData(mNetPage++, rType, dptkey, timeKey, str.toString());
        }
    }

    @OnClick(R.id.tv_load_more)
    public void loadMore() {
        doNetLoadMore();
    }

    @OnClick(R.id.iv_filter)
    public void doFilter() {
        filter();
    }

    @Override
    public void onBackPressed() {
        // Back closes the open picker first, then the open drawer, and leaves the screen only when
        // neither is showing.
        if (pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();// 结束程序
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        if (pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();// 结束程序
        }
    }

    private View.OnClickListener mOnTitleClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is set in initTitle; a view without an Integer tag would fail this cast.
            int position = (Integer) v.getTag();
            changeTitle(position);
        }
    };

    @Subscribe
    public void onEventMainThread(CustomerTimeEvent reportEvent) {
        // TimeList is replaced only by a successful, non-empty answer; otherwise the date dialog
        // keeps the previous entries, or none after clearData.
        if (reportEvent.isSuccess()) {
            if (!ListUtils.isEmpty(reportEvent.getResponse().getData())) {
                TimeList.clear();
                TimeList.addAll(reportEvent.getResponse().getData());
            }
        }
    }

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    // 下面两个list不要定义成局部变量，不然会出现上次选择同一个，当前选项仍没改变
    private ArrayList<FirstDpt> options1Items = new ArrayList<>();// 一级数据
    private ArrayList<ArrayList<SecondDpt>> options2Items = new ArrayList<>();// 二级数据

    @OnClick({R.id.tv_date, R.id.tv_department, R.id.drawer_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // The date dialog lists TimeList as converted by createNeedModel; the chosen key
                // becomes timeKey, and the label is formatted by rType in the same way.
                StoreDialog.getInstance().showStore(mActivity, "日期选择", createNeedModel(TimeList), new StoreDialog.StoreConfirm() {
                    @Override
                    public void storeSelection(StoreDialogModel storeModel) {
                        timeKey = storeModel.getKey();
                        switch (rType) {
                            case 1:
                                tvDate.setText(storeModel.getValue());
                                break;
                            case 2:
                                tvDate.setText(storeModel.getKey() + "周" + storeModel.getValue());
                                break;
                            case 3:
                                tvDate.setText(storeModel.getKey() + "月");
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_department:
                selectDepartment();
                break;
            case R.id.drawer_right:
                // Submitting needs both a date and a department; the drawer then closes, the sort
                // is dropped and page 0 is requested with the new filters.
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
     * 部门选择
     */
    private void selectDepartment() {
        if (ListUtils.isEmpty(options1Items)) {
            Toast.makeText(mActivity, "暂无部门", Toast.LENGTH_SHORT).show();
        } else {
            pvOptions.show();
        }
    }

    /**
     * Converts time entries into dialog models. The key is always the entry key; the value is the
     * entry value for rType 1, the key plus a suffix and the value for 2, and the key plus a
     * suffix for 3. Any other rType adds a model with nothing set.
     */
    private List<StoreDialogModel> createNeedModel(List<ReportTimeResponse.DataBean> datas) {
        List<StoreDialogModel> storeModels = new ArrayList<>();//数据源
        for (ReportTimeResponse.DataBean sm : datas) {
            StoreDialogModel model = new StoreDialogModel();
            switch (rType) {
                case 1:
                    model.setKey(sm.getKey());
                    model.setValue(sm.getValue());
                    break;
                case 2:
                    model.setKey(sm.getKey());
                    model.setValue(sm.getKey() + "周" + sm.getValue());
                    break;
                case 3:
                    model.setKey(sm.getKey());
                    model.setValue(sm.getKey() + "月");
                    break;
            }
            storeModels.add(model);
        }
        return storeModels;
    }
}
