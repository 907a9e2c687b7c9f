/*
 * Receives the date picked in a DatePickerDialog and stores year, month and day on the activity.
 * It then fills the month text when selectedIndex is 0 or the year text when it is 1. Any other
 * index only updates the stored fields.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import module.common.config.LinkUtils;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	
	final ActivityPersonalInfo activity;
	DateSetListener(ActivityPersonalInfo activity) {
		this.activity = activity;
	}
		        @Override
		        public void onDateSet(DatePicker view, int selectedYear,
		                int selectedMonth, int selectedDay) {
		    		activity.currentYear = selectedYear;
		    		activity.currentMonth = selectedMonth;
		    		activity.currentDay = selectedDay;
		    		
		    		if(activity.selectedIndex == 0) {

						// DatePicker months are zero-based, so March arrives as 2 and is shown as
						// 3.
						activity.monthText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(String.valueOf((activity.currentMonth + 1)))));
		    		} else if(activity.selectedIndex == 1) {

						activity.yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(String.valueOf(activity.currentYear))));
		    			
		    		}
		        }
			}
