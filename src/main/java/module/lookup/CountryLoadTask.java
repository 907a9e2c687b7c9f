/*
 * Fetches the country list through ApiService and appends it to a caller-supplied list, showing
 * the given view while loading. doInBackground2 stores the fetch in countries. onPostExecute hides
 * the view and, only when something came back, appends each entry and notifies the adapter.
 */
package module.lookup;

import android.content.Context;
import android.view.View;

import java.util.List;

import module.common.api.ApiService;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class CountryLoadTask extends ContextTask
{

	Context								context;
	View view;
	CategoryAdapter adapter;
	List<ApiResponse> countries, target;


	public CountryLoadTask(Context context, View v, CategoryAdapter adapter,
		List<ApiResponse> target)
	{
		this.context = context;
		this.view = v;
		this.adapter = adapter;
		this.target = target;
	}

	@Override
	protected Void doInBackground2(String... params)
	{
		countries = ApiService.getInstance().fetchCountries();
		return null;
	}


	@Override
	protected void onPreExecute()
	{
		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(Void result)
	{
		super.onPostExecute(result);
		view.setVisibility(View.GONE);
		// A null or empty result leaves the list and adapter untouched.
		if (countries != null && countries.size() > 0)
		{
			for (int i = 0; i < countries.size(); i++)
			{
				target.add(countries.get(i));
			}

			adapter.notifyDataSetChanged();
		}
	}
}
