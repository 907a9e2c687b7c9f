package module.wall2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.api.RequestFactory;

/**
 * Sends a group request in the background. The action button is disabled while it runs, then the
 * hosting activity is finished with RESULT_OK once the request went through.
 */
public class GroupActionTask2 extends ContextTask {

    Context context;
    String userId, userType, groupId, ownerId, groupImage, groupDescription, memberStatus, extraValue;

    ProgressBar progressBar;
    TextView actionButton;

    ApiResponse result;

    public GroupActionTask2(Context context, String userId, String userType, String groupId, String ownerId,
                            String groupImage, String groupDescription, ProgressBar progressBar, TextView actionButton, String memberStatus, String extraValue) {
        this.context = context;
        this.userId = userId;
        this.userType = userType;
        this.groupId = groupId;
        this.ownerId = ownerId;
        this.groupImage = groupImage;
        this.groupDescription = groupDescription;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.memberStatus = memberStatus;
        this.extraValue = extraValue;
    }

    @Override
    protected Void doInBackground2(String... arg0) {
        result = RequestFactory.getInstance().createBlogPostRequest(userId, userType, groupId, ownerId,
                groupImage, groupDescription, memberStatus, extraValue);
        return null;
    }

    @Override
    protected void onTaskPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
        // Disabling the button keeps a second tap from starting another request while this one
        // runs.
        actionButton.setEnabled(false);
    }

    @Override
    protected void onTaskPostExecute(Void result) {
        super.onTaskPostExecute(result);
        actionButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);

        // A request that did not go through leaves the screen open. context must be an Activity or
        // this cast throws.
        if (this.result == null || this.result.status != ApiResponse.ResponseStatus.success) {
            return;
        }
        Activity activity = (Activity) context;
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }
}
