package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;
import java.util.TimerTask;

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
		final Timer current = timer;
		final TimerTask search = new SearchTask(this, keyWord);
		// The timer's thread ends once its search has run.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					search.run();
				} finally {
					current.cancel();
				}
			}
		}, DELAY);
	}
}
