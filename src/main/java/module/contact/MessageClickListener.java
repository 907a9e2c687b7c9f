/*
 * Opens the message screen for the contact in a ContactAdapter row and closes that row's button
 * strip.
 */
package module.contact;

import android.content.Intent;
import android.view.View;

import com.dalvavel.MessageActivity;

class MessageClickListener implements View.OnClickListener{

	final ContactAdapter owner;
	private final int position;
	private final ContactAdapter.ContactViewHolder holder;

	MessageClickListener(ContactAdapter owner, int vPosition, ContactAdapter.ContactViewHolder holder) {
		this.owner = owner;
		this.position = vPosition;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		Contact item = owner.contacts.get(position);
		Intent messageIntent = new Intent(owner.context, MessageActivity.class);
		messageIntent.putExtra("userid", item.userId);
		messageIntent.putExtra("username", item.name);
		// Unlike the profile listeners, this passes the raw type string on rather than mapping it
		// to j or r.
		messageIntent.putExtra("usertype", item.type);
		owner.context.startActivity(messageIntent);
		// Closing the strip does not update buttonVisible, so a rebind restores whatever that list
		// holds.
		holder.buttonLayout.setVisibility(View.GONE);
	}
	
}
