package module.connect;

import android.content.Intent;
import android.view.View;

import com.dalvavel.MessageActivity;
import module.message.InviteData;

/**
 * Starts MessageActivity for the invitation's user with their id, type and name, and passes
 * connect as "connected".
 */
class MessageClickListener implements View.OnClickListener
{
  private final InviteData invitation;

  final InvitationAdapter adapter;

  MessageClickListener(InvitationAdapter adapter, InviteData invitation)
  {
    this.adapter = adapter;
    this.invitation = invitation;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(adapter.context, MessageActivity.class);
    intent.putExtra("userid", invitation.userId);
    intent.putExtra("usertype", invitation.userType);
    intent.putExtra("username", invitation.userName);
    intent.putExtra("connect", "connected");
    adapter.context.startActivity(intent);
  }
}
