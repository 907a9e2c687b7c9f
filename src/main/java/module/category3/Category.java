package module.category3;

import module.common.model.ResettableModel;

public class Category extends ResettableModel {
	public String name;
	public String code;
	// value 0 means this is not selected
	// value 1 means this IS selected
	public int selected;
	/**
	 * Clears its own strings first, then runs the base reset and onReset.
	 */
	@Override
	public void reset() {
		name=null;
		code=null;
		super.reset();
		onReset();
	}

}
