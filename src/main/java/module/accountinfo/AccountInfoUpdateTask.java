/*
 * Runs an account-information update as a task in three steps. The constructors capture the form
 * values and up to seven progress bars. onPreExecute shows the bar chosen by progressIndex.
 * doInBackground2 sends the fields through RequestFactory and stores the ApiResponse, which
 * onPostExecute then reads. On success the stored user is rewritten, with new display names if
 * both are given, and the account info screen is started while this activity finishes; on failure
 * a dialog shows the server's message. The chosen bar is hidden at the end in both cases.
 */
package module.accountinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.dalvavel.ActivityAccountInfo;
import com.dalvavel.ActivityBase;

import module.auth.UserInfo;
import module.common.config.LinkUtils;
import module.common.dialog.MessageDialog;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.database.UserDatabase;

public class AccountInfoUpdateTask extends ContextTask {

	// selects which progress bar is shown while the request runs
	int progressIndex = -1;

	String userId;

	String firstName;

	String lastName;

	/**
	 * This field and displayLastName are never sent to the server; on success they only change the
	 * local user copy and the header text.
	 */
	String displayFirstName;

	String displayLastName;

	String newPassword;

	String email;

	String mobileNo;

	String gender;

	String address;

	String mobileCareer;

	String ethnicity;

	String zipcode;

	String password;

	String passwordType;
	/**
	 * Set by doInBackground2 and read by onPostExecute, so it is null until the background step
	 * has run.
	 */
	ApiResponse response;

	Context context;

	Activity activity;

	/**
	 * One bar for each progressIndex from 0 to 6; the short constructor puts the same bar in all
	 * seven fields.
	 */
	ProgressBar progressBarZero, progressBarOne, progressBarTwo,
			progressBarThree, progressBarFour, progressBarFive, progressBarSix;

	/**
	 * Short form: the single bar is kept in every bar field, so any index from 0 to 6 shows it.
	 * Display names stay null, so a successful update leaves the stored names unchanged.
	 */
	public AccountInfoUpdateTask(Context ctx, String userId, String fname,
			String lname, String new_password, String email, String mobile_no,
			String gender_pro, String address, String fieldname,
			String ethnicity, String zipcode, String password,
			String password_type, ProgressBar progressBar, int progressIndex) {
		context = ctx;
		// The cast throws ClassCastException unless ctx is an Activity; context and activity then
		// refer to the same object.
		activity = (Activity) context;
		this.userId = userId;
		this.firstName = fname;
		this.lastName = lname;
		this.newPassword = new_password;
		this.email = email;
		this.mobileNo = mobile_no;
		this.gender = gender_pro;
		this.address = address;
		this.mobileCareer = fieldname;
		this.ethnicity = ethnicity;
		this.zipcode = zipcode;
		this.password = password;
		this.passwordType = password_type;
		this.progressIndex = progressIndex;
		this.progressBarZero = this.progressBarOne = this.progressBarTwo = progressBar;
		this.progressBarThree = this.progressBarFour = this.progressBarFive = progressBar;
		this.progressBarSix = progressBar;
	}

	/**
	 * Full form: each index from 0 to 6 has its own bar, and both display names are kept for use
	 * after a successful update.
	 */
	public AccountInfoUpdateTask(Context ctx, String userId, String fname,
			String lname, String dispFname, String dispLname,
			String new_password, String email, String mobile_no,
			String gender_pro, String address, String fieldname,
			String ethnicity, String zipcode, String password,
			String password_type, ProgressBar progressBarZero,
			ProgressBar progressBarOne, ProgressBar progressBarTwo,
			ProgressBar progressBarThree, ProgressBar progressBarFour,
			ProgressBar progressBarFive, ProgressBar progressBarSix,
			int progressIndex) {

		context = ctx;
		activity = (Activity) context;
		this.userId = userId;
		this.firstName = fname;
		this.lastName = lname;
		this.displayFirstName = dispFname;
		this.displayLastName = dispLname;
		this.newPassword = new_password;
		this.email = email;
		this.mobileNo = mobile_no;
		this.gender = gender_pro;
		this.address = address;
		this.mobileCareer = fieldname;
		this.ethnicity = ethnicity;
		this.zipcode = zipcode;
		this.password = password;
		this.passwordType = password_type;
		this.progressBarZero = progressBarZero;
		this.progressBarFive = progressBarFive;
		this.progressBarOne = progressBarOne;
		this.progressBarTwo = progressBarTwo;
		this.progressBarThree = progressBarThree;
		this.progressBarFour = progressBarFour;
		this.progressBarFive = progressBarFive;
		this.progressBarSix = progressBarSix;
		this.progressIndex = progressIndex;
	}

	
	@Override
	protected Void doInBackground2(String... arg0) {
		RequestFactory requestFactory = RequestFactory.getInstance();
		// Thirteen fields are passed in the order of the factory's parameters; the display names
		// are not among them.
		response = requestFactory.createAccountInfoRequest(userId, firstName,
				lastName, newPassword, email, mobileNo, gender, address,
				mobileCareer, ethnicity, zipcode, password, passwordType);
		return null;
	}

