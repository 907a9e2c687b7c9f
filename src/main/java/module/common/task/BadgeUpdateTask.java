/*
 * Fetches the notification count for a user and keeps it in result. The post hook then reads the
 * stored user and registration id from the user database and chooses which a_2.a form to call.
 * onPostExecute reads the result that doInBackground2 stored, so it relies on that call having run
 * first.
 */
package module.common.task;

import android.content.Context;

import com.a.a.a_2;

import module.auth.UserInfo;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.database.UserDatabase;

public class BadgeUpdateTask extends ContextTask {
	Context context;
	UserInfo badgeData;
	ApiResponse result;
	String userId;

	public BadgeUpdateTask(final Context context, final String userId) {
		this.context = context;

		this.userId = userId;
	}

	@Override
	protected Void doInBackground2(String... arg0) {
		result = RequestFactory.getInstance().createNotificationCountRequest(userId);
		return null;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {

			UserDatabase database = UserDatabase.getInstance(context);
			database.open();
			badgeData = database.getUser();
			badgeData.regId = database.getRegId();
			database.close();

		} catch (IllegalStateException ex) {
			// retry once when the database was in an invalid state
			UserDatabase database = UserDatabase.getInstance(context);
			database.open();
			badgeData = database.getUser();
			badgeData.regId = database.getRegId();
			database.close();
			ex.printStackTrace();
		}

		// With no registration id, or no response at all, the one-argument a_2.a is called. A
		// count above zero, such as "3", goes to the two-argument form as 3, while "0" takes the
		// one-argument form. If a response is present but its count is empty or the text "null",
		// neither form is called.
		if (badgeData.regId != null && badgeData.regId.length() > 0) {
			if (this.result != null) {
				if (this.result.notificationCount != null && this.result.notificationCount.length() > 0 && !this.result.notificationCount.equalsIgnoreCase("null")) {
					if (Integer.valueOf(this.result.notificationCount) > 0) {
						a_2.a(context, Integer.valueOf(this.result.notificationCount));
					} else {
						a_2.a(context);
					}
				}
			} else {
				a_2.a(context);
			}

		} else {

			a_2.a(context);

		}
	}
}
