package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the Send label in full white while the feedback box holds text and dimmed while it is
 * empty. Send stays clickable, so an empty box still gets the submit listener's toast.
 */
class SendFeedbackTextWatcher implements TextWatcher {
	final ActivitySendFeedback feedback;

	SendFeedbackTextWatcher(ActivitySendFeedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		feedback.shareButton.setTextColor(feedback.getResources().getColor(
				s.length() > 0 ? R.color.white : R.color.white_inside_transperent_dark));
	}
}
