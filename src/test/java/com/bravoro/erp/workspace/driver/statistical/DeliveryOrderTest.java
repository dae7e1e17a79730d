/*
 * Checks the delivery order screen one order at a time. It covers the header, lines and totals,
 * and editing a line's rejected and lost quantities in the line dialog. The server refuses a
 * quantity above the delivered one, and the screen itself refuses a fraction of a counted product.
 * Further tests open the coupon popup and the customer's statistics and walk through each way of
 * settling, chosen by pay type and total. Some tests change the order on the server through
 * outsideCall between opening and confirming, the way another device would, and expect the screen
 * to report it.
 */
package com.bravoro.erp.workspace.driver.statistical;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.driver.DriverTest;
import com.bravoro.erp.workspace.driver.payment.PaymentTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each test opens its own order number, so the saved quantities and settlements of one test do not
 * meet the orders of another.
 */
public class DeliveryOrderTest extends DriverTest {

    /** Taps the first cell of the table's row. */
    private static void tapRow(StatisticalTablesActivity order, int row) {
        // getChildAt only returns rows that are laid out, so this waits for the list to draw past
        // the wanted row. row is a child index, not an adapter position.
        waitFor(() -> tableRows(order).getChildCount() > row);
        click(firstClickable(tableRows(order).getChildAt(row)));
    }

    /** The line dialog of the order's first line. */
    private static TablesDialogActivity openFirstLine(StatisticalTablesActivity order) {
        // The first line's clickable cell starts the line dialog. That activity is built from the
        // recorded intent.
        tapRow(order, 0);
        return open(TablesDialogActivity.class, started(order));
    }

    /**
     * Depth-first and pre-order: the view itself wins if it has a click listener; otherwise the
     * first match among its children, in child order, is returned. Null means nothing in the
     * subtree is clickable.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Order 1001 has three lines, a coupon, points and freight, which together give a known amount
     * to pay.
     */
    @Test
    public void orderShowsItsHeaderLinesAndTotals() {
        StatisticalTablesActivity order = openOrder(1001, 5001, "3");
        assertEquals("福满楼饭店", text(order, R.id.tv_delivery_name));
        assertEquals("赵老板\t13700000101", text(order, R.id.tv_delivery_phone));
        assertEquals("朝阳区建国路88号", text(order, R.id.tv_delivery_address));
        // The adapter count is checked at once, but the row texts are checked only after waiting,
        // because the rows draw later.
        assertEquals(3, tableRows(order).getAdapter().getCount());
        waitFor(() -> visibleTexts(order).contains("东北大米"));
        assertTrue(visibleTexts(order).contains("8.00(kg)"));
        // 2 x 128.00 + 8 x 26.50 + 1 x 236.00 goods, less 20.00 coupon and 5.00 points, plus 10.00 freight.
        assertEquals("704.00\t元", text(order, R.id.tv_delivery_money_total));
        assertEquals("20.00\t元", text(order, R.id.tv_coupon_pay));
        assertEquals("5.00\t元", text(order, R.id.tv_points_pay));
        assertEquals("10.00\t元", text(order, R.id.tv_delivery_money));
        // Amount to pay: 704.00 − 20.00 − 5.00 + 10.00 = 689.00. Unlike the other totals, it has
        // no tab or unit after it.
        assertEquals("689.00", text(order, R.id.tv_should_pay));
    }

    @Test
    public void rejectAndLossOfALineAreSavedAndShown() {
        // The first line of order 1009 has 4 delivered, so a rejection of 1 is within range.
        StatisticalTablesActivity order = openOrder(1009, 5001, "3");
        TablesDialogActivity line = openFirstLine(order);
        assertEquals("东北大米", text(line, R.id.tv_goods_name));
        assertEquals("4", text(line, R.id.tv_goods_delivery));
        ((TextView) line.findViewById(R.id.et_goods_rejection)).setText("1");
        ((TextView) line.findViewById(R.id.et_goods_loss)).setText("");
        // The loss field is left blank, and the dialog still saves; a blank counts as no loss.
        click(line.findViewById(R.id.tv_goods_confirm));
        waitFor(line::isFinishing);
        // One of the four sacks of rice (128.00) is rejected: 960.00 - 128.00 of goods.
        waitFor(() -> text(order, R.id.tv_delivery_money_total).equals("832.00\t元"));
        // The rejected quantity shows in the table with its unit.
        assertTrue(visibleTexts(order).contains("1(袋)"));
    }

