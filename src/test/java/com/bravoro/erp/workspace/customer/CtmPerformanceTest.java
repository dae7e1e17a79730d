/*
 * Tests the customer performance screen opened as workspace module 35 and as a salesman's customer
 * list, and the screen of one customer's products for a day. Today's list lives in the first
 * fragment and the month tab in the second. The drawer's phone field and confirm button filter the
 * list, and tapping a customer starts the detail with the salesman and customer address numbers as
 * string extras. The other tests give such extras to the detail screen directly. Every empty
 * result must show a total of "0.00元".
 */
package com.bravoro.erp.workspace.customer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.home.AreaCalls;
import com.bravoro.erp.util.DateUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the lists lay out their rows. */
@Config(qualifiers = "w360dp-h1600dp")
public class CtmPerformanceTest extends ServerTest {

    /**
     * Reads the list from the first fragment the manager holds, so it relies on today's tab being
     * added first.
     */
    private static RecyclerView todayList(CtmPerformanceActivity screen) {
        return screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.workspace_ctm_rcv);
    }

    @Test
    public void customersFilteredFromTheDrawerOpenTheirProducts() {
        CtmPerformanceActivity screen = Robolectric.buildActivity(CtmPerformanceActivity.class,
                AreaCalls.module(CtmPerformanceActivity.class, 35)).setup().get();
        RecyclerView list = todayList(screen);
        // Unfiltered, today's list holds 20 customers.
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        ((EditText) screen.findViewById(R.id.workspace_drawer_phone_edt)).setText("13800000101");
        // The drawer's confirm button applies the phone filter to the list.
        click(screen.findViewById(R.id.workspace_drawer_bottom_right));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        waitFor(() -> visibleTexts(screen).contains("好邻居便利店"));

        click(AreaCalls.row(list, "好邻居便利店").findViewById(R.id.workspace_ctm_item));
        Intent products = shadowOf(screen).getNextStartedActivity();
        // Both numbers come as strings, so the detail screen must read them with getStringExtra.
        assertEquals("501", products.getStringExtra("salesmanSysNo"));
        assertEquals("9001", products.getStringExtra("customerAddressSysNo"));

        // a search that finds nothing has totals of nothing
        ((EditText) screen.findViewById(R.id.workspace_drawer_phone_edt)).setText("13900000000");
        click(screen.findViewById(R.id.workspace_drawer_bottom_right));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The total sits outside the list, so it is looked up from the list's root view.
        assertEquals("0.00元", AreaCalls.text(list.getRootView(), R.id.workspace_sale_total_amount));
    }

    @Test
    public void aSalesmansCustomersWithoutTheFilter() {
        // The screen is opened with a lowercase "salesmansysno" extra and no module code, as the
        // salesman's screen opens it.
        Intent fromSalesman = new Intent(RuntimeEnvironment.getApplication(), CtmPerformanceActivity.class)
                .putExtra("salesmansysno", "502");
        CtmPerformanceActivity screen = Robolectric.buildActivity(CtmPerformanceActivity.class, fromSalesman).setup().get();
        RecyclerView list = todayList(screen);
        // 502 serves customers 9002 and 9014
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(screen).contains("全家福超市"));
        // The title-bar right button that opens the drawer is hidden when the screen is opened for
        // one salesman.
        assertFalse(screen.findViewById(R.id.iv_titlebar_right).isShown());

        // The second fragment is the month tab, whose month picker is picked twice and must end on
        // the current month.
        View monthTab = screen.getSupportFragmentManager().getFragments().get(1).getView();
        AreaCalls.pickMonthTwice(monthTab);
        assertEquals(DateUtils.getCurrentMonth(), AreaCalls.text(monthTab, R.id.workspace_static_date_current_time));
    }

    @Test
    public void aCustomersOrderedProductsOfTheDay() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CtmDetailActivity.class)
                .putExtra("salesmanSysNo", "501").putExtra("customerAddressSysNo", "9001");
        CtmDetailActivity screen = Robolectric.buildActivity(CtmDetailActivity.class, detail).setup().get();
        RecyclerView list = screen.findViewById(R.id.workspace_ctm_detail_rcv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        TextView total = screen.findViewById(R.id.workspace_ctm_detail_amount);
        // The total must be digits with two decimals followed by 元, such as "128.50元"; the message
        // is the text itself.
        assertTrue(total.getText().toString(), total.getText().toString().matches("\\d+\\.\\d{2}元"));

        // the next day has no orders, and totals of nothing
        click(screen.findViewById(R.id.workspace_static_date_right_arrow));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("0.00元", total.getText().toString());
    }
}
