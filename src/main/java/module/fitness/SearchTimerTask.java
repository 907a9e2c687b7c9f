/*
 * Timer-thread step of the search: it reads the text the watcher last saw. For two or more
 * characters, it URL-encodes the text, cancels the adapter's previous SearchTask and starts a new
 * one with the adapter's grids and scroll view. Shorter text hides the result grid through
 * HideRunnable on the main looper.
 */
package module.fitness;

import android.os.Handler;

import java.util.TimerTask;

import module.common.task.BackgroundTask.TaskStatus;
import module.common.config.LinkUtils;

class SearchTimerTask extends TimerTask {

    final SearchTextWatcher watcher;

    SearchTimerTask(SearchTextWatcher watcher)
    {
        super();
        this.watcher=watcher;
    }

    @Override
    public void run() {
        String query=watcher.query;
        // Example: "a" hides the results, while "ab" starts a search.
        if (query.length()>1)
        {
            // The encoded form is kept local, so the shared query keeps the text as typed.
            query=LinkUtils.encodeUrlParam(query);
            // A previous task that is pending, running or finished is cancelled before the field
            // is replaced.
            if (watcher.adapter.searchTask!=null)
                if (watcher.adapter.searchTask.getStatus()==TaskStatus.PENDING)
                    watcher.adapter.searchTask.cancel(true);
                else if (watcher.adapter.searchTask.getStatus()==TaskStatus.RUNNING)
                    watcher.adapter.searchTask.cancel(true);
                else if (watcher.adapter.searchTask.getStatus()==TaskStatus.FINISHED)
                    watcher.adapter.searchTask.cancel(true);
            // bubbleGrid receives the results, and secondGrid is the grid whose bottom the scroll
            // targets.
            watcher.adapter.searchTask= new SearchTask(watcher.adapter.context, watcher.adapter.bubbleGrid, query, watcher.adapter.scrollView, watcher.adapter.secondGrid);
            watcher.adapter.searchTask.execute(new String[0]);
        }
        else
            new Handler(watcher.adapter.context.getMainLooper()).post(new HideRunnable(this));
    }
}
