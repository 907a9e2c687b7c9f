package module.common.task;

import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;

/**
 * Signs the device out on the server (LOG_OUT), so that it gets no more pushes for the user.
 */
public class LogOutRequest extends ResultRequest {

	public LogOutRequest() {
		super(WebEndpoint.LOG_OUT);
	}

	public enum LogOutField implements ValueProvider {
		userid, regid, device_id;

		@Override
		public String getValue() {
			return name();
		}
	}
}
