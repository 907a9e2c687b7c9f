/*
 * Limits a phone field of ActivityPersonalInfo2_Recreational to digits and puts in dashes at
 * offsets 3 and 7, giving the 12-character xxx-xxx-xxxx form that the submit check expects.
 */
package com.dalvavel;

import android.text.InputFilter;
import android.text.Spanned;

class RecreationalPhoneNumberInputFilter implements InputFilter
{
	final ActivityPersonalInfo2_Recreational activity;

	RecreationalPhoneNumberInputFilter(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		// Deletions have an empty source and pass through unchanged by the null return.
		if (source.length() > 0)
		{
			if (!Character.isDigit(source.charAt(0)))
				return "";

			// Insert dashes to form the xxx-xxx-xxxx layout
			if (dstart == 3)
				return "-" + source;
			else if (dstart == 7)
				return "-" + source;
		}

		return null;
	}
}
