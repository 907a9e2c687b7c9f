/*
 * Searches traits for a query and shows the hits in the suggestion grid through a new
 * TraitAdapter. doInBackground2 stores the list in traits and onPostExecute reads it, so the fetch
 * must come first. When results appear, a deferred ScrollToBottomTask scrolls to the input grid.
 */
package module.traits;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import java.util.List;

import module.common.api.ApiService;
import module.common.task.ContextTask;

public class TraitLoadTask extends ContextTask {
    Context context;
    GridView traitGrid;
    ProgressBar progressBar;
    ScrollView scrollView;
    GridView inputGrid;
    List<TraitItem> traits;

    String query = "";

    public TraitLoadTask(Context context, GridView traitGrid, String query, ProgressBar progressBar, ScrollView scrollView, GridView inputGrid) {
        this.context = context;
        this.traitGrid = traitGrid;
        this.query = query;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.inputGrid = inputGrid;
    }

    /**
     * The progress bar is optional: this constructor leaves it null, and the pre and post steps
     * check for that.
     */
    public TraitLoadTask(Context context, GridView traitGrid, String query, ScrollView scrollView, GridView inputGrid) {
        this.context = context;
        this.traitGrid = traitGrid;
        this.query = query;
        this.scrollView = scrollView;
        this.inputGrid = inputGrid;
    }

    @Override
    protected Void doInBackground2(String... params) {
        traits = ApiService.getInstance().searchTraits(query);
        return null;
    }

    @Override
    protected void onPreExecute() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        // No results, whether null or empty, hide the grid and detach its adapter so stale
        // suggestions are not left behind.
        if (traits == null || traits.size() <= 0) {
            traitGrid.setVisibility(View.GONE);
            traitGrid.setAdapter(null);
        } else {
            TraitAdapter adapter = new TraitAdapter(context, traits);
            traitGrid.setAdapter(adapter);
            traitGrid.setVisibility(View.VISIBLE);
            // Handler() binds to the current thread's looper, so the scroll runs as a later
            // message instead of inline.
            new Handler().post(new ScrollToBottomTask(this));
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
