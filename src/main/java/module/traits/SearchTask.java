/*
 * Timer job that runs after typing pauses. For a query of two or more characters it replaces the
 * adapter's trait search with a new one; otherwise it hides the suggestion grid. The query is read
 * from the watcher when the job runs, not when it was scheduled.
 */
package module.traits;

import android.os.Handler;

import java.util.TimerTask;

import module.common.config.LinkUtils;
import module.common.task.BackgroundTask;

class SearchTask extends TimerTask {
    final TraitSearchWatcher watcher;

    SearchTask(TraitSearchWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        if (watcher.query.length() > 1) {
            // Any earlier search is cancelled whatever its status, so only the newest search's
            // results reach the grid.
            if (watcher.outer.loadTask != null){
                if(watcher.outer.loadTask.getStatus() == BackgroundTask.TaskStatus.PENDING){
                    watcher.outer.loadTask.cancel(true);
                }else if(watcher.outer.loadTask.getStatus() == BackgroundTask.TaskStatus.RUNNING){
                    watcher.outer.loadTask.cancel(true);
                }else if(watcher.outer.loadTask.getStatus() == BackgroundTask.TaskStatus.FINISHED){
                    watcher.outer.loadTask.cancel(true);
                }
            }
            // The encoded form is kept local, so the shared query keeps the text as typed.
            String query = LinkUtils.encodeUrlParam(watcher.query);
            // This constructor passes no progress bar, so the load task skips the bar.
            watcher.outer.loadTask = new TraitLoadTask(watcher.outer.context, watcher.outer.traitGrid, query, watcher.outer.scrollView, watcher.outer.inputGrid);
            watcher.outer.loadTask.execute(new String[]{});
        } else {
            // Hide the suggestion grid on the UI thread
            new Handler(watcher.outer.context.getMainLooper()).post(new HideProgressTask(this));
        }
    }
}
