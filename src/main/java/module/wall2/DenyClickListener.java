/*
 * Click handler for a pending-member row's deny button: it starts an AcceptMemberTask from the
 * adapter's shared fields and the row's group id.
 */
package module.wall2;

import android.view.View;

class DenyClickListener implements View.OnClickListener
{
	private final ContactItem member;
	final MemberPendingAdapter adapter;

	DenyClickListener(MemberPendingAdapter adapter, ContactItem contactItem)
	{
		this.adapter = adapter;
		member = contactItem;
	}

	@Override
	public void onClick(View v)
	{
		// Here adapter.acceptFlag and member.groupId sit where AcceptClickListener passes
		// member.groupId and adapter.leaveFlag. All other arguments match.
		new AcceptMemberTask(adapter.context, adapter.currentUserId, adapter.groupId, adapter.userType,
				adapter.groupType, adapter.searchText, adapter.acceptFlag, member.groupId, adapter.acceptAllFlag,
				adapter.owner, adapter.removeFlag, adapter.pendingFlag, true).execute(new String[0]);
	}
}
