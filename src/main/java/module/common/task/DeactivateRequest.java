/*
 * A ResultRequest bound to DEACTIVATE; its parameter names, userid and action, are sent exactly as
 * the constants are spelled.
 */
package module.common.task;

import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;

/**
 * Deactivates the user's account (DEACTIVATE).
 */
public class DeactivateRequest extends ResultRequest {

	public DeactivateRequest() {
		super(WebEndpoint.DEACTIVATE);
	}

	public enum DeactivateField implements ValueProvider {
		userid, action;

		@Override
		public String getValue() {
			return name();
		}
	}
}
