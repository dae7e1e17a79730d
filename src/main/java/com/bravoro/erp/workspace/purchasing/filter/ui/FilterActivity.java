/*
 * Provides the purchase-order filter screen. The user types order, supplier and product values,
 * picks two dates on a calendar screen, and picks status, order type and site from dialog lists
 * that come from the server. initData puts the three keys in their reset state and, when the
 * launch intent carries a PoQueryModel, prefills every field from it. initRequests asks
 * FilterLogic for the option lists, and the reply arrives as a FilterEvent that is kept in
 * mFilterDataBean. Dialog choices return through confirm() and dates through CalendarEvent.
 * search() hands everything to FilterLogic, and a QueryConditionEvent then closes the screen.
 */
package com.bravoro.erp.workspace.purchasing.filter.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.SelectionDialog;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.purchasing.filter.biz.FilterLogic;
import com.bravoro.erp.workspace.purchasing.filter.calendar.CalendarActivity;
import com.bravoro.erp.workspace.purchasing.filter.calendar.CalendarEvent;
import com.bravoro.erp.workspace.purchasing.filter.model.POQueryModel;
import com.bravoro.erp.workspace.purchasing.filter.model.PoType;
import com.bravoro.erp.workspace.purchasing.filter.model.PoWebSite;
import com.bravoro.erp.workspace.purchasing.filter.model.event.FilterEvent;
import com.bravoro.erp.workspace.purchasing.filter.model.event.QueryConditionEvent;
import com.bravoro.erp.workspace.purchasing.filter.model.extra.CalendarExtra;
import com.bravoro.erp.workspace.purchasing.filter.model.response.FilterResponse;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.model.extra.PoQueryExtra;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe  : 筛选界面
 */

public class FilterActivity extends TitleBarActivity implements SelectionDialog.Confirm {