    @Test
    public void aQuantityAboveTheDeliveredOneIsRefused() {
        // A loss of 9 on order 1029's first line goes above its delivered quantity. The server
        // refuses it, and the dialog stays open.
        StatisticalTablesActivity order = openOrder(1029, 5001, "3");
        TablesDialogActivity line = openFirstLine(order);
        ((TextView) line.findViewById(R.id.et_goods_loss)).setText("9");
        click(line.findViewById(R.id.tv_goods_confirm));
        // Each call of superToast moves the looper on 100 ms, so this wait also gives the app's
        // delayed toast time to appear.
        waitFor(() -> "修改拒收或者损耗失败".equals(superToast()));
        assertTrue(!line.isFinishing());
    }

    @Test
    public void aFractionOfACountedProductIsRefused() {
        StatisticalTablesActivity order = openOrder(1009, 5001, "3");
        TablesDialogActivity line = openFirstLine(order);
        ((TextView) line.findViewById(R.id.et_goods_rejection)).setText("1.5");
        click(line.findViewById(R.id.tv_goods_confirm));
        // Checked without waiting: the screen refuses 1.5 on the click itself, before any request.
        assertEquals("请输入整数", ShadowToast.getTextOfLatestToast());
        assertTrue(!line.isFinishing());
    }

    @Test
    public void couponsAndPointsOfTheOrderPopUp() {
        StatisticalTablesActivity order = openOrder(1001, 5001, "3");
        TextView remarks = (TextView) order.findViewById(R.id.tv_remarks);
        // The remarks text holds a link span. Calling its onClick does what a tap on the link
        // would.
        ClickableSpan[] link = ((Spanned) remarks.getText()).getSpans(0, remarks.length(), ClickableSpan.class);
        link[0].onClick(remarks);
        CouponDialogActivity coupons = open(CouponDialogActivity.class, started(order));
        // Coupon summary: 500 used, 380 unused, 2 coupons in all, 1 returned. The list holds two
        // rows, one used and one returned.
        assertEquals("500", text(coupons, R.id.tv_coupon_used));
        assertEquals("380", text(coupons, R.id.tv_coupon_unUsed));
        assertEquals("2", text(coupons, R.id.tv_coupon_total));
        assertEquals("1", text(coupons, R.id.tv_coupon_back));
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.rv_coupon);
        assertEquals(2, list.getAdapter().getItemCount());
        waitFor(() -> visibleTexts(coupons).contains("#CC0071"));
        assertTrue(visibleTexts(coupons).contains("已使用"));
        assertTrue(visibleTexts(coupons).contains("已退还"));
        click(coupons.findViewById(R.id.iv_coupon_close));
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void theCustomersStatisticsAreShown() {
        StatisticalTablesActivity order = openOrder(1001, 5001, "3");
        // The customer panel opens the statistics screen for the order's customer.
        click(order.findViewById(R.id.ll_customer_details));
        StatisticalDetailsActivity customer = open(StatisticalDetailsActivity.class, started(order));
        waitFor(() -> text(customer, R.id.tv_custom_name).equals("C5001"));
        assertTrue(visibleTexts(customer).contains("福满楼饭店"));
        assertEquals("货到付款", text(customer, R.id.tv_pay_way));
        // Only the unit suffixes are checked for the monthly order count and the receipt rate.
        assertTrue(text(customer, R.id.tv_month_order_no).endsWith("单"));
        assertTrue(text(customer, R.id.tv_receipt_rate).endsWith("%"));
        assertEquals("李销售", text(customer, R.id.tv_manager_name));
    }

