/*
 * Holds email notification preferences as raw strings copied from the server reply; reset clears
 * the preference fields, then runs the base reset and onReset.
 */
package module.notification3;

import module.common.model.ResettableModel;

public class NotificationSettings extends ResettableModel {
	String receiveNewsletter;
	String receiveConnectionRequests;
	String receiveInboxCommunications;
	String jobMail;
	String errorMessage;
	String profileInformation;
	String recommendations;
	String commentMailStatus;
	
	@Override
	public void reset() 
	{
		receiveNewsletter = null;
		receiveConnectionRequests = null;
		receiveInboxCommunications = null;
		jobMail = null;
		profileInformation = null;
		recommendations = null;
		commentMailStatus = null;
		super.reset();

		onReset();
	}
}
