package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import module.common.task.ThreadEndingTimerTask;

/**
 * Same 300 ms debounce as the pursuits watcher, applied to competeEdit; task stays null until the
 * first lookup runs.
 */
class DelayedLookupWatcher implements TextWatcher {
	final ActivityPersonalInfo_Recreational activity;
	private Timer timer;
	private final long delayMillis;
	String query;
	ActivityPersonalInfo_Recreational.SuggestionLoadTask task;
	
	DelayedLookupWatcher(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
		timer = new Timer();
		delayMillis = 300;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		//nothing to do
	}
	@Override
	public void afterTextChanged(Editable s) {
		//get a handle on a common string
		String scrubbed = activity.competeEdit.getText().toString();
		//restart the delay before invoking the asynchronous task
		timer.cancel();
		// Cancelled Timers cannot be reused; the text is captured now and handed to the
		// LookupTask.
		timer = new Timer();
		// The timer's thread ends once its search has run.
		timer.schedule(new ThreadEndingTimerTask(timer, new LookupTask(this, scrubbed)), delayMillis);
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
