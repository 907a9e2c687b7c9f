/*
 * Holds a postal-code lookup reply: status text, location id and name, or message.
 */
package module.location;

import module.common.model.ResettableModel;

public class ZipResult extends ResettableModel {
	public String locationId;
	public String location;
	public String result;
	public String message;
	@Override
	public void reset() {
		super.reset();
		onReset();
	}

}
