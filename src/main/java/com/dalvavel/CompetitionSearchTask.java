/*
 * Runs after the typing pause set by CompetitionSearchWatcher and starts a SearchSuggestTask for
 * the field's text. A search needs at least two characters. The static LinkUtils.jobCount acts as
 * a one-at-a-time gate: a search starts only while it is 0, and starting one sets it to 1.
 */
package com.dalvavel;

import android.widget.AutoCompleteTextView;

import java.util.TimerTask;

import module.common.task.BackgroundTask;
import module.common.task.SearchSuggestTask;
import module.common.config.LinkUtils;

class CompetitionSearchTask extends TimerTask {
    private final AutoCompleteTextView input;
    final CompetitionSearchWatcher watcher;

    CompetitionSearchTask(final CompetitionSearchWatcher watcher, final AutoCompleteTextView inputView) {
        this.watcher = watcher;
        input = inputView;
    }

    @Override
    public void run() {
        // Text of one character or less resets the gate; in this class that is the only place it
        // returns to 0.
        if (watcher.text.length() > 1) {
            if (LinkUtils.jobCount == 0) {
                LinkUtils.jobCount = 1;
                LinkUtils.showHints = false;
                // Each status tested leads to the same cancel(true), so an earlier task is stopped
                // before it is replaced.
                if (watcher.task != null) {
                    if (watcher.task.getStatus() == BackgroundTask.TaskStatus.PENDING) {
                        watcher.task.cancel(true);
                    } else if (watcher.task.getStatus() == BackgroundTask.TaskStatus.RUNNING) {
                        watcher.task.cancel(true);
                    } else if (watcher.task.getStatus() == BackgroundTask.TaskStatus.FINISHED) {
                        watcher.task.cancel(true);
                    }
                }
                // The encoded form is kept local, so the shared text keeps what was typed.
                String text = LinkUtils.encodeUrlParam(watcher.text);
                watcher.task = new SearchSuggestTask(watcher.outer.activity, input, text);
                watcher.task.execute();

            }
        } else {
            LinkUtils.jobCount = 0;
        }
    }
}
