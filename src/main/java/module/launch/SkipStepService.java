/*
 * Builds the skip-step request and reads its reply into an ApiResponse. sendRequest sets only the
 * endpoint and a URL built from the params. parseObject delegates to parseMessageResult, which
 * fetches the data, applies the status, and then copies responseData.message when it is non-empty.
 */
package module.launch;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class SkipStepService extends BaseWebService implements WebServiceApi {

	public enum RequestParam implements ValueProvider {
		/**
		 * Parameter keys; getValue sends each under its own name, userid and m_skip_step.
		 */
		userid, m_skip_step;
		@Override
		public String getValue() {
			return name();
		}
	}
	
	public SkipStepService() {
		super();
	}

	@Override
	public ResettableModel parseObject(ServiceRequest serviceRequest) {
		return parseMessageResult(serviceRequest);
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest serviceRequest) {
		// List parsing has no use for this endpoint's single-message reply.
		return null;
	}

	public ApiResponse parseMessageResult(ServiceRequest request) {
		ApiResponse apiResponse = new ApiResponse();
		request = fetchData(request);
		// Unlike the list services, parsing below runs even when the status is failed.
		applyResult(request, apiResponse);
		try {
			JSONObject enc = new JSONObject(request.getExtra());
			JSONObject jobj = enc.getJSONObject(ResponseKey.responseData.name());
			
			// getString throws when message is absent, so the catch leaves message unset; an empty
			// message also leaves it unset.
			String msg = jobj.getString("message");
			if(msg != null && msg.length() > 0){
				apiResponse.message = jobj.getString("message");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The request is reset after reading, whether parsing succeeded or not.
			request.reset();
		}

		return apiResponse;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.SKIP_STEP);
		// The params are only encoded into the URL; setParams is not called here.
		request.setUrl(buildUrl(WebEndpoint.SKIP_STEP, params));
		return request;
	}
}
