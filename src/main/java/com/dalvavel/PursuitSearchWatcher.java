/*
 * Debounces typing in a field of ActivityAthletePursuits. Each edit stores the text and restarts a
 * 300 ms timer that runs PursuitsSearchTimerTask with this watcher. The text and task fields are
 * left for that task to read and replace.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import java.util.Timer;

import module.common.task.ThreadEndingTimerTask;

class PursuitSearchWatcher implements TextWatcher {
    private final AutoCompleteTextView input;
    private final long delayMillis;
    private Timer timer;
    ActivityAthletePursuits.PursuitSearchTask task;
    String text;
    final ActivityAthletePursuits activity;

    PursuitSearchWatcher(final ActivityAthletePursuits activity, final AutoCompleteTextView input) {
        this.activity = activity;
        timer = new Timer();
        timer.cancel();
        this.input = input;
        delayMillis = 300;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        text = input.getText().toString();
        // Edits less than 300 ms apart collapse into one scheduled search for the latest text.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new ThreadEndingTimerTask(timer, new PursuitsSearchTimerTask(this, input)), delayMillis);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
