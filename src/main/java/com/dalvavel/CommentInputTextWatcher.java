package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the Post button of the comments screen in step with the comment box: it is enabled and
 * blue only while the box holds at least one non-space character.
 */
class CommentInputTextWatcher implements TextWatcher {
	final ActivityAllComments activity;

	CommentInputTextWatcher(ActivityAllComments activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		boolean hasText = s.toString().trim().length() > 0;
		activity.postText2.setEnabled(hasText);
		activity.postText2.setTextColor(activity.getResources().getColor(hasText ? R.color.blue : R.color.light_black));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
