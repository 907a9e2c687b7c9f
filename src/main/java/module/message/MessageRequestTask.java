/*
 * Sends a message from the given sender to a user in the background. On success it opens the
 * message screen for that user and closes the current one; otherwise it shows the reply's label in
 * a dialog. The request is built through RequestFactory.createLoginRequest with all five captured
 * values.
 */
package module.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvavel.ActivityMessage;

import module.common.dialog.MessageDialog;
import module.common.endpoint.ApiResponse;
import module.common.api.RequestFactory;
import module.common.model.ResettableModel;
import module.common.task.ContextTask;

public class MessageRequestTask extends ContextTask {
	Context context;
	String userId, userType;
	String senderName, senderEmail, senderMessage;
		
	ResettableModel result;

	public MessageRequestTask(Context context,String userId, String userType,String senderName,String senderEmail,String senderMessage) {
		this.context = context;
		this.userId = userId;
		this.userType = userType;
		this.senderName = senderName;
		this.senderEmail = senderEmail;
		this.senderMessage = senderMessage;
	}

	@Override
	protected Void doInBackground2(String... params) {
		// result is written here and read by onPostExecute, which runs only after this method
		// returns.
		result = RequestFactory.getInstance().createLoginRequest(userId,userType,senderName,senderEmail,senderMessage);

		return null;
	}

	@Override
	protected void onPreExecute() {}

	@Override
	protected void onPostExecute(Void result2) {

		super.onPostExecute(result2);

		// context must be an Activity, because it is cast to one to finish it after
		// ActivityMessage is started with the user_type and user_id extras.
		if (result.listener == ApiResponse.ResponseStatus.success) {

			Intent intent=new Intent(context,ActivityMessage.class);
			intent.putExtra("user_type",userType);
			intent.putExtra("user_id",userId);
			context.startActivity(intent);			
			((Activity) context).finish();

		} else {
			MessageDialog dialog=new MessageDialog(context, "Request Failed", result.label);
			dialog.create();
			dialog.show();
		}

	}
}
