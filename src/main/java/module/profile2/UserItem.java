/*
 * Holds one user of a list as sixteen public String fields; the class has both influencer and
 * isInfluencer, and reset clears each of them separately.
 */
package module.profile2;

import module.common.model.ResettableModel;

/**
 * One user of a user list (company users, sport users, likers).
 */
@SuppressWarnings("serial")
public class UserItem extends ResettableModel {

	public String title;
	public String company;
	public String userType;
	public String name;
	public String userId;
	public String school;
	public String sport;
	public String city;
	public String state;
	public String influencer;
	public String imagePath;
	public String level;
	public String schoolId;
	public String graduationYear;
	public String profileImage;
	public String isInfluencer;

	@Override
	public void reset() {
		// All fields go to null before the parent's reset and the onReset hook run.
		title = null;
		company = null;
		userType = null;
		name = null;
		userId = null;
		school = null;
		sport = null;
		city = null;
		state = null;
		influencer = null;
		imagePath = null;
		level = null;
		schoolId = null;
		graduationYear = null;
		profileImage = null;
		isInfluencer = null;
		super.reset();
		onReset();
	}
}
