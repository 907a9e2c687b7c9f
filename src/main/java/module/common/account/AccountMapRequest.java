package module.common.account;

import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;
import module.common.task.ResultRequest;

/**
 * Registers the device's push registration id for the user on the server (ADDREGID_REQUESTER),
 * with the GcmRegisterParam keys. Any reply with HTTP 200 counts as done; otherwise parseObject
 * throws, so that the registrar tries again.
 */
public class AccountMapRequest extends ResultRequest {

	public AccountMapRequest() {
		super(WebEndpoint.ADDREGID_REQUESTER);
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		ApiResponse model = new ApiResponse();
		ServiceRequest response = fetchData(request);
		applyResult(response, model);
		response.reset();
		if (model.listener != ResponseStatus.success) {
			throw new IllegalStateException(model.label);
		}
		model.status = ResponseStatus.success;
		return model;
	}
}
