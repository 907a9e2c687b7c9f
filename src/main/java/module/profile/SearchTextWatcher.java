package module.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Debounces typing: each change cancels the pending search and schedules a new one 300 ms later.
 * Only a pause of 300 ms starts a search.
 */
class SearchTextWatcher implements TextWatcher {
    /*** Time interval after which the search api is triggered. */
    private final long delayMillis;
    /*** Timer used for searching bubbles. */
    private Timer timer;
    final InputBubbleAdapter owner;
    private final InputBubbleAdapter.InputViewHolder holder;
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

        // A blank query hides suggestions at once, without waiting for the timer.
        if (query.trim().length() == 0)
            owner.suggestionGrid.setVisibility(View.GONE);

        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot schedule again, so a new one is made each time.
        timer = new Timer();
        final Timer current = timer;
        final TimerTask search = new SearchTask(this, holder);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    search.run();
                } finally {
                    current.cancel();
                }
            }
        }, delayMillis);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
