/*
 * Runs the driver's task lists end to end against the test server. A delivery screen opened for
 * module 1 pages through its waiting tasks, switches to the unpaid and delivered tabs and picks an
 * earlier day. A driver who logs in with an SMS code lands on the home list, sees a
 * pull-to-refresh drop a task that was delivered elsewhere, opens an order from a row and logs
 * out. Most list checks compare the adapter's size with the number that count reads from a tab
 * label, so the label and the loaded rows must agree.
 */
package com.bravoro.erp.workspace.driver.delivery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.driver.DriverTest;
import com.bravoro.erp.workspace.driver.statistical.StatisticalTablesActivity;
import com.bravoro.erp.workspace.home.LongRunningService;
import com.bravoro.erp.workspace.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeliveryListTest extends DriverTest {

    /**
     * Takes the first run of digits inside brackets: a label ending "(37)" gives 37. A label with
     * no such run fails the test, with the label as the message, instead of being read as zero.
     */
    private static int count(String label) {
        Matcher m = Pattern.compile("\\((\\d+)\\)").matcher(label);
        assertTrue(label, m.find());
        return Integer.parseInt(m.group(1));
    }

    /**
     * Module code 1 with ht380k false opens the plain delivery list. Its first page holds 20 rows.
     */
    @Test
    public void moduleOneShowsTheTabsTheDeliveredDaysAndLoadsMore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryActivity.class)
                .putExtra("moduleCode", 1).putExtra("ht380k", false);
        DeliveryActivity a = open(DeliveryActivity.class, intent);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_goods);
        // A waiting count above 20 on the next lines proves that a second page exists for the
        // scroll to load.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        int waiting = count(text(a, R.id.goods_list_rb_undelivery));
        assertTrue(waiting > 20);
        assertTrue(visibleTexts(a).contains("RA001001"));

        // Scrolling to the end asks for the next page (offset 20).
        list.smoothScrollToPosition(19);
        // Three idle seconds let the scroll finish and the load-more request run. The adapter must
        // then hold every waiting task, so the second page has to bring all the rest.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> list.getAdapter().getItemCount() == waiting);

        click(a.findViewById(R.id.rb_delivery_unpaid));
        // The prefix appears only once the server has answered, so the count read on the next line
        // is the unpaid total and not an empty or stale label.
        waitFor(() -> text(a, R.id.rb_delivery_unpaid).startsWith("待支付("));
        waitFor(() -> list.getAdapter().getItemCount() == count(text(a, R.id.rb_delivery_unpaid)));

        // The delivered tab shows today and the six days before, from the server's clock.
        click(a.findViewById(R.id.goods_list_rb_deliveryed));
        waitFor(() -> text(a, R.id.rb_currdate).length() > 0 && list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.hs_date_list).getVisibility());
        // One day in milliseconds (86,400,000), as a long. Six of them go back from now to the
        // oldest history button.
        long day = 24L * 3600 * 1000;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The expected dates come from the test JVM's own clock, so it and the server must agree
        // on the current date.
        assertEquals(format.format(new Date()), text(a, R.id.rb_currdate));
        assertEquals(format.format(new Date(System.currentTimeMillis() - 6 * day)), text(a, R.id.rb_history_date6));
        click(a.findViewById(R.id.rb_history_date1));
        // The day before today must hold exactly two orders, RA003002 and RA003009.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && visibleTexts(a).contains("RA003002"));
        assertTrue(visibleTexts(a).contains("RA003009"));
    }

    /**
     * Logs in as a driver with a verification code instead of opening the home screen directly.
     * The later checks therefore also cover the session that this login creates.
     */
    @Test
    public void driverHomeRefreshesOpensAnOrderAndLogsOut() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login.findViewById(R.id.btn_login_driver));
        ((TextView) login.findViewById(R.id.et_login_number)).setText("13800000001");
        click(login.findViewById(R.id.btn_verification));
        // The server leaves the code it sent in a system property named after the phone number.
        // Both it and the sync label must be present before the code is typed.
        waitFor(() -> System.getProperty("erp.sms.13800000001") != null && text(login, R.id.tv_login_sync).length() > 0);
        ((TextView) login.findViewById(R.id.et_login_code)).setText(System.getProperty("erp.sms.13800000001"));
        click(login.findViewById(R.id.btn_login));
        // The login screen only records the intent for the home screen, so the home activity is
        // built from that intent.
        DeliveryActivityNew home = open(DeliveryActivityNew.class, started(login));
        // The driver's position is recorded while the home screen is up.
        assertEquals(LongRunningService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_goods);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Snapshot of the waiting count, taken before the outside confirmation changes it.
        int waiting = count(text(home, R.id.goods_list_rb_undelivery));
        // Meanwhile an order is delivered from another device; a pull on the list shows one task less.
        outsideCall("http://api.erp.example/IADeliverOrder/ConfirmPayment?RASysNo=1030&CustomerAddressSysNo=50021"
                + "&CustomerServiceVersion=10301/1,10302/1,10303/1,&PayOpt=5");
        pullToRefresh(home.findViewById(R.id.pf_goods_ptr_frame));
        // Exactly one fewer: the refresh must reflect only the order confirmed from the other
        // device.
        waitFor(() -> count(text(home, R.id.goods_list_rb_undelivery)) == waiting - 1);

        // The first row's intent carries its ids as strings. 50011 is what openOrder derives for
        // customer 5001 (5001 × 10 + 1), so the row and the helper open the same order.
        click(list.getChildAt(0));
        Intent order = started(home);
        assertEquals(StatisticalTablesActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra("RASysNo"));
        assertEquals("50011", order.getStringExtra("CustomerAddressSysNo"));
        assertEquals("3", order.getStringExtra("status"));

        // Logging out asks for confirmation first.
        click(home.findViewById(R.id.driver_exit));
        tapInDialog(R.id.bt_dialog_confirm);
        // Each poll takes the next recorded intent, so intents for other screens are skipped until
        // the login screen's turns up.
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
    }
}
