/*
 * Checks the product performance reports for a self-support login. The daily report (module 22)
 * steps back a day and takes a date from the calendar screen. The monthly report (module 23) is
 * narrowed to one product kind in its filter drawer and then set to the current month with the
 * picker.
 */
package com.bravoro.erp.workspace.poform;

import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.workspace.poform.report.ui.PoReportActivity;
import com.bravoro.erp.workspace.poform.report.ui.ReportDateActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PoReportTest extends PoFormScreens {

    private static String text(PoReportActivity report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyReportStepsBackADayAndOpensTheCalendar() {
        // The login type is set before the screen is built, so the report opens for self-support.
        MemoryData.setLoginType(PoReportActivity.SUPPORT_SELF);
        PoReportActivity report = open(PoReportActivity.class, module(PoReportActivity.class, 22));
        waitText(report, "红富士苹果");
        assertTrue(texts(report).contains("商品业绩日报"));
        // Stock-in is shown as boxes then amount, and gross margin as amount then percentage.
        assertEquals("32箱1625.0元", text(report, R.id.tv_po_report_ruku));
        assertEquals("92.0元5.92%", text(report, R.id.tv_po_report_maoli));

        // The day before has a different product set, so the apple line disappears.
        click(report, R.id.iv_left_arrow);
        waitText(report, "东北大米");
        assertFalse(texts(report).contains("红富士苹果"));

        click(report, R.id.ll_current_time);
        ReportDateActivity calendar = follow(report, ReportDateActivity.class);
        // Tapping day 1 closes the calendar and hands the date back to the report.
        tap(calendar, "1");
        assertTrue(calendar.isFinishing());
        // The report was stepped back a day, so the month is taken from yesterday. For example, on
        // 03-01 yesterday is in February, and the shown date becomes 02-01.
        String month = new SimpleDateFormat("MM").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(month + "-01", text(report, R.id.tv_current_time));
    }

    @Test
    public void monthlyReportFiltersByProductKind() {
        MemoryData.setLoginType(PoReportActivity.SUPPORT_SELF);
        PoReportActivity report = open(PoReportActivity.class, module(PoReportActivity.class, 23));
        waitText(report, "红富士苹果");
        assertTrue(texts(report).contains("商品业绩月报"));
        assertTrue(texts(report).contains("直采牛奶"));

        click(report, R.id.fl_titlebar_right);
        // The kind tags sit in the closed drawer, so they are searched among views not shown.
        find(report.findViewById(R.id.tags_po_report_kind), "入驻", false).performClick();
        click(report, R.id.drawer_right);
        waitFor(() -> !texts(report).contains("红富士苹果"));
        assertTrue(texts(report).contains("直采牛奶"));
        // With only that kind selected, the margin shows as a dash.
        assertEquals("-", text(report, R.id.tv_po_report_maoli));

        // The month is read before the picker opens. Confirming without scrolling sets the current
        // month with a 月 suffix.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        click(report, R.id.ll_current_time);
        click(report, R.id.tv_picker_view);
        assertEquals(month + "月", text(report, R.id.tv_current_time));
    }
}
