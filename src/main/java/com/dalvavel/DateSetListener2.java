/*
 * Stores the date picked in ActivityPersonalInfo2's picker on the owner. It then writes one part
 * of that date to the screen, chosen by carrierIndex: 0 writes the month abbreviation, 1 the year
 * and 2 the day. Any other index writes nothing.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import module.common.config.LinkUtils;

class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final ActivityPersonalInfo2 owner;

    DateSetListener2(ActivityPersonalInfo2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        owner.currentYear = year;
        owner.currentMonth = monthOfYear;
        owner.currentDay = dayOfMonth;
        if (owner.carrierIndex == 0) {
            String month = owner.getMonthName(owner.currentMonth);
            // Math.min keeps a name shorter than three characters from throwing; for example,
            // "September" becomes "Sep".
            month = month.substring(0, Math.min(month.length(), 3));
            owner.monthText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(month)));
        } else if (owner.carrierIndex == 1) {
            owner.yearText.setText(LinkUtils.fromHtmlSafe(
                    LinkUtils.decodeSpecialChars(String.valueOf(owner.currentYear))));
        } else if (owner.carrierIndex == 2) {
            owner.dayText.setText(LinkUtils.fromHtmlSafe(
                    LinkUtils.decodeSpecialChars(String.valueOf(owner.currentDay))));
        }
    }
}
