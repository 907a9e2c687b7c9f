/*
 * Holds one invitation as public fields, all Strings except userPoints, which is an int; reset
 * returns each field to null, or 0 for userPoints, and then calls the parent's reset and onReset.
 */
package module.message;

import module.common.model.ResettableModel;

/**
 * One connection or group invitation in the invitation list.
 */
@SuppressWarnings("serial")
public class InviteData extends ResettableModel {

	public String message;
	public String company;
	public String subject;
	public String firstName;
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
		message = null;
		company = null;
		subject = null;
		firstName = null;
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
		// userPoints is a primitive int, so reset sets it to 0 rather than null; after a reset a
		// zero here cannot be told apart from an invitation worth zero points.
		userPoints = 0;
		timestamp = null;
		lastName = null;
		super.reset();
		onReset();
	}
}
