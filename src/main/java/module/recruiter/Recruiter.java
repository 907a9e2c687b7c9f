/*
 * Holds one recruiter as twenty-three public String fields, counts and sizes included; pairs such
 * as points and userPoint or bronze and bronzeBadge are separate fields that reset clears one by
 * one.
 */
package module.recruiter;

import module.common.model.ResettableModel;

/**
 * One recruiter of the recruiter list, also kept in UserDatabase's recruiter table.
 */
@SuppressWarnings("serial")
public class Recruiter extends ResettableModel {

	public String jobTitle;
	public String recName;
	public String companyName;
	public String photoUrl;
	public String imageHeight;
	public String recipient;
	public String badgeCount;
	public String imageWidth;
	public String email;
	public String isConnect;
	public String userPhoto;
	public String company;
	public String points;
	public String level;
	public String bronze;
	public String silver;
	public String gold;
	public String tname;
	public String userPoint;
	public String starLevel;
	public String bronzeBadge;
	public String silverBadge;
	public String goldBadge;

	@Override
	public void reset() {
		// Nulling happens before super.reset and onReset, so the hook runs on an already emptied
		// recruiter; a new field must be added here too or it outlives a reset.
		jobTitle = null;
		recName = null;
		companyName = null;
		photoUrl = null;
		imageHeight = null;
		recipient = null;
		badgeCount = null;
		imageWidth = null;
		email = null;
		isConnect = null;
		userPhoto = null;
		company = null;
		points = null;
		level = null;
		bronze = null;
		silver = null;
		gold = null;
		tname = null;
		userPoint = null;
		starLevel = null;
		bronzeBadge = null;
		silverBadge = null;
		goldBadge = null;
		super.reset();
		onReset();
	}
}
