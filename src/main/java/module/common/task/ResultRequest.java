/*
 * Base of requests to one endpoint that answers with a result and a message. sendRequest packs the
 * endpoint, the params and the URL from buildUrl into a ServiceRequest. parseObject fetches that
 * request, applies the transport outcome to a fresh ApiResponse and then reads responseData.
 * parseList returns null because no list comes back.
 */
package module.common.task;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

/**
 * A request to one endpoint that answers with a result and a message, and no list. parseObject
 * gives the server's result as status (success when responseData.result is "success") and its
 * message.
 */
public abstract class ResultRequest extends BaseWebService implements WebServiceApi {

	private final WebEndpoint endpoint;

	protected ResultRequest(WebEndpoint endpoint) {
		this.endpoint = endpoint;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(endpoint);
		request.setParams(params);
		request.setUrl(buildUrl(endpoint, params));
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
		// Status starts as failed and the message starts as the label, so any path that does not
		// reach a "success" result reports failure. That covers a failed listener, a missing
		// responseData or bad JSON. Example: listener success and result "Success" give status
		// success (case is ignored) and the data's message. Listener failed gives status failed
		// and the label as message.
		model.status = ResponseStatus.failed;
		model.message = model.label;
		try {
			if (model.listener == ResponseStatus.success) {
				JSONObject data = new JSONObject(response.getExtra()).getJSONObject(ResponseKey.responseData.name());
				String result = optString(ResponseKey.result.name(), data);
				if ("success".equalsIgnoreCase(result)) {
					model.status = ResponseStatus.success;
				}
				model.message = optString(ResponseKey.message.name(), data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs whether parsing succeeded or threw, and only after the extra has been read.
			response.reset();
		}
		return model;
	}
}
