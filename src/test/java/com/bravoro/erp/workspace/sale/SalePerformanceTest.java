/*
 * Robolectric tests of the salesman performance screen, whose today and month tabs are fragments
 * in the screen's fragment manager. open builds the screen from AreaCalls.module with code 34;
 * todayList and amounts read the first tab's RecyclerView and the amount of each laid-out row. The
 * first test checks the initial load and order, the toggle to ascending, paging to 22 salesmen,
 * the month tab and an empty next day. The second checks the date arrows, the department filter
 * and a row tap that opens the customer performance screen.
 */
package com.bravoro.erp.workspace.sale;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.home.AreaCalls;
import com.bravoro.erp.util.DateUtils;
import com.bravoro.erp.workspace.customer.CtmPerformanceActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the lists lay out their rows. */
@Config(qualifiers = "w360dp-h1600dp")
public class SalePerformanceTest extends ServerTest {

    private static SalePerformanceActivity open() {
        return Robolectric.buildActivity(SalePerformanceActivity.class,
                AreaCalls.module(SalePerformanceActivity.class, 34)).setup().get();
    }

    /** The "今日" tab's list (the first page's fragment). */
    private static RecyclerView todayList(SalePerformanceActivity screen) {
        // Fragment 0 is the today tab; its view must already exist, so this is only called after
        // setup.
        return screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.workspace_sale_rcv);
    }

    private static List<Double> amounts(RecyclerView list) {
        List<Double> amounts = new ArrayList<>();
        // Reads child views, so only rows laid out on screen are counted, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each amount text ends in "元", which is removed before parsing; "12.50元" becomes
            // 12.5.
            amounts.add(Double.parseDouble(AreaCalls.text(list.getChildAt(i), R.id.today_amount).replace("元", "")));
        }
        return amounts;
    }

    @Test
    public void salesmenLoadSortAndPage() {
        SalePerformanceActivity screen = open();
        RecyclerView list = todayList(screen);
        // The first page holds 20 salesmen.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        String total = ((TextView) screen.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.workspace_sale_total_amount)).getText().toString();
        // The total must be digits, a point, exactly two decimals, then "元"; the text itself is
        // the assertion message on failure.
        assertTrue(total, total.matches("\\d+\\.\\d{2}元"));
        List<Double> down = amounts(list);
        // The initial order is descending by amount, with a top amount above zero.
        assertTrue(down.get(0) >= down.get(down.size() - 1) && down.get(0) > 0);

        // the amount header toggles to ascending (sort code "1")
        click(screen.findViewById(R.id.workspace_sale_amount_rl));
        // Ascending order puts a 0.0 amount first.
        waitFor(() -> amounts(list).get(0) == 0.0);

        // scrolled to the end, the second page brings the last 2 of the 22 salesmen
        list.scrollToPosition(19);
        // 20 from the first page plus 2 from the second gives 22.
        waitFor(() -> list.getAdapter().getItemCount() == 22);

        // the month tab: this month against the last
        View monthTab = screen.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView month = monthTab.findViewById(R.id.workspace_sale_rcv);
        // The month list is awaited through its laid-out children, not its adapter count.
        waitFor(() -> month.getChildCount() > 0);
        assertEquals(DateUtils.getCurrentMonth(),
                ((TextView) monthTab.findViewById(R.id.workspace_static_date_current_time)).getText().toString());
        assertEquals("上月", AreaCalls.text(month.getChildAt(0), R.id.workspace_performance_right));
        AreaCalls.pickMonthTwice(monthTab);
        // Picking a month twice ends back on the current month.
        assertEquals(DateUtils.getCurrentMonth(), AreaCalls.text(monthTab, R.id.workspace_static_date_current_time));

        // tomorrow has no report yet: no rows, and totals of nothing
        click(screen.findViewById(R.id.workspace_static_date_right_arrow));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The total is looked up from the list's root view, and even with no rows it keeps two
        // decimals, "0.00元".
        assertEquals("0.00元", AreaCalls.text(list.getRootView(), R.id.workspace_sale_total_amount));
    }

    @Test
    public void dateArrowsDepartmentFilterAndRowTap() {
        SalePerformanceActivity screen = open();
        RecyclerView list = todayList(screen);
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        TextView total = screen.findViewById(R.id.workspace_sale_total_amount);
        String todays = total.getText().toString();
        click(screen.findViewById(R.id.workspace_static_date_left_arrow));
        TextView day = screen.findViewById(R.id.workspace_static_date_current_time);
        // The left arrow moves the shown day back by one from the current time.
        assertEquals(DateUtils.getBeforeCurrentTimeDay(DateUtils.getCurrentTime(), 1), day.getText().toString());
        // yesterday's answer (another total) first: coming after the filtered one, it would replace it
        waitFor(() -> !todays.contentEquals(total.getText()));

        // filter: the picker's first choice is 销售部 / 华东区 / 上海组, six salesmen
        click(screen.findViewById(R.id.fl_titlebar_right));
        // the picker is there once the departments have come
        waitFor(() -> {
            // The tap is inside the condition, so it is retried on each check; a tap made before
            // the departments arrive shows no "部门选择" picker.
            click(screen.findViewById(R.id.workspace_drawer_content_tv));
            return AreaCalls.shows(screen, "部门选择");
        });
        AreaCalls.clickText(screen, "确定");
        // Confirming the first choice shows its deepest level, "上海组", in the drawer.
        assertEquals("上海组", ((TextView) screen.findViewById(R.id.workspace_drawer_content_tv)).getText().toString());
        click(screen.findViewById(R.id.workspace_drawer_bottom_right));
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        // The tap goes to the item view inside the row found by the name "张伟".
        click(AreaCalls.row(list, "张伟").findViewById(R.id.workspace_performance_item));
        Intent customers = shadowOf(screen).getNextStartedActivity();
        assertEquals(CtmPerformanceActivity.class.getName(), customers.getComponent().getClassName());
        // The salesman's id travels in the lowercase "salesmansysno" extra; for "张伟" it is "501".
        assertEquals("501", customers.getStringExtra("salesmansysno"));
    }
}
