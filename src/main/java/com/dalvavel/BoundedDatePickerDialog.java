package com.dalvavel;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * The custom bounded DatePickerDialog. Keeps the selected year between the start year and
 * eight years after the calendar year
 */
class BoundedDatePickerDialog extends DatePickerDialog
{
    final ActivityPersonalInfo owner;

    BoundedDatePickerDialog(ActivityPersonalInfo owner, Context context,
                            OnDateSetListener listener, int year, int monthOfYear,
                            int dayOfMonth)
    {
        super(context, listener, year, monthOfYear, dayOfMonth);
        this.owner = owner;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        // Each bound resets the month and day as well as the year. If calendarYear is Y, picking
        // Y+9 snaps to Y+8 with calendarMonth and calendarDay.
        if (year < owner.startYear)
            view.updateDate(owner.startYear, owner.startMonth, owner.startDay);
        if (year > owner.calendarYear+8)
            view.updateDate(owner.calendarYear+8, owner.calendarMonth, owner.calendarDay);
    }
}
