/*
 * Handles GCM callbacks. Registration and unregistration are passed on to GcmServerRegistrar,
 * while errors and deleted-message notices are broadcast through DisplayMessageBroadcaster. An
 * incoming message becomes a system notification only when the user database holds a non-empty
 * user id. onMessage stores the message fields first, and the static showNotification then reads
 * lastType to choose the screen to open, so that assignment must come before the call.
 */
package com.dalvavel;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import module.common.config.LinkUtils;
import module.database.UserDatabase;

/**
 * IntentService responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	/**
	 * Static because showNotification is static and reads it; it holds the type of the most recent
	 * message.
	 */
	static String lastType = "";
	String lastTitle = "", lastId = "", lastPersId = "";

	public GCMIntentService() {
		// The sender id is handed to the base service constructor.
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i("GCMIntentService", "Received deleted messages notification");
		DisplayMessageBroadcaster.sendDisplayMessage(context,
				"gcm_deleted");
	}

	@Override
	public void onError(Context context, String errorId) {

		Log.i("GCMIntentService", "Received error: " + errorId);
		DisplayMessageBroadcaster.sendDisplayMessage(context,
				"gcm_error");
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.i("GCMIntentService", "Received message");

		UserDatabase database = UserDatabase.getInstance(context);
		database.open();
		// The stored user id serves as the logged-in check; a null or empty id drops the message.
		String boolStatus = database.getUser().userId;
		database.close();

		if (boolStatus != null && boolStatus.length() > 0) {
			lastType = intent.getStringExtra("type");
			lastTitle = intent.getStringExtra("title");
			lastId = intent.getStringExtra("id");
			lastPersId = intent.getStringExtra("persid");

			// The type code is also the notification id, so a new notification with the same code
			// replaces the one already showing.
			int notificationCode = LinkUtils.getNotificationTypeCode(lastType);
			if (lastTitle != null)
				Log.e("NOTIFICATION : ", lastTitle);

			try {
				// The title is run through decodeSpecialChars twice and then HTML-decoded. Any
				// exception is caught and printed so a bad payload does not stop the service.
				showNotification(context, "Team Portal",
						LinkUtils.fromHtmlSafe(
								LinkUtils.decodeSpecialChars(
										LinkUtils.decodeSpecialChars(lastTitle)))
										.toString(),
						notificationCode, lastId, lastPersId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {

		Log.i("GCMIntentService", "Received recoverable error: " + errorId);
		DisplayMessageBroadcaster.sendDisplayMessage(context,
				"gcm_recoverable_error");
		// The return value is left to the base class.
		return super.onRecoverableError(context, errorId);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i("GCMIntentService", "Device registered: regId = " + registrationId);
		DisplayMessageBroadcaster
				.sendDisplayMessage(
						context,
						"Your device registred with GCM");

		UserDatabase database = UserDatabase.getInstance(context);
		database.open();
		// The previously stored registration id and the user id are sent to the server along with
		// the new id.
		String regId = database.getRegId();
		String boolStatus = database.getUser().userId;
		database.close();

		GcmServerRegistrar.register(context, "", registrationId, regId,
				boolStatus);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i("GCMIntentService", "Device unregistered");
		DisplayMessageBroadcaster
				.sendDisplayMessage(context, "gcm_unregistered");
		GcmServerRegistrar.unregister(context, registrationId);
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 */
	private static void showNotification(Context context, String title,
			String message, int typeCode, String postId, String persId) {

		// Logs each argument that is not null, then builds an auto-cancelling notification with
		// the default sound and vibration.
		if (postId != null)
			Log.e("id", postId);
		if (title != null)
			Log.e("Title", title);
		if (message != null)
			Log.e("Mesage", message);
		if (persId != null)
			Log.e("Persid", persId);

		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.icon, title,
				when);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		Intent notificationIntent = null;
		// Chooses the target screen from lastType. For example, "ConnectionRequest" opens
		// ActivityMessage, "connection_req_accepted" opens ActivityOtherProfile with persId, and
		// any unlisted type opens ActivityAllComments with postId. A null or empty type leaves the
		// intent null.
		if (lastType != null && lastType.length() > 0) {

			if (lastType.equalsIgnoreCase("EarnBonusPoints")
					|| lastType.equalsIgnoreCase("NewStarEarned")
					|| lastType.equalsIgnoreCase("NewBadgeEarned")
					|| lastType.equalsIgnoreCase("new_recruiter")
					|| lastType.equalsIgnoreCase("earnnewstarlevel")) {
				notificationIntent = new Intent(context,
						ActivityNotificationList.class);
				// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from outside an
				// activity context.
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else if (lastType.equalsIgnoreCase("ConnectionRequest")) {
				notificationIntent = new Intent(context, ActivityMessage.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else if (lastType.equalsIgnoreCase("connection_req_accepted")) {
				notificationIntent = new Intent(context,
						ActivityOtherProfile.class);
				notificationIntent.putExtra("id", persId);
				notificationIntent.putExtra("usertype", "j");
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else if (lastType.equalsIgnoreCase("InvitationtoGroup")) {
				notificationIntent = new Intent(context, GroupsActivity.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else {
				notificationIntent = new Intent(context,
						ActivityAllComments.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				notificationIntent.putExtra("pushnotification","push");
				notificationIntent.putExtra("false", "keyboard");
				notificationIntent.putExtra("postid", postId);
			}

		}
		// The request code is random in the range 0 to 99. With FLAG_UPDATE_CURRENT, a matching
		// pending intent that shares the same code has its extras replaced by this one.
		PendingIntent intent = PendingIntent.getActivity(context,
				(int) (Math.random() * 100), notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, title, message, intent);
		// The notification is posted under the type code computed in onMessage.
		notificationManager.notify(typeCode, notification);

	}
}
