package module.unfollow;

import java.util.Map;

import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.request.ServiceRequest;
import module.wall.UnfollowHandler;

/**
 * Undoes an unfollow (UNDO). The reply has the same shape as the unfollow reply, so it is parsed
 * by UnfollowHandler.
 */
public class UndoRequestHandler extends UnfollowHandler {

	/**
	 * Request parameter keys; each name is sent as is.
	 */
	public static enum UndoField implements ValueProvider {
		userid, poster_id, poster_type;

		@Override
		public String getValue() {
			return name();
		}
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.UNDO);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.UNDO, params));
		return request;
	}
}
