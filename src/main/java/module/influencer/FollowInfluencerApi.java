/*
 * Sends a follow-one-influencer request and returns the server's reply as an ApiResponse.
 * sendRequest encodes the FollowParams into the endpoint URL. parseObject then fetches, applies
 * the status to the response, and copies a non-empty message from the responseData object.
 */
package module.influencer;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseKey;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class FollowInfluencerApi  extends BaseWebService implements WebServiceApi{

	/**
	 * The status is set first through applyResult. JSON errors are printed and leave message
	 * empty, and the fetched request is always reset afterwards.
	 */
	public ApiResponse fetchMessage(final ServiceRequest request) {
		final ApiResponse response = new ApiResponse();

		ServiceRequest serviceResponse = fetchData(request);
		
		applyResult(serviceResponse, response);

		try {


			JSONObject jsonResponse = new JSONObject(serviceResponse.getExtra())
					.getJSONObject(ResponseKey.Envelope.responseData.name());

			String message = jsonResponse
					.getString("message");
			
			// Only a non-empty message replaces the default. A missing key throws in getString and
			// ends up in the catch.
			if (message != null && message.length() > 0) {
				response.message = jsonResponse
						.getString("message");
			}
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {

			serviceResponse.reset();
		}

		return response;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.FOLLOW_INFLUENCER);
		String url=buildUrl(WebEndpoint.FOLLOW_INFLUENCER, params);
		
		request.setUrl(url);
	
		return request;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest serviceRequest) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return fetchMessage(request);
	}
	
	/**
	 * Constant names double as the query keys, for example influ_id for the followed influencer.
	 */
	public enum FollowParams implements ValueProvider {
		userid, usertype, influ_id,action;

		@Override
		public String getValue() {
			return name();
		}
	}
}
