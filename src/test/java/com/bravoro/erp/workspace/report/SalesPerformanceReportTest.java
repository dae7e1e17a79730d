/*
 * Robolectric tests of the sales performance report screen, each opening it with
 * ReportScreens.open and waiting for the first 11 rows before acting. They cover the day and month
 * tabs with the drawer filter, the filter's refusal when the date or department is missing, header
 * sorting and paging with load more. State is read only through the table rows, the title date
 * text and the latest toast.
 */
package com.bravoro.erp.workspace.report;

import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.workspace.report.ui.SalesPerformanceReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.bravoro.erp.workspace.report.ReportScreens.find;
import static com.bravoro.erp.workspace.report.ReportScreens.rows;
import static com.bravoro.erp.workspace.report.ReportScreens.sorted;
import static com.bravoro.erp.workspace.report.ReportScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SalesPerformanceReportTest extends ServerTest {

    @Test
    public void dayAndMonthTabsAndTheDrawerFilter() {
        SalesPerformanceReportActivity a = ReportScreens.open(SalesPerformanceReportActivity.class, 100);
        waitFor(() -> rows(a).size() == 11);
        assertEquals("2026-12-14", text(a, R.id.tv_title_time));
        // Row 10, the last of the 11, is the totals row, labelled "合计" in its first cell.
        assertEquals("合计", rows(a).get(10).get(0));

        click(a, R.id.tv_report_month);
        waitFor(() -> text(a, R.id.tv_title_time).equals("2026-12月"));
        settle();
        ReportScreens.filter(a, "2026-11月");
        // ReportScreens.filter confirms the first department offered, which the drawer then shows
        // as "华东区上海一部".
        assertEquals("华东区上海一部", text(a, R.id.tv_department));
        waitFor(() -> text(a, R.id.tv_title_time).equals("2026-11月"));
        // The filtered month holds 5 rows.
        waitFor(() -> rows(a).size() == 5);
        assertEquals("张伟", rows(a).get(0).get(0));
    }

    @Test
    public void theFilterNeedsADateAndADepartment() {
        SalesPerformanceReportActivity a = ReportScreens.open(SalesPerformanceReportActivity.class, 100);
        waitFor(() -> rows(a).size() == 11);
        settle();
        click(a, R.id.iv_filter);
        // An empty drawer is refused with the date toast first; after a date is picked, the
        // department toast follows. The title date stays at 2026-12-14 because neither attempt
        // applied a filter.
        click(a, R.id.drawer_right);
        assertEquals("日期不能为空", ShadowToast.getTextOfLatestToast());
        ReportScreens.pickDate(a, "2026-12-13");
        click(a, R.id.drawer_right);
        assertEquals("部门不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-12-14", text(a, R.id.tv_title_time));
    }

    @Test
    public void aHeaderSortsOnTheServerExceptTheColumnsRefusedInTheDayReport() {
        SalesPerformanceReportActivity a = ReportScreens.open(SalesPerformanceReportActivity.class, 100);
        waitFor(() -> rows(a).size() == 11);
        TextView arrears = find(a.getWindow().getDecorView(), "累计欠款");
        click(arrears);
        settle();
        // "累计欠款" is one of the columns the day report refuses: the click leaves it with no
        // right-hand arrow drawable.
        assertNull(arrears.getCompoundDrawables()[2]);

        TextView amount = find(a.getWindow().getDecorView(), "订单金额");
        click(amount);
        // A first click sorts column 1 descending, and a second click on the same header flips it
        // to ascending.
        waitFor(() -> sorted(rows(a), 1, false));
        click(amount);
        waitFor(() -> sorted(rows(a), 1, true));
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilNoneIsLeft() {
        SalesPerformanceReportActivity a = ReportScreens.open(SalesPerformanceReportActivity.class, 100);
        waitFor(() -> rows(a).size() == 11);
        click(a, R.id.tv_load_more);
        waitFor(() -> rows(a).size() == 13);
        // After load more there are 13 rows, and the totals row is still last, at index 12.
        assertEquals("合计", rows(a).get(12).get(0));
        click(a, R.id.tv_load_more);
        // A further load more brings no rows and answers with the "没有更多数据" toast.
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
