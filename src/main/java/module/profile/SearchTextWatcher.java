/*
 * Debounces typing in the bubble input. Each change stores the full text in query, cancels the
 * previous Timer and schedules a SearchTask 300 ms later, so typing "abc" quickly leads to a
 * single search for "abc". Blank text hides the suggestion grid at once.
 */
package module.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Timer;

import module.common.task.ThreadEndingTimerTask;

class SearchTextWatcher implements TextWatcher {
    /*** Time interval after which the search api is triggered. */
    private final long delayMillis;
    /*** Timer used for searching bubbles. */
    private Timer timer;
    final InputBubbleAdapter owner;
    private final InputBubbleAdapter.InputViewHolder holder;
    /**
     * Raw typed text, read later by SearchTask on the timer thread.
     */
    String query;

    SearchTextWatcher(InputBubbleAdapter owner, InputBubbleAdapter.InputViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
        this.timer = null;
        this.delayMillis = 300;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        query = holder.editText.getText().toString();

        if (query.trim().length() == 0)
            owner.suggestionGrid.setVisibility(View.GONE);

        if (timer != null) {
            // Cancelling drops the earlier task if it has not run yet; a new Timer is needed
            // because a cancelled one cannot schedule again.
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new ThreadEndingTimerTask(timer, new SearchTask(this, holder)), delayMillis);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
