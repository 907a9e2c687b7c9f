/*
 * Stores a date picked in a DatePickerDialog on the activity and shows it as month/day/year.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener3 implements DatePickerDialog.OnDateSetListener {
			final ActivityCurrentAthelete1 activity;

			DateSetListener3(ActivityCurrentAthelete1 athelete) {
				activity = athelete;
			}

			@Override
			public void onDateSet(DatePicker view, int Year, int monthOfYear,
					int dayOfMonth) {
				activity.year = Year;
				activity.month = monthOfYear;
				activity.day = dayOfMonth;
				// month is zero-based
				int m = activity.month + 1; 
				activity.birthdateText.setText(m + "/"
						+ activity.day + "/" + activity.year
						+ " ");
			}
		}
