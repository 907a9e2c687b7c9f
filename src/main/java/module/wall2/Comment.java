/*
 * Holds one comment's data as public String fields that callers read and write directly; every
 * value, counts and badge flags included, is a nullable string, and reset() returns the object to
 * its all-null state.
 */
package module.wall2;

import module.common.model.ResettableModel;

/**
 * One comment on a wall post or a news item.
 */
@SuppressWarnings("serial")
public class Comment extends ResettableModel {

	public String userType;
	public String userId;
	public String text;
	public String name;
	public String influencerFlag;
	public String profileImage;
	public String influencer;
	public String commentId;
	public String username;
	public String type;
	public String points;
	public String description;
	public String bronzeActiveBadge;
	public String silverActiveBadge;
	public String goldActiveBadge;
	public String level;
	public String userLevel;
	public String userImage;
	public String suspended;
	public String addDate;
	public String commentDate;
	public String userPoint;
	public String userStarLevel;
	public String userBadgeCount;
	public String imageUrl;
	public String time;
	public String profile;
	public String starLevel;
	public String badgeCount;

	/**
	 * Nulls all twenty-nine fields first, then calls the base reset and finally onReset, so the
	 * hook runs on an already cleared comment; a field added to the class must also be added here
	 * or it survives a reset.
	 */
	@Override
	public void reset() {
		userType = null;
		userId = null;
		text = null;
		name = null;
		influencerFlag = null;
		profileImage = null;
		influencer = null;
		commentId = null;
		username = null;
		type = null;
		points = null;
		description = null;
		bronzeActiveBadge = null;
		silverActiveBadge = null;
		goldActiveBadge = null;
		level = null;
		userLevel = null;
		userImage = null;
		suspended = null;
		addDate = null;
		commentDate = null;
		userPoint = null;
		userStarLevel = null;
		userBadgeCount = null;
		imageUrl = null;
		time = null;
		profile = null;
		starLevel = null;
		badgeCount = null;
		super.reset();
		onReset();
	}
}
