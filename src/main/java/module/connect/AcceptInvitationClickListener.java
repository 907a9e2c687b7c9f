/*
 * Sends an Accept request for one invitation through MessageRequestTask. It uses the user id and
 * type that InvitationAdapter read from UserDatabase, plus the invitation's type and rip.
 */
package module.connect;

import android.view.View;

import module.message.InviteData;
import module.message.MessageRequestTask;

class AcceptInvitationClickListener implements View.OnClickListener
{
  private final InviteData invitation;

  final InvitationAdapter adapter;

  AcceptInvitationClickListener(InvitationAdapter adapter, InviteData invitation)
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
