/*
 * Holds one school's id, name and extra text. reset clears all three, then runs the base model's
 * reset and onReset.
 */
package module.category;

import module.common.model.ResettableModel;

public class SchoolItem extends ResettableModel {

	public String id;
	public String name;
	public String extra;

	@Override
	public void reset() {
		id = null;
		name = null;
		extra = null;

		super.reset();
		onReset();
	}
}
