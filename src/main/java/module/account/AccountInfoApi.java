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

/**
 * Looks up account details for one user id and parses the response into an AccountInfo model.
 */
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

	public enum AccountInfoField implements ValueProvider {

		userid;

		@Override
		public String getValue() {
			return name();
		}
	}

	/**
	 * The status from applyResult is set first; the JSON branch below then overwrites it. The
	 * finally block resets the request on every path, including the early return from the catch.
	 */
	public AccountInfo parseAccountInfo(ServiceRequest request) {
		AccountInfo accInfo = new AccountInfo();
		ServiceRequest intentData = fetchData(request);
		applyResult(intentData, accInfo);

		try {
			JSONObject json = new JSONObject(intentData.getExtra());
			json = json.getJSONObject(ApiResponse.ResponseKey.responseData.name());

			// A present "firstname" key is treated as the success marker. Any other shape of
			// responseData is reported as failed.
			if (json.has("firstname")) {
				accInfo.listener = ApiResponse.ResponseStatus.success;
				// getString throws on a missing key. Because the status is already success, a
				// missing later key returns the model partly filled.
				accInfo.firstName = json.getString("firstname");
				accInfo.lastName = json.getString("lastname");
				accInfo.email = json.getString("email");
				accInfo.phone = json.getString("mobile");
				accInfo.carrier = json.getString("mobile_career");
				accInfo.address = json.getString("address");
				accInfo.city = json.getString("city");
				accInfo.state = json.getString("state");
				accInfo.zip = json.getString("postalcode");
				accInfo.gender = json.getString("gender");
				accInfo.ethnicity = json.getString("ethnicity");
				accInfo.country = json.getString("country");
				accInfo.address2 = json.getString("m_address2");
				accInfo.mCity = json.getString("m_city");
				accInfo.mState = json.getString("m_state");
				accInfo.mZipcode = json.getString("m_zipcode");
			} else {
				accInfo.listener = ApiResponse.ResponseStatus.failed;
				accInfo.message = "Please try letter.";
			}
		} catch (Exception e) {
			return accInfo;
		} finally {
			intentData.reset();
		}
		return accInfo;
	}

}
