/*
 * Hides the search result grid when the query is too short; SearchTimerTask posts it to the main
 * looper so the view is changed on the UI thread.
 */
package module.fitness;

import android.view.View;

class HideRunnable implements Runnable
{
        final SearchTimerTask task;
        HideRunnable(SearchTimerTask task)
        {
            this.task=task;
        }
        @Override
        public void run() {
            task.watcher.adapter.bubbleGrid.setVisibility(View.GONE);
        }
    }
