/*
 * Text watcher on the trait input that debounces searches: each edit stores the field's text in
 * query and restarts a 300 ms timer, whose SearchTask then runs the search.
 */
package module.traits;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import module.common.task.ThreadEndingTimerTask;

class TraitSearchWatcher implements TextWatcher {
    final TraitGridAdapter outer;
    private final TraitGridAdapter.GridViewHolder holder;
    String query;
    private Timer timer = null;
    private final long debounceDelay = 300L;

    TraitSearchWatcher(TraitGridAdapter outer, TraitGridAdapter.GridViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
        this.timer = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // With no chosen traits, every change moves focus to the input and restores the prompt
        // hint.
        if(outer.traits.size() <= 0){
            outer.inputGrid.clearFocus();
            holder.inputField.requestFocus();
            holder.inputField.setHint("Athlete Traits: (choose 5)");
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        query = holder.inputField.getText().toString();
        // Restart the delay on every edit so the search runs once typing pauses
        if (timer != null)
        {
            // Cancelling the pending timer drops its search, so typing a then b within 300 ms runs
            // one search, for ab, 300 ms after the b.
            timer.cancel();
        }
        timer = null;
        timer = new Timer();
        timer.schedule(new ThreadEndingTimerTask(timer, new SearchTask(this)), debounceDelay);
    }
}
