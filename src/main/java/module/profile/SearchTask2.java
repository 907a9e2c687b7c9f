/*
 * Searches profiles by a search term off the UI thread and shows the outcome in the result grid.
 * doInBackground2 URL-encodes the query and fills results through the API service. onPostExecute
 * then attaches a new adapter, reveals the grid and queues a scroll toward it, or hides the grid
 * and drops its adapter when nothing came back.
 */
package module.profile;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import module.common.model.ApiResponse;
import module.common.api.ApiService;
import module.common.task.ContextTask;

public class SearchTask2 extends ContextTask {
	ResultAdapter adapter;
	Context context;
	GridView resultGrid = null;
	String query = "";
	List<ApiResponse> results;
	ScrollView scrollView;
	GridView selectedGrid;

	public SearchTask2(Context app, GridView grid, String aQuery,
			ScrollView scrollView, GridView selectedGrid) {
		context = app;
		resultGrid = grid;
		query = aQuery;
		this.selectedGrid=selectedGrid;
		// Starts as an empty list; the background search replaces it with the service's result.
		results=new ArrayList<ApiResponse>();
		this.scrollView=scrollView;
	}

	@Override
	protected Void doInBackground2(String... arg0) {
		ApiService apiService = ApiService.getInstance();

		try {
			// The query is URL-encoded as UTF-8 here; if that encoding were unsupported, the raw
			// query is sent instead.
			String q =  URLEncoder.encode(this.query, "UTF-8");
			results = apiService.searchBySearchTerm(q);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			results = apiService.searchBySearchTerm(this.query);
		}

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
			adapter = new ResultAdapter(context, results);
			resultGrid.setAdapter(adapter);
			resultGrid.setVisibility(View.VISIBLE);
			// The scroll is posted to the scroll view's queue, so it runs after this method
			// returns.
			scrollView.post(new ScrollToBottomRunnable(this));

		} else {
			resultGrid.setVisibility(View.GONE);
			resultGrid.setAdapter(null);
		}
	}

}
