/*
 * Copies the date chosen in a DatePickerDialog into the recreational activity's selectedYear,
 * selectedMonth and selectedDay fields.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class PersonalInfoDateSetListener implements DatePickerDialog.OnDateSetListener
{
	final ActivityPersonalInfo2_Recreational activity;

	PersonalInfoDateSetListener(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day)
	{
		activity.selectedYear = year;
		// DatePickerDialog reports the month 0-based, so January arrives as 0.
		activity.selectedMonth = month;
		activity.selectedDay = day;

		String monthName;
		
		if (activity.careerIndex == 0)
		{
			// With careerIndex 0, getMonthName's result is cut to at most three characters: a
			// longer name keeps its first three letters, and a shorter one stays whole.
			monthName = activity.getMonthName(activity.selectedMonth);
			monthName = monthName.substring(0, Math.min(monthName.length(), 3));
		}
		else if (activity.careerIndex != 1)
		{
		}
	}
}
