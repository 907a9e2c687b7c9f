/*
 * Holds one group's id, title and status; reset clears the id and title.
 */
package module.groups;

import module.common.model.ResettableModel;

public class GroupItem extends ResettableModel {
	public String groupId, title, status;

	@Override
	public void reset() {
		groupId = null;
		title = null;
		super.reset();

		onReset();
	}
}
