/*
 * Hides the adapter's suggestion grid, reached through the search task's watcher; SearchTask posts
 * it to the main looper when the query is too short to search.
 */
package module.profile;

import android.view.View;

class HideSearchProgressRunnable implements Runnable{
    final SearchTask task;

    HideSearchProgressRunnable(SearchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.watcher.owner.suggestionGrid.setVisibility(View.GONE);
    }
}
