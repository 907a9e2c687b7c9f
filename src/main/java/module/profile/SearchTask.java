package module.profile;

import android.os.Handler;

import java.util.TimerTask;

import module.common.config.LinkUtils;

/**
 * Runs on the Timer thread, not the main thread.
 */
class SearchTask extends TimerTask {
    final SearchTextWatcher watcher;
    private final InputBubbleAdapter.InputViewHolder holder;

    SearchTask(SearchTextWatcher watcher, InputBubbleAdapter.InputViewHolder holder) {
        super();
        this.watcher = watcher;
        this.holder = holder;
    }

    @Override
    public void run() {

        // The length is checked on the raw text before encoding. For example, "a" hides the grid
        // and "ab" searches.
        String query = watcher.query;
        if (query.length() > 1) {
            // The encoded form is kept local, so the shared query keeps the text as typed.
            query = LinkUtils.encodeUrlParam(query);

            // Only one search task is kept. An earlier one is cancelled before it is replaced.
            if (watcher.owner.searchTask != null)
                watcher.owner.searchTask.cancel(true);

            try {
                watcher.owner.searchTask = new SearchBubbleTask(
                        watcher.owner.context, watcher.owner.suggestionGrid,
                        query, holder.editText,
                        watcher.owner.scrollView, watcher.owner.bubbleGrid);
                watcher.owner.searchTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
                watcher.owner.searchTask.cancel(true);
            }
        } else{
            // runs on the timer thread, so the view is hidden on the main looper
            new Handler(watcher.owner.context.getMainLooper()).post(new HideSearchProgressRunnable(this));
        }
    }
}
