/*
 * Opens MessageActivity for the person in the invitation. It passes persId as "userid", the type,
 * the name, and "connect" set to "connected". InvitationAdapter sets it on the send-message
 * layout.
 */
package module.connect;

import android.content.Intent;
import android.view.View;

import com.dalvavel.MessageActivity;
import module.message.InviteData;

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
    intent.putExtra("userid", invitation.persId);
    intent.putExtra("usertype", invitation.type);
    intent.putExtra("username", invitation.name);
    intent.putExtra("connect", "connected");
    adapter.context.startActivity(intent);
  }
}
