/*
 * Runs one search for the query string it was given and publishes the outcome into resultGrid.
 * doInBackground2 stores the ApiService list in results. onPostExecute then attaches a new
 * BubbleAdapter, or hides and empties the grid. SearchTask cancels the previous instance before
 * starting a new one.
 */
package module.profile;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;

import java.util.List;

import module.common.api.ApiService;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

/**
 * Searches bubbles matching the given query and shows them in the result grid.
 */
public class SearchBubbleTask extends ContextTask {
    String query = "";
    GridView resultGrid, bottomGrid;
    Context context;
    EditText searchField;
    ScrollView scrollView;

    public SearchBubbleTask(Context context, GridView resultGrid, String query,
                            EditText searchField, ScrollView scrollView,
                            GridView bottomGrid) {
        super();
        this.context = context;
        this.resultGrid = resultGrid;
        this.query = query;
        this.searchField = searchField;
        this.scrollView = scrollView;
        this.bottomGrid = bottomGrid;
    }

    @Override
    protected void onPreExecute() {
    }

    List<ApiResponse> results;

    @Override
    protected Void doInBackground2(String... params) {
        results = ApiService.getInstance().searchPersonalInfo(query);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (results != null && results.size() > 0) {
            BubbleAdapter adapter = new BubbleAdapter(context, results);
            resultGrid.setAdapter(adapter);
            // The field may have been cleared while the search ran; the results are then attached
            // but the grid stays hidden.
            if (searchField.getText().toString().trim().length() > 0)
                resultGrid.setVisibility(View.VISIBLE);

            // Posted rather than run at once, so the scroll happens after this callback returns.
            new Handler().post(new ScrollRunnable(this));
        } else{
            resultGrid.setVisibility(View.GONE);
            resultGrid.setAdapter(null);
        }


    }
}
