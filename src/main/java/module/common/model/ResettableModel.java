package module.common.model;

import java.io.Serializable;

import module.common.endpoint.ApiResponse;

/**
 * Base of the result beans that the request layer fills: the outcome of a call (listener or
 * status), the message shown for it (label) and the id it names. It carries the response keys
 * and statuses of endpoint.ApiResponse.
 */
@SuppressWarnings("serial")
public class ResettableModel implements Serializable, ApiResponse {

	public ResponseStatus status;
	public ResponseStatus listener;
	public String label;
	public String id;

	/**
	 * Clears the shared state; subclasses clear their own fields and then call onReset.
	 */
	public void reset() {
		status = null;
		listener = null;
		label = null;
		id = null;
	}

	/**
	 * Hook run by a subclass's reset once all of its fields are cleared.
	 */
	protected void onReset() {
	}
}
