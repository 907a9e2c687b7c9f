/*
 * Sends a follow request from one user to another and, on success, switches the follow controls to
 * their following state. doInBackground2 stores the response from createInfluencerRequest in
 * apiResult, and onPostExecute2 reads it, so the post step relies on the background step having
 * run first.
 */
package module.profile3;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import module.common.endpoint.ResponseField;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class FollowUserTask extends ContextTask {
	
	Context context;
	ApiResponse apiResult;
	String targetUserId;
	String sourceId;
	String userId;
	TextView followButton;
	FrameLayout followLayout;
	FrameLayout followingLayout;
	String token;

	/* Construct the task */
	public FollowUserTask(Context context, 
			String userId, 
			String targetUserId, 
			String sourceId,
			TextView followButton,
			FrameLayout followLayout,
			FrameLayout followingLayout,
			String token) {
		this.context = context;
		this.userId = userId;
		this.targetUserId = targetUserId;
		this.sourceId = sourceId;
		this.followButton = followButton;
		this.followLayout = followLayout;
		this.followingLayout = followingLayout;
		this.token = token;
	}

	@Override
	protected void onPreExecute2() {
		
	}

	@Override
	protected void onPostExecute2(Void result) {
	
		super.onPostExecute2(result);
	
		// Any status other than success leaves the button text and both layouts unchanged.
		if(apiResult.status.equals(ResponseField.ResponseStatus.success)) {
			followButton.setText("Following");
			followLayout.setVisibility(FrameLayout.GONE);
			followingLayout.setVisibility(FrameLayout.VISIBLE);
		}
	}

	@Override
	protected Void doInBackground2(String... params) {
		// sourceId and token pass straight into the request without any check here.
		apiResult = RequestFactory.getInstance().createInfluencerRequest(userId, targetUserId, sourceId, token);
		return null;
	}

}
