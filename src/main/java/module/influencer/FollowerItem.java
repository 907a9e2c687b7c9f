/*
 * Plain holder for one follower row: every field is a public String left for callers to set
 * directly, and reset clears them all before the parent's reset runs.
 */
package module.influencer;

import module.common.model.ResettableModel;

/**
 * One follower or followed influencer.
 */
@SuppressWarnings("serial")
public class FollowerItem extends ResettableModel {

	public String userType;
	public String title;
	public String firstName;
	public String lastName;
	public String userId;
	public String connectStatus;
	public String followStatus;
	public String userName;
	public String photoLink;
	public String company;
	public String post;
	public String isInfluencer;
	public String imageWidth;
	public String imageHeight;
	public String imageUrl;
	public String isFollowed;

	@Override
	public void reset() {
		// Fields go back to null first, so when the parent reset and then onReset run, this object
		// already holds no row data.
		userType = null;
		title = null;
		firstName = null;
		lastName = null;
		userId = null;
		connectStatus = null;
		followStatus = null;
		userName = null;
		photoLink = null;
		company = null;
		post = null;
		isInfluencer = null;
		imageWidth = null;
		imageHeight = null;
		imageUrl = null;
		isFollowed = null;
		super.reset();
		onReset();
	}
}
