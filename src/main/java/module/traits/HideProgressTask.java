/*
 * Runnable that hides the trait suggestion grid, reached through the search task's watcher and its
 * adapter.
 */
package module.traits;

import android.view.View;

class HideProgressTask implements Runnable {
    final SearchTask task;

    HideProgressTask(SearchTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        task.watcher.outer.traitGrid.setVisibility(View.GONE);
    }
}
