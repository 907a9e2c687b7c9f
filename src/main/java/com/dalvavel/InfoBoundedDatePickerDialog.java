/*
 * Keeps the year shown in ActivityPersonalInfo2's date picker between owner.startYear and
 * owner.selectedYear. A year outside that range snaps the picker to the start date or the selected
 * date, and a year inside it leaves the picker unchanged.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * The custom bounded DatePickerDialog. Keeps the selected year between the start year and
 * the selected year
 */
class InfoBoundedDatePickerDialog extends DatePickerDialog {

    final ActivityPersonalInfo2 owner;

    InfoBoundedDatePickerDialog(ActivityPersonalInfo2 owner, Context context,
                                OnDateSetListener listener, int year, int monthOfYear,
                                int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
        this.owner = owner;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        if (year < owner.startYear)
            view.updateDate(owner.startYear, owner.startMonth, owner.startDay);
        // For example, with selectedYear 2005, scrolling to 2010 resets the picker to
        // selectedYear, selectedMonth and selectedDay.
        if (year > owner.selectedYear)
            view.updateDate(owner.selectedYear, owner.selectedMonth, owner.selectedDay);
    }
}
