/*
 * Runs on the Timer's thread after a typing pause. A query of two or more characters starts a
 * SchoolSearchTask on the college field unless LinkUtils.jobCount is nonzero. A shorter query
 * posts a DismissDropDownRunnable, so the drop-down is closed on the UI thread.
 */
package com.dalvavel;

import java.util.TimerTask;

import module.category.SchoolSearchTask;
import module.common.config.LinkUtils;

class SearchTimerTask extends TimerTask {
		SearchTimerTask(DebouncedSearchTextWatcher listener, String query)
		
        {
			this.owner = listener;
	        this.query = query;
        }

		final DebouncedSearchTextWatcher owner;
		private final String query;

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.TimerTask#run()
		 */
		@Override
		public void run() {

			if (query.length() > 1) {

				// start a search only when none is running
				if (LinkUtils.jobCount == 0) {
					// jobCount is set to 1 before the task starts, so searches scheduled later are
					// skipped while it stays nonzero.
					LinkUtils.jobCount = 1;
					LinkUtils.isRegistered = false;
					final SchoolSearchTask schoolSearchTask = new SchoolSearchTask(
							owner.activity, query,
							owner.activity.collegeEdit);
					schoolSearchTask.execute(new String[0]);

				}
			} else {
				owner.activity.collegeEdit.post(new DismissDropDownRunnable(this));
			}
		}
	}
