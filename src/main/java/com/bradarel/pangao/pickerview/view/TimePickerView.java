/*
 * Shows three wheels (year 1900 to 2100, month 1 to 12, and day) and converts their positions to
 * and from a date. Each wheel's value is an index from zero. The year is 1900 plus its index, and
 * the month index is the Calendar month, so only the day index needs one added. Moving the year or
 * month wheel rebuilds the day wheel for that month's length, and setTime and onSubmit translate
 * between a Date and the three indexes.
 */
package com.bradarel.pangao.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bradarel.pangao.pickerview.adapter.NumericWheelAdapter;
import com.bradarel.pangao.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker with year, month and day wheels; confirm reports the chosen day at 00:00.
 */
public class TimePickerView extends BasePickerView {
    public enum Type {
        YEAR_MONTH_DAY
    }

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private final NumberPicker wvYear;
    private final NumberPicker wvMonth;
    private final NumberPicker wvDay;
    private boolean cyclic;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        // The number of days follows the chosen year and month.
        OnItemSelectedListener dayUpdater = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wvYear = addWheel(dayUpdater);
        wvMonth = addWheel(dayUpdater);
        wvDay = addWheel(null);
        setAdapter(wvYear, new NumericWheelAdapter(START_YEAR, END_YEAR), cyclic);
        setAdapter(wvMonth, new NumericWheelAdapter(1, 12), cyclic);
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Example: year index 100 and month index 1 give February 2000, whose actual maximum of 29
        // becomes the last day on the wheel.
        calendar.set(START_YEAR + wvYear.getValue(), wvMonth.getValue(), 1);
        setAdapter(wvDay, new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)), cyclic);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        wvYear.setValue(calendar.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setValue(calendar.get(Calendar.MONTH));
        // The day wheel is rebuilt for the new month before the day is set, so the day index falls
        // inside its range.
        updateDays();
        wvDay.setValue(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void setCyclic(boolean cyclic) {
        // Kept for the adapters updateDays builds later.
        this.cyclic = cyclic;
        wvYear.setWrapSelectorWheel(cyclic);
        wvMonth.setWrapSelectorWheel(cyclic);
        wvDay.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    protected void onSubmit() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the reported date is midnight of the chosen day.
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getValue(), wvMonth.getValue(), wvDay.getValue() + 1);
        timeSelectListener.onTimeSelect(calendar.getTime());
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
