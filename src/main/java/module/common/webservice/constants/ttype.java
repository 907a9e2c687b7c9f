package module.common.webservice.constants;

import module.common.endpoint.ApiResponse;

/**
 * The response statuses of endpoint.ApiResponse under another name.
 */
public interface ttype extends ApiResponse {
	ResponseStatus success = ResponseStatus.success, failed = ResponseStatus.failed;
}
