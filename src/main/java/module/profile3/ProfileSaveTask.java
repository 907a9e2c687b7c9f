/*
 * Wraps RequestFactory.createBioRequest in a task that shows progressBar before the call and hides
 * it afterwards. The constructor stores every value. doInBackground2 passes them in a single call
 * and keeps the ApiResponse in result, and onPostExecute branches on that result's status.
 */
package module.profile3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

/**
 * Saves job seeker profile fields in the background, then closes the calling activity with
 * RESULT_OK; a failed request is shown in a dialog and the activity stays open.
 */
public class ProfileSaveTask extends ContextTask {
    Context context;
    String userId;
    /**
     * These empty-string defaults are replaced by whatever the constructor receives, null
     * included.
     */
    String dataType="";
    String jobSeekerName="";
    String company="";
    String position="";
    String schoolId="";
    String zipCode="";

    ProgressBar progressBar;
    ApiResponse result;

    public ProfileSaveTask(Context context, String userId,String dataType, String jobSeekerName, String company,String position,String schoolId,String zipCode,ProgressBar progressBar) {
        this.context = context;
        this.userId = userId;
        this.dataType = dataType;
        this.jobSeekerName=jobSeekerName;
        this.company=company;
        this.position=position;
        this.schoolId=schoolId;
        this.zipCode=zipCode;
        this.progressBar=progressBar;

    }
    @Override
    protected Void doInBackground2(String... params) {
        RequestFactory aService = RequestFactory.getInstance();
        result = aService.createBioRequest(userId,dataType,jobSeekerName,company,position,schoolId,zipCode);
        return null;
    }

    @Override
    protected void onPreExecute() {
            // progressBar is used without a null check, so this task needs a non-null bar.
            progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The bar is hidden before branching, so it is cleared on both success and failure.
        progressBar.setVisibility(View.GONE);
        // The activity finishes with RESULT_OK once the request succeeded. context must be an
        // Activity.
        if (result.status == ApiResponse.ResponseStatus.success) {
            Activity activity = (Activity)context;
            Intent data = new Intent();
            // Returns RESULT_OK with an empty Intent, so the caller learns only that the save went
            // through.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            // The dialog shows a fixed title with result.label as its body.
            MessageDialog dialog = new MessageDialog(context, "Save Failed", result.label);
            dialog.create();
            dialog.show();
        }

    }
}
