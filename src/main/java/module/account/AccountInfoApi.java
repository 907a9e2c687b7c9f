/*
 * Builds the account-info request for one user and turns the server's JSON reply into an
 * AccountInfo model. sendRequest sets the endpoint and a URL built from the given params, which
 * are keyed by AccountInfoField. parseObject delegates to parseAccountInfo, which fetches the
 * reply, lets applyResult set the base status, then reads fields from the nested responseData
 * object. parseList returns null, so this endpoint is read only as a single object.
 */
package module.account;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.common.model.ApiResponse;

import org.json.JSONObject;

public class AccountInfoApi extends BaseWebService implements WebServiceApi {

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseAccountInfo(request);
	}

	@Override
	public List<ApiResponse> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request=new ServiceRequest();
		request.setEndpoint(WebEndpoint.ACCOUNTIFO);
		request.setUrl(buildUrl(WebEndpoint.ACCOUNTIFO, params));
		return request;
	}

	/**
	 * Each constant's name is used as the query key, because getValue returns name(); renaming
	 * userid changes the request that is sent.
	 */
	public enum AccountInfoField implements ValueProvider {

		userid;

		@Override
		public String getValue() {
			return name();
		}
	}

	/**
	 * A responseData object with a "firstname" key counts as success; without that key the status
	 * is failed and the message is fixed. If the reply can't be parsed or has no responseData
	 * object, the exception is swallowed and the model keeps the status applyResult gave it, with
	 * no fields set.
	 */
	public AccountInfo parseAccountInfo(ServiceRequest request) {
		AccountInfo accInfo = new AccountInfo();
		ServiceRequest intentData = fetchData(request);
		applyResult(intentData, accInfo);

		try {
			JSONObject json = new JSONObject(intentData.getExtra());
			json = json.getJSONObject(ApiResponse.ResponseKey.responseData.name());

			if (json.has("firstname")) {
				accInfo.listener = ApiResponse.ResponseStatus.success;
				// A missing later key leaves only that field empty.
				accInfo.firstName = json.getString("firstname");
				accInfo.lastName = json.optString("lastname");
				accInfo.email = json.optString("email");
				accInfo.phone = json.optString("mobile");
				accInfo.carrier = json.optString("mobile_career");
				accInfo.address = json.optString("address");
				accInfo.city = json.optString("city");
				accInfo.state = json.optString("state");
				accInfo.zip = json.optString("postalcode");
				accInfo.gender = json.optString("gender");
				accInfo.ethnicity = json.optString("ethnicity");
				accInfo.country = json.optString("country");
				accInfo.address2 = json.optString("m_address2");
				accInfo.mCity = json.optString("m_city");
				accInfo.mState = json.optString("m_state");
				accInfo.mZipcode = json.optString("m_zipcode");
			} else {
				accInfo.listener = ApiResponse.ResponseStatus.failed;
				accInfo.message = "Please try letter.";
			}
		} catch (Exception e) {
			return accInfo;
		} finally {
			// Runs on both the normal path and the exception path, so the fetched request is reset
			// whatever the outcome.
			intentData.reset();
		}
		return accInfo;
	}

}