	@Override
	protected void onPreExecute() {

		// Only the bar that matches progressIndex is shown; an index outside 0 to 6 shows none.
		if (progressIndex == 0) {
			progressBarZero.setVisibility(View.VISIBLE);
		} else if (progressIndex == 1) {
			progressBarOne.setVisibility(View.VISIBLE);
		} else if (progressIndex == 2) {
			progressBarTwo.setVisibility(View.VISIBLE);
		} else if (progressIndex == 3) {
			progressBarThree.setVisibility(View.VISIBLE);
		} else if (progressIndex == 4) {
			progressBarFour.setVisibility(View.VISIBLE);
		} else if (progressIndex == 5) {
			progressBarFive.setVisibility(View.VISIBLE);
		} else if (progressIndex == 6) {
			progressBarSix.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPostExecute(Void result) {

		super.onPostExecute(result);

		if (response.status == ResponseStatus.success) {
			UserDatabase userdb = UserDatabase.getInstance(context);
			userdb.open();
			UserInfo userinfo = userdb.getUser();

			// Both names must be non-empty, e.g. first "Ann" with last "" changes neither name and
			// leaves the header text as it is.
			if (displayFirstName != null && displayFirstName.length() > 0
					&& displayLastName != null && displayLastName.length() > 0) {
				userinfo.displayFirstName = displayFirstName;
				userinfo.displayLastName = displayLastName;

				// The header view is a static field on ActivityBase; the name is decoded and then
				// rendered as HTML.
				ActivityBase.userNameView.setText(LinkUtils
						.fromHtmlSafe(LinkUtils.decodeSpecialChars(displayFirstName
								+ " " + displayLastName)));
			}

			// Clearing and saving rewrites the stored user from the copy read above, even when no
			// display name changed.
			userdb.clearUser();
			userdb.saveUser(userinfo);
			userdb.close();

			// The account screen is started again and the current activity is finished.
			Intent i = new Intent(context, ActivityAccountInfo.class);
			context.startActivity(i);
			((Activity) context).finish();

		} else {

			// A finishing activity gets no dialog, so no window is attached to an activity that is
			// going away.
			if (!activity.isFinishing()) {

				MessageDialog dialog = new MessageDialog(context,
						"Account Information", response.message);

				dialog.create();
				dialog.show();

			}

		}

		// The same index picks the bar to hide; this runs after both branches, including the
		// success branch that has already called finish.
		if (progressIndex == 0) {
			progressBarZero.setVisibility(View.INVISIBLE);
		} else if (progressIndex == 1) {
			progressBarOne.setVisibility(View.INVISIBLE);
		} else if (progressIndex == 2) {
			progressBarTwo.setVisibility(View.INVISIBLE);
		} else if (progressIndex == 3) {
			progressBarThree.setVisibility(View.INVISIBLE);
		} else if (progressIndex == 4) {
			progressBarFour.setVisibility(View.INVISIBLE);
		} else if (progressIndex == 5) {
			progressBarFive.setVisibility(View.INVISIBLE);
		} else if (progressIndex == 6) {
			progressBarSix.setVisibility(View.INVISIBLE);
		}

	}

}
