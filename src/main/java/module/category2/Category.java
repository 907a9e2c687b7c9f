/*
 * Selectable category model; reset clears id, name and the checked flag, then runs the parent
 * reset and the onReset hook.
 */
package module.category2;

import module.common.model.ResettableModel;

public class Category  extends ResettableModel{
	
	public String id;
	public String name;
	public int checked;

	@Override
	public void reset() {
		id = null;
		name = null;
		checked = 0;
		super.reset();
		onReset();
		
	
	}
}
