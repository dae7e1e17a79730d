/*
 * Drives a daily or monthly product report screen. It picks the mode from the moduleCode extra,
 * keeps the selected period in time and the filters in mQueryEntity, and passes both to the
 * ReportFragment in the content frame through onReportDataChangeListener. A right-hand drawer,
 * locked against swiping and toggled from the title bar, edits the warehouse, vendor, product
 * kind, id and name filters; confirming copies them into mQueryEntity and requests data. Warehouse
 * and vendor choices come from a search-condition request whose result arrives as GetSearchEvent,
 * while arrow, label and wheel clicks move time by a day or a month and request again.
 */
package com.bravoro.erp.workspace.poform.report.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.app.parameter.ModuleCodes;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.StoreDialog;
import com.bravoro.erp.ui.widget.TagsFlowLayout;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.TimeUtils;
import com.bravoro.erp.workspace.poform.report.model.ReportQueryEntity;
import com.bravoro.erp.workspace.poform.report.model.event.ReportDateEvent;
import com.bravoro.erp.workspace.poform.report.model.extra.ReportExtra;
import com.bravoro.erp.workspace.poform.salesview.biz.SalesViewLogic;
import com.bravoro.erp.workspace.poform.salesview.model.VendorSysNo;
import com.bravoro.erp.workspace.poform.salesview.model.WarehouseSysNo;
import com.bravoro.erp.workspace.poform.salesview.model.event.GetSearchEvent;
import com.bravoro.erp.workspace.storemanagement.model.BaseStoreModel;
import com.bravoro.erp.workspace.storemanagement.model.StoreDialogModel;
import com.bravoro.erp.workspace.visitmanagement.plan.model.BaseTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.StatusTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.TagsNeedModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements StoreDialog.StoreConfirm so that the warehouse and vendor dialogs report the picked
 * entry back through storeSelection.
 */
