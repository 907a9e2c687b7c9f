/*
 * Runs one typing-triggered search for the text captured when SearchTextWatcher4 posted it. It
 * bumps the activity's pendingCount, resets the paging offset, and cancels whatever search task
 * exists. It then starts a fresh SearchTask for the current searchType, offset 0 and the new
 * pendingCount.
 */
package com.dalvavel;

import module.common.config.LinkUtils;
import module.common.task.BackgroundTask;

class SearchDelayedRunnable implements Runnable {
	
	final SearchTextWatcher4 watcher;
    private final String query;
	SearchDelayedRunnable(SearchTextWatcher4 warcher4, String text1) {
		watcher = warcher4;
		query = text1;
	}

	@Override
	public void run() {
		// Each new search gets the next pendingCount value, which is passed to the task below.
		watcher.activity.pendingCount++;
		// The offset is reset so that scroll paging for the new query starts again from the first
		// page.
		watcher.activity.offset=0;
		
		// Every status branch calls cancel(true), so an existing task is cancelled whatever state
		// it is in.
		if(watcher.activity.searchTask!=null){			
			if (watcher.activity.searchTask.getStatus() == BackgroundTask.TaskStatus.PENDING)
        		watcher.activity.searchTask.cancel(true);
            else if (watcher.activity.searchTask.getStatus() == BackgroundTask.TaskStatus.RUNNING)
            	watcher.activity.searchTask.cancel(true);
            else if (watcher.activity.searchTask.getStatus() == BackgroundTask.TaskStatus.FINISHED)
            	watcher.activity.searchTask.cancel(true);
		}
		// query is the text captured when this runnable was posted, which can differ from what the
		// box holds now.
		watcher.activity.searchTask = watcher.activity.new SearchTask(watcher.activity,
				watcher.activity.resultList, watcher.activity.searchType, 0, watcher.activity.pageSize,
				LinkUtils.encodeUrlParam(query), watcher.activity.accountId4,
				watcher.activity.pendingCount);
		watcher.activity.searchTask.execute(new String[0]);
	}

}
