/*
 * Shows the amounts due for one delivery and lets the user pick a payment option and collect it.
 * initData reads the delivery identifiers from the launching intent, and initRequests asks
 * PaymentLogic for the payment info. The reply arrives as a PaymentInfoEvent through EventBus,
 * which fills the amount labels and the option list and sets mPayType from the preselected option.
 * Tapping an option changes mPayType. The pay button then either confirms cash and calls cashPay,
 * whose result returns as a PaymentCashEvent, or opens the sweep payment screen. Version errors,
 * already-paid replies and successful pay results all close the screen.
 */
package com.bravoro.erp.workspace.driver.payment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.workspace.driver.delivery.DeliveryExtra;
import com.bravoro.erp.workspace.driver.payment.adapter.PayOptAdapter;
import com.bravoro.erp.workspace.driver.payment.event.HasPayEvent;
import com.bravoro.erp.workspace.driver.payment.event.PayResultEvent;
import com.bravoro.erp.workspace.driver.payment.event.PaymentCashEvent;
import com.bravoro.erp.workspace.driver.payment.event.PaymentInfoEvent;
import com.bravoro.erp.workspace.driver.payment.event.VersionErrorEvent;
import com.bravoro.erp.workspace.driver.payment.model.PaymentExtra;
import com.bravoro.erp.workspace.driver.payment.model.PaymentLogic;
import com.bravoro.erp.workspace.driver.payment.model.PaymentResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentTypeActivity extends TitleBarActivity implements PayOptAdapter.OnItemClickListener {

    /**
     * These are compared with the payType values sent by the server in each option. Any other
     * value makes the pay button do nothing.
     */
    public static final int PAYMENT_CASH = 1;
    public static final int PAYMENT_WECHAT = 2;
    @Bind(R.id.tv_payment_total_amount)
    TextView tvPaymentTotalAmount;
    @Bind(R.id.tv_payment_coupon)
    TextView tvPaymentCoupon;
    @Bind(R.id.tv_payment_points)
    TextView tvPaymentPoints;
    @Bind(R.id.tv_payment_freight)
    TextView tvPaymentFreight;
    @Bind(R.id.tv_payment_receivable_amount)
    TextView tvPaymentReceivableAmount;
    @Bind(R.id.rv_payment_choose)
    RecyclerView rvPaymentChoose;
    @Bind(R.id.tv_payment_pay)
    TextView tvPaymentPay;
    @Bind(R.id.activity_payment_type)
    LinearLayout activityPaymentType;
    /**
     * These identifiers are read once from the intent and then passed unchanged to every
     * PaymentLogic call and to the sweep screen's extra.
     */
    private String mRaSysno;
    private String mAddrSysno;
    private String mServiceVersion;
    private PayOptAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so the list is cleared and refilled in place
     * and followed by notifyDataSetChanged. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private ArrayList<PaymentResponse.DataBean.PayOptionsBean> mPayOptList;
    private PaymentLogic mPaymentLogic;
    /**
     * Stays 0 until an option arrives marked selected or is tapped. 0 matches neither constant, so
     * pay does nothing until then.
     */
    private int mPayType;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_payment_type;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title)
                .setTitle(getString(R.string.payment_type));
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra must be present, because its getters are called with no null check.
        DeliveryExtra deliveryExtra = getExtraFromJumpIntent(DeliveryExtra.getExtraName());
        mRaSysno = deliveryExtra.getDeliveryRaSysNo();
        mAddrSysno = deliveryExtra.getDeliveryAddressSysNo();
        mServiceVersion = deliveryExtra.getDeliverServiceVersion();
        mPayOptList = new ArrayList<>();
        // The adapter is created here and used by initViews, so initData must run before
        // initViews.
        mAdapter = new PayOptAdapter(mActivity, mPayOptList);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvPaymentChoose.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPaymentChoose.setHasFixedSize(true);
        rvPaymentChoose.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mPaymentLogic = new PaymentLogic(mActivity);
        // Only starts the request. The result comes back later as a PaymentInfoEvent.
        mPaymentLogic.choosePaymentType(mRaSysno, mAddrSysno, mServiceVersion);
    }

    /**
     * With the default posting thread mode, this handler runs on whichever thread posts the event.
     * Its view updates therefore rely on the event being posted from the main thread.
     */
    @Subscribe
    public void onEventMainThread(PaymentInfoEvent event) {
        if (event.isSuccess()) {
            processPaymentInfo(event.getResponse().getData());
        } else if (event.getErrorInfo() == null) {
            Toast.makeText(mActivity, R.string.request_no_network, Toast.LENGTH_SHORT).show();
        } else if (event.getErrorInfo().getErrorCode().equals("-111")) {
            DialogWarning.getInstance().showPayResult(mActivity, false, event.getErrorInfo().getErrorMsg(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                    EventBus.getDefault().post(new VersionErrorEvent());
                }
            });
        } else if (event.getErrorInfo().getErrorCode().equals("10")) {
            DialogWarning.getInstance().showPayResult(mActivity, true, event.getErrorInfo().getErrorMsg(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                    EventBus.getDefault().post(new HasPayEvent());
                }
            });
        } else {
            Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills the amount labels first, then the option list and mPayType.
     */
    private void processPaymentInfo(PaymentResponse.DataBean data) {
        updatePaymentInfo(data.getPayInfo());
        UpdatePaymentType(data.getPayOptions());
    }

    private void updatePaymentInfo(PaymentResponse.DataBean.PayInfoBean payInfo) {
        LayoutUtils.setText(tvPaymentTotalAmount, payInfo.getDoAmt());
        LayoutUtils.setText(tvPaymentCoupon, payInfo.getCashCouponAmt());
        LayoutUtils.setText(tvPaymentPoints, payInfo.getPointPayAmt());
        LayoutUtils.setText(tvPaymentFreight, payInfo.getShipAmt());
        LayoutUtils.setText(tvPaymentReceivableAmount, payInfo.getTotalAmt());
    }

    /**
     * If several options have isSelect 1, the last one wins. If none does, mPayType keeps its
     * previous value. For example, the options [cash, isSelect 0] and [wechat, isSelect 1] give
     * mPayType = 2.
     */
    private void UpdatePaymentType(List<PaymentResponse.DataBean.PayOptionsBean> payOptions) {
        mPayOptList.clear();
        mPayOptList.addAll(payOptions);
        mAdapter.notifyDataSetChanged();
        for (PaymentResponse.DataBean.PayOptionsBean payOption : payOptions) {
            if (payOption.getIsSelect() == 1) {
                mPayType = payOption.getPayType();
            }
        }
    }

    /**
     * Clears every flag, then sets the one at position, so exactly one option shows as selected.
     * position indexes mPayOptList directly because the adapter shares that list.
     */
    @Override
    public void onItemClick(PaymentResponse.DataBean.PayOptionsBean payOption, int position) {
        mPayType = payOption.getPayType();
        for (PaymentResponse.DataBean.PayOptionsBean bean : mPayOptList) {
            bean.setIsSelect(0);
        }
        mPayOptList.get(position).setIsSelect(1);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_payment_pay)
    public void makeCollections() {
        if (mPayType == PAYMENT_CASH) {
            DialogWarning.getInstance().showTelDialog(mActivity, getString(R.string.dialog_payment_cash), getString(R.string.dialog_payment_receive_desc),
                    getString(R.string.dialog_payment_cancel),
                    getString(R.string.dialog_payment_confirm), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogWarning.getInstance().dismissDialog();
                            mPaymentLogic.cashPay(mRaSysno, mAddrSysno, mServiceVersion, PAYMENT_CASH);
                        }
                    });
        } else if (mPayType == PAYMENT_WECHAT) {
            jumpToSweepPaymentPage();
        }
    }

    private void jumpToSweepPaymentPage() {
        // The extra carries the three identifiers and the chosen type, for example 2 for WeChat.
        simpleStartActivity(SweepPaymentActivity.class, new PaymentExtra(mRaSysno, mAddrSysno, mServiceVersion, mPayType));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processCashPay(PaymentCashEvent event) {
        if (event.isSuccess()) {
            Toast.makeText(mActivity, R.string.paytment_dialog_receivced, Toast.LENGTH_SHORT).show();
            finish();
        } else if (event.getErrorInfo() == null) {
            Toast.makeText(mActivity, R.string.request_no_network, Toast.LENGTH_SHORT).show();
        } else if (event.getErrorInfo().getErrorCode().equals("-111")) {
            DialogWarning.getInstance().showPayResult(mActivity, false, event.getErrorInfo().getErrorMsg(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                    EventBus.getDefault().post(new VersionErrorEvent());
                }
            });
        } else if (event.getErrorInfo().getErrorCode().equals("10")) {
            DialogWarning.getInstance().showPayResult(mActivity, true, event.getErrorInfo().getErrorMsg(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                    EventBus.getDefault().post(new HasPayEvent());
                }
            });
        } else {
            Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processVersionError(VersionErrorEvent errorEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasPayEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        if (event.isSuccess()) {
            finish();
        }
    }
}
