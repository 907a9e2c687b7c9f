/*
 * Timer task, scheduled by DelayedLookupWatcher, that starts a competition suggestion lookup. It
 * runs only when the text captured at scheduling has at least two characters and
 * LinkUtils.jobCount is zero. It then sets jobCount to 1, cancels the watcher's previous
 * SuggestionLoadTask, URL-encodes the field's current text into the watcher's query, and starts a
 * new task with the activity's location data.
 */
package com.dalvavel;

import java.util.TimerTask;

import module.common.task.BackgroundTask;
import module.common.config.LinkUtils;

class LookupTask extends TimerTask {
	final DelayedLookupWatcher owner;
	private final String text;
	
	LookupTask(DelayedLookupWatcher owner, String text) {
		this.owner = owner;
		this.text = text;
	}
	
	@Override
	public void run() {
		//only if the text is long enough and the job count is zero
		//should we fire off an asynchronous task
		if(text.length() > 1
			&& LinkUtils.jobCount == 0) {
							
			// jobCount is raised before the task starts, so any later firing sees 1 and does
			// nothing; this file never sets it back to 0.
			LinkUtils.jobCount = 1;
			owner.query = owner.activity.competeEdit.getText().
				toString();
									
			if(owner.task != null) {
				if(owner.task.getStatus() ==
					BackgroundTask.TaskStatus.PENDING) {
					owner.task.cancel(true);
				}
				else if(owner.task.getStatus() ==
					BackgroundTask.TaskStatus.RUNNING) {
					owner.task.cancel(true);
				}
				else if(owner.task.getStatus() ==
					BackgroundTask.TaskStatus.FINISHED) {
					owner.task.cancel(true);
				}
			}
											
			owner.query = LinkUtils.encodeUrlParam(owner.query);
			owner.task = owner.activity.new SuggestionLoadTask(
				owner.activity, owner.query,
				owner.activity.locationCoords,
				owner.activity.locationCoordsCopy,
				owner.activity.competeEdit);
			owner.task.execute(new String[0]);
		}
	}
}
