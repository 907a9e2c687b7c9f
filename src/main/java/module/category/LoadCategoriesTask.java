/*
 * Loads the school list in the background and adds it to a list owned by the caller that also
 * backs a CategoryAdapter. onPreExecute shows the progress view. doInBackground2 only stores the
 * fetched list. onPostExecute moves the entries into targetList and refreshes the adapter.
 */
package module.category;

import android.content.Context;
import android.view.View;

import module.common.api.ApiService;
import module.common.task.ContextTask;

import java.util.List;

public class LoadCategoriesTask extends ContextTask {

	Context context;

	View progressView;

	CategoryAdapter adapter;
	List<SchoolItem> items;

	List<SchoolItem> targetList;

	/**
	 * targetList must be the list the adapter was built with. Otherwise notifyDataSetChanged shows
	 * no new rows.
	 */
	public LoadCategoriesTask(Context context, View progressView, CategoryAdapter adapter, List<SchoolItem> targetList) {
		this.context = context;
		this.progressView = progressView;
		this.adapter = adapter;
		this.targetList = targetList;

	}

	@Override
	protected Void doInBackground2(String... params) {
		// Only stores the result. targetList is changed later, in onPostExecute.
		items = ApiService.getInstance().fetchSchools();
		return null;
	}

	@Override
	protected void onPreExecute() {
		progressView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		// New items are appended, so entries already in targetList stay. The progress view is
		// hidden whether or not any item came back.
		if (items!=null && items.size() > 0) {
			int cnt = items.size();
			for (int i = 0; i < cnt; i++) {
				targetList.add(items.get(i));
			}
			adapter.notifyDataSetChanged();

		}
		progressView.setVisibility(View.GONE);

	}

}
