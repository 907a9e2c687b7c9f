/*
 * Builds the company search request and parses the fetched response into CompanyItem objects. The
 * responseData object is keyed by numeric strings. parseList collects the items in a TreeMap under
 * those numbers and returns them as a LinkedList in ascending key order. CompanyRequestKey names
 * the request parameters, and CompanyField names the fields read from each item.
 */
package module.company;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ResponseField;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyListTask extends BaseWebService implements WebServiceApi {

	public enum CompanyRequestKey implements ValueProvider {
		userid, user_type, txtSearch, start;

		@Override
		public String getValue() {
			return name();
		}
	}

	public CompanyItem parseCompany(JSONObject item) throws JSONException {
		final CompanyItem company = new CompanyItem();
		// Each field is read under its CompanyField constant name, for example image_width for
		// imageWidth and company_url for url.
		company.id = optString(CompanyField.company_id.name(), item);
		company.imageUrl = optString(CompanyField.company_image.name(), item);
		company.title = optString(CompanyField.company_title.name(), item);
		company.description = optString(CompanyField.company_desc.name(), item);
		company.url = optString(CompanyField.company_url.name(), item);
		company.imageHeight = optString(CompanyField.image_height.name(), item);
		company.imageWidth = optString(CompanyField.image_width.name(), item);
		return company;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();

		request.setEndpoint(WebEndpoint.COMPANIES);

		// The parameter map is stored on the request, and the same map is also passed to buildUrl
		// to form the URL.
		request.setParams(params);

		request.setUrl(buildUrl(WebEndpoint.COMPANIES, params));
		return request;

	}

	@Override
	public List<CompanyItem> parseList(final ServiceRequest request) {
		SortedMap<Integer, CompanyItem> companies = new TreeMap<Integer, CompanyItem>();
		final CompanyItem result = new CompanyItem();
		ServiceRequest serviceRequest = fetchData(request);
		applyResult(serviceRequest, result);
		// A failed status returns an empty list without reading the body.
		if (result.status == ResponseStatus.failed) {
			return new LinkedList<CompanyItem>(companies.values());
		} else {
			try {
				JSONObject responseObject = new JSONObject(serviceRequest.getExtra()).getJSONObject(ResponseKey.responseData.name());
				Iterator<String> responseKeys = responseObject.keys();

				while (responseKeys.hasNext()) {
					String key = responseKeys.next();
					JSONObject item = responseObject.getJSONObject(key);

					CompanyItem companyItem = parseCompany(item);
					// Ordering is numeric, not textual: keys "10", "2" and "1" come out as items
					// 1, 2 and 10. A duplicate number replaces the earlier item. A non-numeric key
					// throws after its item is parsed but before it is stored, which ends the loop
					// and returns the items collected so far.
					int parseKey = Integer.parseInt(key);
					companies.put(parseKey, companyItem);
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				serviceRequest.reset();
			}
			return new LinkedList<CompanyItem>(companies.values());
		}

	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		return null;
	}

	public enum CompanyField implements ResponseField {
		image_width, image_height, company_id, company_image, company_title, company_desc, company_url
	}

}
