/*
 * Opens ActivityInviDetail with the whole invitation as the "data" extra, but only for some rows.
 * Taps on other rows do nothing.
 */
package module.connect;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityInviDetail;
import module.message.InviteData;

class InvitationDetailClickListener implements View.OnClickListener
{
  private final InviteData invitation;

  final InvitationAdapter adapter;

  InvitationDetailClickListener(InvitationAdapter adapter, InviteData invitation)
  {
    this.adapter = adapter;
    this.invitation = invitation;
  }

  @Override
  public void onClick(View view)
  {
    // This opens when received is not "0" and deleted is "y", or when received is "1". Rows with
    // received "0" never open. When received is not "0", deleted must be non-null or this test
    // throws.
    if (
            !invitation.received.equalsIgnoreCase("0") && invitation.deleted.equalsIgnoreCase("y")) {
      Intent intent = new Intent(adapter.context, ActivityInviDetail.class);
      intent.putExtra("data", invitation);
      adapter.context.startActivity(intent);
    } else if (invitation.received.equalsIgnoreCase("1")) {
      Intent intent = new Intent(adapter.context, ActivityInviDetail.class);
      intent.putExtra("data", invitation);
      adapter.context.startActivity(intent);
    }
  }
}
