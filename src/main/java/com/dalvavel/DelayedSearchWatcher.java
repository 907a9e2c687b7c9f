/*
 * Debounces typing in the pursuits field. Each edit copies the text into query, cancels the
 * pending timer and schedules SearchTask2 300 ms later, so only the last edit in a burst of typing
 * reaches the search. SearchTask2 reads query and keeps the SearchSuggestTask it starts in task.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import module.common.task.SearchSuggestTask;
import module.common.task.ThreadEndingTimerTask;

class DelayedSearchWatcher implements TextWatcher {
	final ActivityPersonalInfo_Recreational activity;
	private Timer timer;
	private final long delayMillis;
	String query;
	SearchSuggestTask task;
	
	DelayedSearchWatcher(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
		timer = new Timer();
		delayMillis = 300;
		task = null;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
	
	@Override
	public void afterTextChanged(Editable s) {
		//restart the delay before invoking the asynchronous task
		query = activity.pursuitsEdit.getText().toString();
		// A cancelled Timer can never schedule again, so a new one is needed.
		timer.cancel();
		timer = new Timer();
		// The timer's thread ends once its search has run.
		timer.schedule(new ThreadEndingTimerTask(timer, new SearchTask2(this)), delayMillis);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
