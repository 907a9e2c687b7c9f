/*
 * Delays searching while the user types in competeEdit. Each edit stores the current text, cancels
 * the pending Timer and schedules a PursuitsFilterTimerTask 300 ms later on a new Timer, so only a
 * pause in typing starts a search. The timer task reads text and task back from this watcher.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import module.common.task.ThreadEndingTimerTask;

class PursuitsFilterWatcher implements TextWatcher
{
	final ActivityAthletePursuits pursuits;
	private Timer timer;
	private final long delayMillis;
	ActivityAthletePursuits.PursuitSearchTask task;
	String text;
	
	PursuitsFilterWatcher(ActivityAthletePursuits pursuits)
	{
		this.pursuits = pursuits;
		timer = new Timer();
		delayMillis = 300L;
	}
	
	public void afterTextChanged(Editable s)
	{
		text = pursuits.competeEdit.getText().toString();
		// A cancelled java.util.Timer cannot schedule again, which is why a new instance follows.
		timer.cancel();
		timer = new Timer();
		// The timer's thread ends once its search has run.
		timer.schedule(new ThreadEndingTimerTask(timer, new PursuitsFilterTimerTask(this)), delayMillis);
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
