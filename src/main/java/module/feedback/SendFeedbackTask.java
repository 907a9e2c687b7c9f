/*
 * Runs the feedback submission off the UI thread through RequestFactory and keeps the returned
 * ApiResponse in result; onPreExecute and onPostExecute are empty, so nothing is shown before or
 * after the call.
 */
package module.feedback;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.task.ContextTask;

public class SendFeedbackTask extends ContextTask {
	Context context;
	module.common.model.ApiResponse result;
	String message;
	String subject;
	String userId;
	
	public SendFeedbackTask(Context con,String subject, String message, String userId) {
		this.context = con;
		this.message = message;
		this.subject = subject;
		this.userId = userId;
	}

	@Override
	protected Void doInBackground2(String... arg0) {
		result = RequestFactory.getInstance().createFeedbackRequest(subject, message, userId);
		return super.doInBackground2(arg0);
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Void result) {
	}

}
