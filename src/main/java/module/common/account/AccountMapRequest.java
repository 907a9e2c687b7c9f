package module.common.account;

import java.util.List;
import java.util.Map;

import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

/**
 * Registers the device's push registration id for the user on the server (ADDREGID_REQUESTER),
 * with the GcmRegisterParam keys. Any reply with HTTP 200 counts as done; otherwise parseObject
 * throws, so that the registrar tries again.
 */
public class AccountMapRequest extends BaseWebService implements WebServiceApi {

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.ADDREGID_REQUESTER);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.ADDREGID_REQUESTER, params));
		return request;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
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
