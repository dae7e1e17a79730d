/*
 * Lets the user pick one date for the filter screen and sends it back. initData reads from the
 * CalendarExtra which date is being chosen, then opens a single-selection picker on the current
 * month. When a date is picked, it converts the date to yyyy-MM-dd, posts it with that date type
 * as a CalendarEvent on the default EventBus, and closes the screen.
 */
package com.bravoro.erp.workspace.purchasing.filter.calendar;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.util.TimeUtils;
import com.bravoro.erp.workspace.purchasing.filter.model.extra.CalendarExtra;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 筛选界面的日期选择: 选中的日期以 yyyy-MM-dd 通过 CalendarEvent 返回, resId 为 CalendarExtra 的 dateType
 */
public class CalendarActivity extends TitleBarActivity {

    private int dateType;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("选择日期");
    }

    @Override
    protected void initData() {
        super.initData();
        CalendarExtra extra = getExtraFromJumpIntent(CalendarExtra.getExtraName());
        // Without an extra the event carries -1, which is neither the start-date type 0 nor the
        // end-date type 1.
        dateType = extra == null ? -1 : extra.getDateType();
        Calendar now = Calendar.getInstance();
        DatePicker datePicker = (DatePicker) findViewById(R.id.datepicker);
        // Calendar.MONTH counts from 0 but the picker takes 1 to 12, so October, read as 9, is
        // passed as 10.
        datePicker.setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        datePicker.setMode(DPMode.SINGLE);
        datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                // 选择器给出 yyyy-M-d, 转成 yyyy-MM-dd
                String formatDate = TimeUtils.getFormatDate(TimeUtils.getMillis(date, "yyyy-M-d", false), "yyyy-MM-dd");
                // The event is posted before finish, so the screen that opened the picker receives
                // it as this one closes.
                EventBus.getDefault().post(new CalendarEvent(dateType, formatDate));
                finish();
            }
        });
    }
}
