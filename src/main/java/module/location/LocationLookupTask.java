/*
 * Looks up a location for a postal-code query with the alternate zipcode request, then applies the
 * answer to the UI or to follow-up account tasks. doInBackground2 stores the ZipResult in a field,
 * and showProgress disables the submit button. onLookupDone re-enables the button and branches
 * first on whether the result is "success", then on mode. The constructor leaves mode at 0, so
 * unless mode is set afterwards the default branches run: the location or a not-found message goes
 * into resultView and the loading bar is hidden.
 */
package module.location;

import android.content.Context;
import android.text.Html;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import module.accountinfo.AccountInfoUpdateTask;
import module.account.AccountInfoSaveTask;
import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;

public class LocationLookupTask extends ContextTask {
	Context context;
	String query = "";
	ZipResult result;

	/**
	 * The constructor sets none of the address, phone and fax fields, so they go out empty,
	 * URL-encoded, when mode 1 or 3 starts an update task.
	 */
	String addressLine1 = "";
	String addressLine2 = "";
	String city = "";
	String province = "";
	String postalCode = "";
	String countryCode = "";
	String phone = "";
	EditText zipField;
	String fax = "";
	String street = "";
	String suburb = "";
	String region = "";
	String country = "";
	String lcity = "";
	// selects how the lookup result is applied
	int mode = 0;
	int index = -1;
	String label;
	ProgressBar progressBar;
	TextView submitButton;
	TextView resultView;
	 ProgressBar loadingBar;
	public LocationLookupTask(Context context, String query,
			TextView resultView, ProgressBar loadingBar, EditText zipField,
			TextView submitButton) {
		this.context = context;
		this.query = query;
		this.resultView=resultView;
		this.loadingBar = loadingBar;
		this.zipField = zipField;
		this.submitButton = submitButton;
	}

	@Override
	protected Void doInBackground2(String... params) {
		result = RequestFactory.getInstance().createZipcodeRequestAlt(
				LinkUtils.encodeUrlParam(query));
		return null;
	}

	@Override
	protected void showProgress() {
		if (null != submitButton)
			submitButton.setEnabled(false);
		if (null != progressBar)
			progressBar.setVisibility(ProgressBar.VISIBLE);
	}

	@Override
	protected void onLookupDone(Void response) {
		super.onLookupDone(response);
		if (null != submitButton)
			submitButton.setEnabled(true);
		// A null or empty result ends here with only the button re-enabled; no progress bar is
		// hidden and no message is shown.
		if (!(result.result == null || result.result.length() == 0)) {
			if (result.result.equalsIgnoreCase("success")) {
				// This check is not exclusive with the chain that follows. Mode 4 starts the save
				// task and then also falls to the final else, which shows the location in
				// resultView when one is present.
				if (mode == 4) {
					AccountInfoSaveTask task = new AccountInfoSaveTask(
							context, progressBar, label, postalCode, lcity,
							region, country, query);
					task.execute(new String[0]);
				}
				if (mode == 2) {
					zipField.setText(LinkUtils
							.fromHtmlSafe(LinkUtils.decodeSpecialChars(result.location)));
				} else if (mode == 1) {
					AccountInfoUpdateTask task = new AccountInfoUpdateTask(
							context, label,
							LinkUtils.encodeUrlParam(addressLine1),
							LinkUtils.encodeUrlParam(addressLine2),
							LinkUtils.encodeUrlParam(street),
							LinkUtils.encodeUrlParam(suburb),
							LinkUtils.encodeUrlParam(city),
							LinkUtils.encodeUrlParam(province),
							LinkUtils.encodeUrlParam(postalCode),
							countryCode, LinkUtils.encodeUrlParam(phone),
							LinkUtils.encodeUrlParam(query),
							LinkUtils.encodeUrlParam(fax), "0",
							progressBar, 4);
					task.execute(new String[0]);
				} else {
					if (null != resultView) {
						resultView.setVisibility(TextView.VISIBLE);
						resultView.setText(LinkUtils
								.fromHtmlSafe(LinkUtils.decodeSpecialChars(result.location)));
					}
					if (null != loadingBar)
						loadingBar.setVisibility(ProgressBar.GONE);
				}
			} else {
				if (mode == 2) {
					zipField.setError(Html
							.fromHtml("<font color='red'>Location not found.</font>"));
					zipField.requestFocus();
					zipField.setText("");
					query = null;
				} else if (mode == 1) {
					zipField.setError(Html
							.fromHtml("<font color='red'>Location not found.</font>"));
					zipField.requestFocus();
					zipField.setText("");
				} 
				else if (mode == 4) {
					// A failed lookup in mode 4 still saves, passing the query that was not found
					// along with the stored postal code.
					AccountInfoSaveTask task = new AccountInfoSaveTask(
							context, progressBar, label, postalCode, lcity,
							region, country, query);
					task.execute(new String[0]);
				} 
				else if (mode == 3) {
					AccountInfoUpdateTask task = new AccountInfoUpdateTask(
							context, label,
							LinkUtils.encodeUrlParam(addressLine1),
							LinkUtils.encodeUrlParam(addressLine2),
							LinkUtils.encodeUrlParam(street),
							LinkUtils.encodeUrlParam(suburb),
							LinkUtils.encodeUrlParam(city),
							LinkUtils.encodeUrlParam(province),
							LinkUtils.encodeUrlParam(postalCode),
							countryCode, LinkUtils.encodeUrlParam(phone),
							LinkUtils.encodeUrlParam(query),
							LinkUtils.encodeUrlParam(fax), "0",
							progressBar, 4);
					task.execute(new String[0]);
				} 
				else {
					resultView.setVisibility(TextView.VISIBLE);
					resultView.setText(LinkUtils
							.fromHtmlSafe(LinkUtils.decodeSpecialChars(result.location)));
					if (null != loadingBar)
						loadingBar.setVisibility(ProgressBar.GONE);
					// This overwrites the location text set just above, so the user sees "Location
					// not found.".
					resultView.setText("Location not found.");
					zipField.setText("");
				}
				// Only failures hide progressBar here; the success path hands it to the account
				// task in modes 1 and 4.
				if (null != progressBar) {
					progressBar.setVisibility(ProgressBar.INVISIBLE);
				}
			}
		}
	}
}
