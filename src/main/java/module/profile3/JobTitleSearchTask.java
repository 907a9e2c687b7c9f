/*
 * Looks up job titles for a typed query and shows them as suggestions under the search field.
 * doInBackground2 stores the result in jobTitles, and onPostExecute2 reads it to build a
 * JobTitleAdapter or to close the dropdown.
 */
package module.profile3;

import android.app.Activity;
import android.content.Context;
import android.widget.AutoCompleteTextView;

import java.util.List;

import module.category.SchoolItem;
import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.task.ContextTask;

public class JobTitleSearchTask extends ContextTask {

	Context context;
	Activity activity;
	AutoCompleteTextView searchView;
	List<SchoolItem> jobTitles;
	String query = "";
	
	/* Construct the task */
	public JobTitleSearchTask(Context context, AutoCompleteTextView searchView, String query) {
		this.context = context;
		this.searchView = searchView;
		this.query = query;
		
		// The cast requires an Activity context; any other context throws here.
		activity = (Activity)context;		
	}

	@Override
	protected void onPreExecute2() {
		
	}

	@Override
	protected void onPostExecute2(Void result) {
		super.onPostExecute2(result);
		
		if(jobTitles != null && jobTitles.size() > 0) {
			
			JobTitleAdapter adapter = new JobTitleAdapter(context, 1, 1, jobTitles, searchView);
			searchView.setAdapter(adapter);
			
			// The dropdown opens only while the activity isn't finishing and the popup isn't
			// already showing.
			if(!((Activity)context).isFinishing() && !searchView.isPopupShowing()) {
				searchView.showDropDown();
			}
		} else {
			// A null or empty result closes the dropdown through a runnable posted to the field's
			// queue.
			searchView.post(new DismissDropdownRunnable(this));
		}
	
		// searchInProgress is cleared in both branches.
		LinkUtils.searchInProgress = false;
	}

	@Override
	protected Void doInBackground2(String... params) {
		jobTitles = ApiService.getInstance().searchJobTitles(query);
		return null;
	}
	
	
}
