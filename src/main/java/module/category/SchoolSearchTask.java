/*
 * Searches schools for one query and shows the results as suggestions under an
 * AutoCompleteTextView. doInBackground2 only stores the results. With results, onPostExecute
 * installs a new JobTitleAdapter and opens the drop-down. With none, it posts a
 * DismissDropDownTask and removes the adapter. Both branches set LinkUtils.jobCount to zero.
 */
package module.category;

import android.app.Activity;
import android.content.Context;
import android.widget.AutoCompleteTextView;

import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.task.ContextTask;
import module.common.ui.JobTitleAdapter;

import java.util.List;

public class SchoolSearchTask extends ContextTask {


    String query;


    Context context;
    Activity activity;

    AutoCompleteTextView textView;


    List<SchoolItem> results;

    public SchoolSearchTask(Context context, String query, AutoCompleteTextView textView) {
        this.context = context;
        this.query = query;

        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;

        this.textView = textView;
    }

    @Override
    protected Void doInBackground2(String... params) {
        results = ApiService.getInstance().searchSchools(query);
        

        return null;
    }

    @Override
    protected void onPreExecute() {


    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        if (results!=null && results.size() > 0) {


            // A new adapter is built for each search, holding this result list and the text view.
            JobTitleAdapter adapter = new JobTitleAdapter(activity,
                    1, 1, results, textView);

            textView.setAdapter(adapter);
            LinkUtils.jobCount = 0;
            // The drop-down is not opened while the activity is finishing, or when it is already
            // showing.
            if (!((Activity) context).isFinishing()) {
                if (!textView.isPopupShowing()) {
                    textView.showDropDown();
                }
            }

        } else {

            LinkUtils.jobCount = 0;

            // The dismiss runs later from the view's queue, after the adapter below has already
            // been set to null.
            textView.post(new DismissDropDownTask(this));

            textView.setAdapter(null);
        }

    }
}
