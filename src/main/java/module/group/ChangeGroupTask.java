/*
 * Passes a user id, notification id and status to the request factory's change group notification
 * request and stores the returned ApiResponse in result. doInBackground2 ignores its own arguments
 * and uses the values fixed at construction, while the post hook only defers to the parent.
 */
package module.group;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class ChangeGroupTask extends ContextTask {
	Context context;
	ApiResponse result;
	String userId;
	String notificationId;
	String status;

	public ChangeGroupTask(final Context context, final String userId, final String notificationId, final String status) {
		this.context = context;
		this.userId = userId;
		this.notificationId = notificationId;
		this.status = status;
	}

	@Override
	protected Void doInBackground2(String... arg0) {

		result = RequestFactory.getInstance().createChangeGroupNotificationRequest(userId, notificationId, status);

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
