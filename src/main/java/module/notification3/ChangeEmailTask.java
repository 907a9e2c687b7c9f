/*
 * Sends the change-email request in the background with the current email, password and new email,
 * and stores the ApiResponse in result.
 */
package module.notification3;

import android.content.Context;

import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class ChangeEmailTask extends ContextTask {

	Context context;
	String email, password, newEmail;
	ApiResponse result;

	public ChangeEmailTask(Context con, String email, String password,
			String newEmail) {
		this.context = con;
		this.email = email;
		this.password = password;
		this.newEmail = newEmail;
	}

	@Override
	protected Void doInBackground2(String... arg0) {
		result = RequestFactory.getInstance().createChangeEmailNotificationRequest(email,
				password, newEmail);
		return null;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Clears the shared flag that NotificationSettingsTask raises while it loads, once this
		// request has finished.
		LinkUtils.isRegistered = false;
	}
}
