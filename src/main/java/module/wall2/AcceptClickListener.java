/*
 * Click handler for a pending-member row's accept button: it starts an AcceptMemberTask built from
 * the adapter's shared fields and the row's group id.
 */
package module.wall2;

import android.view.View;

class AcceptClickListener implements View.OnClickListener
{
	private final ContactItem member;
	final MemberPendingAdapter adapter;

	AcceptClickListener(MemberPendingAdapter adapter, ContactItem contactItem)
	{
		this.adapter = adapter;
		member = contactItem;
	}

	@Override
	public void onClick(View v)
	{
		// Here member.groupId and adapter.leaveFlag sit where DenyClickListener passes
		// adapter.acceptFlag and member.groupId. The trailing true becomes the task's loadWall.
		new AcceptMemberTask(adapter.context, adapter.currentUserId, adapter.groupId, adapter.userType,
				adapter.groupType, adapter.searchText, member.groupId, adapter.leaveFlag, adapter.acceptAllFlag,
				adapter.owner, adapter.removeFlag, adapter.pendingFlag, true).execute(new String[0]);
	}
}
