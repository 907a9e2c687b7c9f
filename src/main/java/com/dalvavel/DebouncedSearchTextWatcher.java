/*
 * Debounces typing in the college field. Each edit cancels the pending timer and schedules a
 * SearchTimerTask with the URL-encoded text. The search therefore runs only after a 300 ms pause
 * in typing.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import module.common.config.LinkUtils;
import module.common.task.ThreadEndingTimerTask;

class DebouncedSearchTextWatcher implements TextWatcher {

		DebouncedSearchTextWatcher(ActivityPersonalInfo activity) {
			this.activity = activity;
			timer = new Timer(); // At this line a new Thread will be created
			delay = 300;
		}

		final ActivityPersonalInfo activity;
		/**
		 * Wait after the last edit before the search task runs.
		 */
		private final long delay; // milliseconds

		private Timer timer;
		@Override
		public void afterTextChanged(Editable s) {

			final String query = LinkUtils.encodeUrlParam(activity.collegeEdit
					.getText().toString());
			// Cancelling drops the search scheduled by the previous keystroke. A cancelled Timer
			// cannot schedule again, which is why a new one is created.
			timer.cancel();
			timer = new Timer();
			// The timer's thread ends once its search has run.
			timer.schedule(new ThreadEndingTimerTask(timer, new SearchTimerTask(this, query)), delay);

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	}
