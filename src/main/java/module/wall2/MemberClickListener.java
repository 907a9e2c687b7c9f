/*
 * Opens the profile screen for the member behind a tapped pending-member row, choosing the
 * activity from the member's id and type.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class MemberClickListener implements View.OnClickListener
{
	private final ContactItem member;
	final MemberPendingAdapter adapter;

	MemberClickListener(MemberPendingAdapter adapter, ContactItem contactItem)
	{
		this.adapter = adapter;
		member = contactItem;
	}

	@Override
	public void onClick(View v)
	{
		// Nothing happens unless both userId and memberType are non-empty.
		if(member.userId != null && member.userId.length() > 0 && member.memberType != null
				&& member.memberType.length() > 0)
		{
			// The current user's own row opens ActivityMyProfile with no extras. This check comes
			// before the type check, so it applies whatever the type is.
			if(member.userId.equalsIgnoreCase(adapter.currentUserId))
			{
				Intent in = new Intent(adapter.context, ActivityMyProfile.class);
				adapter.context.startActivity(in);
			}
			else if(member.memberType.equalsIgnoreCase("jobseeker"))
			{
				// Only memberType "jobseeker", in any letter case (for example "JobSeeker"), comes
				// here with usertype "j". Every other type opens the recruiter profile with "r".
				Intent intent = new Intent(adapter.context, ActivityOtherProfile.class);
				intent.putExtra("id", member.userId);
				intent.putExtra("usertype", "j");
				adapter.context.startActivity(intent);
			}
			else
			{
				Intent intent = new Intent(adapter.context, RecruiterProfileActivity.class);
				intent.putExtra("id", member.userId);
				intent.putExtra("usertype", "r");
				adapter.context.startActivity(intent);
			}
		}
	}
}
