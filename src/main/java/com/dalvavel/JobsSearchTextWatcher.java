/*
 * Reacts to edits of the jobs search field. Non-empty text is handed to JobsSearchRunnable, which
 * restarts the search; empty text cancels any load and reloads the category listing from offset 0
 * with an empty search term.
 */
package com.dalvavel;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import module.common.task.BackgroundTask;
import module.common.config.LinkUtils;

class JobsSearchTextWatcher implements TextWatcher {
    final ActivityJobs activity;

    JobsSearchTextWatcher(ActivityJobs a) { activity = a; }

    @Override
    public void afterTextChanged(Editable s) {
        activity.searchTerm = activity.searchField.getText().toString();
        if (activity.searchTerm.length() > 0) {
            // A zero delay still posts the runnable to the current thread's message queue, so the
            // search restarts after this callback returns rather than inside it.
            new Handler().postDelayed(new JobsSearchRunnable(this, activity.searchTerm), 0);
        } else {
            if (activity.loadTask != null) {
                if (activity.loadTask.getStatus() == BackgroundTask.TaskStatus.PENDING) {
                    activity.loadTask.cancel(true);
                } else if (activity.loadTask.getStatus() == BackgroundTask.TaskStatus.RUNNING) {
                    activity.loadTask.cancel(true);
                } else if (activity.loadTask.getStatus() == BackgroundTask.TaskStatus.FINISHED) {
                    activity.loadTask.cancel(true);
                }
            }
            // hasMore at 0 sends later scroll loads down the category branch instead of the search
            // one.
            activity.hasMore = 0;
            activity.offset = 0;
            activity.lastJobId = "";
            activity.jobs.clear();
            activity.adapter.notifyDataSetChanged();
            activity.loadTask = activity.new JobsTask(activity, activity.accountId, activity.userKey, activity.category, LinkUtils.encodeUrlParam(activity.searchTerm));
            activity.loadTask.execute();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the cursor at the end of the field after each change.
        activity.searchField.setSelection(activity.searchField.getText().toString().length());
    }
}
