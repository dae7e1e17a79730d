package com.bravoro.erp.workspace.driver.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.driver.DriverTest;
import com.bravoro.erp.workspace.driver.statistical.StatisticalTablesActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The code image is decoded by the platform's real bitmap decoder.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentTest extends DriverTest {

    /** Confirms a cash-on-delivery order for collecting now and opens the payment screen it leads to. */
    private static PaymentTypeActivity collect(StatisticalTablesActivity order, String total) {
        click(order.findViewById(R.id.tv_select_balance));
        tapInDialog(R.id.bt_dialog_confirm);
        PaymentTypeActivity payment = open(PaymentTypeActivity.class, started(order));
        waitFor(() -> text(payment, R.id.tv_payment_receivable_amount).equals(total));
        assertEquals(2, ((RecyclerView) payment.findViewById(R.id.rv_payment_choose)).getAdapter().getItemCount());
        return payment;
    }

    @Test
    public void cashIsCollected() {
        StatisticalTablesActivity order = openOrder(1021, 5001, "3");
        PaymentTypeActivity payment = collect(order, "970.00");
        assertTrue(visibleTexts(payment).contains("现金"));
        click(payment.findViewById(R.id.tv_payment_pay));
        tapInDialog(R.id.bt_dialog_confirm);
        waitFor(payment::isFinishing);
        assertEquals(payment.getString(R.string.paytment_dialog_receivced), ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
    }

    @Test
    public void theCustomerPaysByQrCode() throws Exception {
        StatisticalTablesActivity order = openOrder(1025, 5001, "3");
        PaymentTypeActivity payment = collect(order, "714.00");
        RecyclerView options = (RecyclerView) payment.findViewById(R.id.rv_payment_choose);
        waitFor(() -> options.getChildCount() == 2);
        click(options.getChildAt(1));
        click(payment.findViewById(R.id.tv_payment_pay));
        SweepPaymentActivity sweep = open(SweepPaymentActivity.class, started(payment));
        // Robolectric never tells the views that the screen's window became visible, so the code
        // view would keep its image hidden (and never load it); the window's notice is given here.
        sweep.findViewById(R.id.sdv_sweep_code).onVisibilityAggregated(true);
        waitFor(() -> text(sweep, R.id.tv_sweep_payment_amount).equals("714.00"));
        // The code from the server is shown and its two minutes count down.
        waitFor(() -> text(sweep, R.id.tv_sweep_countdown).length() > 0);
        click(sweep.findViewById(R.id.sdv_sweep_code));
        assertEquals(QRCodeActivity.class.getName(), started(sweep).getComponent().getClassName());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(sweep.getString(R.string.sweet_pay_timeout), text(sweep, R.id.tv_sweep_countdown));
        assertEquals(View.VISIBLE, sweep.findViewById(R.id.rl_sweep_retrieve_code).getVisibility());
        click(sweep.findViewById(R.id.btn_sweep_retrieve_code));
        waitFor(() -> sweep.findViewById(R.id.rl_sweep_retrieve_code).getVisibility() == View.GONE
                && text(sweep, R.id.tv_sweep_payment_amount).equals("714.00"));

        // Not paid yet.
        click(sweep.findViewById(R.id.fl_titlebar_right));
        assertTrue(tapInDialog(R.id.bt_dialog_confirm).contains("尚未支付"));
        // The billing service reports the customer's payment; the next query finds it.
        outsideCall("https://bgapi.example/PayNotify/WeChat?RASysNo=1025&CustomerAddressSysNo=50011");
        click(sweep.findViewById(R.id.fl_titlebar_right));
        assertTrue(tapInDialog(R.id.bt_dialog_confirm).contains("支付成功"));
        waitFor(() -> sweep.isFinishing() && payment.isFinishing() && order.isFinishing());
    }
}
