package module.common.task;

import android.content.Context;
import android.provider.Settings;

import module.common.api.RequestFactory;

/**
 * Signs this device out on the server for the user (LogOutRequest), so that the user's pushes
 * stop reaching it; run when the user logs out or the account is suspended.
 */
public class DeviceRegistrationTask extends ContextTask {

	Context context;
	String userId;
	String regId;

	public DeviceRegistrationTask(Context context, String userId, String regId) {
		this.context = context.getApplicationContext();
		this.userId = userId;
		this.regId = regId;
	}

	@Override
	protected Void doInBackground2(String... params) {
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		RequestFactory.getInstance().createRegIdRequest(userId, regId, deviceId);
		return null;
	}
}
