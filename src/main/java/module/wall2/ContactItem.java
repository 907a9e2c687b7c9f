/*
 * Holds one contact or group member as public String fields, with counts, badges and status kept
 * as nullable strings rather than numbers or booleans.
 */
package module.wall2;

import module.common.model.ResettableModel;

/**
 * One member of a group, or one pending member, or one contact offered when writing a message.
 */
@SuppressWarnings("serial")
public class ContactItem extends ResettableModel {

	public String userId;
	public String name;
	public String influencer;
	public String jobTitle;
	public String company;
	public String school;
	public String sports;
	public String photoLink;
	public String logoUrl;
	public String memberType;
	public String groupId;
	public String msgConn;
	public String points;
	public String starLevel;
	public String badgeCount;
	public String bronzeBadge;
	public String silverBadge;
	public String goldBadge;
	public String email;
	public String connectStatus;

	/**
	 * Clears all twenty fields to null before the base reset and the onReset hook run, so the hook
	 * sees an empty contact; a new field needs a line here too.
	 */
	@Override
	public void reset() {
		userId = null;
		name = null;
		influencer = null;
		jobTitle = null;
		company = null;
		school = null;
		sports = null;
		photoLink = null;
		logoUrl = null;
		memberType = null;
		groupId = null;
		msgConn = null;
		points = null;
		starLevel = null;
		badgeCount = null;
		bronzeBadge = null;
		silverBadge = null;
		goldBadge = null;
		email = null;
		connectStatus = null;
		super.reset();
		onReset();
	}
}
