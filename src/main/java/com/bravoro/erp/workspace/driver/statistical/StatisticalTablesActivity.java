/*
 * Shows the details of one delivery to a driver and handles confirming that delivery. The starting
 * intent gives the delivery key, the address key and a status. initRequests asks
 * StatisticalTablesLogic for the details, and the reply comes back as a StatisticalTablesEvent.
 * Its data becomes dataBean, which fills the header texts, the money totals and the item table.
 * The settle button opens a confirm dialog that stores a payment type in mPaymentType and calls
 * confirmPayment. The ConfirmEvent reply then closes the screen, opens the payment page, or shows
 * an error dialog that can retry with the same type. Other EventBus events replace the data, show
 * a notice or close the screen.
 */
package com.bravoro.erp.workspace.driver.statistical;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.ScreenUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.driver.delivery.DeliveryExtra;
import com.bravoro.erp.workspace.driver.payment.PaymentTypeActivity;
import com.bravoro.erp.workspace.driver.payment.event.HasPayEvent;
import com.bravoro.erp.workspace.driver.payment.event.PayResultEvent;
import com.bravoro.erp.workspace.driver.payment.event.PaymentCashEvent;
import com.bravoro.erp.workspace.driver.payment.event.VersionErrorEvent;
import com.bravoro.erp.workspace.driver.statistical.model.ConfirmEvent;
import com.bravoro.erp.workspace.driver.statistical.model.SetLossEvent;
import com.bravoro.erp.workspace.driver.statistical.model.StatisticalTablesEvent;
import com.bravoro.erp.workspace.driver.statistical.model.StatisticalTablesResponse;
import com.bravoro.linkagetable.ILinkageTable;
import com.bravoro.linkagetable.LinkageProperty;
import com.bravoro.linkagetable.LinkageTable;
import com.bravoro.linkagetable.RowViewProxy;
import com.bravoro.linkagetable.adapter.LinkageAdapter;
import com.bravoro.linkagetable.model.IRowItemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatisticalTablesActivity extends TitleBarActivity {

    @Bind(R.id.tv_delivery_name)
    TextView tvDeliveryName;
    @Bind(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @Bind(R.id.tv_delivery_phone)
    TextView tvDeliveryPhone;
    @Bind(R.id.bt_call_custom_phone)
    Button btCallCustomPhone;
    @Bind(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @Bind(R.id.tv_delivery_money_total)
    TextView tvDeliveryMoneyTotal;
    @Bind(R.id.tv_coupon_pay)
    TextView tvCouponPay;
    @Bind(R.id.tv_points_pay)
    TextView tvPointsPay;
    @Bind(R.id.tv_delivery_money)
    TextView tvDeliveryMoney;
    @Bind(R.id.tv_select_balance)
    TextView tvSelectBalance;
    @Bind(R.id.tv_should_pay_title)
    TextView tvShouldPayTitle;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_should_pay)
    TextView tvShouldPay;
    @Bind(R.id.tv_should_pay_yuan)
    TextView tvShouldPayYuan;
    @Bind(R.id.rl_place_order_bottom)
    RelativeLayout rlPlaceOrderBottom;
    //内容为空视图
    @Bind(R.id.layout_no_content)
    FrameLayout layoutNoContent;
    @Bind(R.id.tv_no_content)
    TextView tvNoContent;
    @Bind(R.id.linkage_table)
    LinkageTable linkageTable;
    @Bind(R.id.ll_customer_details)
    LinearLayout llCustomerDetails;
    @Bind(R.id.tv_remarks)
    TextView tvRemarks;
    @Bind(R.id.tv_customer_service)
    TextView tvCustomerService;
    //配送业务
    private String raSysno;
    private String addressSysno;
    //配送结算类型传值
    private String status;
    StatisticalTablesLogic mLogic;
    /**
     * This holds the latest data from a successful StatisticalTablesEvent or SetLossEvent. It
     * stays null until the first one arrives, and every handler that reads it except
     * jumpToCustomerDetails expects it to be set.
     */
    StatisticalTablesResponse.DataBean dataBean;
    //出库商品字段
    private static final String[] topTitles = {"商品名称", "商品编号", "订单号", "出库单号", "单位", "单价", "出库数量", "出库件数", "出库金额", "拒收",
            "收货数量", "订购数量"};
    /**
     * This is rebuilt by setDoVersionCode each time setData runs. It is sent with confirmPayment
     * and passed to the payment page.
     */
    private StringBuffer doVersionCode;
    /**
     * The same list object is cleared and refilled by setData, so the coupon click span always
     * reads the latest coupons.
     */
    List<StatisticalTablesResponse.DataBean.ACashCouponVModelListBean> couponList;
    int soPointPay;
    int doPointPay;
    int totalCoupon;
    int backCoupon;
    /**
     * This is the time of the last accepted click on the remarks link, used for a one-second
     * guard.
     */
    long lastClickTime;

    /**
     * These are the values mPaymentType can take. One is sent with confirmPayment and read back
     * from ConfirmEvent.getPaymentType, and processConfirmType uses it to choose what happens
     * next.
     */
    public static final int ACCOUNT_PERIOD = 1;
    public static final int LATER_COLLECTION = 2;
    public static final int TO_COLLECTION = 3;
    public static final int ZERO_PAY = 4;
    public static final int MOUTHLY_BALANCE = 5;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_statistical_tables;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText);
        mTitleBar.setRightTextColorByResId(R.color.white);
        mTitleBar.setRightText(R.string.refresh);
        mTitleBar.setTitle(R.string.delivery_details_title);
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initData() {
        super.initData();
        // The same extra keys are used when this activity starts TablesDialogActivity. An extra
        // that is missing reads as null and is passed on to the request unchanged.
        raSysno = getIntent().getStringExtra("RASysNo");
        addressSysno = getIntent().getStringExtra("CustomerAddressSysNo");
        status = getIntent().getStringExtra("status");
        initLinkageTable();
    }

    private void initLinkageTable() {
        // These are class-level table settings, so they are assigned before the headers are set
        // and the table is prepared. The divider and border colours are all the same colour as the
        // outer divider.
        LinkageProperty.OuterDivider.color = ResourcesUtils.getColor(R.color.driver_linkage_table_cell_divider_color1);
        LinkageProperty.Border.backgroundColor = ResourcesUtils.getColor(R.color.table_bg);
        LinkageProperty.Border.borderColor = LinkageProperty.OuterDivider.color;
        LinkageProperty.DefaultCellDivider.color = LinkageProperty.OuterDivider.color;

        linkageTable.setHeaders(topTitles);
        linkageTable.prepare();

        final int bgColor1 = ResourcesUtils.getColor(R.color.driver_linkage_table_cell_bg1);
        final int bgColor2 = ResourcesUtils.getColor(R.color.driver_linkage_table_cell_bg2);
        linkageTable.setLinkageAdapter(new LinkageAdapter() {

            @Override
            public void drawRowView(int row, RowViewProxy proxy) {
                // Rows alternate background colours. For example, rows 0 and 2 get bgColor1, and
                // rows 1 and 3 get bgColor2.
                proxy.setBackgroundColor(row % 2 == 0 ? bgColor1 : bgColor2);
            }
        });

        // Rows respond to clicks only when the status is "3".
        if (StringUtils.isEquals(status, "3")) {
            linkageTable.setOnRowClickListener(new ILinkageTable.OnRowClickListener() {
                @Override
                public void onRowClick(int row, RowViewProxy proxy) {
                    Intent intent = new Intent(StatisticalTablesActivity.this, TablesDialogActivity.class);
                    // The row index is used directly as an index into dataBean's item list, which
                    // is the same list handed to linkageTable.setData. So a click needs the data
                    // to be loaded.
                    StatisticalTablesResponse.DataBean.DOItemViewModelListBean bean = dataBean.getDOItemViewModelList().get(row);
                    intent.putExtra("RASysNo", dataBean.getRASysNo() + "");
                    intent.putExtra("CustomerAddressSysNo", dataBean.getCustomerAddressSysNo() + "");
                    intent.putExtra("TableBean", bean);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        //设置备注信息
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clicks within 1000 ms of the last accepted one are ignored. For example, if the
                // last accepted click was at 4500 and the next comes at 5200, nothing happens; a
                // click at 5600 goes through and becomes the new lastClickTime.
                long currTimeMills = System.currentTimeMillis();
                if (currTimeMills - lastClickTime > 1000) {
                    lastClickTime = currTimeMills;
                    // With no coupons a toast is shown instead. Otherwise the coupon list, point
                    // counts and coupon counts from the last setData are passed to
                    // CouponDialogActivity.
                    if (ListUtils.isEmpty(couponList)){
                        Toast.makeText(StatisticalTablesActivity.this,"该订单没有使用优惠券",Toast.LENGTH_SHORT).show();
                    }else{
                        if (widget instanceof TextView) {
                            Intent sTDIntent = new Intent(StatisticalTablesActivity.this, CouponDialogActivity.class);
                            sTDIntent.putExtra("coupon", (Serializable) couponList);
                            sTDIntent.putExtra("sopoint",soPointPay);
                            sTDIntent.putExtra("dopoint",doPointPay);
                            sTDIntent.putExtra("totalcoupon",totalCoupon);
                            sTDIntent.putExtra("backcoupon",backCoupon);
                            startActivity(sTDIntent);
                        }
                    }
                }
            }
        };
        // The list is created here, before any data arrives, so the span's isEmpty check and
        // setData's clear act on a list that is not null.
        couponList = new ArrayList<>();
        String remarksText = tvRemarks.getText().toString();
        SpannableString sp = new SpannableString(remarksText);
        int remarkslength = remarksText.length();
        // Only the last two characters of the remarks text from the layout become the clickable,
        // larger link. For example, a text of length 10 gets its spans on characters 8 to 10. The
        // text must have at least two characters, because otherwise the start index is negative.
        sp.setSpan(clickableSpan, remarkslength - 2, remarkslength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(18f)), remarkslength - 2, remarkslength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRemarks.setText(sp);
        // The TextView itself is made non-clickable, and LinkMovementMethod sends touches to the
        // ClickableSpan. This way only the span reacts to a tap.
        tvRemarks.setFocusable(false);
        tvRemarks.setClickable(false);
        tvRemarks.setLongClickable(false);
        tvRemarks.setMovementMethod(LinkMovementMethod.getInstance());
        tvRemarks.setLinkTextColor(getResources().getColor(R.color.global_green));
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new StatisticalTablesLogic(this);
        requestStatisticalInfo();
    }

    /***
     * 请求网络，初始化UI
     ***/
    public void requestStatisticalInfo() {
        // This request is the only way dataBean is first loaded. The result arrives later as a
        // StatisticalTablesEvent, so nothing here depends on it right away.
        mLogic.getRACustomerDetailInfo(raSysno, addressSysno, status);
    }

    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        requestStatisticalInfo();
    }

    @OnClick(R.id.ll_customer_details)
    public void jumpToCustomerDetails() {
        // If the details have not loaded yet, a tap does nothing rather than opening an empty
        // details screen.
        if (dataBean == null) {
            return;
        }
        Intent intent = new Intent(StatisticalTablesActivity.this, StatisticalDetailsActivity.class);
        intent.putExtra("CustomerSysNo", dataBean.getCustomerSysNo() + "");
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(StatisticalTablesEvent event) {
        // No thread mode is given, so EventBus calls this on the thread that posts the event. On
        // success the empty view is hidden and the new data is rendered. On failure the settle
        // button is disabled, and either the no-network view or the server's error message is
        // shown.
        if (event.isSuccess()) {
            layoutNoContent.setVisibility(View.GONE);
            dataBean = event.getResponse().getData();
            layoutNoContent.setVisibility(View.GONE);
            setData(dataBean);
        } else {
            tvSelectBalance.setEnabled(false);
            if (event.getErrorInfo() == null) {
                showNoNetwork();
            } else {
                layoutNoContent.setVisibility(View.VISIBLE);
                tvNoContent.setText(event.getErrorInfo().getErrorMsg());
            }
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        mLogic.getRACustomerDetailInfo(raSysno, addressSysno, status);
    }

    /*****
     * 获取表格中的数据
     ****/
    public List<IRowItemData> getData() {
        // Each item is copied into a new list typed as IRowItemData. The result is a separate list
        // from dataBean's own.
        List<StatisticalTablesResponse.DataBean.DOItemViewModelListBean> doItemViewModelList = dataBean.getDOItemViewModelList();
        List<IRowItemData> datList = new ArrayList<>();
        for (StatisticalTablesResponse.DataBean.DOItemViewModelListBean bean : doItemViewModelList) {
            datList.add(bean);
        }
        return datList;
    }

    private void setData(StatisticalTablesResponse.DataBean dataBean) {
        //优惠卷数据
        couponList.clear();
        if (!ListUtils.isEmpty(dataBean.getACashCouponVModelList())){
            couponList.addAll(dataBean.getACashCouponVModelList());
        }
        //积分使用量
        soPointPay = dataBean.getSOPointPay();
        doPointPay = dataBean.getDOPointPay();
        //优惠卷使用量
        totalCoupon = dataBean.getTotalACashCouponCount();
        backCoupon = dataBean.getBackACashCouponCount();
        //表格数据填充
        linkageTable.setData(dataBean.getDOItemViewModelList());
        //顶部信息填充
        tvDeliveryName.setText(dataBean.getCustomerName());
        tvDeliveryTime.setText(dataBean.getDeliverDate());
        tvDeliveryPhone.setText(dataBean.getReceiveContact() + "\t" + dataBean.getReceiveCellPhone());
        tvDeliveryAddress.setText(dataBean.getAreaSysNoName() + dataBean.getAddress());
        //底部信息填充
        tvDeliveryMoneyTotal.setText(dataBean.getDoAmt() + "\t元");
        tvCouponPay.setText(dataBean.getCashCouponAmt() + "\t元");
        tvPointsPay.setText(dataBean.getPointPayAmt() + "\t元");
        tvDeliveryMoney.setText(dataBean.getShipAmt() + "\t元");
        tvShouldPay.setText(dataBean.getTotalAmt());
        // The settle button is turned on again after a load failure had disabled it, except when
        // the status is "99".
        if (!StringUtils.isEquals(status, "99")) {
            tvSelectBalance.setEnabled(true);
        } else {
            tvSelectBalance.setEnabled(false);
        }
        //封装versioncode
        setDoVersionCode(dataBean.getDOItemViewModelList());
    }

    private void setDoVersionCode(List<StatisticalTablesResponse.DataBean.DOItemViewModelListBean> doList) {
        // Each item adds "sysNo/version,". For example, items (11, 2) and (12, 5) give
        // "11/2,12/5,", and the trailing comma is kept.
        doVersionCode = new StringBuffer();
        for (StatisticalTablesResponse.DataBean.DOItemViewModelListBean doBean : doList) {
            doVersionCode.append(doBean.getSysNo() + "/" + doBean.getCustomerServiceVersion() + ",");
        }
    }


    @OnClick(R.id.tv_select_balance)
    public void confirm() {
        // The total must be a numeric string, because Double.parseDouble throws on anything else.
        // For example, "0.00" gives true and "0.01" gives false.
        boolean isZero = Double.parseDouble(dataBean.getTotalAmt()) == 0.000 ? true : false;
        DialogWarning.getInstance().showDeliveryConfirmDialog(this,
                dataBean.getDoAmt(),
                dataBean.getCashCouponAmt(),
                dataBean.getPointPayAmt(),
                dataBean.getShipAmt(),
                dataBean.getTotalAmt(),
                getString(R.string.confirm_receipt),
                dataBean.getPayTypeID(),
                isZero ? true:false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        // The first button always confirms as LATER_COLLECTION, whatever the pay
                        // type or total.
                        mPaymentType = LATER_COLLECTION;
                        mLogic.confirmPayment(dataBean.getRASysNo() + "", dataBean.getCustomerAddressSysNo() + "", doVersionCode.toString(), mPaymentType);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        // The checks run in order, so the pay type wins over a zero total.
                        // PayTypeID 14 with a total of "0.00" gives MOUTHLY_BALANCE, PayTypeID 3
                        // with "0" gives ZERO_PAY, and any other non-zero case gives
                        // TO_COLLECTION.
                        if (dataBean.getPayTypeID() == 14){
                            mPaymentType = MOUTHLY_BALANCE;
                        }else if (dataBean.getPayTypeID() == 201){
                            mPaymentType = ACCOUNT_PERIOD;
                        }else if (isZero){
                            mPaymentType = ZERO_PAY;
                        } else{
                            mPaymentType = TO_COLLECTION;
                        }
                        mLogic.confirmPayment(dataBean.getRASysNo() + "", dataBean.getCustomerAddressSysNo() + "", doVersionCode.toString(), mPaymentType);
                    }
                });
    }

    //单击按钮执行该方法
    @OnClick(R.id.bt_call_custom_phone)
    public void callDialog() {
        final String number = dataBean.getReceiveCellPhone();
        // The button stays disabled until the dialog is dismissed or the call is confirmed, so a
        // second tap cannot open another dialog.
        btCallCustomPhone.setEnabled(false);
        DialogWarning.getInstance().showTelDialog(this, null, "确定要拨打电话嘛？", null, null, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        btCallCustomPhone.setEnabled(true);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogWarning.getInstance().dismissDialog();
                        btCallCustomPhone.setEnabled(true);
                        // ACTION_CALL starts the call directly, using the receive phone number
                        // taken when the button was pressed.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                        startActivity(intent);
                    }
                }
        );
    }

    //呼叫客服
    @OnClick(R.id.tv_customer_service)
    public void callCustomerService() {
        // This uses the same disable-until-dismissed guard as callDialog, but calls a fixed
        // number.
        tvCustomerService.setEnabled(false);
        DialogWarning.getInstance().showTelDialog(this, null, "确定要拨打电话嘛？", null, null, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        tvCustomerService.setEnabled(true);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogWarning.getInstance().dismissDialog();
                        tvCustomerService.setEnabled(true);
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                        startActivity(intent);
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfirmEvent event) {
        // On success the message is only logged, and the payment type carried by the event decides
        // what happens next.
        if (event.isSuccess()) {
            Logger.d("StatisticalTables", event.getErrorInfo().getErrorMsg());
            processConfirmType(event.getPaymentType());
        } else {
            if (event.getErrorInfo() == null) {
                Toaster.showShortToast("请检查网络");
            } else if (event.getErrorInfo().getErrorCode().equals("10")){
                DialogWarning.getInstance().showPayResult(mActivity, true, "该笔订单已经支付，无需付款", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        EventBus.getDefault().post(new HasPayEvent());
                    }
                });
            }else if (event.getErrorInfo().getErrorCode().equals("-111")) {
                DialogWarning.getInstance().showPayResult(mActivity, false, event.getErrorInfo().getErrorMsg(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        EventBus.getDefault().post(new VersionErrorEvent());
                    }
                });

            } else {
                // Any other code offers a retry. The retry sends the same mPaymentType and the
                // version string from the last setData.
                DialogWarning.getInstance().showRequestFailDialog(this, "请求失败", event.getErrorInfo().getErrorMsg(), "(故障代码:" + event.getErrorInfo().getErrorCode() + ")", "取消", "重新请求", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogWarning.getInstance().dismissDialog();
                                mLogic.confirmPayment(dataBean.getRASysNo() + "", dataBean.getCustomerAddressSysNo() + "", doVersionCode.toString() + "", mPaymentType);
                            }
                        });
            }
        }
    }

    private void processConfirmType(int PaymentType) {
        // Only TO_COLLECTION keeps the screen open and moves on to payment. Every other known type
        // finishes the activity, and all but LATER_COLLECTION also show a toast. An unknown value
        // does nothing.
        switch (PaymentType) {
            case TO_COLLECTION:
                jumpToPaymentPage();
                break;
            case LATER_COLLECTION:
                finish();
                break;
            case ZERO_PAY:
                Toast.makeText(mActivity, "送货完成", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case MOUTHLY_BALANCE:
                Toast.makeText(mActivity, "送货完成", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case ACCOUNT_PERIOD:
                Toast.makeText(mActivity, "送货完成", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    /**
     * This is set only by the confirm dialog's buttons, and the retry in the ConfirmEvent handler
     * reads it again.
     */
    private int mPaymentType;

    private void jumpToPaymentPage() {
        // The payment page gets the keys from the intent and the current version string, not
        // fields from dataBean.
        simpleStartActivity(PaymentTypeActivity.class, new DeliveryExtra(raSysno, addressSysno, doVersionCode.toString()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processCashPay(PaymentCashEvent event) {
        // A successful cash payment closes this screen. A failed one leaves it open.
        if (event.isSuccess()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetLossEvent event) {
        // A successful reply replaces dataBean and renders it again, which also rebuilds the
        // coupons and the version string.
        if (event.isSuccess()) {
            dataBean = event.getResponse().getData();
            setData(dataBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processVersionError(VersionErrorEvent errorEvent) {
        Toast.makeText(mActivity, R.string.version_error_info, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasPayEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event){
        // Only a successful payment result closes this screen.
        if (event.isSuccess()){
            finish();
        }
    }

}
