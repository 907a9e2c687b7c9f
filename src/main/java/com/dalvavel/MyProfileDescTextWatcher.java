/*
 * Keeps a character-count label in step with a text field on either the own or the other profile
 * screen; each constructor only captures that screen's countText.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows the number of characters typed into the credo editor in its count label.
 */
class MyProfileDescTextWatcher implements TextWatcher {
	final TextView countText;

	MyProfileDescTextWatcher(ActivityMyProfile activity) {
		this.countText = activity.countText;
	}

	MyProfileDescTextWatcher(ActivityOtherProfile activity) {
		this.countText = activity.countText;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows the whole text's length after the change, not the number just typed: pasting 3
		// characters into 5 shows 8.
		countText.setText(String.valueOf(s.length()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
