package module.contact;

import module.common.model.ResettableModel;

/**
 * One of the user's contacts, from the contact search or from UserDatabase. status is the
 * connection status text ("Pending"); the outcome of a request is in listener.
 */
@SuppressWarnings("serial")
public class Contact extends ResettableModel {

	public String name;
	public String type;
	public String company;
	public String userId;
	public String title;
	public String status;
	public String imageHeight;
	public String imageWidth;
	public String level;
	public int selected;
	public String isInfluencer;
	public String school;
	public String photoLink;
	public String pointDetail;
	public String sports;
	public String connection;
	public String profileImage;
	public String point;

	@Override
	public void reset() {
		name = null;
		type = null;
		company = null;
		userId = null;
		title = null;
		status = null;
		imageHeight = null;
		imageWidth = null;
		level = null;
		selected = 0;
		isInfluencer = null;
		school = null;
		photoLink = null;
		pointDetail = null;
		sports = null;
		connection = null;
		profileImage = null;
		point = null;
		super.reset();
		onReset();
	}
}
