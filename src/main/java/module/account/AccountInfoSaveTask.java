/*
 * Sends a user's edited account details in the background and reacts to the reply on the UI
 * thread. The constructor captures the values and onPreExecute shows the progress bar.
 * doInBackground2 stores the reply in result. onPostExecute then hides the bar and either opens
 * the account-info screen or shows the server's message in a dialog.
 */
package module.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.dalvavel.ActivityAccountInfo;

import module.common.config.LinkUtils;
import module.common.dialog.MessageDialog;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class AccountInfoSaveTask extends ContextTask {

	Context context;
	ProgressBar progressBar;
	String userId,firstName,lastName,email,phone,city;

	/**
	 * Set by doInBackground2 and read by onPostExecute, so it stays null until the background step
	 * has run.
	 */
	ApiResponse result;

	public AccountInfoSaveTask(Context context, ProgressBar progressBar, String userId, String firstName, String lastName, String email, String phone, String city) {
		this.context = context;
		this.progressBar = progressBar;
		this.userId = userId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.phone = phone;
		this.city = city;
	}

	@Override
	protected Void doInBackground2(String... params) {
		// Each text value is URL-encoded before it goes into the request; userId is passed as
		// given.
		result=RequestFactory.getInstance().createAddressRequest(userId,
				LinkUtils.encodeUrlParam(firstName),
				LinkUtils.encodeUrlParam(lastName),
				LinkUtils.encodeUrlParam(email),
				LinkUtils.encodeUrlParam(phone),
				LinkUtils.encodeUrlParam(city));

		return null;
	}

	@Override
	protected void onPreExecute() {
		if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPostExecute(Void result2) {		
		super.onPostExecute(result2);

		if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.INVISIBLE);
		}
		// context is cast to Activity here, so the task must be built with an Activity; finishing
		// it closes the calling screen after the account-info screen has been started.
		if (result.listener == ApiResponse.ResponseStatus.success) {
			Intent intent = new Intent(context,ActivityAccountInfo.class);
			context.startActivity(intent);
			((Activity) context).finish();
		} else {
			MessageDialog dialog = new MessageDialog(context, "Account Information",result.message);
			dialog.create();
			dialog.show();
		}
	}
}
