/*
 * Fetches search suggestions for a query and shows them in the given AutoCompleteTextView.
 * doInBackground2 stores the list. onPostExecute then either installs a new adapter and opens the
 * drop-down, or posts a DismissDropDownRunnable and clears the adapter. In both branches
 * LinkUtils.jobCount is reset to zero.
 */
package module.common.task;

import android.app.Activity;
import android.content.Context;
import android.widget.AutoCompleteTextView;

import java.util.List;

import module.common.api.ApiService;
import module.common.config.LinkUtils;
import module.common.model.ApiResponse;
import module.common.ui.SearchSuggestionAdapter;

public class SearchSuggestTask extends ContextTask {

	String query = "";
	Context context;
	List<ApiResponse> suggestions;
	Activity activity;

	public SearchSuggestTask(final Context context, final AutoCompleteTextView suggestView, final String query) {
		this.context = context;
		this.suggestView = suggestView;
		this.query = query;
		// The context must be an Activity, or this cast throws ClassCastException.
		activity = (Activity) context;
	}

	AutoCompleteTextView suggestView = null;

	@Override
	protected Void doInBackground2(String... arg0) {
		suggestions = ApiService.getInstance().searchBySearchTerm(query);
		return null;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (suggestions != null && suggestions.size() > 0) {
			SearchSuggestionAdapter adapter = new SearchSuggestionAdapter(activity, 1, 1, suggestions, suggestView);
			suggestView.setAdapter(adapter);
			LinkUtils.jobCount = 0;
			// The drop-down is opened only while the activity is not finishing and no popup is
			// already showing.
			if (!((Activity) context).isFinishing()) {
				if (!suggestView.isPopupShowing()) {
					suggestView.showDropDown();
				}
			}
		} else {
			LinkUtils.jobCount = 0;
			suggestView.post(new DismissDropDownRunnable(this));
			suggestView.setAdapter(null);
		}
	}
}
