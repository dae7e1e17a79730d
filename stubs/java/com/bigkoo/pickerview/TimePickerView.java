// Stand-in for the Android-PickerView library (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Year / month / day / hour / minute wheels; 确定 reports the picked moment. */
public class TimePickerView extends BasePickerView {

    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    private final Calendar mTime = Calendar.getInstance();
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private boolean mCyclic;
    private OnTimeSelectListener mListener;

    /**
     * The type argument is not used and all five wheels always show; this matches the library only
     * for Type.ALL, the one value declared here.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
        mYear = addWheel();
        mMonth = addWheel();
        mDay = addWheel();
        mHour = addWheel();
        mMinute = addWheel();
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(mDay.getValue());
            }
        };
        mYear.setOnValueChangedListener(dayRange);
        mMonth.setOnValueChangedListener(dayRange);
    }

    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
    }

    public void setTime(Date date) {
        mTime.setTime(date == null ? new Date() : date);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onShow() {
        int year = Math.max(mStartYear, Math.min(mEndYear, mTime.get(Calendar.YEAR)));
        fill(mYear, numbers(mStartYear, mEndYear, "年"), year - mStartYear, mCyclic);
        fill(mMonth, numbers(1, 12, "月"), mTime.get(Calendar.MONTH), mCyclic);
        fillDays(mTime.get(Calendar.DAY_OF_MONTH));
        fill(mHour, numbers(0, 23, "时"), mTime.get(Calendar.HOUR_OF_DAY), mCyclic);
        fill(mMinute, numbers(0, 59, "分"), mTime.get(Calendar.MINUTE), mCyclic);
    }

    private void fillDays(int day) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mStartYear + mYear.getValue(), mMonth.getValue(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(mDay, numbers(1, days, "日"), Math.min(day, days) - 1, mCyclic);
    }

    private static String[] numbers(int from, int to, String unit) {
        String[] texts = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < texts.length; i++) {
            // The unit is part of each wheel text, as in 05月, whereas the library draws the unit
            // as a separate label beside the centre item.
            texts[i] = String.format(Locale.US, "%02d%s", from + i, unit);
        }
        return texts;
    }

    @Override
    protected void onConfirm() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(mStartYear + mYear.getValue(), mMonth.getValue(), mDay.getValue() + 1,
                mHour.getValue(), mMinute.getValue(), 0);
        mTime.setTime(picked.getTime());
        if (mListener != null) {
            mListener.onTimeSelect(picked.getTime());
        }
    }
}
