/*
 * Sends a Deny request for one invitation through MessageRequestTask. It uses the user id and type
 * InvitationAdapter read from UserDatabase and the invitation's type and rip. The adapter attaches
 * it to the r2 layout.
 */
package module.connect;

import android.view.View;

import module.message.InviteData;
import module.message.MessageRequestTask;

class DenyInvitationClickListener implements View.OnClickListener
{
  private final InviteData invitation;

  final InvitationAdapter adapter;

  DenyInvitationClickListener(InvitationAdapter adapter, InviteData invitation)
  {
    this.adapter = adapter;
    this.invitation = invitation;
  }

  @Override
  public void onClick(View view)
  {
    new MessageRequestTask(adapter.context, adapter.userId, adapter.userType, "Deny", invitation.type, invitation.rip)
            .execute(new String[0]);
  }
}
