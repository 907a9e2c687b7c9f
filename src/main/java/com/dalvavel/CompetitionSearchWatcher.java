/*
 * Debounces typing in an added row's pursuit field. Each edit stores the current text and restarts
 * a 300 ms timer, so CompetitionSearchTask runs only after a pause. That task reads text and
 * replaces task on this watcher.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import java.util.Timer;

import module.common.task.SearchSuggestTask;
import module.common.task.ThreadEndingTimerTask;

class CompetitionSearchWatcher implements TextWatcher {
    private final AutoCompleteTextView input;
    private final long delayMillis;
    private Timer timer;
    String text;
    SearchSuggestTask task;
    final AddPursuitClickListener outer;

    CompetitionSearchWatcher(final AddPursuitClickListener Listener, final AutoCompleteTextView inputView) {
        outer = Listener;
        timer = new Timer();
        input = inputView;
        delayMillis = 300;
        task = null;
    }

    @Override

    public void afterTextChanged(final Editable s) {
        text = input.getText().toString();
        // Replacing the timer drops any search not yet started: typing "ab" then "abc" within 300
        // ms schedules one search, for "abc".
        timer.cancel();
        timer = new Timer();
        // The timer's thread ends once its search has run.
        timer.schedule(new ThreadEndingTimerTask(timer, new CompetitionSearchTask(this, input)), delayMillis);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
