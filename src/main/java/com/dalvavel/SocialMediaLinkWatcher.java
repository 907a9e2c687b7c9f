package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the cursor of the link field at the end of its text, also after the prefill or an icon
 * tap sets a stored link, so the user edits from the end of the link.
 */
class SocialMediaLinkWatcher implements TextWatcher {
	final ActivitySocialMedia activity;

	SocialMediaLinkWatcher(ActivitySocialMedia activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.linkField.setSelection(activity.linkField.getText().length());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
