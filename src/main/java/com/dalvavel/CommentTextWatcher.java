package com.dalvavel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps the Post button of a comments screen (group post or news article) in step with the
 * comment box: it is enabled and blue only while the box holds at least one non-space character.
 */
class CommentTextWatcher implements TextWatcher {
	private final Context context;
	private final TextView postButton;

	CommentTextWatcher(ActivityAllCommentsGroup activity) {
		this.context = activity;
		this.postButton = activity.postView;
	}

	CommentTextWatcher(ActivityAllNewsComments activity) {
		this.context = activity;
		this.postButton = activity.postButton;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		boolean hasText = s.toString().trim().length() > 0;
		postButton.setEnabled(hasText);
		postButton.setTextColor(context.getResources().getColor(hasText ? R.color.blue : R.color.light_black));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
