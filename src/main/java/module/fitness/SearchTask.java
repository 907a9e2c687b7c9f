/*
 * Runs one fitness search in the background and shows the results in a grid. doInBackground2 calls
 * ApiService.searchFitness with the query. onPostExecute then fills the grid with a
 * BlueBubbleAdapter and shows it, or clears and hides the grid when nothing came back. After
 * showing results, it posts a ScrollRunnable so the scroll runs after this callback returns.
 */
package module.fitness;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

import java.util.List;

import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.api.ApiService;

public class SearchTask extends ContextTask {
	Context context;
	GridView grid, resultGrid;
	String query;
	List<ApiResponse> results;
	ScrollView scrollView ;

	public SearchTask(Context context,  GridView grid, String query, ScrollView scrollView, GridView resultGrid) {
		super();
		this.context=context;
		this.grid=grid;
		this.query=query;
		this.scrollView=scrollView;
		this.resultGrid=resultGrid;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Void doInBackground2(String... params) {
		// The query comes from the constructor, and params is not read.
		results = ApiService.getInstance().searchFitness(query);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// A null result and an empty list both clear and hide the grid.
		if (results!=null && results.size()>0) {
			BlueBubbleAdapter adapter = new BlueBubbleAdapter(context, results);
			grid.setAdapter(adapter);
			grid.setVisibility(View.VISIBLE);
			new Handler().post(new ScrollRunnable(this));
		} else {
			grid.setAdapter(null);
			grid.setVisibility(View.GONE);
		}
	}

}
