package module.wall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

/**
 * Submits a post in the background with the submit button disabled, then closes the hosting
 * activity with RESULT_OK once the post went through.
 */
public class PostSubmitTask extends ContextTask {

    Context context;

    String title, postId;
    String description, tags, location, visibility, userId, token, category;

    TextView submitButton;
    ProgressBar progressBar;

    ApiResponse result;

    /**
     * context must be an Activity, because onPostExecute casts it to finish it.
     */
    public PostSubmitTask(Context context,
                          String userId,
                          String token,
                          String postId,
                          String title,
                          String description,
                          ProgressBar progressBar,
                          TextView submitButton,
                          String category,
                          String tags, String location, String visibility) {
        this.context = context;
        this.userId = userId;
        this.token = token;
        this.postId = postId;

        this.title = title;
        this.category = category;
        this.description = description;
        this.tags = tags;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.location = location;
        this.visibility = visibility;

    }

    @Override
    protected void onPreExecute() {

        progressBar.setVisibility(View.VISIBLE);
        // Disabling the button blocks a second submit while this one runs.
        submitButton.setEnabled(false);
    }

    @Override
    protected Void doInBackground2(String... params) {
        RequestFactory factory = RequestFactory.getInstance();
        try {
            // Any exception is swallowed and leaves result null; the activity then stays open, as it
            // does when the request fails.
            result = factory.createWallPostRequest(userId, token, postId, title, description, category, tags, location, visibility);

        } catch (Exception ex) {

        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        submitButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);

        if (this.result == null || this.result.status != ResponseStatus.success) {
            return;
        }
        Activity activity = (Activity) context;
        // The caller receives RESULT_OK with an empty Intent; result is not passed back.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();

    }


}
