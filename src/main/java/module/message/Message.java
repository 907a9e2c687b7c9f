package module.message;

import module.common.model.ResettableModel;

/**
 * One message of the inbox list, or one reply in a message thread. status is "r" (read) or
 * "u" (unread); the outcome of a request is in listener.
 */
@SuppressWarnings("serial")
public class Message extends ResettableModel {

	public String message;
	public String status;
	public String type;
	public String subject;
	public String displayDate;
	public String messageType;
	public String name;
	public String senderId;
	public String photoLink;
	public String messageId;
	public String isRecruiter;
	public String title;
	public String school;
	public String schoolId;
	public String sports;
	public String company;
	public String graduationYear;
	public String level;
	public String vaimail;
	public int userPoints;
	public String persidFrom;
	public String persidFromName;
	public String persidTo;
	public String persidToName;
	public String displayPhoto;

	@Override
	public void reset() {
		message = null;
		status = null;
		type = null;
		subject = null;
		displayDate = null;
		messageType = null;
		name = null;
		senderId = null;
		photoLink = null;
		messageId = null;
		isRecruiter = null;
		title = null;
		school = null;
		schoolId = null;
		sports = null;
		company = null;
		graduationYear = null;
		level = null;
		vaimail = null;
		userPoints = 0;
		persidFrom = null;
		persidFromName = null;
		persidTo = null;
		persidToName = null;
		displayPhoto = null;
		super.reset();
		onReset();
	}
}
