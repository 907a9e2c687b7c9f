/*
 * Receives the date picked on the full member screen and stores year, month and day on the
 * activity. It then shows either the month or the year, depending on which field opened the
 * picker.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import module.common.config.LinkUtils;

class FullMemberDateListener implements DatePickerDialog.OnDateSetListener {
	
	final ActivityFullMember member;

	FullMemberDateListener(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onDateSet(DatePicker view, int myear, int mmonth, int mday) {
		member.year = myear;
		member.month = mmonth;
		member.day = mday;
		// selectedIndex is 0 after ShowFirstDateDialogListener and 1 after
		// ShowSecondDateDialogListener. The picker's month is zero-based, so March arrives as 2
		// and is shown as 3.
		if(member.selectedIndex==0)
			member.monthText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(String.valueOf(member.month+1))));				
		else if (member.selectedIndex==1)
			member.yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(String.valueOf(member.year))));
	}
}
