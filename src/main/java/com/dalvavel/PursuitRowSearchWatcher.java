/*
 * Debounces typing in an added row's compete field. Every edit saves the text and restarts a 300
 * ms timer that runs PursuitRowSearchTimerTask, which reads text and replaces task on this
 * watcher.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import java.util.Timer;

import module.common.task.ThreadEndingTimerTask;

class PursuitRowSearchWatcher implements TextWatcher {
    private final AutoCompleteTextView input;
    private final long delayMillis;
    private Timer timer;
    ActivityAthletePursuits.PursuitSearchTask task;
    String text;
    final AddPursuitClickListener outer;

    PursuitRowSearchWatcher(final AddPursuitClickListener Listener, final AutoCompleteTextView inputView) {
        outer = Listener;
        timer = new Timer();
        // The first timer is cancelled at once, so no timer runs before the first edit. Cancelling
        // it again in afterTextChanged has no effect.
        timer.cancel();
        input = inputView;
        delayMillis = 300;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        text = input.getText().toString();
        timer.cancel();
        timer = new Timer();
        timer.schedule(new ThreadEndingTimerTask(timer, new PursuitRowSearchTimerTask(this, input)), delayMillis);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
