package module.message;

import module.common.model.ResettableModel;

/**
 * One connection or group invitation in the invitation list.
 */
@SuppressWarnings("serial")
public class InviteData extends ResettableModel {

	public String userType;
	public String message;
	public String jobTitle;
	public String userId;
	public String n;
	public String i;
	public String userName;
	public String company;
	public String q;
	public String invitationId;
	public String f;
	public String j;
	public String c;
	public String p;
	public String k;
	public String sport;
	public String subject;
	public String groupId;
	public String acceptStatus;
	public String ui;
	public String pid;
	public String l;
	public String m;
	public String description;
	public String sentFlag;
	public String profileImage;
	public String logoImage;
	public String senderName;
	public String date;
	public String imageUrl;
	public String s;
	public String firstName;
	public String senderId;
	public String senderType;
	public String canAccept;
	public String messageId;
	public String type;
	public String rip;
	public String deleted;
	public String title;
	public String name;
	public String school;
	public String schoolId;
	public String sports;
	public String persId;
	public String level;
	public String received;
	public String logoUrl;
	public String photoLink;
	public int userPoints;
	public String timestamp;
	public String lastName;

	@Override
	public void reset() {
		userType = null;
		message = null;
		jobTitle = null;
		userId = null;
		n = null;
		i = null;
		userName = null;
		company = null;
		q = null;
		invitationId = null;
		f = null;
		j = null;
		c = null;
		p = null;
		k = null;
		sport = null;
		subject = null;
		groupId = null;
		acceptStatus = null;
		ui = null;
		pid = null;
		l = null;
		m = null;
		description = null;
		sentFlag = null;
		profileImage = null;
		logoImage = null;
		senderName = null;
		date = null;
		imageUrl = null;
		s = null;
		firstName = null;
		senderId = null;
		senderType = null;
		canAccept = null;
		messageId = null;
		type = null;
		rip = null;
		deleted = null;
		title = null;
		name = null;
		school = null;
		schoolId = null;
		sports = null;
		persId = null;
		level = null;
		received = null;
		logoUrl = null;
		photoLink = null;
		userPoints = 0;
		timestamp = null;
		lastName = null;
		super.reset();
		onReset();
	}
}
