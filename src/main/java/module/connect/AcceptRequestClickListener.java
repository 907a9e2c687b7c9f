/*
 * Sends the same Accept request as AcceptInvitationClickListener. InvitationAdapter attaches this
 * one to the r1 layout, and the other to the accept text.
 */
package module.connect;

import android.view.View;

import module.message.InviteData;
import module.message.MessageRequestTask;

class AcceptRequestClickListener implements View.OnClickListener
{
  private final InviteData invitation;

  final InvitationAdapter adapter;

  AcceptRequestClickListener(InvitationAdapter adapter, InviteData invitation)
  {
    this.adapter = adapter;
    this.invitation = invitation;
  }

  @Override
  public void onClick(View view)
  {
    new MessageRequestTask(adapter.context, adapter.userId, adapter.userType, "Accept", invitation.type, invitation.rip)
            .execute(new String[0]);
  }
}
