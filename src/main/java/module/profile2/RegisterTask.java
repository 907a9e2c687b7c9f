/*
 * Registers a new user through RequestFactory.createProfileRequest while a blocking progress
 * dialog is shown. Afterwards it either stores the returned session and moves to
 * ActivityCurrentAthelete1, or shows the returned message. The session field carries the result
 * from doInBackground2 to onPostExecute.
 */
package module.profile2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.dalvavel.ActivityCurrentAthelete1;

import module.auth.UserInfo;
import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.task.ContextTask;
import module.database.UserDatabase;

/**
 * Registers a new user and opens the next screen on success,
 * else shows the returned message.
 */
public class RegisterTask extends ContextTask {
	Activity activity;
	String email;
	String password;
	String firstName;
	String lastName;
	String schoolId;
	String sport;
	String zipCode;
	UserInfo session;
	protected ProgressDialog progressDialog;

	public RegisterTask(Activity activity, String email, String password, String firstName,
			String lastName, String schoolID, String sportID, String zipcode) {
		super();
		this.activity = activity;
		this.email = email;
		this.password = password;
		this.firstName = firstName;
		this.lastName = lastName;
		this.schoolId = schoolID;
		this.sport = sportID;
		this.zipCode = zipcode;
	}

	@Override
	protected Void doInBackground2(String... params) {
		// The argument order here puts sport before lastName, unlike the constructor's order.
		session =
				RequestFactory.getInstance().createProfileRequest(email, password, firstName,
						sport, lastName, schoolId, zipCode);
		return null;
	}

	@Override
	protected void onPreExecute() {
		// Neither the back key nor a touch outside cancels the dialog, so it stays up until
		// onPostExecute dismisses it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Loading...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// A non-empty userId is the only test for success. The stored user is cleared before the
		// new session is saved. The current activity is finished so that it is not left on the
		// back stack.
		if (session.userId != null && session.userId.length() > 0) {
			Log.e("USERID", session.userId);
			UserDatabase database = UserDatabase.getInstance(activity);
			database.open();
			database.clearUser();
			database.saveUser(session);
			database.close();
			Intent i = new Intent(activity, ActivityCurrentAthelete1.class);
			i.putExtra("user_id", session.userId + "");
			activity.startActivity(i);
			activity.finish();
		} else {
			MessageDialog dialog = new MessageDialog(activity, "Register", session.message);
			dialog.create();
			dialog.show();
		}
	}

}
