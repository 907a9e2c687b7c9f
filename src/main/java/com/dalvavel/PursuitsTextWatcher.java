/*
 * Delays searching while the user types in the activity's pursuitsEdit. Each change copies its
 * text, cancels the pending Timer and schedules a PursuitsTextTimerTask on a new Timer 300 ms
 * later. The task field starts null and is later replaced by the SearchSuggestTask that the timer
 * task launches.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import module.common.task.SearchSuggestTask;
import module.common.task.ThreadEndingTimerTask;

class PursuitsTextWatcher implements TextWatcher
{
	final ActivityAthletePursuits pursuits;
	private Timer timer;
	private final long delayMillis;
	SearchSuggestTask task;
	String text;
	
	PursuitsTextWatcher(ActivityAthletePursuits pursuits)
	{
		this.pursuits = pursuits;
		timer = new Timer();
		delayMillis = 300L;
		task = null;
	}
	
	public void afterTextChanged(Editable s)
	{
		text = pursuits.pursuitsEdit.getText().toString();
		timer.cancel();
		timer = new Timer();
		// The timer's thread ends once its search has run.
		timer.schedule(new ThreadEndingTimerTask(timer, new PursuitsTextTimerTask(this)), delayMillis);
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
