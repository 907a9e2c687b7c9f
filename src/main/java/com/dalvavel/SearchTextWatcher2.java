package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import module.common.task.ThreadEndingTimerTask;

class SearchTextWatcher2 implements TextWatcher
{
	final ActivityPersonalInfo2_Recreational activity;
	/**
	 * Replaced on every change because a cancelled Timer cannot schedule new tasks.
	 */
	private Timer timer;
	private final long DELAY = 300;

	SearchTextWatcher2(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
		timer = new Timer();
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		String keyWord = activity.collegeEdit.getText().toString();
		
		// Restart the delay so the search runs only after typing pauses
		timer.cancel();
		timer = new Timer();
		// At 300 ms, typing "abc" quickly cancels the earlier tasks and searches once for "abc".
		// The timer's thread ends once its search has run.
		timer.schedule(new ThreadEndingTimerTask(timer, new SearchTask(this, keyWord)), DELAY);
	}
}
