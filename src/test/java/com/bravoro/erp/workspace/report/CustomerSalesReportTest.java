/*
 * Robolectric test of the customer sales report screen, opened through ReportScreens.open and
 * checked through its table rows and title date. It walks in a fixed order through the day tab,
 * the month tab, the drawer filter back one month, two header clicks and load more. Each step is
 * awaited before the next, since the table and title change after each tap.
 */
package com.bravoro.erp.workspace.report;

import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.workspace.report.ui.CustomerSalesReportActivity;

import org.junit.Test;

import static com.bravoro.erp.workspace.report.ReportScreens.find;
import static com.bravoro.erp.workspace.report.ReportScreens.rows;
import static com.bravoro.erp.workspace.report.ReportScreens.sorted;
import static com.bravoro.erp.workspace.report.ReportScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CustomerSalesReportTest extends ServerTest {

    @Test
    public void tabsFilterSortAndLoadMore() {
        CustomerSalesReportActivity a = ReportScreens.open(CustomerSalesReportActivity.class, 400);
        // 11 rows, the last being the totals row, as ReportScreens.rows returns them.
        waitFor(() -> rows(a).size() == 11);
        assertEquals("2026-12-14", text(a, R.id.tv_title_time));

        click(a, R.id.tv_report_month);
        waitFor(() -> text(a, R.id.tv_title_time).equals("2026-12月"));
        settle();
        ReportScreens.filter(a, "2026-11月");
        waitFor(() -> text(a, R.id.tv_title_time).equals("2026-11月") && rows(a).size() == 5);
        assertEquals("张记便利店", rows(a).get(0).get(1));

        TextView name = find(a.getWindow().getDecorView(), "客户名称");
        click(name);
        settle();
        // After a click, the customer-name header has no right-hand drawable, so that column shows
        // no sort arrow.
        assertNull(name.getCompoundDrawables()[2]);
        TextView sortBy = find(a.getWindow().getDecorView(), "订购金额");
        click(sortBy);
        // A first click sorts column 4 in descending order; sorted leaves out the totals row.
        waitFor(() -> sorted(rows(a), 4, false));

        click(a, R.id.tv_report_day);
        waitFor(() -> text(a, R.id.tv_title_time).equals("2026-12-14") && rows(a).size() == 11);
        click(a, R.id.tv_load_more);
        // Load more adds 2 rows to the 11, for 13 in all.
        waitFor(() -> rows(a).size() == 13);
    }
}
