/*
 * First step of deleting a contact row: tapping the delete icon hides it and shows the delete
 * label, whose own listener then removes the row.
 */
package module.contact;

import android.view.View;

class DeleteButtonClickListener implements View.OnClickListener{
	final ContactAdapter owner;
	private final ContactAdapter.ContactViewHolder holder;

	DeleteButtonClickListener(ContactAdapter owner, ContactAdapter.ContactViewHolder holder){
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.deleteLabel.setVisibility(View.VISIBLE);
		holder.deleteIcon.setVisibility(View.GONE);
	}
	
}
