package module.common.account;

import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.task.ResultRequest;

/**
 * Ties the device's push registration id to the user who signed in (CHANGE_USERID_REQUESTER).
 */
public class ChangeUserIdRequest extends ResultRequest {

	public ChangeUserIdRequest() {
		super(WebEndpoint.CHANGE_USERID_REQUESTER);
	}

	public enum ChangeUserIdField implements ValueProvider {
		userid, regid, device_id;

		@Override
		public String getValue() {
			return name();
		}
	}
}
