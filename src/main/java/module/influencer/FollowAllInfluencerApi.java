/*
 * Sends the follow-all-influencers request and turns its reply into an ApiResponse. sendRequest
 * builds a ServiceRequest whose URL encodes the given FollowAllParams. parseObject then runs it
 * through fetchData, copies the shared status with applyResult, and adds the server's message.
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

public class FollowAllInfluencerApi extends BaseWebService implements WebServiceApi{
	
	/**
	 * The status is applied before the JSON is read. So even if the body cannot be parsed, the
	 * response carries the outcome, with message left unset. The fetched request is reset in the
	 * finally block whether or not parsing succeeds.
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
			
			// message is overwritten only for a non-empty string. A missing key throws from
			// getString and is caught below.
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
		request.setEndpoint(WebEndpoint.FOLLOW_ALL_INFLUENCER);
		String url=buildUrl(WebEndpoint.FOLLOW_ALL_INFLUENCER, params);
		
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
	 * Each constant's name is the query key used for its value in buildUrl.
	 */
	public enum FollowAllParams implements ValueProvider {
		userid, usertype, influencer_category,action;

		@Override
		public String getValue() {
			return name();
		}
	}


}
