/*
 * Binds the request to CHECKREGID_REQUESTER and names its single field, regid.
 */
package module.common.account;

import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.task.ResultRequest;

/**
 * Checks a push registration id with the server (CHECKREGID_REQUESTER).
 */
public class CheckRegIdRequest extends ResultRequest {

	public CheckRegIdRequest() {
		super(WebEndpoint.CHECKREGID_REQUESTER);
	}

	public enum CheckRegIdField implements ValueProvider {
		regid;

		@Override
		public String getValue() {
			// The value is the constant's own name, so renaming regid changes it.
			return name();
		}
	}
}
