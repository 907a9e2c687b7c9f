/*
 * Holds one group invitation as nullable String fields; members is a string here, not a list, and
 * reset() nulls all eight fields before the base reset and onReset run.
 */
package module.wall2;

import module.common.model.ResettableModel;

/**
 * One invitation to join a group.
 */
@SuppressWarnings("serial")
public class GroupInvite extends ResettableModel {

	public String groupId;
	public String title;
	public String groupImage;
	public String ownerType;
	public String owner;
	public String members;
	public String ownerId;
	public String description;

	@Override
	public void reset() {
		groupId = null;
		title = null;
		groupImage = null;
		ownerType = null;
		owner = null;
		members = null;
		ownerId = null;
		description = null;
		super.reset();
		onReset();
	}
}
