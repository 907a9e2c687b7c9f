package module.profile2;

import module.common.model.ResettableModel;

/**
 * Profile data model.
 */
public class ProfileData extends ResettableModel {

	public String id = null;
	public String name = null;
	public String type = null;
	public String imagePath;
	public String logo;
	public String message;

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
