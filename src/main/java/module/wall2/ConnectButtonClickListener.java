package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityConnectionRequest;
import com.dalvavel.MessageActivity;

/**
 * Acts on the member's msgConn, using the same labels GroupMemberAdapter shows on the button.
 */
class ConnectButtonClickListener implements View.OnClickListener {
	final GroupMemberAdapter adapter;
	private final ContactItem member;

	ConnectButtonClickListener(GroupMemberAdapter adapter, ContactItem m) {
		this.adapter = adapter;
		this.member = m;
	}

	@Override
	public void onClick(View v) {

		// msgConn must be non-null here, since the adapter's null check does not guard clicks.
		// Matching ignores case.
		if(member.msgConn.equalsIgnoreCase("Connect"))
		{
		Intent myIntent = new Intent(
				adapter.context,
				ActivityConnectionRequest.class);
		myIntent.putExtra("username",member.name);
		myIntent.putExtra("userid", member.userId);
		myIntent.putExtra("usertype", member.memberType);
		adapter.context.startActivity(myIntent);
	
		}
		else if(member.msgConn.equalsIgnoreCase("Message")) {
			Intent j = new Intent(adapter.context, MessageActivity.class);
			j.putExtra("username", member.name);
			j.putExtra("userid", member.userId);
			j.putExtra("usertype",member.memberType);
			adapter.context.startActivity(j);
		}else if(member.msgConn.equalsIgnoreCase("Request Pending"))
		{
			
		}

	}
}
