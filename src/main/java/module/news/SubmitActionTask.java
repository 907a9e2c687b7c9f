package module.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

/**
 * Posts a comment in the background. When the comment went through, it closes the calling
 * screen with RESULT_OK.
 */
public class SubmitActionTask extends ContextTask
{ 
	Context context;
	String newsId;
	String userId;
	String comment;
	String userType;
	String commentId;
	ApiResponse result;
	
	public SubmitActionTask(Context context, String userId, String newsId, String userType, String comment, String commentId)
	{   
	  this.context = context;
	  this.userId = userId;
	  this.newsId = newsId;
	  this.userType = userType;
	  this.comment = comment;
	  this.commentId = commentId;
	  
	} 
	 
	@Override
	protected void onPreExecute()
	{
		 
	}

	@Override
	protected Void doInBackground2(String... params)
	{   
		// Kept in a field because doInBackground2 returns nothing; onPostExecute reads it.
		result = RequestFactory.getInstance().createAddCommentRequest(userId, newsId, userType, comment, commentId);
		return null;
	}
	@Override
	protected void onPostExecute( Void result ) 
	{
		super.onPostExecute(result);
		 // The context must be an Activity or the cast throws. A failed result leaves the screen
		 // open.
		 if(this.result!=null && this.result.status == ApiResponse.ResponseStatus.success)
		 {

			 ((Activity)context).setResult(Activity.RESULT_OK,new Intent());
			 ((Activity)context).finish();
		 }
	}
}
