/*
 * Holds one network user as public String fields; sizes, points, level and graduation year are
 * text too, so a reader must parse them itself, and reset nulls all nineteen fields.
 */
package module.members;

import module.common.model.ResettableModel;

/**
 * One user of the network list, also kept in UserDatabase's network table.
 */
@SuppressWarnings("serial")
public class NetworkUser extends ResettableModel {

	public String title;
	public String company;
	public String profileImage;
	public String name;
	public String imageHeight;
	public String imageWidth;
	public String sortSports;
	public String schoolName;
	public String logoUrlHeight;
	public String logoUrlWidth;
	public String logoUrl;
	public String request;
	public String isInfluencer;
	public String userId;
	public String isFollowedByMe;
	public String level;
	public String points;
	public String graduationYear;
	public String location;

	@Override
	public void reset() {
		// The parent's reset and onReset come after these assignments, so onReset always sees a
		// fully cleared user.
		title = null;
		company = null;
		profileImage = null;
		name = null;
		imageHeight = null;
		imageWidth = null;
		sortSports = null;
		schoolName = null;
		logoUrlHeight = null;
		logoUrlWidth = null;
		logoUrl = null;
		request = null;
		isInfluencer = null;
		userId = null;
		isFollowedByMe = null;
		level = null;
		points = null;
		graduationYear = null;
		location = null;
		super.reset();
		onReset();
	}
}
