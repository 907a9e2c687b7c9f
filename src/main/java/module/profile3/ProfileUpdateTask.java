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
 * Updates one profile value of the given data type in the background, then closes the activity
 * with RESULT_OK; a failed request is shown in a dialog and the activity stays open.
 */
public class ProfileUpdateTask extends ContextTask {
    Context context;
    String userId;
    String dataType="";
    String value="";

    ProgressBar progressBar;
    ApiResponse result;

    public ProfileUpdateTask(Context context, String userId,String dataType, String value,ProgressBar progressBar) {
        this.context = context;
        this.userId = userId;
        this.dataType = dataType;
        this.value=value;
        this.progressBar=progressBar;

    }
    @Override
    protected Void doInBackground2(String... params) {
        RequestFactory aService = RequestFactory.getInstance();
        result = aService.createBioBackgroundRequest(userId,dataType,value);
        return null;
    }

    @Override
    protected void onPreExecute() {
            // progressBar must not be null, since there is no check.
            progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressBar.setVisibility(View.GONE);
        // Finishes once the request succeeded. context must be an Activity, or the cast throws.
        if (result.status == ApiResponse.ResponseStatus.success) {
            Activity activity = (Activity)context;
            Intent data = new Intent();
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            MessageDialog dialog = new MessageDialog(context, "Save Failed", result.label);
            dialog.create();
            dialog.show();
        }

    }
}
