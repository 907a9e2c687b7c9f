/*
 * Runs RequestFactory.createPhotoRequest in the background for a user's photo of a given type and
 * mode. When a progress bar is supplied, it shows the bar while working and closes the activity on
 * success. The two constructors differ only in progressBar: with the five-argument one,
 * onPreExecute shows nothing and onPostExecute never finishes the activity.
 */
package module.profile3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;

public class ProfileUploadTask extends ContextTask {
    Context context;
    String userId;
    String photoType;
    String sessionKey;
    String photoMode;
    ProgressBar progressBar;

    ApiResponse result;

    public ProfileUploadTask(Context context, String userId,String sessionKey, String photoType,String photoMode) {
        this.context = context;
        this.userId = userId;
        this.sessionKey=sessionKey;
        this.photoType=photoType;
        this.photoMode=photoMode;

    }

    public ProfileUploadTask(Context context, String userId,String sessionKey, String photoType,String photoMode,ProgressBar progressBar) {
        this.context = context;
        this.userId = userId;
        this.sessionKey=sessionKey;
        this.photoType=photoType;
        this.photoMode=photoMode;
        this.progressBar=progressBar;
    }
    @Override
    protected Void doInBackground2(String... params) {
        RequestFactory aService = RequestFactory.getInstance();
        result = aService.createPhotoRequest(userId,sessionKey,photoType,photoMode);
        return null;
    }

    @Override
    protected void onPreExecute() {
        if(progressBar!=null)
            progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Finishing needs both a bar and result.result equal, ignoring case, to the literal in
        // this condition. Otherwise the bar stays visible and the activity stays open.
        if(progressBar!=null && result.result.equalsIgnoreCase("sucess")){
            progressBar.setVisibility(View.GONE);
            // context must be an Activity for this cast.
            Activity activity = (Activity)context;
            Intent data = new Intent();
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
        // Set after every run, whatever the outcome.
        LinkUtils.isSyncing=true;


    }
}
