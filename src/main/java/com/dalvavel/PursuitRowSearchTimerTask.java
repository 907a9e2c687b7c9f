/*
 * Runs after PursuitRowSearchWatcher's typing pause and starts the activity's PursuitSearchTask
 * for an added row's field, passing the activity's two location strings. It shares the static
 * LinkUtils.jobCount gate with CompetitionSearchTask, so a search started from either kind of
 * field blocks the other until the gate returns to 0.
 */
package com.dalvavel;

import android.widget.AutoCompleteTextView;

import java.util.TimerTask;

import module.common.task.BackgroundTask;
import module.common.config.LinkUtils;

class PursuitRowSearchTimerTask extends TimerTask {
    private final AutoCompleteTextView input;
    final PursuitRowSearchWatcher watcher;

    PursuitRowSearchTimerTask(final PursuitRowSearchWatcher watcher, final AutoCompleteTextView inputView) {
        this.watcher = watcher;
        input = inputView;
    }

    @Override
    public void run() {
        // At least two characters are needed: "a" resets the gate, while "ab" may start a search.
        if (watcher.text.length() > 1) {
            if (LinkUtils.jobCount == 0) {
                LinkUtils.jobCount = 1;
                LinkUtils.showHints = false;
                // Cancel any earlier search before starting a new one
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
                // The task gets only the encoded text. The watcher keeps the new task so the next
                // search can cancel it.
                watcher.task = watcher.outer.activity.new PursuitSearchTask(watcher.outer.activity, text, watcher.outer.activity.locationString, watcher.outer.activity.locationStringCopy, input);
                watcher.task.execute();
            }
        } else {
            LinkUtils.jobCount = 0;
        }
    }
}
