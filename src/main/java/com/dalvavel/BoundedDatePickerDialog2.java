package com.dalvavel;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

class BoundedDatePickerDialog2 extends DatePickerDialog {
	final ActivityPersonalInfo_Recreational activity;
	
	BoundedDatePickerDialog2(ActivityPersonalInfo_Recreational activity, Context context,
			OnDateSetListener listener, int year, int monthOfYear,
			int dayOfMonth) {
		super(context, listener, year, monthOfYear, dayOfMonth);
		this.activity = activity;
	}
	 
    /**
     * Only the year is checked: below startYearIndex or above defaultYear, the picker jumps to
     * that bound's date. Months within a bound year stay free.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// If the year falls below the lower bound, reset to the lower bound date
		if(year < activity.startYearIndex) {
	    view.updateDate(activity.startYearIndex, activity.initialIndex,
		    activity.secondIndex);
		}
		// If the year exceeds the upper bound, reset to the upper bound date
		if(year > activity.defaultYear) {
	    view.updateDate(activity.defaultYear, activity.defaultMonth,
		    activity.defaultDay);
		}
    }
}
