/*
 * Sends a group status change when a row's switch flips: checked sends "n" and unchecked sends
 * "y", matching the adapter, where status "y" shows unchecked. Each flip builds a new
 * ChangeGroupTask with the adapter's context and userId and stores it in the adapter's updateTask,
 * replacing the last one.
 */
package module.groups;

import android.widget.CompoundButton;

import com.module.widget.MySwitch;

import module.group.ChangeGroupTask;

 class GroupSwitchListener implements CompoundButton.OnCheckedChangeListener {
	
	 final GroupListAdapter adapter;
	 private final MySwitch switchView;
	private final GroupItem group;

	GroupSwitchListener(GroupListAdapter adapter, MySwitch switchView, GroupItem group) {
		this.adapter = adapter;
		this.switchView = switchView;
		this.group = group;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reads the switch held at construction, which the adapter sets to the same switch this
		// listener is registered on.
		if (switchView.isChecked()) {

			adapter.updateTask = new ChangeGroupTask(adapter.context,
					adapter.userId, this.group.groupId, "n");

			adapter.updateTask.executeTask(new String[0]);

		} else {

			adapter.updateTask = new ChangeGroupTask(adapter.context,
					adapter.userId, this.group.groupId, "y");
			adapter.updateTask.executeTask(new String[0]);
		}
	}
}
