/*
 * Receives the date chosen in a DatePickerDialog and stores year, month and day on the
 * personal-info activity. It then writes just one of them into a text field, picked by the
 * activity's selectedIndex, which the date-pick click listeners set before opening the dialog.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import module.common.config.LinkUtils;

class DatePickedListener implements
    DatePickerDialog.OnDateSetListener {

final ActivityInternationalPersonalInfo owner;

DatePickedListener(ActivityInternationalPersonalInfo owner) { 
    this.owner = owner; 
}

	@Override
	public void onDateSet(DatePicker view, int selectedYear, int monthOfYear,
			int dayOfMonth) {
		// Show selected date

		owner.year = selectedYear;
		owner.month = monthOfYear;
		owner.day = dayOfMonth;

		// Index 0 shows the month, 1 the year and 2 the day. Any other value updates the stored
		// fields but no text.
		if(owner.selectedIndex == 0){
			// The picker's month is zero-based, so March arrives as 2 and is shown as 3.
			owner.monthText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(String.valueOf(owner.month+1))));
		} else if(owner.selectedIndex == 1){
			owner.yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(String.valueOf(owner.year))));
		}  else if(owner.selectedIndex == 2){
			owner.dayText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(String.valueOf(owner.day))));
		}
	}
}
