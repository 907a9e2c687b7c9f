/*
 * Reads the follower list for a user into FollowerItem objects sorted by their numeric response
 * keys. sendRequest only records the follower-list endpoint, the parameters and the built URL.
 * parseList then fetches the response, checks the status via a Message and turns each responseData
 * entry into an item with parseUser. A result key in responseData marks a status reply, so no
 * items are read from it.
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

public class FollowerList extends BaseWebService implements WebServiceApi {
	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest sr = new ServiceRequest();
		sr.setEndpoint(WebEndpoint.FOLLOWER_LIST);
		sr.setParams(params);
		
		String url = super.buildUrl(WebEndpoint.FOLLOWER_LIST, params);
		sr.setUrl(url);
		return sr;
	}
	
	/**
	 * Builds one FollowerItem from a user object, copying only the keys that are present, all as
	 * strings.
	 */
	public FollowerItem parseUser (JSONObject o) throws JSONException {
		FollowerItem fi = new FollowerItem();
		if( o.has(FollowerField.userid.name())){
			fi.userId = super.optString(FollowerField.userid.name(),o);
		}
		if( o.has(FollowerField.name.name())){
			fi.userName = super.optString(FollowerField.name.name(),o);
		}
		if( o.has(FollowerField.firstname.name())){
			fi.firstName = super.optString(FollowerField.firstname.name(),o);
		}
		if( o.has(FollowerField.lastname.name())){
			fi.lastName = super.optString(FollowerField.lastname.name(),o);
		}
		if( o.has(FollowerField.user_type.name())){
			fi.userType = super.optString(FollowerField.user_type.name(),o);
		}
		
		// "usertype" takes precedence over "user_type" when both are present
		if( o.has(FollowerField.usertype.name())){
			fi.userType = super.optString(FollowerField.usertype.name(),o);
		}
		
		if( o.has(FollowerField.photolink.name())){
			fi.photoLink = super.optString(FollowerField.photolink.name(),o);
		}
		if( o.has(FollowerField.image_width.name())){
			fi.imageWidth = super.optString(FollowerField.image_width.name(),o);
		}
		if( o.has(FollowerField.image_height.name())){
			fi.imageHeight = super.optString(FollowerField.image_height.name(),o);
		}
		if( o.has(FollowerField.title.name())){
			fi.title = super.optString(FollowerField.title.name(),o);
		}
		if( o.has(FollowerField.is_influencer.name())){
			fi.isInfluencer = super.optString(FollowerField.is_influencer.name(),o);
		}
		return fi;
	}
	
	@Override
	public List<FollowerItem> parseList(ServiceRequest sr) {
		// A TreeMap on Integer.parseInt of each key, so "9" sorts before "10"; keys equal as
		// integers, like "7" and "07", keep the later entry.
		SortedMap<Integer,FollowerItem> map = new TreeMap<Integer,FollowerItem>();
		Message msg = new Message();
		
		sr = super.fetchData(sr);
		super.applyResult(sr,msg);
		
		// A failed status from applyResult skips parsing and gives an empty list.
		if( msg.listener == ApiResponse.ResponseStatus.failed){
			return new LinkedList<FollowerItem>(map.values());
		}
		
		try {
			
			JSONObject jsonObject = new JSONObject(sr.getExtra());
			jsonObject = jsonObject.getJSONObject(ApiResponse.ResponseKey.responseData.name());
			
			// A responseData object with a result key holds a status, not users, and any result
			// value leaves the list empty.
			if( !jsonObject.has("result")){
				Iterator<?> keys = jsonObject.keys();
				while( keys.hasNext() ){
					String key = (String)keys.next();
					FollowerItem fi = parseUser(jsonObject.getJSONObject(key));
					map.put(Integer.parseInt(key), fi);
			    }
			}else if( jsonObject.getString("result").equalsIgnoreCase("failed")){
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
	 * These names are the JSON keys parseUser looks up; both user_type and usertype are listed
	 * because parseUser reads both spellings.
	 */
	public enum FollowerField implements ApiResponse {
		userid,name,firstname,lastname,user_type,usertype,title,photolink,image_width,image_height,is_influencer
	}
}
