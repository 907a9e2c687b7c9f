package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;

/**
 * Starts a search with the text typed in backgroundText.
 */
class SearchClickListener implements OnClickListener {

	final ActivityActivitiesAndSocieties activity;

	SearchClickListener(final ActivityActivitiesAndSocieties activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(final View view) {

		final InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before the search task starts.
		mgr.hideSoftInputFromWindow(activity.backgroundText.getWindowToken(), 0);
		// The query is URL-encoded before the task gets it; an empty field still starts a search.
		final String input = LinkUtils.encodeUrlParam(activity.backgroundText.getText().toString());
		activity.new SearchTask(activity, activity.userId, input, activity.progressBar).execute();
	}
}
