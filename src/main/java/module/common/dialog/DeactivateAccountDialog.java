/*
 * Confirms, then deactivates the account. show() builds the confirm prompt, and only its
 * Deactivate button has a listener, so onClick always means yes and starts DeactivateTask. The
 * task reads the user id and registration id from UserDatabase first, then sends the deactivate
 * request. If the request succeeds, it stops the background service, clears the local user data,
 * unregisters the device and opens the login screen. If the request fails, the user sees the
 * server's message instead.
 */
package module.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.dalvavel.ActivityLogin;

import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.model.ApiResponse;
import module.common.task.AsynctaskService;
import module.common.task.ContextTask;
import module.common.task.DeviceRegistrationTask;
import module.database.UserDatabase;

/**
 * Asks before deactivating the account; on yes, deactivates it on the server and, once that
 * succeeds, signs the user out as a logout does and opens the login screen. A refusal is shown
 * to the user.
 */
public class DeactivateAccountDialog implements DialogInterface.OnClickListener {

	private final Activity activity;

	public DeactivateAccountDialog(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		new AlertDialog.Builder(activity).setTitle("Deactivate account")
				.setMessage("Are you sure you want to deactivate your account?")
				.setPositiveButton("Deactivate", this).setNegativeButton("Cancel", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DeactivateTask().execute();
	}

	private class DeactivateTask extends ContextTask {
		private String userId;
		private String regId;
		private ApiResponse result;

		/**
		 * The ids are read before the request because the success path clears the database, and
		 * DeviceRegistrationTask still needs both values afterwards.
		 */
		@Override
		protected void onPreExecute() {
			UserDatabase database = UserDatabase.getInstance(activity);
			database.open();
			userId = database.getUser().userId;
			regId = database.getRegId();
			database.close();
		}

		@Override
		protected Void doInBackground2(String... params) {
			result = RequestFactory.getInstance().createDeactivateRequest(userId);
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			// A null result counts as a refusal. The server's own message is preferred, and the
			// fixed text is used only when there is no message.
			if (result == null || result.status != ResponseStatus.success) {
				Toast.makeText(activity, result != null && result.message != null ? result.message
						: "Unable to deactivate the account.", Toast.LENGTH_LONG).show();
				return;
			}
			activity.stopService(new Intent(activity, AsynctaskService.class));
			PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("start").commit();
			UserDatabase database = UserDatabase.getInstance(activity);
			database.open();
			database.clearUser();
			database.clearAll();
			database.clearCurrentReg();
			database.close();
			// Uses the ids captured in onPreExecute, because the database rows they came from were
			// just cleared.
			new DeviceRegistrationTask(activity, userId, regId).execute();
			Intent login = new Intent(activity, ActivityLogin.class);
			// CLEAR_TASK together with NEW_TASK drops the back stack, so Back cannot return to a
			// signed-in screen.
			login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			login.putExtra("EXIT", true);
			activity.startActivity(login);
			activity.finish();
		}
	}
}