    @Test
    public void laterCollectionConfirmsTheDeliveryAndClosesTheOrder() {
        // Later collection confirms the delivery without taking money, and the order screen
        // closes.
        StatisticalTablesActivity order = openOrder(1005, 5001, "3");
        click(order.findViewById(R.id.tv_select_balance));
        tapInDialog(R.id.bt_delivery_later_collection);
        waitFor(order::isFinishing);
        // The order now waits for payment: the unpaid task list has it.
        waitFor(() -> {
            try {
                // Status 98 with limit 50 lists the unpaid tasks. outsideCall's checked exception
                // is rethrown unchecked, so each poll either answers or fails the test.
                return outsideCall("http://api.example/IADeliverOrder/GetRACustomerInfo?status=98&offset=0&limit=50").contains("RA001005");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void theSettlementFollowsThePayTypeAndTheTotal() {
        // Pay type 14: monthly settlement, done at once.
        StatisticalTablesActivity monthly = openOrder(1002, 5002, "3");
        click(monthly.findViewById(R.id.tv_select_balance));
        tapInDialog(R.id.bt_dialog_confirm);
        waitFor(monthly::isFinishing);
        assertEquals("送货完成", ShadowToast.getTextOfLatestToast());
        // A total of zero: zero pay, done at once.
        StatisticalTablesActivity zero = openOrder(1031, 5001, "3");
        // A zero amount to pay.
        assertEquals("0.00", text(zero, R.id.tv_should_pay));
        click(zero.findViewById(R.id.tv_select_balance));
        tapInDialog(R.id.bt_dialog_confirm);
        waitFor(zero::isFinishing);
        // Cash on delivery: the money is collected now, on the payment screen.
        StatisticalTablesActivity collect = openOrder(1013, 5001, "3");
        click(collect.findViewById(R.id.tv_select_balance));
        tapInDialog(R.id.bt_dialog_confirm);
        // Cash on delivery does not close the order here; it only starts the payment screen.
        assertEquals(PaymentTypeActivity.class.getName(), started(collect).getComponent().getClassName());
    }

    @Test
    public void anOrderAlreadyPaidIsNotConfirmedAgain() throws Exception {
        // Status 98: the order is delivered but waiting for payment. The outside call pays it
        // before the driver confirms.
        StatisticalTablesActivity order = openOrder(2002, 5004, "98");
        // Meanwhile the customer paid this order on another device.
        outsideCall("https://bgapi.example/IADeliverOrder/Payment?RASysNo=2002&CustomerAddressSysNo=50041"
                + "&CustomerServiceVersion=20021/1,20022/1,&Paytype=1");
        click(order.findViewById(R.id.tv_select_balance));
        tapInDialog(R.id.bt_dialog_confirm);
        // Two dialogs in turn: the first tap sends the settlement, and the second dialog holds the
        // server's answer that the order is already paid.
        assertTrue(tapInDialog(R.id.bt_dialog_confirm).contains("该笔订单已经支付，无需付款"));
        waitFor(order::isFinishing);
    }

    @Test
    public void aChangedOrderAsksForARefresh() throws Exception {
        StatisticalTablesActivity order = openOrder(1017, 5001, "3");
        // Meanwhile a line of this order changed on another device.
        outsideCall("http://api.erp.example/IADeliverOrder/SetProductInfo?RASysNo=1017&CustomerAddressSysNo=50011"
                + "&ProductKey=10171_301&RejectQuantity=1&LossQuantity=0");
        click(order.findViewById(R.id.tv_select_balance));
        tapInDialog(R.id.bt_dialog_confirm);
        assertTrue(tapInDialog(R.id.bt_dialog_confirm).contains("订单商品信息已变更"));
        // After the change notice is confirmed, the version-error toast tells the driver to
        // refresh.
        waitFor(() -> order.getString(R.string.version_error_info).equals(ShadowToast.getTextOfLatestToast()));
    }
}
