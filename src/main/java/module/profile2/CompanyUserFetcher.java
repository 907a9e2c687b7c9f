/*
 * Builds a GET_COMPANY_USER request from a parameter map and turns its response into an ordered
 * list of UserItem objects. sendRequest only prepares the ServiceRequest. parseList then runs the
 * fetch through fetchData, reads the raw response text and hands each entry under responseData to
 * parseCompanyUser. The response keys are the names of SearchUserFetcher.SearchUserKey, which both
 * fetchers share. Single-object parsing is not offered: parseObject yields null.
 */
package module.profile2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.profile2.SearchUserFetcher.SearchUserKey;

/**
 * The <tt>CompanyUserFetcher</tt> wraps the http api that fetches company users.
 */
public class CompanyUserFetcher extends BaseWebService implements WebServiceApi {

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		// The params map is kept on the request and is also encoded into the URL by buildUrl.
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_COMPANY_USER);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.GET_COMPANY_USER, params));
		return request;
	}

	/**
	 * Parses a company user from json object
	 */
	public UserItem parseCompanyUser(JSONObject jsonObject) throws JSONException {
		// Each field is copied only when its key is present in the object, so a missing key leaves
		// that field as the new UserItem holds it. The keys are SearchUserKey names, which must
		// match the JSON keys exactly.
		UserItem data = new UserItem();
		if (jsonObject.has(SearchUserKey.name.name())) {
			data.name = optString(SearchUserKey.name.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.is_influencer.name())) {
			data.influencer = optString(SearchUserKey.is_influencer.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.profile_image.name())) {
			data.imagePath = optString(SearchUserKey.profile_image.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.level.name())) {
			data.level = optString(SearchUserKey.level.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.title.name())) {
			data.title = optString(SearchUserKey.title.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.school.name())) {
			data.school = optString(SearchUserKey.school.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.school_id.name())) {
			data.schoolId = optString(SearchUserKey.school_id.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.company.name())) {
			data.company = optString(SearchUserKey.company.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.graduation_year.name())) {
			data.graduationYear = optString(SearchUserKey.graduation_year.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.city.name())) {
			data.city = optString(SearchUserKey.city.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.state.name())) {
			data.state = optString(SearchUserKey.state.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.sport.name())) {
			data.sport = optString(SearchUserKey.sport.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.userid.name())) {
			data.userId = optString(SearchUserKey.userid.name(), jsonObject);
		}
		if (jsonObject.has(SearchUserKey.usertype.name())) {
			data.userType = optString(SearchUserKey.usertype.name(), jsonObject);
		}
		return data;
	}

	@Override
	public List<UserItem> parseList(ServiceRequest request) {
		List<UserItem> items = null;
		SortedMap<Integer, UserItem> itemMap = new TreeMap<Integer, UserItem>();
		UserItem item = new UserItem();
		// fetchData performs the call, and the response text must be read from request2 before the
		// reset in the finally block.
		ServiceRequest request2 = fetchData(request);
		applyResult(request2, item);
		try {
			JSONObject jsonObject = new JSONObject(request2.getExtra());
			jsonObject = jsonObject.getJSONObject(ApiResponse.ResponseKey.responseData.name());
			// responseData is expected to map numeric string keys to user objects, and the TreeMap
			// sorts them by integer value. Keys "2" and "10" therefore yield the user under 2
			// first, not in string order. A non-numeric key or a non-object value throws, the
			// exception is caught below, and the users read so far are kept.
			Iterator<String> iter = jsonObject.keys();
			while (iter.hasNext()) {
				String key = iter.next();
				JSONObject jsonObject2 = jsonObject.getJSONObject(key);
				UserItem contact = parseCompanyUser(jsonObject2);
				itemMap.put(Integer.parseInt(key), contact);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			request2.reset();
		}
		// The list is built after the try block, so a failed parse returns the users parsed before
		// the failure, possibly an empty list, and never null.
		items = new LinkedList<UserItem>(itemMap.values());
		return items;
	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		return null;
	}

	/**
	 * <tt>CompanyUserParam</tt> represents for parameter in
	 * {@link WebEndpoint#GET_COMPANY_USER}
	 * 
	 */
	public enum CompanyUserParam implements ValueProvider {
		userid, current_athletic_pursuite, start, primary_sports;
		@Override
		public String getValue() {
			return name();
		}
	}
}
