/*
 * Lets the user pick one report date. initData reads the current date string from the launching
 * intent's ReportExtra and opens the calendar on that month in single-selection mode. When a day
 * is picked, the date is reformatted to zero-padded yyyy-MM-dd, posted as a ReportDateEvent on the
 * default EventBus, and the screen closes.
 */
package com.bravoro.erp.workspace.poform.report.ui;

import butterknife.Bind;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.util.TimeUtils;
import com.bravoro.erp.workspace.poform.report.model.event.ReportDateEvent;
import com.bravoro.erp.workspace.poform.report.model.extra.ReportExtra;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ReportDateActivity extends TitleBarActivity {
    @Bind(R.id.datepicker)
    DatePicker datepicker;
    private String time;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_report_date;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("选择日期");
    }

    @Override
    protected void initData() {
        super.initData();
        ReportExtra reportExtra = getExtraFromJumpIntent(ReportExtra.getExtraName());
        time = reportExtra.getTime();
        // The extra's time must be in yyyy-MM-dd form; its millis only decide which year and month
        // the picker opens on.
        long millis = TimeUtils.getMillis(time, "yyyy-MM-dd", false);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(millis);
        Calendar now = TimeUtils.getCalendar(curDate);
        // Calendar.MONTH is zero-based, so a March date yields 2 and the picker is given 3.
        datepicker.setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        datepicker.setMode(DPMode.SINGLE);
        datepicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                // The picker reports an unpadded yyyy-M-d string; parsing it and formatting again
                // pads the month and day, so month 3 day 5 comes out as 03 and 05, the same
                // pattern initData expects.
                String formatDate = TimeUtils.getFormatDate(TimeUtils.getMillis(date, "yyyy-M-d", false), "yyyy-MM-dd");
                ReportDateEvent event = new ReportDateEvent(formatDate);
                EventBus.getDefault().post(event);
                // Closing right after posting makes a single pick end the screen.
                finish();
            }
        });
    }
}
