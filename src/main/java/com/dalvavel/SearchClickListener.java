package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;

/**
 * Saves the activities text typed in backgroundText.
 */
class SearchClickListener implements OnClickListener {

	final ActivityActivitiesAndSocieties activity;

	SearchClickListener(final ActivityActivitiesAndSocieties activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(final View view) {

		final InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before the save task starts.
		mgr.hideSoftInputFromWindow(activity.backgroundText.getWindowToken(), 0);
		// The text is URL-encoded before the task gets it; an empty field is still saved.
		final String input = LinkUtils.encodeUrlParam(activity.backgroundText.getText().toString());
		activity.new SaveActivityTask(activity, activity.userId, input, activity.progressBar).execute();
	}
}