public class PoReportActivity extends TitleBarActivity
               implements StoreDialog.StoreConfirm {
    // 当前的条件
    // 月报还是日报
    private int mRType;
    /**
     * initData stores RTYPE_DAILY or RTYPE_MONTHLY in mRType, and every request passes it
     * unchanged as reportType to the listener.
     */
    private static final int RTYPE_DAILY = 1;
    private static final int RTYPE_MONTHLY = 2;

    // 账号的类型
    private int loginType;
    // 供应商类型
    public static final int SUPPORT_SELF = 2;
    /**
     * Only these two login types change the drawer: SUPPORT_SELF shows the vendor and product kind
     * rows and VENDOR hides them. Any other value leaves the layout's own visibility.
     */
    public static final int VENDOR = 3;

    // 搜索
    private String productId;
    private String productName;
    /**
     * Mirrors mRType == RTYPE_DAILY. Both are set together in initData and nothing changes them
     * afterwards.
     */
    private boolean isDailyReport;
    private SalesViewLogic mLogic;
    /**
     * One query object, reachable through getQueryEntity and passed to onDataChange. Its time
     * field changes as soon as the period moves, but the drawer filters reach it only in
     * beginSearch.
     */
    private ReportQueryEntity mQueryEntity;

    /**
     * Any value other than PO_REPORT_DAILY_INFO selects monthly behaviour throughout; a missing
     * extra yields 0.
     */
    private int mModuleCode; // 二级模块

    @Bind(R.id.fl_po_report_content)
    FrameLayout flPoReportContent;

    @Bind(R.id.tv_po_report_warehouse_name)
    TextView tvPoReportWarehouseName;
    @Bind(R.id.tv_po_report_product_kind)
    TextView tvPoReportProductKind;
    @Bind(R.id.tags_po_report_kind)
    TagsFlowLayout tagsPoReportKind;
    @Bind(R.id.ll_po_report_product_kind)
    LinearLayout llPoReportProductKind;
    @Bind(R.id.tv_po_report_vendor_name)
    TextView tvPoReportVendorName;
    @Bind(R.id.tv_po_report_vendor_title)
    TextView tvPoReportVendorTitle;
    @Bind(R.id.rl_tv_po_report_vendor)
    RelativeLayout rlPoReportVendor;
    @Bind(R.id.et_po_report_id)
    EditText etPoReportId;
    @Bind(R.id.et_report_product_name)
    EditText etReportProductName;
    @Bind(R.id.ll_test)
    LinearLayout llTest;

    @Bind(R.id.drawer_left)
    TextView drawerLeft;
    @Bind(R.id.drawer_right)
    TextView drawerRight;
    @Bind(R.id.drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @Bind(R.id.iv_left_arrow)
    ImageView ivLeftArrow;
    @Bind(R.id.tv_last_day_time)
    TextView tvLastDayTime;
    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;
    @Bind(R.id.ll_current_time)
    LinearLayout llCurrentTime;
    @Bind(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @Bind(R.id.tv_next_day_time)
    TextView tvNextDayTime;
    @Bind(R.id.tv_last_day)
    TextView tvLastDay;
    @Bind(R.id.tv_next_day)
    TextView tvNextDay;
    @Bind(R.id.wheelpicker)
    WheelPicker wheelPicker;
    @Bind(R.id.tv_picker_view)
    TextView tvPickerView;
    @Bind(R.id.ll_picker_view)
    LinearLayout llPickerView;


    /**
     * Filled by getSearchResult. The first entry of each list is the default selection, and the
     * dialogs show the entries in this order.
     */
    private List<WarehouseSysNo> warehouseList = new ArrayList<>();
    private List<VendorSysNo> vendorList = new ArrayList<>();
    /**
     * warehouseId and vendorName hold the keys of the chosen entries, not their display text;
     * vendorName is sent as the vendor sys no.
     */
    private String warehouseId;
    private String vendorName;
    /**
     * The product kind key as a string; "-999999" matches the first tag built in initProductKind.
     */
    private String type = "-999999";
    private final int TYPE_VENDOR = 2;
    private final int TYPE_WAREHOUSE = 3;
    /**
     * Set when a dialog opens so that storeSelection knows whether the answer is a vendor or a
     * warehouse.
     */
    private int currentType;
    /**
     * The selected period, "yyyy-MM-dd" in daily mode and "yyyy-MM" in monthly mode; every date
     * helper parses it with the matching pattern.
     */
    private String time;

    /**
     * Six consecutive months, from two before time to three after, so index 2 is time itself. It
     * is only built in monthly mode.
     */
    private List<String> monthList;
    /**
     * The last wheel position reported by the picker; it is applied only when the confirm label is
     * clicked.
     */
    private int mPickerPosition;
    private onReportDataChangeListener listener;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_po_report;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImage)
                .setRightImageResource(R.mipmap.store_filter);
    }

    @Override
    protected void onTitleBarRightClick() {
        filter();
    }

    /**
     * The drawer is locked against swiping, so this toggle and beginSearch are what open and close
     * it.
     */
    private void filter() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    public boolean isDailyReport() {
        return isDailyReport;
    }
    @Override
    protected void initData() {
        super.initData();
        mQueryEntity = new ReportQueryEntity();
        // 获得模块
        mModuleCode = getIntent().getIntExtra("moduleCode", 0);
        // 获取账号类型
        loginType = MemoryData.getLoginType();
        // 销售人员 显示供应商类型
        if (loginType == SUPPORT_SELF) {
            tvPoReportVendorTitle.setVisibility(View.VISIBLE);
            rlPoReportVendor.setVisibility(View.VISIBLE);
            // 销售人员的品类需要显示
            tvPoReportProductKind.setVisibility(View.VISIBLE);
            llPoReportProductKind.setVisibility(View.VISIBLE);
            // Building the tags is posted to the drawer's message queue, so it runs on the UI
            // thread after initData returns rather than inside it.
            drawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    initProductKind();
                }
            });
        } else if (loginType == VENDOR) {
            tvPoReportVendorTitle.setVisibility(View.GONE);
            rlPoReportVendor.setVisibility(View.GONE);
            tvPoReportProductKind.setVisibility(View.GONE);
            llPoReportProductKind.setVisibility(View.GONE);
        }

        // The daily branch sets time to today. The monthly branch sets it to the current month and
        // builds monthList for the picker.
        if (mModuleCode == ModuleCodes.PoReport.PO_REPORT_DAILY_INFO) { // 日报
            isDailyReport = true;
            mTitleBar.setTitle("商品业绩日报");
            mRType = RTYPE_DAILY;
            tvLastDay.setText("前一天");
            tvNextDay.setText("后一天");
            initTitleDate();
        } else { // 月报
            isDailyReport = false;
            mTitleBar.setTitle("商品业绩月报");
            mRType = RTYPE_MONTHLY;
            tvLastDay.setText("前一月");
            tvNextDay.setText("后一月");
            initMonthTitleDate();
            initMonthDateList();
            // Selecting a wheel item only records its position; selectPickerDate reads that
            // position when the confirm label is tapped.
            wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    mPickerPosition = position;
                }
            });
        }
    }

    /**
     * Chains getLastMonth and getNextMonth, which roll across year ends through Calendar. For
     * example, when time is a December, the last three entries fall in January to March of the
     * next year. time must already hold "yyyy-MM".
     */
    private void initMonthDateList() {
        String currMonth = time;
        String lastMonth = getLastMonth(time);
        String llMonth = getLastMonth(lastMonth);
        String nextMonth = getNextMonth(time);
        String nnMonth = getNextMonth(nextMonth);
        String nnnMonth = getNextMonth(nnMonth);
        monthList = new ArrayList<>();
        monthList.add(llMonth);
        monthList.add(lastMonth);
        monthList.add(currMonth);
        monthList.add(nextMonth);
        monthList.add(nnMonth);
        monthList.add(nnnMonth);
    }

    /**
     * 初始化品类的list
     */
    private void initProductKind() {
        // Keys -999999, 0 and 1 become the type string of the query. A tag click only updates
        // type, which reaches mQueryEntity in beginSearch.
        List<StatusTag> statusTags = new ArrayList<>();
        statusTags.add(new StatusTag(-999999,"全部"));
        statusTags.add(new StatusTag(0,"自营"));
        statusTags.add(new StatusTag(1,"入驻"));
        tagsPoReportKind.initViews(convertToTagModel(statusTags), new TagsFlowLayout.OnItemClick() {
            @Override
            public void onClick(TagsNeedModel tag) {
                Log.d("devlog",  "onClick: " + tag.getKey() + "-" + tag.getValue());
                type = String.valueOf(tag.getKey());
            }
        });
        // Selects index 0, the first tag added above, and sets the query type to match it, so the
        // first search is not limited to one kind.
        tagsPoReportKind.setDefault(0,new TagsNeedModel(-999999,"全部"));
        mQueryEntity.setType("-999999");
    }

    /**
     * Each tag converts itself and the input order is kept, which the default index 0 relies on.
     */
    private <T extends BaseTag> List<TagsNeedModel> convertToTagModel(List<T> baseTags) {
        List<TagsNeedModel> models = new ArrayList<>();
        for (T baseTag : baseTags) {
            models.add(baseTag.convertToModel());
        }
        return models;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initDrawerLayout();
        initContentFragment();
    }

    /**
     * replace puts a fresh ReportFragment in the content frame. commit is asynchronous, but the
     * listener reference is stored at once, so requestReportData can reach the fragment object
     * even before it is attached.
     */
    private void initContentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ReportFragment fragment = new ReportFragment();
        transaction.replace(R.id.fl_po_report_content, fragment);
        transaction.commit();
        setListener(fragment);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // mLogic is created here, and the keyboard-hiding listeners from initDrawerLayout use it
        // when they fire. The search-condition result comes back as GetSearchEvent.
        mLogic = new SalesViewLogic(mActivity);
        mLogic.getSearchCondition();
    }

    /**
     * 筛选的头部使用
     */
    private void initDrawerLayout() {
        // LOCK_MODE_LOCKED_CLOSED blocks user swipes only; openDrawer and closeDrawer calls still
        // work.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Hides the soft keyboard on any drawer movement, whether opening or closing.
                mLogic.hideSoftInputFromWindow(mActivity);
                super.onDrawerSlide(drawerView, slideOffset);
            }
        });
        // Tapping the llTest area also dismisses the keyboard.
        llTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogic.hideSoftInputFromWindow(mActivity);
            }
        });
    }

    @OnClick({R.id.drawer_left,R.id.drawer_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left:
                clearSearchCondition();
                break;
            case R.id.drawer_right:
                beginSearch();
                break;
        }
    }

    /**
     * Resets the drawer inputs and falls back to the first warehouse and vendor when both lists
     * are filled. If either list is empty, both labels are blanked and the keys stay "".
     * mQueryEntity is left alone until the next beginSearch.
     */
    private void clearSearchCondition() {
        productId = "";
        productName = "";
        warehouseId = "";
        vendorName = "";
        type = "-999999";
        // The kind tags are only built for SUPPORT_SELF, because initProductKind runs only in that
        // branch.
        if (loginType == SUPPORT_SELF) {
            tagsPoReportKind.setDefault(0,new TagsNeedModel(-999999,"全部"));
        }
        etPoReportId.setText("");
        etReportProductName.setText("");
        if (!ListUtils.isEmpty(warehouseList) && !ListUtils.isEmpty(vendorList)) {
            warehouseId = warehouseList.get(0).getKey();
            vendorName = vendorList.get(0).getKey();
            initQueryCondition(warehouseList.get(0).getValue(), vendorList.get(0).getValue());
        } else {
            initQueryCondition("","");
        }
    }

    /**
     * Reads and trims the text fields at confirm time, then writes every filter and the current
     * time into mQueryEntity before requesting. Closing the drawer without confirming therefore
     * leaves the previous query in place.
     */
    private void beginSearch() {
        productId = etPoReportId.getText().toString().trim();
        productName = etReportProductName.getText().toString().trim();
        mQueryEntity.setProductID(productId);
        mQueryEntity.setProductName(productName);
        mQueryEntity.setWarehouseSysNo(warehouseId);
        mQueryEntity.setVendorSysNo(vendorName);
        mQueryEntity.setType(type);
        mQueryEntity.setTime(time);
        drawerLayout.closeDrawer(drawerContent);
        requestReportData();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and finishes the activity only when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }

    /**
     * Delivered on the main thread, so the lists and labels can be touched directly; a failed
     * event changes nothing. Entries are appended, and the first entry of each list becomes the
     * default key and label, or "" when a list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchResult(GetSearchEvent event) {
        if (event.isSuccess()) {
            // 填充数据
            warehouseList.addAll(event.getResponse().getData().getWarehouseSysNos());
            warehouseId = ListUtils.isEmpty(warehouseList) ? "" : warehouseList.get(0).getKey();
            vendorList.addAll(event.getResponse().getData().getVendorSysNos());
            vendorName = ListUtils.isEmpty(vendorList) ? "" : vendorList.get(0).getKey();
            initQueryCondition(ListUtils.isEmpty(warehouseList) ? "" : warehouseList.get(0).getValue(),
                    ListUtils.isEmpty(vendorList) ? "" : vendorList.get(0).getValue());
        }
    }

    /**
     * Only sets text; callers set the keys. Both edit texts are also cleared, so every new
     * condition starts with an empty id and name.
     */
    private void initQueryCondition(String warehouse, String vendor) {
        tvPoReportWarehouseName.setText(warehouse);
        // The vendor label is written only for SUPPORT_SELF, the one login type for which initData
        // shows the vendor row.
        if (loginType == SUPPORT_SELF) {
            tvPoReportVendorName.setText(vendor);
        }
        etPoReportId.setText("");
        etReportProductName.setText("");
    }

    @OnClick({R.id.tv_po_report_warehouse_name,R.id.tv_po_report_vendor_name})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_po_report_warehouse_name:
                // Both dialogs report back through storeSelection on this activity, and
                // currentType tells it which list was shown.
                currentType = TYPE_WAREHOUSE;
                StoreDialog.getInstance().showStore(mActivity,"仓",convertToModelList(warehouseList),this);
                break;
            case R.id.tv_po_report_vendor_name:
                currentType = TYPE_VENDOR;
                StoreDialog.getInstance().showStore(mActivity,"入住商家",convertToModelList(vendorList),this);
                break;
        }
    }

    /**
     * Converts in list order, so the dialog rows line up with the source lists.
     */
    private <T extends BaseStoreModel> List<StoreDialogModel> convertToModelList(List<T> baseStoreModels) {
        List<StoreDialogModel> models = new ArrayList<>();
        for (T baseStoreModel : baseStoreModels) {
            models.add(baseStoreModel.convertToModel());
        }
        return models;
    }

    @Override
    public void storeSelection(StoreDialogModel model) {
        // Any other currentType, such as the initial 0, ignores the selection.
        switch (currentType) {
            case TYPE_VENDOR:
                LayoutUtils.setText(tvPoReportVendorName,model.getValue());
                vendorName = model.getKey();
                break;
            case TYPE_WAREHOUSE:
                LayoutUtils.setText(tvPoReportWarehouseName,model.getValue());
                warehouseId = model.getKey();
                break;
        }
    }

    @OnClick({R.id.iv_left_arrow,R.id.ll_current_time,R.id.iv_right_arrow,R.id.tv_picker_view})
    public void onTimeClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                if (mModuleCode == ModuleCodes.PoReport.PO_REPORT_DAILY_INFO) {
                    selectLastDay();
                } else { // 月报
                    selectLastMonth();
                }
                break;
            case R.id.ll_current_time:
                selectCurrentDay();
                break;
            case R.id.iv_right_arrow:
                if (mModuleCode == ModuleCodes.PoReport.PO_REPORT_DAILY_INFO) { //日报
                    selectNextDay();
                } else { // 月报
                    selectNextMonth();
                }
                break;
            case R.id.tv_picker_view:
                selectPickerDate();
                break;
        }
    }

    /**
     * Hides the picker, takes time from monthList at the recorded position and refreshes the three
     * labels before requesting. monthList is rebuilt in selectCurrentDay just before the picker is
     * shown, so the list is centred on the time at that moment.
     */
    private void selectPickerDate() {
        llPickerView.setVisibility(View.GONE);
        time = monthList.get(mPickerPosition);
        mQueryEntity.setTime(time);
        tvLastDayTime.setText(getLastMonth(time));
        tvNextDayTime.setText(getNextMonth(time));
        tvCurrentTime.setText(time + "月");
        requestReportData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectDay(ReportDateEvent event) {
        time = event.getTime();
        mQueryEntity.setTime(time);
        long currTime = TimeUtils.getMillis(time,"yyyy-MM-dd",false);
        new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(currTime);

        Calendar calendar = TimeUtils.getCalendar(curDate);
        // Calendar.MONTH counts from 0, hence the +1. Values below 10 are zero-padded, so 3
        // becomes "03" and day 7 becomes "07".
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String mouthStr;
        if (mouth < 10) {
            mouthStr = "0" + mouth;
        } else {
            mouthStr = "" + mouth;
        }
        String dayText;
        if (day < 10) {
            dayText = "0" + day;
        } else {
            dayText = "" + day;
        }
        tvLastDayTime.setText(getLastDay(time));
        tvNextDayTime.setText(getNextDay(time));
        tvCurrentTime.setText(mouthStr + "-" + dayText);
        requestReportData();
    }
    
    /**
     * Sets time to today and fills the labels. It stores time in mQueryEntity but does not call
     * requestReportData.
     */
    private void initTitleDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        Calendar calendar = TimeUtils.getCalendar(curDate);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String mouthStr;
        if (mouth < 10) {
            mouthStr = "0" + mouth;
        } else {
            mouthStr = "" + mouth;
        }
        String dayText;
        if (day < 10) {
            dayText = "0" + day;
        } else {
            dayText = "" + day;
        }
        time = simpleDateFormat.format(curDate);

        tvLastDayTime.setText(getLastDay(time));
        tvNextDayTime.setText(getNextDay(time));
        // The weekday is read from the same calendar, so it matches the date shown.
        String dayOfWeek = getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
        tvCurrentTime.setText(mouthStr + "-" + dayText + " " + dayOfWeek);
        mQueryEntity.setTime(time);
    }

    /**
     * Sets time to the current month as "yyyy-MM"; initMonthDateList, called right after in
     * initData, depends on this value.
     */
    private void initMonthTitleDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());
        time = simpleDateFormat.format(curDate);
        tvLastDayTime.setText(getLastMonth(time));
        tvNextDayTime.setText(getNextMonth(time));
        tvCurrentTime.setText(time + "月");
        mQueryEntity.setTime(time);
    }
    /**
     * 获得上一天
     */
    private void selectLastDay() {
        // One day is 24*60*60*1000 = 86,400,000 ms, which fits in an int before it is subtracted
        // from the long millis.
        long currTime = TimeUtils.getMillis(time,"yyyy-MM-dd",false) - 24 * 60 * 60 * 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(currTime);

        Calendar calendar = TimeUtils.getCalendar(curDate);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String mouthStr;
        if (mouth < 10) {
            mouthStr = "0" + mouth;
        } else {
            mouthStr = "" + mouth;
        }
        String dayText;
        if (day < 10) {
            dayText = "0" + day;
        } else {
            dayText = "" + day;
        }
        // time is reformatted from the shifted millis, so month and year boundaries follow the
        // date; stepping back from day 1 lands on the last day of the previous month.
        time = simpleDateFormat.format(curDate);
        mQueryEntity.setTime(time);

        tvLastDayTime.setText(getLastDay(time));
        tvNextDayTime.setText(getNextDay(time));
        String dayOfWeek = getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
        tvCurrentTime.setText(mouthStr + "-" + dayText + " " + dayOfWeek);
        requestReportData();
    }

    /**
     * Parses time as "yyyy-MM" and lets Calendar subtract a month, so January rolls back to
     * December of the previous year. The result is stored before the labels are refreshed and data
     * is requested.
     */
    private void selectLastMonth() {
        long currTime = TimeUtils.getMillis(time,"yyyy-MM",false);
        Calendar calendar = TimeUtils.getCalendar(currTime);
        calendar.add(Calendar.MONTH, -1); // 月份减1
        time = TimeUtils.getFormatDate(calendar.getTime(),"yyyy-MM");
        mQueryEntity.setTime(time);
        tvLastDayTime.setText(getLastMonth(time));
        tvNextDayTime.setText(getNextMonth(time));
        tvCurrentTime.setText(time + "月");
        requestReportData();
    }

    /**
     * Daily mode opens ReportDateActivity with the current time, and the chosen day returns
     * through ReportDateEvent to selectDay. Monthly mode rebuilds monthList around time and
     * preselects index 2, which is time itself, so confirming without scrolling keeps the same
     * month.
     */
    private void selectCurrentDay() {
        // 日报
        if (mModuleCode == ModuleCodes.PoReport.PO_REPORT_DAILY_INFO) { //日报
            simpleStartActivity(ReportDateActivity.class,new ReportExtra(time));
        } else {
            initMonthDateList();
            wheelPicker.setData(monthList);
            wheelPicker.setSelectedItemPosition(2);
            mPickerPosition = 2;
            llPickerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like selectLastDay but adds one day, so the last day of a month moves to day 1 of the
     * next.
     */
    private void selectNextDay() {
        // nextDay
        long currTime = TimeUtils.getMillis(time,"yyyy-MM-dd",false) + 24 * 60 * 60 * 1000;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(currTime);

        Calendar calendar = TimeUtils.getCalendar(curDate);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String mouthStr;
        if (mouth < 10) {
            mouthStr = "0" + mouth;
        } else {
            mouthStr = "" + mouth;
        }
        String dayText;
        if (day < 10) {
            dayText = "0" + day;
        } else {
            dayText = "" + day;
        }
        time = simpleDateFormat.format(curDate);
        mQueryEntity.setTime(time);
        tvLastDayTime.setText(getLastDay(time));
        tvNextDayTime.setText(getNextDay(time));
        String dayOfWeek = getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
        tvCurrentTime.setText(mouthStr + "-" + dayText + " " + dayOfWeek);
        requestReportData();
    }

    /**
     * Works like selectLastMonth but adds a month, so December rolls over to January of the next
     * year.
     */
    private void selectNextMonth() {
        long currTime = TimeUtils.getMillis(time,"yyyy-MM",false);
        Calendar calendar = TimeUtils.getCalendar(currTime);
        calendar.add(Calendar.MONTH, 1); // 月份加1
        time = TimeUtils.getFormatDate(calendar.getTime(),"yyyy-MM");
        mQueryEntity.setTime(time);
        tvLastDayTime.setText(getLastMonth(time));
        tvNextDayTime.setText(getNextMonth(time));
        tvCurrentTime.setText(time + "月");
        requestReportData();
    }

    /**
     * Returns the previous day as "MM-dd" only, with no year or weekday, for the left-hand label;
     * currDay must be "yyyy-MM-dd".
     */
    private String getLastDay(String currDay) {
        long currTime = TimeUtils.getMillis(currDay,"yyyy-MM-dd",false) - 24 * 60 * 60 * 1000;

        Calendar calendar = TimeUtils.getCalendar(currTime);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String mouthStr;
        if (mouth < 10) {
            mouthStr = "0" + mouth;
        } else {
            mouthStr = "" + mouth;
        }
        String dayText;
        if (day < 10) {
            dayText = "0" + day;
        } else {
            dayText = "" + day;
        }
        return mouthStr + "-" + dayText;
    }

    /**
     * Parses "yyyy-MM" and returns the previous month in the same format, so the result can be fed
     * back in, as initMonthDateList does.
     */
    private String getLastMonth(String currDay) {
        long currTime = TimeUtils.getMillis(currDay,"yyyy-MM",false);
        Calendar calendar = TimeUtils.getCalendar(currTime);
        calendar.add(Calendar.MONTH, -1);
        return TimeUtils.getFormatDate(calendar.getTime(),"yyyy-MM");
    }

    /**
     * Returns the next day as "MM-dd" for the right-hand label, using the same padding as
     * getLastDay.
     */
    private String getNextDay(String currDay) {
        // nextDay
        long currTime = TimeUtils.getMillis(currDay,"yyyy-MM-dd",false) + 24 * 60 * 60 * 1000;

        Calendar calendar = TimeUtils.getCalendar(currTime);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String mouthStr;
        if (mouth < 10) {
            mouthStr = "0" + mouth;
        } else {
            mouthStr = "" + mouth;
        }
        String dayText;
        if (day < 10) {
            dayText = "0" + day;
        } else {
            dayText = "" + day;
        }

        return mouthStr + "-" + dayText;
    }

    /**
     * Same as getLastMonth with +1, so the output of one call is valid input for the next.
     */
    private String getNextMonth(String currMonth) {
        long currTime = TimeUtils.getMillis(currMonth,"yyyy-MM",false);
        Calendar calendar = TimeUtils.getCalendar(currTime);
        calendar.add(Calendar.MONTH, 1);
        return TimeUtils.getFormatDate(calendar.getTime(),"yyyy-MM");
    }

    /**
     * 根据 Calendar.DAY_OF_WEEK 的值返回星期文字
     * @param day
     */
    private String getDayOfWeek(int day) {
        Log.d("devlog", "getDayOfWeek: " + day);
        String weekText;
        // Maps Calendar.SUNDAY through SATURDAY (1 to 7) to short labels. Any other value gives
        // "", so the centre label then ends with a trailing space.
        switch (day) {
            case Calendar.SUNDAY:
                weekText = "周日";
                break;
            case Calendar.MONDAY:
                weekText = "周一";
                break;
            case Calendar.TUESDAY:
                weekText = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekText = "周三";
                break;
            case Calendar.THURSDAY:
                weekText = "周四";
                break;
            case Calendar.FRIDAY:
                weekText = "周五";
                break;
            case Calendar.SATURDAY:
                weekText = "周六";
                break;
            default:
                weekText = "";
                break;
        }
        return weekText;
    }

    /**
     * ReportFragment implements this and is registered in initContentFragment; reportType is
     * RTYPE_DAILY or RTYPE_MONTHLY.
     */
    public interface onReportDataChangeListener {
        void onDataChange(int reportType, ReportQueryEntity queryEntity);

    }

    public void setListener(onReportDataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Every period change and every confirmed search ends here. listener must already be set,
     * which initContentFragment does during initViews.
     */
    private void requestReportData() {
        listener.onDataChange(mRType,mQueryEntity);
    }

    /**
     * Public read access to the current mode and the shared query object.
     */
    public int getReportType() {
        return mRType;
    }

    public ReportQueryEntity getQueryEntity() {
        return mQueryEntity;
    }
}
