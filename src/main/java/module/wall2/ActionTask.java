/*
 * Sends a like request for a user and group from doInBackground2 through RequestFactory, passing
 * the mode, comment and extra fields, and keeps the given action button disabled from onPreExecute
 * until onPostExecute so it cannot be pressed again while the request runs.
 */
package module.wall2;

import android.content.Context;
import android.widget.ImageView;

import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class ActionTask extends ContextTask{

	Context context;
	String userId,groupId,mode,comment,extra;

	ApiResponse result;
	ImageView actionButton;

	public ActionTask(Context context,String userId,String groupId,String mode,String comment,ImageView actionButton) {
		this.context=context;
		this.userId=userId;
		this.groupId=groupId;
		this.mode=mode;
		this.comment=comment;
		this.actionButton=actionButton;
	};
	@Override
	protected Void doInBackground2(String... params) {
		
		// The response is kept in a field so onPostExecute can read it afterwards; a null result
		// skips the status check, and the button is re-enabled either way.
		result=RequestFactory.getInstance().createLikeRequest(userId, groupId, mode, comment, extra);
		return null;
	}
	
	@Override
	protected void onPreExecute() {
		this.actionButton.setEnabled(false);
	}
	
	@Override
	protected void onPostExecute(Void results) {
		super.onPostExecute(results);
		if(this.result!=null){
			  if(this.result.status==ResponseStatus.success){
			
			  }
		}
		this.actionButton.setEnabled(true);
	}

}
