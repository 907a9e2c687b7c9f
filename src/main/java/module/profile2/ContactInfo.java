package module.profile2;

import module.common.model.ResettableModel;

/**
 * The <tt>ContactInfo</tt> encapsulates a contact in the recruiter profile response.
 */
public class ContactInfo extends ResettableModel {
	public String name = null;
	public String id = null;
	public String type =  null;
	public String imagePath;

	@Override
	public void reset() {
		name = null;
		id = null;
		type = null;
		imagePath = null;
		super.reset();
		this.onReset();
	}

}
