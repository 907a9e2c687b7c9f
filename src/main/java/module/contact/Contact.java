package module.contact;

import module.common.model.ResettableModel;

/**
 * One of the user's contacts, from the contact search or from UserDatabase. status is the
 * connection status text ("Pending"); the outcome of a request is in listener.
 */
@SuppressWarnings("serial")
public class Contact extends ResettableModel {

	public String name;
	public String userType;
	public String type;
	public String company;
	public String jobTitle;
	public String influencer;
	public String imageUrl;
	public String userId;
	public String title;
	public String level;
	public String status;
	public String imageHeight;
	public String imageWidth;
	public String isInfluencer;
	public String school;
	public String photoLink;
	public String pointDetail;
	public String sports;
	public int selected;
	public String connection;
	public String profileImage;
	public String point;

	@Override
	public void reset() {
		name = null;
		userType = null;
		type = null;
		company = null;
		jobTitle = null;
		influencer = null;
		imageUrl = null;
		userId = null;
		title = null;
		level = null;
		status = null;
		imageHeight = null;
		imageWidth = null;
		isInfluencer = null;
		school = null;
		photoLink = null;
		pointDetail = null;
		sports = null;
		selected = 0;
		connection = null;
		profileImage = null;
		point = null;
		super.reset();
		onReset();
	}
}
