/*
 * Drops a whole insertion when any of its characters is a surrogate or an other-symbol, and lets
 * all other input through unchanged.
 */
package com.dalvavel;

import android.text.InputFilter;
import android.text.Spanned;

class ControlCharacterInputFilter implements InputFilter
{
	final ActivityPersonalInfo2_Recreational activity;

	ControlCharacterInputFilter(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		// Reject input containing symbols or surrogate pairs (e.g. emoji)
		for (int i = start; i < end; i++)
		{
			int type = Character.getType(source.charAt(i));

			if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL)
				return "";
		}

		// Returning null keeps the source text as typed; the "" above discards the entire inserted
		// range.
		return null;
	}
}
