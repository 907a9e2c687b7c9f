/*
 * Sends a like request for one post while keeping the given button disabled: onPreExecute turns
 * the button off, doInBackground2 stores the request's ApiResponse in the result field, and
 * onPostExecute turns the button back on whatever that result was.
 */
package module.wall;

import android.content.Context;
import android.widget.ImageView;

import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class ButtonToggleTask extends ContextTask{

	Context context;
	ImageView button;
	ApiResponse result;
	String postId;
	String mId;
	String userType;
	String siteType;
	String userId;
	
	/**
	 * This constructor leaves mId null, and createLikeHandlerRequest receives that null
	 * unchanged.
	 */
	public ButtonToggleTask(Context context, String postId, String userType, String siteType, String userId, ImageView button){
		this.context = context;
		this.postId = postId;		
		this.userType = userType;
		this.siteType = siteType;
		this.userId = userId;
		this.button = button;	
	}
	
	/**
	 * Same as the six-argument constructor but also keeps mId, which becomes the last argument of
	 * the like request.
	 */
	public ButtonToggleTask(Context context, String postId, String userType, String siteType, String userId, String mId, ImageView button){
		this.context = context;
		this.postId = postId;		
		this.userType = userType;
		this.siteType = siteType;
		this.userId = userId;
		this.mId = mId;
		this.button = button;	
	}

	@Override
	protected Void doInBackground2(String... args) {				
		result = RequestFactory.getInstance().createLikeHandlerRequest(postId, userType, siteType, userId, mId);
		return null;
	}

	@Override
	protected void onPreExecute() {
		button.setEnabled(false);
	}

	@Override
	protected void onPostExecute(Void params) {
		super.onPostExecute(params);
		if(result != null){
			if(result.status == ResponseStatus.success){
			}
		}
		// Runs even when result is null or not a success, so a failed request never leaves the
		// button disabled.
		button.setEnabled(true);
	}
}
