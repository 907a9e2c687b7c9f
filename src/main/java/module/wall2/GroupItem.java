package module.wall2;

import module.common.model.ResettableModel;

/**
 * One group of the user's group list. status is the membership status text; the outcome of a
 * request is in listener.
 */
@SuppressWarnings("serial")
public class GroupItem extends ResettableModel {

	public String groupName;
	public String imageHeight;
	public String imageWidth;
	public String groupImage;
	public String ownerType;
	public String owner;
	public String memberPending;
	public String groupId;
	public String status;
	public String members;
	public String ownerId;
	public String groupDescription;

	@Override
	public void reset() {
		groupName = null;
		imageHeight = null;
		imageWidth = null;
		groupImage = null;
		ownerType = null;
		owner = null;
		memberPending = null;
		groupId = null;
		status = null;
		members = null;
		ownerId = null;
		groupDescription = null;
		super.reset();
		onReset();
	}
}
