/*
 * Stores a picked date on ActivityPersonalInfo_Recreational and fills one of its month, year or
 * day text views, chosen by selectedIndex 0, 1 or 2. Any other index stores the date but changes
 * no text.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import module.common.config.LinkUtils;

class PersonalInfoRecreationalDateSetListener implements DatePickerDialog.OnDateSetListener
{
	final ActivityPersonalInfo_Recreational activity;

	PersonalInfoRecreationalDateSetListener(ActivityPersonalInfo_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day)
	{
		activity.currentYear = year;
		activity.currentMonth = month;
		// The month arrives 0-based from DatePickerDialog (March is 2) and is passed to monthName
		// as it is.
		activity.currentDay = day;

		if (activity.selectedIndex == 0)
		{
			String monthName = activity.monthName(activity.currentMonth);
			// Math.min keeps substring in range when the name is shorter than three characters.
			monthName = monthName.substring(0, Math.min(monthName.length(), 3));
			activity.monthText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(monthName)));
		}
		else if (activity.selectedIndex == 1)
		{
			activity.yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(String.valueOf(activity.currentYear))));
		}
		else if (activity.selectedIndex == 2)
		{
			activity.dayText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(String.valueOf(activity.currentDay))));
		}
	}
}
