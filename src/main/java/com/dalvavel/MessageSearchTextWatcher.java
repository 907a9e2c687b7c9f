/*
 * Reloads the message list from offset 0 whenever the search field changes, replacing any earlier
 * MessageListTask with a new one; refreshFlag becomes 1 when the query has non-space text.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import module.common.task.BackgroundTask;

class MessageSearchTextWatcher implements TextWatcher {
    final ActivityMessage activity;

    MessageSearchTextWatcher(ActivityMessage a) { activity = a; }

    @Override
    public void afterTextChanged(Editable s) {
        activity.searchQuery = activity.searchEdit.getText().toString();
        // Trimmed before the test, so a query of only spaces takes the else branch.
        if (activity.searchQuery.trim().length() > 0) {
            activity.refreshFlag = 1;
            activity.pageOffset = 0;
            // The earlier task is cancelled whether it is pending, running or finished, before the
            // new task replaces the reference.
            if (activity.messageTask != null) {
                if (activity.messageTask.getStatus() == BackgroundTask.TaskStatus.PENDING) {
                    activity.messageTask.cancel(true);
                } else if (activity.messageTask.getStatus() == BackgroundTask.TaskStatus.RUNNING) {
                    activity.messageTask.cancel(true);
                } else if (activity.messageTask.getStatus() == BackgroundTask.TaskStatus.FINISHED) {
                    activity.messageTask.cancel(true);
                }
            }
            activity.messageTask = activity.new MessageListTask(activity, activity.userId,
                    activity.userType, activity.pageOffset);
            activity.messageTask.execute();
        } else {
            // An empty query sets refreshFlag to 0, cancels any earlier task and reloads from
            // offset 0.
            activity.refreshFlag = 0;
            activity.pageOffset = 0;
            if (activity.messageTask != null) {
                activity.messageTask.cancel(true);
            }
            activity.messageTask = activity.new MessageListTask(activity, activity.userId,
                    activity.userType, activity.pageOffset);
            activity.messageTask.execute();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the cursor at the end of the field after each change.
        activity.searchEdit.setSelection(activity.searchEdit.getText().toString().length());
    }
}
