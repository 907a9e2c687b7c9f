/*
 * Builds the company-user request and turns its JSON reply into a list of users. sendRequest tags
 * a ServiceRequest with the GET_COMPANY_USER endpoint, the given parameters and a URL built from
 * both. parseList runs that request, reads the responseData object, whose keys are numbers, parses
 * each value with parseUser and returns the users ordered by key. parseObject returns null.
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

public class CompanyUserApi extends BaseWebService implements WebServiceApi {

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> paramValues) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_COMPANY_USER);
		request.setParams(paramValues);
		request.setUrl(buildUrl(WebEndpoint.GET_COMPANY_USER, paramValues));
		return request;
	}
	
	
	/**
	 * Copies each SearchUserKey field that obj contains onto a new UserItem; a key absent from obj
	 * leaves that field at its default instead of whatever optString would give for it.
	 */
	public UserItem parseUser(JSONObject obj) throws JSONException {
		UserItem item = new UserItem();
		if (obj.has(SearchUserKey.name.name())) {
			item.name = optString(SearchUserKey.name.name(), obj);
		}
		
		if (obj.has(SearchUserKey.is_influencer.name())) {
			item.influencer = optString(SearchUserKey.is_influencer.name(), obj);
		}
		
		if (obj.has(SearchUserKey.profile_image.name())) {
			item.imagePath = optString(SearchUserKey.profile_image.name(), obj);
		}
		
		if (obj.has(SearchUserKey.level.name())) {
			item.level = optString(SearchUserKey.level.name(), obj);
		}
		
		if (obj.has(SearchUserKey.title.name())) {
			item.title = optString(SearchUserKey.title.name(), obj);
		}
		
		if (obj.has(SearchUserKey.school.name())) {
			item.school = optString(SearchUserKey.school.name(), obj);
		}
		
		if (obj.has(SearchUserKey.school_id.name())) {
			item.schoolId = optString(SearchUserKey.school_id.name(), obj);
		}
		
		if (obj.has(SearchUserKey.company.name())) {
			item.company = optString(SearchUserKey.company.name(), obj);
		}
		
		if (obj.has(SearchUserKey.graduation_year.name())) {
			item.graduationYear = optString(SearchUserKey.graduation_year.name(), obj);
		}
		
		if (obj.has(SearchUserKey.city.name())) {
			item.city = optString(SearchUserKey.city.name(), obj);
		}
		
		if (obj.has(SearchUserKey.state.name())) {
			item.state = optString(SearchUserKey.state.name(), obj);
		}
		
		if (obj.has(SearchUserKey.sport.name())) {
			item.sport = optString(SearchUserKey.sport.name(), obj);
		}
		
		if (obj.has(SearchUserKey.usertype.name())) {
			item.userType = optString(SearchUserKey.usertype.name(), obj);
		}
		
		if (obj.has(SearchUserKey.userid.name())) {
			item.userId = optString(SearchUserKey.userid.name(), obj);
		}
		
		return item;
	}

	@Override
	public List<UserItem> parseList(ServiceRequest request) {
		// TreeMap sorts users by numeric key, so key "10" comes after "2" rather than after "1" as
		// string order would place it.
		SortedMap<Integer, UserItem> map = new TreeMap<Integer, UserItem>();
		UserItem parent = new UserItem();
		
		// Reassigning request matters because getExtra is read below from the request that
		// fetchData returns.
		request = fetchData(request);
		applyResult(request, parent);
		
		try {
			JSONObject arrayObj = new JSONObject(request.getExtra()).getJSONObject(ApiResponse.ResponseKey.responseData.name());
			Iterator<String> iter = arrayObj.keys();
			while(iter.hasNext()){
				String obj = iter.next();
				UserItem user = parseUser(arrayObj.getJSONObject(obj));
				map.put(Integer.parseInt(obj), user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			// reset runs in finally, after getExtra has been read, on both success and failure.
			request.reset();
		}
		List<UserItem> resultList = new LinkedList<UserItem>(map.values());
		return resultList;
	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		return null;
	}
	
	
	/**
	 * Query parameter names for this endpoint; getValue returns the constant's own name, so userid
	 * is sent as "userid".
	 */
	public enum UserParam implements ValueProvider{
		userid,
		postalcode,
		start;

		@Override
		public String getValue() {
			return name();
		}
	}
}
