/*
 * Shows a single-choice calendar opened on the month of a date passed in by the caller. When a day
 * is picked, it posts that day as a yyyy-MM-dd string inside a DateSelectEvent on the default
 * EventBus and then closes.
 */
package com.bravoro.erp.workspace.sale;

import butterknife.Bind;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.DateSelectEvent;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DateSelectActivity extends TitleBarActivity {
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
        // The time extra must follow the yyyy-MM-dd pattern, because that pattern is used to parse
        // it into milliseconds.
        time = getIntent().getStringExtra("time");
        long lastDayMillis=TimeUtils.getMillis(time,"yyyy-MM-dd",false);
        Date curDate = new Date(lastDayMillis);
        Calendar calendar=TimeUtils.getCalendar(curDate);
        // Calendar.MONTH counts from zero while the picker takes a one-based month, so a month
        // index of 2 is passed as 3.
        datepicker.setDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1);
        datepicker.setMode(DPMode.SINGLE);// 模式 SINGLE - 单选；MULTIPLE - 多选；RANGE - 选择范围
        datepicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                // The picker reports unpadded year-month-day text, so it is parsed with yyyy-M-d
                // and reformatted with padding, which turns month 3 day 5 into 03 and 05 to match
                // the caller's format.
                String selectTime=TimeUtils.getFormatDate(TimeUtils.getMillis(date, "yyyy-M-d", false), "yyyy-MM-dd");
                DateSelectEvent event=new DateSelectEvent(selectTime);

                EventBus.getDefault().post(event);
                // Finishing right after the post closes the screen on the first pick.
                finish();
            }
        });


        }
}
