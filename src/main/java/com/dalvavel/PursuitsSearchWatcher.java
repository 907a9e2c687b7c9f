/*
 * Delays searching while the user types in one AutoCompleteTextView. Each change stores the view's
 * text, cancels the previous Timer and schedules a PursuitsSearchDelayTask 300 ms later on a fresh
 * Timer. That task reads text and task from this watcher and replaces task with the
 * SearchSuggestTask it starts, so rapid typing gives one search per pause.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import java.util.Timer;

import module.common.task.SearchSuggestTask;
import module.common.task.ThreadEndingTimerTask;

class PursuitsSearchWatcher implements TextWatcher
{
	final ActivityAthletePursuits pursuits;
	SearchSuggestTask task;
	String text;
	
	private final AutoCompleteTextView view;
	private Timer timer;
	private final long delayMillis;
	
	PursuitsSearchWatcher(ActivityAthletePursuits activity, AutoCompleteTextView view)
	{
		this.pursuits = activity;
		this.view = view;
		timer = new Timer();
		delayMillis = 300L;
	}

	public void afterTextChanged(Editable s)
	{
		text = view.getText().toString();
		timer.cancel();
		timer = new Timer();
		// The timer's thread ends once its search has run.
		timer.schedule(new ThreadEndingTimerTask(timer, new PursuitsSearchDelayTask(this, view)), delayMillis);
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