    /**
     * FilterActivity$$ViewBinder assigns these fields directly, so they must stay non-private and
     * keep the ids used in the binder.
     */
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.et_purchase_unit)
    EditText etPurchaseUnit;
    @Bind(R.id.et_supplier_name)
    EditText etSupplierName;
    @Bind(R.id.et_supplier_number)
    EditText etSupplierNumber;
    @Bind(R.id.et_product_name)
    EditText etProductName;
    @Bind(R.id.et_product_number)
    EditText etProductNumber;
    @Bind(R.id.tv_order_time_from)
    TextView tvOrderTimeFrom;
    @Bind(R.id.tv_order_time_to)
    TextView tvOrderTimeTo;
    @Bind(R.id.tv_filter_status)
    TextView tvFilterStatus;
    @Bind(R.id.tv_filter_potype)
    TextView tvFilterPotype;
    @Bind(R.id.tv_filter_website)
    TextView tvFilterWebsite;
    @Bind(R.id.tv_operator_left)
    TextView tvOperatorLeft;
    @Bind(R.id.tv_operator_right)
    TextView tvOperatorRight;

    /**
     * Stays null until a successful FilterEvent arrives; selectType checks for this and shows a
     * toast instead of opening a dialog.
     */
    private FilterResponse.DataBean mFilterDataBean;
    private FilterLogic mFilterLogic;
    /**
     * One list instance is reused for every dialog and refilled by selectType before each showing.
     */
    private List<FilterResponse.DataBean.TotalsBean> mTotalsBeanList;
    private int currentType;//选择类型，分为三种，1为采购单状态，2为采购单类型，3为站点
    /**
     * These constants are the values of currentType. onClick maps the three filter rows to them,
     * and confirm() reads them back.
     */
    private static final int STATUS_KEY = 1;
    private static final int POLIST_KEY = 2;
    private static final int WEBSITE_KEY = 3;

    /**
     * These keys are what search() sends for status, type and site. They hold a key from a dialog
     * choice, a number taken from the prefill model, or "-999999" after initData or clear().
     */
    private String statusKey;
    private String poListKey;
    private String websiteKey;

    //                                      重写BaseActivity方法
    // --------------------------------------------------------------------------------------------

    @Override
    public int getLayoutResID() {
        return R.layout.activity_filter;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle(R.string.filter);
    }

    @Override
    protected void initData() {
        super.initData();
        mFilterLogic = new FilterLogic(mActivity);
        mTotalsBeanList = new ArrayList<FilterResponse.DataBean.TotalsBean>();
        // The keys start with the same value clear() uses, so a screen opened without prefill
        // matches a freshly reset one.
        statusKey = "-999999";
        poListKey = "-999999";
        websiteKey = "-999999";
        // Prefill happens only when the launch intent carries the extra; otherwise the fields keep
        // their layout defaults.
        PoQueryExtra extra = getExtraFromJumpIntent(PoQueryExtra.getExtraName());
        if (extra != null) {
            POQueryModel bundle = extra.getPoQueryModel();
            setPoQueryData(bundle);
        }
    }

    /**
     * A sys number of 0 is shown as an empty field rather than "0". For example, vendorSysNo 0
     * shows "" and 123 shows "123".
     */
    public void setPoQueryData(POQueryModel bundle) {
        LayoutUtils.setText(etPurchaseUnit, bundle.getPOID());
        LayoutUtils.setText(etSupplierName, bundle.getVendorName());
        if (bundle.getVendorSysNo() == 0) {
            LayoutUtils.setText(etSupplierNumber, "");
        } else {
            LayoutUtils.setText(etSupplierNumber, String.valueOf(bundle.getVendorSysNo()));
        }
        LayoutUtils.setText(etProductName, bundle.getProductName());
        if (bundle.getProductSysNo() == 0) {
            LayoutUtils.setText(etProductNumber, "");
        } else {
            LayoutUtils.setText(etProductNumber, String.valueOf(bundle.getProductSysNo()));
        }
        LayoutUtils.setText(tvOrderTimeFrom, bundle.getDateFromCreate());
        LayoutUtils.setText(tvOrderTimeTo, bundle.getDateToCreate());
        // The status ALL gets the literal label "全部" (all), the same text clear() writes, instead
        // of a name looked up from PoStatus.
        if (bundle.getStatus() == PoStatus.ALL.getID()) {
            LayoutUtils.setText(tvFilterStatus, "全部");
        } else {
            LayoutUtils.setText(tvFilterStatus, PoStatus.getStatusFromId(bundle.getStatus()).getPresentName());
        }
        // Type and site are always resolved through their lookups, with no special case for an all
        // value.
        LayoutUtils.setText(tvFilterPotype, PoType.getPoTypeFromId(bundle.getPoType()).getTypeName());
        LayoutUtils.setText(tvFilterWebsite, PoWebSite.getWebSiteFromId(bundle.getWebSiteSysNo()).getWebSiteName());
        // The keys are stored as strings so that they have the same form as keys chosen later in
        // confirm().
        statusKey = String.valueOf(bundle.getStatus());
        poListKey = String.valueOf(bundle.getPoType());
        websiteKey = String.valueOf(bundle.getWebSiteSysNo());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The left button is labelled reset and the right button confirm/back; onClick maps them
        // to clear() and search().
        LayoutUtils.setText(tvOperatorLeft, getString(R.string.reset));
        LayoutUtils.setText(tvOperatorRight, getString(R.string.confirm_back));
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The reply does not come back here; it arrives later through the FilterEvent subscriber.
        mFilterLogic.getPoListQuery();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity hides the soft keyboard first, then goes through
        // normal handling.
        mFilterLogic.hideSoftInputFromWindow(mActivity);
        return super.onTouchEvent(event);
    }

    //                                      点击事件的处理
    // --------------------------------------------------------------------------------------------

    public static final int DATE_FROM = 0;
    /**
     * The CalendarEvent handler tells the two dates apart by these values.
     */
    public static final int DATE_TO = 1;

    /**
     * Every id listed here also has a listener in the binder; an id added to the switch must be
     * added to both places.
     */
    @OnClick({R.id.tv_order_time_from, R.id.tv_order_time_to, R.id.ll_filter_status,
            R.id.ll_filter_potype, R.id.ll_filter_website, R.id.tv_operator_left, R.id.tv_operator_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_time_from:
                jumpToCalendar(DATE_FROM);
                break;
            case R.id.tv_order_time_to:
                jumpToCalendar(DATE_TO);
                break;
            case R.id.ll_filter_status:
                selectType(STATUS_KEY);
                break;
            case R.id.ll_filter_potype:
                selectType(POLIST_KEY);
                break;
            case R.id.ll_filter_website:
                selectType(WEBSITE_KEY);
                break;
            case R.id.tv_operator_left:
                clear();
                break;
            case R.id.tv_operator_right:
                search();
                break;
        }
    }

    //                                      界面跳转
    // --------------------------------------------------------------------------------------------

    public void jumpToCalendar(int resId) {
        // The DATE_FROM or DATE_TO value travels to CalendarActivity as the extra's dateType. The
        // CalendarEvent handler later compares the event's resId with the same constants.
        CalendarExtra extra = new CalendarExtra(resId);
        simpleStartActivity(CalendarActivity.class, extra);
    }

    //                                      自定义方法
    // --------------------------------------------------------------------------------------------
    public void selectType(int type) {
        // The type is saved because confirm() receives only the chosen bean and needs currentType
        // to know which field to update.
        currentType = type;
        String title = null;
        // For a type outside the three keys, the title stays null and the totals type stays 0.
        int getTotalsType = 0;
        switch (type) {
            case STATUS_KEY:
                title = "状态选择";
                getTotalsType = FilterResponse.sStatusType;
                break;
            case POLIST_KEY:
                title = "类型选择";
                getTotalsType = FilterResponse.sPoType;
                break;
            case WEBSITE_KEY:
                title = "站点选择";
                getTotalsType = FilterResponse.sWebSiteType;
                break;
        }
        // When the options have not loaded, or this category has none, a "暂无数据" (no data) toast is
        // shown and no dialog opens.
        if (mFilterDataBean == null || ListUtils.isEmpty(mFilterDataBean.getTotals(getTotalsType))) {
            Toaster.showShortToast("暂无数据");
        } else {
            // The list is cleared before being refilled so the dialog shows only the current
            // category's entries.
            mTotalsBeanList.clear();
            mTotalsBeanList.addAll(mFilterDataBean.getTotals(getTotalsType));
            SelectionDialog.getInstance().showDialog(mActivity, mTotalsBeanList, this, title);
        }
    }

    /**
     * The chosen bean's value becomes the visible label and its key becomes the value search()
     * sends, both on the field that currentType names. The dialog is then dismissed.
     */
    @Override
    public void confirm(FilterResponse.DataBean.TotalsBean bean) {
        if (currentType == STATUS_KEY) {
            LayoutUtils.setText(tvFilterStatus, bean.getValue());
            statusKey = bean.getKey();
        } else if (currentType == POLIST_KEY) {
            LayoutUtils.setText(tvFilterPotype, bean.getValue());
            poListKey = bean.getKey();
        } else if (currentType == WEBSITE_KEY) {
            LayoutUtils.setText(tvFilterWebsite, bean.getValue());
            websiteKey = bean.getKey();
        }
        SelectionDialog.getInstance().dismissDialog();
    }

    /**
     * The raw text of each view is passed along, including empty text. The screen stays open until
     * a QueryConditionEvent arrives.
     */
    public void search() {
        mFilterLogic.postQueryCondition(
                LayoutUtils.getTextViewText(etPurchaseUnit),
                LayoutUtils.getTextViewText(etSupplierName),
                LayoutUtils.getTextViewText(etSupplierNumber),
                LayoutUtils.getTextViewText(etProductName),
                LayoutUtils.getTextViewText(etProductNumber),
                LayoutUtils.getTextViewText(tvOrderTimeFrom),
                LayoutUtils.getTextViewText(tvOrderTimeTo),
                statusKey,
                poListKey,
                websiteKey);
    }

    /**
     * Resets to the same state as initData without an extra: empty text, "全部" labels and the
     * "-999999" keys.
     */
    public void clear() {
        LayoutUtils.setText(etPurchaseUnit, "");
        LayoutUtils.setText(etSupplierName, "");
        LayoutUtils.setText(etSupplierNumber, "");
        LayoutUtils.setText(etProductName, "");
        LayoutUtils.setText(etProductNumber, "");
        LayoutUtils.setText(tvOrderTimeFrom, "");
        LayoutUtils.setText(tvOrderTimeTo, "");
        LayoutUtils.setText(tvFilterStatus, "全部");
        LayoutUtils.setText(tvFilterPotype, "全部");
        LayoutUtils.setText(tvFilterWebsite, "全部");
        statusKey = "-999999";
        poListKey = "-999999";
        websiteKey = "-999999";
    }

    //                                      事件总线接受事件
    // --------------------------------------------------------------------------------------------

    @Subscribe
    public void onEventMainThread(FilterEvent filterEvent) {
        // A failure with no error info is reported as no network; otherwise the server's error
        // message is shown. Either way, mFilterDataBean keeps its previous value.
        if (filterEvent.isSuccess()) {
            mFilterDataBean = filterEvent.getFilterResponse().getData();
        } else {
            if (filterEvent.getErrorInfo() == null) {
                Toaster.showShortToast(getString(R.string.request_no_network));
            } else {
                Toaster.showShortToast(filterEvent.getErrorInfo().getErrorMsg());
            }
        }
    }

    /**
     * Any QueryConditionEvent closes the screen, whatever its contents.
     */
    @Subscribe
    public void onEventMainThread(QueryConditionEvent searchEvent) {
        finish();
    }

    @Subscribe
    public void onEventMainThread(CalendarEvent calendarEvent) {
        // An event whose resId is neither DATE_FROM nor DATE_TO changes no field and asks the user
        // to pick again.
        if(calendarEvent.getResId() == DATE_FROM){
            LayoutUtils.setText(tvOrderTimeFrom, calendarEvent.getDate());
        }else if(calendarEvent.getResId() == DATE_TO){
            LayoutUtils.setText(tvOrderTimeTo, calendarEvent.getDate());
        }else{
            Toaster.showShortToast(getString(R.string.reselect));
        }
    }

}
