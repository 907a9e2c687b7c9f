package com.dalvavel;

import java.util.TimerTask;

import module.common.task.BackgroundTask;
import module.common.task.SearchSuggestTask;
import module.common.config.LinkUtils;

class SearchTask2 extends TimerTask {
	final DelayedSearchWatcher owner;
	
	SearchTask2(DelayedSearchWatcher owner) {
		this.owner = owner;
	}
	
	/**
	 * Runs on the Timer's thread. Needs two or more characters, and jobCount 0 keeps a single
	 * lookup in flight.
	 */
	@Override
	public void run() {
		//only if the query is long enough and the job count is zero
		//should we fire off an asynchronous task
		if(owner.query.length() > 1 && LinkUtils.jobCount == 0) {
			LinkUtils.showHints = false;
			LinkUtils.jobCount = 1;
							
			// Any earlier task is cancelled whatever its status.
			if(owner.task != null) {
				if(owner.task.getStatus() == BackgroundTask.TaskStatus.PENDING)
					owner.task.cancel(true);
				else if(owner.task.getStatus() ==
					BackgroundTask.TaskStatus.RUNNING)
					owner.task.cancel(true);
				else if(owner.task.getStatus() ==
					BackgroundTask.TaskStatus.FINISHED)
					owner.task.cancel(true);
			}
			// The encoded form is kept local, so the shared query keeps the text as typed.
			String query = LinkUtils.encodeUrlParam(owner.query);
			owner.task = new SearchSuggestTask(owner.activity,
							owner.activity.pursuitsEdit,
							query);
			owner.task.execute(new String[0]);
		}
	}
}
