/*
 * Tests the department performance screen of module 33. Tapping a department replaces the list
 * with its sub-departments, and the title-bar back climbs one level per press before it closes the
 * screen. A department without sub-departments gives a toast instead, and the drawer's
 * customer-type tags filter the totals. Today's list is in the first fragment and the month tab in
 * the second. The filter test asks the report endpoint for the filtered totals itself, then waits
 * for the screen to show the same text.
 */
package com.bravoro.erp.workspace.department;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.home.AreaCalls;
import com.bravoro.erp.util.DateUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen, so the lists lay out their rows. */
@Config(qualifiers = "w360dp-h1600dp")
public class DptPerformanceTest extends ServerTest {

    @Test
    public void drillsIntoSubDepartmentsAndBackOut() {
        DptPerformanceActivity screen = Robolectric.buildActivity(DptPerformanceActivity.class,
                AreaCalls.module(DptPerformanceActivity.class, 33)).setup().get();
        // Today's list is taken from the first fragment, so it relies on that tab being added
        // first.
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.workspace_dpt_rcv);
        waitFor(() -> AreaCalls.hasText(list, "销售部") && AreaCalls.hasText(list, "直营部"));

        // 销售部 opens to 华东区 and 华南区, and 华东区 opens to 上海组.
        click(AreaCalls.row(list, "销售部").findViewById(R.id.workspace_performance_item));
        waitFor(() -> AreaCalls.hasText(list, "华东区") && AreaCalls.hasText(list, "华南区"));
        click(AreaCalls.row(list, "华东区").findViewById(R.id.workspace_performance_item));
        waitFor(() -> AreaCalls.hasText(list, "上海组"));

        // the title bar's back goes up one level at a time, then leaves the screen
        click(screen.findViewById(R.id.iv_titlebar_navi_back));
        // The first back shows 销售部's children again (华南区), and the second shows the top level
        // (直营部).
        waitFor(() -> AreaCalls.hasText(list, "华南区"));
        click(screen.findViewById(R.id.iv_titlebar_navi_back));
        waitFor(() -> AreaCalls.hasText(list, "直营部"));
        // At the top level the screen must still be open, so back has only gone up levels so far.
        assertFalse(screen.isFinishing());

        // tomorrow has no report yet: no rows, and totals of nothing
        click(screen.findViewById(R.id.workspace_static_date_right_arrow));
        // The next day has no report, so the list empties.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("0.00元", AreaCalls.text(list.getRootView(), R.id.workspace_sale_total_amount));
        click(screen.findViewById(R.id.iv_titlebar_navi_back));
        // Back at the top level finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDepartmentWithoutSubDepartmentsSaysSo() {
        DptPerformanceActivity screen = Robolectric.buildActivity(DptPerformanceActivity.class,
                AreaCalls.module(DptPerformanceActivity.class, 33)).setup().get();
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.workspace_dpt_rcv);
        waitFor(() -> AreaCalls.hasText(list, "直营部"));
        click(AreaCalls.row(list, "直营部").findViewById(R.id.workspace_performance_item));
        waitFor(() -> AreaCalls.hasText(list, "门店组"));
        click(AreaCalls.row(list, "门店组").findViewById(R.id.workspace_performance_item));
        // 门店组 has no sub-departments, so tapping it shows this toast and the list stays as it is.
        assertEquals("没有下一层了", ShadowToast.getTextOfLatestToast());

        View monthTab = screen.getSupportFragmentManager().getFragments().get(1).getView();
        AreaCalls.pickMonthTwice(monthTab);
        // After the month is picked twice, the month tab must show the current month.
        assertEquals(DateUtils.getCurrentMonth(), AreaCalls.text(monthTab, R.id.workspace_static_date_current_time));
    }

    @Test
    public void theDrawerFiltersByCustomerType() throws Exception {
        DptPerformanceActivity screen = Robolectric.buildActivity(DptPerformanceActivity.class,
                AreaCalls.module(DptPerformanceActivity.class, 33)).setup().get();
        View todayTab = screen.getSupportFragmentManager().getFragments().get(0).getView();
        String day = AreaCalls.text(todayTab, R.id.workspace_static_date_current_time);
        // Asks for page 1 of the report for the day on screen, with the query the screen should
        // send once the two tags below are toggled, and reads its totals.
        JsonObject total = AreaCalls.get("https://reports-api.example/IReport/GetDeptSalesPerformance", "PageIndex", "1",
                "RType", "1", "Time", day, "CustomerType", "0,3").getAsJsonObject("data").getAsJsonObject("totaldata");
        // The expected text is the amount followed by its unit, as the total field shows it.
        String filtered = total.get("salesamt").getAsString() + total.get("amountunit").getAsString();
        // The tags load from the server, so the test waits until 批发 is among them before opening
        // the drawer.
        waitFor(() -> AreaCalls.hasText(screen.findViewById(R.id.workspace_dpt_source_tags), "批发"));

        click(screen.findViewById(R.id.fl_titlebar_right));
        // the drawer slides in only as it is drawn, which tests don't do: its tags are tapped as they are
        tapTag(screen, "便利店");
        tapTag(screen, "批发");
        click(screen.findViewById(R.id.workspace_drawer_bottom_right));
        waitFor(() -> filtered.equals(AreaCalls.text(todayTab, R.id.workspace_sale_total_amount)));
    }

    /**
     * The tags sit in rows of views; each tag's childView is compared with the text and tapped on
     * a match, so every tag with that text is toggled, not just the first.
     */
    private static void tapTag(DptPerformanceActivity screen, String text) {
        ViewGroup tags = screen.findViewById(R.id.workspace_dpt_source_tags);
        for (int row = 0; row < tags.getChildCount(); row++) {
            for (int i = 0; i < ((ViewGroup) tags.getChildAt(row)).getChildCount(); i++) {
                View tag = ((ViewGroup) tags.getChildAt(row)).getChildAt(i).findViewById(R.id.childView);
                if (text.contentEquals(((TextView) tag).getText())) {
                    click(tag);
                }
            }
        }
    }
}
