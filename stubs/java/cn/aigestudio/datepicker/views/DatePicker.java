// Stand-in for the aigestudio DatePicker library (not served by any registry): only the members this app calls.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import cn.aigestudio.datepicker.cons.DPMode;

/**
 * A month calendar with previous / next month arrows. In SINGLE mode a tapped day is reported as
 * "yyyy-M-d" (no padding, e.g. 2024-3-5).
 */
public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView mTitle;
    private final TextView[] mDays = new TextView[42];
    private int mYear;
    private int mMonth;
    private DPMode mMode = DPMode.SINGLE;
    private OnDatePickedListener mListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = row();
        TextView prev = cell("<", pad);
        TextView next = cell(">", pad);
        mTitle = cell("", pad);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
            }
        });
        bar.addView(prev, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5));
        bar.addView(next, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout week = row();
        for (String name : WEEK) {
            week.addView(cell(name, pad), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                final TextView day = cell("", pad);
                day.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.isEnabled()) {
                            pick((Integer) v.getTag());
                        }
                    }
                });
                mDays[r * 7 + c] = day;
                line.addView(day, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        Calendar now = Calendar.getInstance();
        showMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text, int pad) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.BLACK);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }

    /** Shows the month; month is 1-based. */
    public void setDate(int year, int month) {
        showMonth(year, month);
    }

    public void setMode(DPMode mode) {
        mMode = mode;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        mListener = listener;
    }

    private void showMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        mTitle.setText(year + "年" + month + "月");
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mDays.length; i++) {
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= days;
            mDays[i].setText(inMonth ? String.valueOf(day) : "");
            mDays[i].setTag(day);
            mDays[i].setEnabled(inMonth);
            mDays[i].setClickable(inMonth);
        }
    }

    private void pick(int day) {
        if (mMode == DPMode.SINGLE && mListener != null) {
            mListener.onDatePicked(mYear + "-" + mMonth + "-" + day);
        }
    }
}
