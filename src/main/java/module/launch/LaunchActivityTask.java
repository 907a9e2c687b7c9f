/*
 * Sends the skip-step request in the background, then opens the next screen and finishes the
 * launching activity. In mode "2", the athlete screen opens only if a response came back. Any
 * other mode opens the home screen whatever the result.
 */
package module.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvavel.ActivityCurrentAthelete1;
import com.dalvavel.ActivityHome;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class LaunchActivityTask extends ContextTask {
	Context context;
	String userId;
	String mode;

	ApiResponse result;

	public LaunchActivityTask(Context context, String userId, String mode) {
		this.context = context;
		this.userId = userId;
		this.mode = mode;
	}

	@Override
	protected void onPreExecute2() {
	}

	@Override
	protected Void doInBackground2(String... params) {
		// Runs off the main thread; the result is kept in a field for onPostExecute2.
		result = RequestFactory.getInstance().createSkipStepRequest(userId, mode);
		return null;
	}

	@Override
	protected void onPostExecute2(Void result) {
		super.onPostExecute2(result);

		// The mode is compared as a string, ignoring case. The context must be an Activity,
		// because after navigation it is cast and finished, even when nothing was started.
		if (mode.equalsIgnoreCase("2")) {
			if (this.result != null) {
				Intent intent = new Intent(context,ActivityCurrentAthelete1.class);
				context.startActivity(intent);
			}
		} else {
			Intent intent = new Intent(context, ActivityHome.class);
			context.startActivity(intent);
		}
		((Activity) context).finish();
	}

}
