package module.message;

import java.util.List;

import module.common.model.ResettableModel;

/**
 * A message thread: the first message, its sender and the replies.
 */
@SuppressWarnings("serial")
public class MessageDetail extends ResettableModel {

	public String senderCompany;
	public String subject;
	public String senderName;
	public String profileImageUrl;
	public String sentDate;
	public String senderJob;
	public String senderSport;
	public String messageId;
	public String senderId;
	public List<Message> messages;
	public String accountId;
	public String uri;
	public String messageType;
	public String senderType;
	public String messageUserType;
	public String message;
	public String senderSchool;
	public String messageStatus;
	public String messageNew;
	public String persidFrom;
	public String title;
	public String name;
	public String school;
	public String schoolId;
	public String sports;
	public String company;
	public String graduationYear;
	public String displayDate;
	public String vaimail;
	public String photoLink;
	public int userPoints;
	public String level;

	@Override
	public void reset() {
		senderCompany = null;
		subject = null;
		senderName = null;
		profileImageUrl = null;
		sentDate = null;
		senderJob = null;
		senderSport = null;
		messageId = null;
		senderId = null;
		messages = null;
		accountId = null;
		uri = null;
		messageType = null;
		senderType = null;
		messageUserType = null;
		message = null;
		senderSchool = null;
		messageStatus = null;
		messageNew = null;
		persidFrom = null;
		title = null;
		name = null;
		school = null;
		schoolId = null;
		sports = null;
		company = null;
		graduationYear = null;
		displayDate = null;
		vaimail = null;
		photoLink = null;
		userPoints = 0;
		level = null;
		super.reset();
		onReset();
	}
}
