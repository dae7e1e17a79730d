/*
 * Shows a scan-to-pay QR code for one order and tracks how long the code stays valid. On start it
 * reads the order, customer and service version from the launch extra and asks PaymentLogic for a
 * code. The reply arrives as a PayCodeEvent on the main thread; its details fill the text views
 * and the code image loads through Fresco. The countdown starts only once the image is shown, and
 * when it expires or loading fails, the retrieve panel reappears. The title bar's right text
 * queries the payment result, answered by a QueryResultEvent. Both handlers can post an event of
 * their own and close the screen.
 */
package com.bravoro.erp.workspace.driver.payment;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.CountDownButtonHelper;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.workspace.driver.payment.event.HasPayEvent;
import com.bravoro.erp.workspace.driver.payment.event.PayCodeEvent;
import com.bravoro.erp.workspace.driver.payment.event.PayResultEvent;
import com.bravoro.erp.workspace.driver.payment.event.QueryResultEvent;
import com.bravoro.erp.workspace.driver.payment.event.VersionErrorEvent;
import com.bravoro.erp.workspace.driver.payment.model.CodeImageUrlExtra;
import com.bravoro.erp.workspace.driver.payment.model.PaymentCodeResponse;
import com.bravoro.erp.workspace.driver.payment.model.PaymentExtra;
import com.bravoro.erp.workspace.driver.payment.model.PaymentLogic;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SweepPaymentActivity extends TitleBarActivity {

    @Bind(R.id.tv_sweep_payment_amount)
    TextView tvSweepPaymentAmount;
    @Bind(R.id.btn_sweep_retrieve_code)
    Button btnSweepRetrieveCode;
    @Bind(R.id.rl_sweep_retrieve_code)
    RelativeLayout rlSweepRetrieveCode;
    @Bind(R.id.tv_sweep_order_num)
    TextView tvSweepOrderNum;
    @Bind(R.id.tv_sweep_product_total_count)
    TextView tvSweepProductTotalCount;
    @Bind(R.id.tv_sweep_received_amount)
    TextView tvSweepReceivedAmount;
    @Bind(R.id.tv_sweep_coupon_pay)
    TextView tvSweepCouponPay;
    @Bind(R.id.tv_sweep_points_pay)
    TextView tvSweepPointsPay;
    @Bind(R.id.tv_sweep_freight)
    TextView tvSweepFreight;
    @Bind(R.id.tv_sweep_countdown)
    TextView tvSweepCountDown;
    @Bind(R.id.sdv_sweep_code)
    SimpleDraweeView sdvSweepCode;

    /**
     * Created in initRequests and used for both code and result requests, so onTitleBarRightClick
     * relies on it already existing.
     */
    private PaymentLogic mPaymentLogic;
    /**
     * A new helper replaces this one on every successful code response, so retrieveQRCode and
     * onDestroy can only stop the latest helper.
     */
    private CountDownButtonHelper mHelper;

    /**
     * URL of the code currently shown. It is set to null on load failure or timeout.
     */
    private String mCodeImgURl;
    private String mRaSysNo;
    private String mCustomerSysNo;
    private String mServiceVersion;
    private int mPayType;

    /**
     * Set true when the image finishes loading and false on load failure or timeout; it decides
     * whether tapping the code opens the enlarged view.
     */
    private boolean isImageLoaded;
    /**
     * Seconds left for the current code, taken from the response. Because the field is static, all
     * instances of this activity share it; retrieveQRCode zeroes it before asking again.
     */
    private static int mCountDown;

    private final int PAY_TIME_OUT  = 300; // 扫码支付过期时间 300s
    private final int PAY_INTERVAL = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_sweep_payment;
    }


    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText)
                 .setTitle(getString(R.string.payment_title))
                 .setRightText(getString(R.string.payment_right_text));
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity must be launched with a PaymentExtra, and its three identifiers are reused
        // by every code and result request.
        PaymentExtra paymentExtra = getExtraFromJumpIntent(PaymentExtra
                .getExtraName());
        mRaSysNo = paymentExtra.getPayRaSysNo();
        mCustomerSysNo = paymentExtra.getPayCustomerSysNo();
        mServiceVersion = paymentExtra.getPayServiceVersion();
        // The payment type is fixed at 2 here and sent with each getPaymentCode call.
        mPayType = 2;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Tapping the code opens QRCodeActivity with the current URL, but only after the image has
        // loaded; before that, or after a timeout or failure, the tap does nothing.
        sdvSweepCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isImageLoaded){
                    simpleStartActivity(QRCodeActivity.class, new CodeImageUrlExtra
                            (mCodeImgURl));
                }
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mPaymentLogic = new PaymentLogic(mActivity);
        // This is the first code request; the reply comes back as a PayCodeEvent handled in
        // getPayCodeInfo.
        mPaymentLogic.getPaymentCode(mRaSysNo, mCustomerSysNo, mServiceVersion, mPayType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mHelper stays null until the first successful code response, so this check covers
        // closing the screen before then.
        if (mHelper != null) {
            mHelper.stop();
        }
    }

    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Asks for the payment status of this order; the answer arrives in getQueryResult.
        mPaymentLogic.queryPaymentResult(mRaSysNo, mCustomerSysNo);
    }

    @OnClick(R.id.btn_sweep_retrieve_code)
    public void retrieveQRCode() {
        // Blanks the old details and hides the image so nothing from the expired code stays
        // visible. Stopping the old helper keeps its finish callback from firing after the new
        // request.
        clearTextView();
        mCountDown = 0;
        mPaymentLogic.getPaymentCode(mRaSysNo, mCustomerSysNo, mServiceVersion, mPayType);
        sdvSweepCode.setVisibility(View.GONE);
        if (mHelper != null) {
            mHelper.stop();
        }
    }

    /**
     * Also resets the countdown text to orange, undoing the red set when a code timed out.
     */
    public void clearTextView() {
        LayoutUtils.setText(tvSweepPaymentAmount, "");
        LayoutUtils.setTextColor(tvSweepCountDown,getResources().getColor(R.color.global_orange));
        LayoutUtils.setText(tvSweepCountDown, "");
        LayoutUtils.setText(tvSweepOrderNum, "");
        LayoutUtils.setText(tvSweepProductTotalCount, "");
        LayoutUtils.setText(tvSweepReceivedAmount, "");
        LayoutUtils.setText(tvSweepCouponPay, "");
        LayoutUtils.setText(tvSweepPointsPay, "");
        LayoutUtils.setText(tvSweepFreight, "");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayCodeInfo(PayCodeEvent event) {
        // Making the image visible again reverses the hiding done in retrieveQRCode.
        if (event.isSuccess()) {
            sdvSweepCode.setVisibility(View.VISIBLE);

            processPayCodeData(event.getResponse().getData());
        } else {
            // A null error info is treated as a network failure and only shows a toast.
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, R.string.request_no_network, Toast.LENGTH_SHORT).show();
            } else if (event.getErrorInfo().getErrorCode().equals("-111")) {
                DialogWarning.getInstance().showPayResult(mActivity, false, event.getErrorInfo()
                        .getErrorMsg(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        EventBus.getDefault().post(new VersionErrorEvent());
                        finish();
                    }
                });
            } else if (event.getErrorInfo().getErrorCode().equals("10")) {
                // 已支付
                DialogWarning.getInstance().showPayResult(mActivity, true, event.getErrorInfo()
                        .getErrorMsg(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        // Confirming posts HasPayEvent for other subscribers, then closes this
                        // screen.
                        EventBus.getDefault().post(new HasPayEvent());
                        finish();
                    }
                });
            } else {
                // Any other error code just shows the message carried by the event.
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
     * 将扫码支付码的结果进行分析，
     * 更新支付界面相关信息，更新扫码界面相关信息
     */
    public void processPayCodeData(PaymentCodeResponse.DataBean payCodeInfo) {
        //更新支付界面相关信息
        updatePaymentInfo(payCodeInfo.getPayInfo());

        //更新扫码界面相关信息
        updateQRInfo(payCodeInfo.getQRInfo());
    }

    /*
     * 更新支付界面相关信息
     */
    public void updatePaymentInfo(PaymentCodeResponse.DataBean.PayInfoBean payInfo) {
        LayoutUtils.setText(tvSweepPaymentAmount, payInfo.getTotalAmt());
        LayoutUtils.setText(tvSweepOrderNum, String.valueOf(payInfo.getOrderNum()));
        LayoutUtils.setText(tvSweepProductTotalCount, String.valueOf(payInfo.getProductNum()));
        LayoutUtils.setText(tvSweepReceivedAmount, payInfo.getDoAmt());
        LayoutUtils.setText(tvSweepCouponPay, payInfo.getCashCouponAmt());
        LayoutUtils.setText(tvSweepPointsPay, payInfo.getPointPayAmt());
        LayoutUtils.setText(tvSweepFreight, payInfo.getShipAmt());
    }

    /*
     * 更新扫码界面相关信息
     */
    public void updateQRInfo(PaymentCodeResponse.DataBean.QRInfoBean qrInfo) {

        //获取支付二维码图片倒计时(超时时间,单位:s)
        mCountDown = qrInfo.getCountdown();

        // The helper is built here but not started; the countdown begins in onFinalImageSet once
        // the image is actually displayed.
        mHelper = new CountDownButtonHelper(tvSweepCountDown, getString(R.string.sweep_retrieve_code), mCountDown, PAY_INTERVAL);
        mHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                // On expiry the retrieve panel returns, the countdown text turns red with a
                // timeout message, and the URL is cleared so tapping the image no longer opens it.
                rlSweepRetrieveCode.setVisibility(View.VISIBLE);
                LayoutUtils.setText(tvSweepCountDown, getString(R.string.sweet_pay_timeout));
                LayoutUtils.setTextColor(tvSweepCountDown, getResources().getColor(R.color.global_red));
                isImageLoaded = false;
                mCodeImgURl = null;
            }
        });
        //二维码图片更新
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(qrInfo.getQrCodeImgUrl()))
                .build();

        // Loading runs through the controller, and its outcome is reported to controllerListener
        // below.
        sdvSweepCode.setController(controller);

        mCodeImgURl = qrInfo.getQrCodeImgUrl();

        // Hides the retrieve panel while this code is live; the panel comes back on timeout or
        // load failure.
        rlSweepRetrieveCode.setVisibility(View.GONE);
    }

    ControllerListener controllerListener = new BaseControllerListener< ImageInfo >(){
        @Override
        public void onFinalImageSet(
                String id,
                @Nullable ImageInfo imageInfo,
                @Nullable Animatable anim) {

            // A null image info means there is nothing shown, so the countdown is not started and
            // the image stays untappable.
            if (imageInfo == null) {
                return;
            }
            // updateQRInfo assigns mHelper before attaching the controller that carries this
            // listener, so mHelper is set by the time this runs.
            mHelper.start();
            isImageLoaded = true;
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // Clearing the URL and showing the retrieve panel lets the user request a new code
            // without a countdown, since none was started for this image.
            FLog.e(getClass(), throwable, "Error loading %s", id);
            isImageLoaded = false;
            mCodeImgURl = null;
            rlSweepRetrieveCode.setVisibility(View.VISIBLE);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQueryResult(QueryResultEvent event) {
        // A successful query shows the success dialog; confirming it posts PayResultEvent(true)
        // and closes the screen.
        if (event.isSuccess()) {
            DialogWarning.getInstance().showPayResult(mActivity, true, event.getErrorInfo()
                    .getErrorMsg(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                    EventBus.getDefault().post(new PayResultEvent(true));
                    finish();
                }
            });
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else if (event.getErrorInfo().getErrorCode().equals("-99")) {
                DialogWarning.getInstance().showPayResult(mActivity, false, event.getErrorInfo().getErrorMsg(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        EventBus.getDefault().post(new PayResultEvent(false));
                    }
                });
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
