/*
 * Starts a fresh job search: resets paging state on the activity, empties the shown list, cancels
 * any earlier load task and starts a JobsTask for the query.
 */
package com.dalvavel;

import android.util.Log;

import module.common.task.BackgroundTask;
import module.common.config.LinkUtils;

class JobsSearchRunnable implements Runnable {
    final JobsSearchTextWatcher watcher;
    private final String text;

    JobsSearchRunnable(JobsSearchTextWatcher w, String query) {
        watcher = w;
        text = query;
    }

    @Override
    public void run() {
        // hasMore at 1 makes later scroll loads send "yes" just as this search does, keeping
        // paging on the search results.
        watcher.activity.hasMore = 1;
        watcher.activity.offset = 0;
        watcher.activity.lastJobId = "";
        watcher.activity.jobs.clear();
        watcher.activity.adapter.notifyDataSetChanged();
        // Any earlier task is cancelled before its reference is replaced, whether it is pending,
        // running or finished.
        if (watcher.activity.loadTask != null) {
            if (watcher.activity.loadTask.getStatus() == BackgroundTask.TaskStatus.PENDING) {
                watcher.activity.loadTask.cancel(true);
            } else if (watcher.activity.loadTask.getStatus() == BackgroundTask.TaskStatus.RUNNING) {
                watcher.activity.loadTask.cancel(true);
            } else if (watcher.activity.loadTask.getStatus() == BackgroundTask.TaskStatus.FINISHED) {
                watcher.activity.loadTask.cancel(true);
            }
        }
        Log.e("search", "search");
        watcher.activity.loadTask = watcher.activity.new JobsTask(watcher.activity, watcher.activity.accountId, watcher.activity.userKey, "yes", LinkUtils.encodeUrlParam(text));
        watcher.activity.loadTask.execute();
    }
}
