/*
 * Sends an unfollow request and, on success, restarts the current activity after a delay;
 * otherwise it shows the response message as a toast. doInBackground2 stores the ApiResponse in
 * result, and onPostExecute reads it and schedules a RestartTimerTask. That task and
 * RestartRunnable reach back into this object's popup and activity fields.
 */
package module.wall;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class PopupRestartTask extends ContextTask{

	Activity activity;
	PopupWindow popup;
	TextView messageView;
	ImageView imageView;
	Context context;
	String postId;
	String mId;
	String userType;
	String siteType;
	String userId;
	ApiResponse result;

	
	public PopupRestartTask(Context context, String postId, String mId,String userType, String siteType, String userId, PopupWindow popup, TextView messageView, ImageView imageView){
		this.context = context;
		this.postId = postId;		
		this.userType = userType;
		this.siteType = siteType;
		this.userId = userId;
		this.mId = mId;
		this.popup = popup;
		this.messageView = messageView;
		this.imageView = imageView;		
		// The context must be an Activity, or this cast throws ClassCastException; the restart
		// code relies on this field.
		this.activity = (Activity)context;
	}




	@Override
	protected Void doInBackground2(String... args) {
		result = RequestFactory.getInstance().createUnfollowRequest(postId, mId, userType, siteType);		
		return null;
	}

	@Override
	protected void onPreExecute() {}

	@Override
	protected void onPostExecute(Void params) {
		super.onPostExecute(params);
		if(result != null){
			if(result.status == ResponseStatus.success){
				// A fresh Timer runs the restart once, 2500 ms later, and the finally block
				// cancels the timer even if the restart throws, so its thread does not linger.
				final Timer timer = new Timer();
				final TimerTask restartTask = new RestartTimerTask(this);
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						try {
							restartTask.run();
						} finally {
							timer.cancel();
						}
					}
				}, 2500);
			}	
			else{
				Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();
			}
		}		
	}    

}
