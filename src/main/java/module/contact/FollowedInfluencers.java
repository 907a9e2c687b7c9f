/*
 * Fetches the influencers a user follows and returns them as FollowerItem objects ordered by their
 * numeric response keys. sendRequest prepares a ServiceRequest for the followed-influencer
 * endpoint. parseList fetches it, checks the status into a Message and reads each responseData
 * entry through parseUser. A responseData object carrying a result key is treated as a status
 * reply rather than a set of users.
 */
package module.contact;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.influencer.FollowerItem;
import module.message.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowedInfluencers extends BaseWebService implements WebServiceApi {
	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest sr = new ServiceRequest();
		sr.setEndpoint(WebEndpoint.FOLLOWED_INFLUENCER);
		sr.setParams(params);
		
		String url = super.buildUrl(WebEndpoint.FOLLOWED_INFLUENCER, params);
		sr.setUrl(url);
		return sr;
	}
	
	/**
	 * Copies each key present in one user object into a new FollowerItem as a string; absent keys
	 * leave their fields untouched.
	 */
	public FollowerItem parseUser (JSONObject o) throws JSONException {
		FollowerItem fi = new FollowerItem();
		if( o.has(UserField.userid.name())){
			fi.userId = super.optString(UserField.userid.name(),o);
		}
		if( o.has(UserField.name.name())){
			fi.userName = super.optString(UserField.name.name(),o);
		}
		if( o.has(UserField.firstname.name())){
			fi.firstName = super.optString(UserField.firstname.name(),o);
		}
		if( o.has(UserField.lastname.name())){
			fi.lastName = super.optString(UserField.lastname.name(),o);
		}
		if( o.has(UserField.user_type.name())){
			fi.userType = super.optString(UserField.user_type.name(),o);
		}
		if( o.has(UserField.photolink.name())){
			fi.photoLink = super.optString(UserField.photolink.name(),o);
		}
		if( o.has(UserField.image_width.name())){
			fi.imageWidth = super.optString(UserField.image_width.name(),o);
		}
		if( o.has(UserField.image_height.name())){
			fi.imageHeight = super.optString(UserField.image_height.name(),o);
		}
		if( o.has(UserField.title.name())){
			fi.title = super.optString(UserField.title.name(),o);
		}
		if( o.has(UserField.is_influencer.name())){
			fi.isInfluencer = super.optString(UserField.is_influencer.name(),o);
		}
		return fi;
	}
	
	@Override
	public List<FollowerItem> parseList(ServiceRequest sr) {
		// Numeric keys order the output: keys "3" and "12" give the "3" entry first.
		SortedMap<Integer,FollowerItem> map = new TreeMap<Integer,FollowerItem>();
		Message msg = new Message();
		
		sr = super.fetchData(sr);
		super.applyResult(sr,msg);
		
		if( msg.listener == ApiResponse.ResponseStatus.failed){
			return new LinkedList<FollowerItem>(map.values());
		}
		
		try {
			
			JSONObject jsonObject = new JSONObject(sr.getExtra());
			jsonObject = jsonObject.getJSONObject(ApiResponse.ResponseKey.responseData.name());
			
			// Entries are read only when responseData has no result key; a result reply yields an
			// empty list whatever its value.
			if( !jsonObject.has("result")){
				Iterator<?> keys = jsonObject.keys();
				while( keys.hasNext() ){
					String key = (String)keys.next();
					FollowerItem fi = parseUser(jsonObject.getJSONObject(key));
					// A non-integer key throws and stops the loop, but entries already stored are
					// still returned after the catch.
					map.put(Integer.parseInt(key), fi);
			    }
			}else if( jsonObject.getString("result").equalsIgnoreCase("failed")){
				// Only the local msg sees this failed mark; the caller still receives the empty
				// list.
				msg.listener = ApiResponse.ResponseStatus.failed; 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			sr.reset();
		}
		return new LinkedList<FollowerItem>(map.values());
	}
	
	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest sr) {
		return null;
	}
	
	/**
	 * Constant names are the request parameter names, since getValue returns name().
	 */
	public enum FollowedParam implements ValueProvider {

		userid,start,user_type,search_keyword;
		
		@Override
		public String getValue() {
			return name();
		}
	}
	
	public enum UserField implements ApiResponse {
		userid,name,firstname,lastname,user_type,title,photolink,image_width,image_height,is_influencer
	}
}
