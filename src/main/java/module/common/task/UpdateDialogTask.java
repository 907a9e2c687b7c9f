/*
 * Fetches the server time response and, when its isLatestApp value is "1", shows a PromoDialog
 * built from its title, description, image, link and caption. The dialog is held in the shared
 * static LinkUtils.settings. onPreExecute may clear it, and onPostExecute creates one only when it
 * is null, so the first must run before the second.
 */
package module.common.task;

import android.content.Context;
import android.util.Log;

import module.common.api.RequestFactory;
import module.common.config.LinkUtils;
import module.common.dialog.PromoDialog;
import module.common.model.ApiResponse;

public class UpdateDialogTask extends ContextTask {
	Context context;
	ApiResponse result;

	public UpdateDialogTask(final Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground2(String... arg0) {
		result = RequestFactory.getInstance().createServerTimeRequest();
		return null;
	}

	@Override
	protected void onPreExecute() {
		// Clears the shared dialog reference unless that dialog is still showing, so onPostExecute
		// builds a new dialog only when none is on screen and nothing sets it in between.
		if (LinkUtils.settings != null && !LinkUtils.settings.isShowing()) {
			LinkUtils.settings = null;
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		if (this.result != null) {
			// Any other value, including null, only logs that the app is up to date, and no dialog
			// is created.
			if (this.result.isLatestApp != null && this.result.isLatestApp.equalsIgnoreCase("1")) {
				try {
					if (LinkUtils.settings == null) {
						Log.e("DIALOG LOG : ", "FROM SERVER TIME");
						LinkUtils.settings = new PromoDialog(context, this.result.title, this.result.description, this.result.imageUrl, this.result.appLinkAndroid, this.result.buttonCaption);
						LinkUtils.settings.show();
					} else {
						Log.e("Is Dialog Showing ", "True");
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				Log.e("APP STATUES IS : ", "UP TO DATE");
			}
			// The server time is stored in LinkUtils.lastUrl whichever branch ran, as long as a
			// response came back.
			LinkUtils.lastUrl = this.result.serverTime;
		}
	}
}
