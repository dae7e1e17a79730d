/*
 * Loads and shows one customer's statistics. initRequests takes the "CustomerSysNo" string from
 * the Intent and asks StatisticalTablesLogic for details. The reply arrives as a
 * StatisticalDetailsEvent handled by onEventMainThread, and setdata writes a successful reply into
 * the title bar and text views. onReload repeats the same request with the stored customer number,
 * so it relies on initRequests having set mLogic and customerSysno first.
 */
package com.bravoro.erp.workspace.driver.statistical;

import android.widget.TextView;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.driver.statistical.model.StatisticalDetailsEvent;
import com.bravoro.erp.workspace.driver.statistical.model.StatisticalDetailsResponse;

import org.greenrobot.eventbus.Subscribe;

public class StatisticalDetailsActivity extends TitleBarActivity{

    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_custom_name)
    TextView tvCustomName;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.tv_month_order_no)
    TextView tvMonthOrderNo;
    @Bind(R.id.tv_month_order_do)
    TextView tvMonthOrderDo;
    @Bind(R.id.tv_custom_phone)
    TextView tvCustomPhone;
    @Bind(R.id.tv_receipt_no)
    TextView tvReceiptNo;
    @Bind(R.id.tv_rejection_no)
    TextView tvRejectionNo;
    @Bind(R.id.tv_compensate_no)
    TextView tvCompensateNo;
    @Bind(R.id.tv_manager_name)
    TextView tvManagerName;
    @Bind(R.id.tv_receipt_rate)
    TextView tvReceiptRate;
    @Bind(R.id.tv_rejection_rate)
    TextView tvRejectionRate;
    @Bind(R.id.tv_compensate_rate)
    TextView tvCompensateRate;
    @Bind(R.id.tv_manager_phone)
    TextView tvManagerPhone;

    private String customerSysno;
    private StatisticalTablesLogic mLogic;


    @Override
    protected void initTitleBar() {
        // The title stays blank until setdata replaces it with the customer name from the reply.
        mTitleBar.setTitle("");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_statistical_detail;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        customerSysno = getIntent().getStringExtra("CustomerSysNo");
        mLogic=new StatisticalTablesLogic(this);
        // The result is not returned here; it comes back later as an event handled below.
        mLogic.getStatisticalDetails(customerSysno);
    }

    @Subscribe
    public void onEventMainThread(StatisticalDetailsEvent event) {
        // Success is checked first. A failure that carries error info shows its message as a short
        // toast, turned into text by String.valueOf. A failure without error info falls through to
        // showNoNetwork.
        if (event.isSuccess()) {
            StatisticalDetailsResponse.DataBean dataBean= event.getResponse().getData();
            setdata(dataBean);
        } else if (event.getErrorInfo() != null) {
            Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
        } else {
            showNoNetwork();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reuses the customerSysno and mLogic set in initRequests; if this ran before
        // initRequests, mLogic would still be null.
        mLogic.getStatisticalDetails(customerSysno);
    }

    /**
     * Expects a non-null data object: a success event whose response holds no data would throw at
     * the first getter call.
     */
    public void setdata(StatisticalDetailsResponse.DataBean data){
        mTitleBar.setTitle(data.getCustomerName());
        tvCustomName.setText(data.getCustomerID());
        tvCustomPhone.setText(data.getCustomerCellPhone());
        tvPayWay.setText(data.getPayTypeName());
        // The count and the rates get a suffix, so SOCount 12 shows "12单" and a ReceiveRate of 85
        // shows "85%". The amount fields are passed to setText as they come.
        tvMonthOrderNo.setText(data.getSOCount()+"单");
        tvMonthOrderDo.setText(data.getSOAmt());
        tvReceiptNo.setText(data.getReceiveAmt());
        tvReceiptRate.setText(data.getReceiveRate()+"%");
        tvRejectionNo.setText(data.getRejectAmt());
        tvRejectionRate.setText(data.getRejectRate()+"%");
        tvCompensateNo.setText(data.getCompensateAmt());
        tvCompensateRate.setText(data.getCompensateRate()+"%");
        tvManagerName.setText(data.getCustomerManager());
        tvManagerPhone.setText(data.getCustomerManagerPhone());
    }
}
