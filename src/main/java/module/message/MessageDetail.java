/*
 * Holds one message thread: header fields about the first message and its sender, plus messages, a
 * list of Message objects for the replies; reset nulls every field and sets userPoints to 0 before
 * the parent's reset and onReset.
 */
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
	public String messageUserType;
	public String message;
	public String senderSchool;
	public String messageStatus;
	public String messageNew;
	public String persidFrom;
	public String name;
	public String school;
	public String schoolId;
	public String graduationYear;
	public String vaimail;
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
		// Only the reference is dropped; the list itself is not cleared, so any other holder of
		// the same list keeps its Message items.
		messages = null;
		messageUserType = null;
		message = null;
		senderSchool = null;
		messageStatus = null;
		messageNew = null;
		persidFrom = null;
		name = null;
		school = null;
		schoolId = null;
		graduationYear = null;
		vaimail = null;
		userPoints = 0;
		level = null;
		super.reset();
		onReset();
	}
}
