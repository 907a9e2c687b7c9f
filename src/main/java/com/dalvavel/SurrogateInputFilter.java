/*
 * Rejects any insertion containing a surrogate half (as in most emoji) or an other-symbol
 * character: an empty replacement drops the whole inserted text, while null accepts it unchanged.
 */
package com.dalvavel;

import android.text.InputFilter;
import android.text.Spanned;

class SurrogateInputFilter implements InputFilter {

	final ActivityAccountInfo accountInfo;

	SurrogateInputFilter(ActivityAccountInfo accountInfo) {

		this.accountInfo = accountInfo;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {

		for (int i = start; i < end; i++) {

			int type = Character.getType(source.charAt(i));

			if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {

				return "";
			}
		}

		return null;
	}
}
