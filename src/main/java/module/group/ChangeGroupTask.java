package module.group;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

/**
 * Sends a change-group-notification request for one notification, status and user. onPostExecute
 * does nothing with the response.
 */
public class ChangeGroupTask extends ContextTask {
	Context context;
	ApiResponse result;
	String notificationId;
	String status;
	String userId;

	public ChangeGroupTask(final Context context, final String notificationId, final String status, final String userId) {
		this.context = context;
		this.notificationId = notificationId;
		this.status = status;
		this.userId = userId;
	}

	@Override
	protected Void doInBackground2(String... arg0) {

		result = RequestFactory.getInstance().createChangeGroupNotificationRequest(notificationId, status, userId);

		return null;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

	}
}
