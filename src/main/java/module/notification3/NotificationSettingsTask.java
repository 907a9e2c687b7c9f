/*
 * Loads a user's email notification settings in the background and shows them in one of two ways:
 * a RadioGroup of comment-mail frequencies or a set of MySwitch toggles. The mode is chosen by
 * whether radioGroup is null. onPreExecute shows the optional progress layout and raises
 * LinkUtils.isRegistered. onPostExecute applies the settings, then hides the layout and lowers the
 * flag, so other code can tell when a load is running.
 */
package module.notification3;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.module.widget.MySwitch;

import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;

public class NotificationSettingsTask extends ContextTask {

	Context context;
	NotificationSettings settings;
	String userId;
	/**
	 * Non-null only through the first constructor; it selects radio mode in onPostExecute.
	 */
	RadioGroup radioGroup = null;
	/**
	 * Optional progress view; the switch constructor never sets it, so no progress is shown in
	 * that mode.
	 */
	RelativeLayout layout;
	MySwitch newsletterSwitch,connectionSwitch,inboxSwitch, jobSwitch,notificationSwitch,profileSwitch,recommendationsSwitch,commentSwitch;

	public NotificationSettingsTask(Context con, String userid,
			RadioGroup rGroup, RelativeLayout layout) {
		this.context = con;
		this.userId = userid;
		this.radioGroup = rGroup;
		this.layout = layout;
	}

	public NotificationSettingsTask(Context con, String userid,
			MySwitch jobNotification,MySwitch newslLetterToggle, MySwitch connectGroup,MySwitch inboxGroup,MySwitch profileToggle, MySwitch recommendationsToggle,MySwitch  commentNotification,MySwitch mainSettingsSwitch) {
		this.context = con;
		this.jobSwitch = jobNotification;
		this.newsletterSwitch = newslLetterToggle;
		this.connectionSwitch = connectGroup;
		this.inboxSwitch = inboxGroup;
		this.userId = userid;
		this.notificationSwitch = mainSettingsSwitch;
		this.profileSwitch = profileToggle;
		this.recommendationsSwitch = recommendationsToggle;
		this.commentSwitch = commentNotification;
		this.radioGroup = null;
	}

	@Override
	protected Void doInBackground2(String... arg0) {
		settings = RequestFactory.getInstance().createEmailNotificationsRequest(userId);
		return super.doInBackground2(arg0);
	}

	@Override
	protected void onPreExecute() {
		if (layout != null)
			layout.setVisibility(View.VISIBLE);
		LinkUtils.isRegistered = true;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (settings != null) {
			if (radioGroup != null) {
				// Maps commentMailStatus to a child index, ignoring case: off gives 0, immediately
				// 1, daily 2, weekly 3, and any other non-empty text 0. The group's children must
				// be RadioButtons in that order. A null or empty status leaves the selection
				// untouched.
				if (settings.commentMailStatus != null
						&& settings.commentMailStatus.length() > 0) {
					if (settings.commentMailStatus.equalsIgnoreCase("off")) {
						((RadioButton) radioGroup.getChildAt(0)).setChecked(
								true);
					} else if (settings.commentMailStatus
							.equalsIgnoreCase("immediately")) {
						((RadioButton) radioGroup.getChildAt(1)).setChecked(
								true);
					} else if (settings.commentMailStatus
							.equalsIgnoreCase("daily")) {
						((RadioButton) radioGroup.getChildAt(2)).setChecked(
								true);
					} else if (settings.commentMailStatus
							.equalsIgnoreCase("weekly")) {
						((RadioButton) radioGroup.getChildAt(3)).setChecked(
								true);
					} else {
						((RadioButton) radioGroup.getChildAt(0)).setChecked(
								true);
					}
				}
			} else {
				// Starts true and becomes false once any preference reads as disabled; for
				// example, jobMail "1" followed by receiveNewsletter "0" ends with isOn false.
				boolean isOn =true;
				if (settings.jobMail != null
							&& settings.jobMail.length() > 0) {
						// A value of "0" checks the switch and any other non-empty value unchecks
						// it; null or empty leaves the switch as it was. The toggles below follow
						// the same rule.
						if (settings.jobMail.equalsIgnoreCase("0")) {
							jobSwitch.setChecked(true);
							isOn = false;
						} else
							{jobSwitch.setChecked(false);
							isOn = true;}
					}
				
				if (settings.receiveNewsletter != null
					&& settings.receiveNewsletter.length() > 0) {
				if (settings.receiveNewsletter.equalsIgnoreCase("0")) {
					newsletterSwitch.setChecked(true);
					isOn = false;
				} else
					{newsletterSwitch.setChecked(false);
					}
			}
				if (settings.receiveConnectionRequests != null
						&& settings.receiveConnectionRequests.length() > 0) {
					if (settings.receiveConnectionRequests.equalsIgnoreCase("0")) {
						connectionSwitch.setChecked(true);
						isOn = false;
					} else
						{connectionSwitch.setChecked(false);
						}
				}
				if (settings.receiveInboxCommunications != null
						&& settings.receiveInboxCommunications.length() > 0) {
					if (settings.receiveInboxCommunications.equalsIgnoreCase("0")) {
						inboxSwitch.setChecked(true);
						isOn = false;
					} else
						{inboxSwitch.setChecked(false);
						}
				}
				if (settings.profileInformation != null
						&& settings.profileInformation.length() > 0) {
					if (settings.profileInformation.equalsIgnoreCase("0")) {
						profileSwitch.setChecked(true);
						isOn = false;
					} else
						{profileSwitch.setChecked(false);
						}
				}
				if (settings.recommendations != null
						&& settings.recommendations.length() > 0) {
					if (settings.recommendations.equalsIgnoreCase("0")) {
						recommendationsSwitch.setChecked(true);
						isOn = false;
					} else
						{recommendationsSwitch.setChecked(false);
						}
				}	
				
				if (settings.commentMailStatus != null
						&& settings.commentMailStatus.length() > 0) {
					// Comment mail checks its switch on the word off rather than on "0".
					if (settings.commentMailStatus.equalsIgnoreCase("off")) {
						commentSwitch.setChecked(true);
						isOn=false;
					} else
						{commentSwitch.setChecked(false);}
				}
				
				
				
				if(isOn){
					LinkUtils.groupCount = 1;
					LinkUtils.groupCount = 0;
				}else{
					LinkUtils.groupCount = 1;
					LinkUtils.groupCount = 0;
				}

			}
		}
		// Runs even when settings is null, so the progress view and flag are restored after each
		// completed load.
		if (layout != null)
			layout.setVisibility(View.GONE);
		LinkUtils.isRegistered = false;
	}
}
