/*
 * Runs a professional search off the UI thread and shows the outcome in the result grid.
 * doInBackground2 fills results through the API service. onPostExecute then attaches a new
 * adapter, reveals the grid and queues a scroll toward it, or hides the grid and drops its adapter
 * when nothing came back.
 */
package module.professional;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

import java.util.List;

import module.common.api.ApiService;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class ProfessionalSearchTask extends ContextTask {
	Context context;
	GridView resultGrid;
	String query = "";
	List<ApiResponse> results;
	ScrollView scrollView;
	GridView selectedGrid;

	public ProfessionalSearchTask(Context app, GridView grid, String aQuery,
			ScrollView scrollView, GridView selectedGrid) {
		context = app;
		resultGrid = grid;
		query = aQuery;
		this.scrollView = scrollView;
		this.selectedGrid = selectedGrid;
	}

	@Override
	protected Void doInBackground2(String... arg0) {
		// The query is used as given; the timer task that builds this task has already URL-encoded
		// it.
		results = ApiService.getInstance().searchProfessionals(query);
		return null;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		// A null result and an empty list are handled the same way.
		if (results != null && results.size() > 0) {
			ProfessionalAdapter adapter = new ProfessionalAdapter(context,
					results);
			resultGrid.setAdapter(adapter);
			resultGrid.setVisibility(View.VISIBLE);
			// The scroll is queued on the current thread's looper rather than run at once, so it
			// happens after this method returns.
			new Handler().post(new ScrollToBottomRunnable(this));
		} else {
			resultGrid.setVisibility(View.GONE);
			resultGrid.setAdapter(null);
		}
	}

}
