/*
 * Second step of deleting a row: removes the contact from the adapter, resets the row's controls
 * and starts a DeleteContactTask for it.
 */
package module.contact;

import android.view.View;

class DeleteClickListener implements View.OnClickListener
{

	final ContactAdapter owner;
	private final int position;
	private final ContactAdapter.ContactViewHolder holder;

	DeleteClickListener(ContactAdapter owner, int vPosition,ContactAdapter.ContactViewHolder holder) {
		this.owner = owner;
		this.position = vPosition;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		// The contact is read before removal because the request needs its id and type.
		Contact item = owner.contacts.get(position);
		// Removes from both parallel lists at the same index, so buttonVisible stays aligned with
		// contacts.
		owner.contacts.remove(position);
		owner.buttonVisible.remove(position);
		owner.notifyDataSetChanged();     
		
		// The holder's view will be rebound to another contact, so its strip and delete controls
		// go back to the closed state.
		holder.buttonLayout.setVisibility(View.GONE);
		holder.deleteLabel.setVisibility(View.GONE);
		holder.deleteIcon.setVisibility(View.VISIBLE);
		
		// perform the actual removal
		if(item.type.equalsIgnoreCase("jobseeker")){
			owner.new DeleteContactTask(owner.context, owner.userId,
					item.userId,
					"",
					"",
					"",
					"",
					"",
					""
			).execute(new String[0]);
		} else {
			owner.new DeleteContactTask(owner.context, owner.userId,
					"",
					item.userId,
					"",
					"",
					"",
					"",
					""
			).execute(new String[0]);
		}
		
	}
}
