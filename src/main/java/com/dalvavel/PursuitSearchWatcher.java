package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Debounces typing in the primary pursuit field. Each edit restarts a 300 ms timer, so only the
 * last edit starts a search.
 */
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
        timer.cancel();
        // A Timer is unusable after cancel(), so each edit needs a new one.
        timer = new Timer();
        final TimerTask search = new PursuitsSearchTimerTask(this, input);
        final Timer current = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                search.run();
                current.cancel();
            }
        }, delayMillis);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
