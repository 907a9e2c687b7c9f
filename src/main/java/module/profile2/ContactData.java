/*
 * Holds one contact's fields and can clear them for reuse.
 */
package module.profile2;

import module.common.model.ResettableModel;

/**
 * The <tt>ContactData</tt> encapsulates the data of a contact.
 */
public class ContactData extends ResettableModel {

	public String name = null;
	public String id = null;
	public String type = null;
	public String company;
	public String email;

	public String imagePath;

	@Override
	public void reset() {
		// The fields declared here are cleared before super.reset and onReset run, so onReset sees
		// the emptied state.
		email = null;
		company = null;
		name = null;
		id = null;
		type = null;
		imagePath = null;
		super.reset();
		this.onReset();
	}

}
