/*
 * Loads profile contacts and returns them as Contact objects in the numeric order of their
 * response keys. sendRequest records the profile-contact endpoint, the parameters and the URL.
 * parseList fetches the response and stops with an empty list on a failed status. Otherwise it
 * maps every responseData entry through parseProfile. Parsing errors are printed and cut the list
 * short, and the request is reset afterwards.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileContact extends BaseWebService implements WebServiceApi {
	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest sr = new ServiceRequest();
		sr.setEndpoint(WebEndpoint.PROFILE_CONTACT);
		sr.setParams(params);
		
		String url = super.buildUrl(WebEndpoint.PROFILE_CONTACT, params);
		sr.setUrl(url);
		return sr;
	}
	
	/**
	 * Fills a new Contact from one profile object, copying eleven keys as strings, each only when
	 * the object has it.
	 */
	public Contact parseProfile (JSONObject o) throws JSONException {
		Contact contact = new Contact();
		if( o.has(ProfileField.userid.name()) ){
			contact.userId = super.optString(ProfileField.userid.name(),o);
		}
		
		if( o.has(ProfileField.name.name()) ){
			contact.name = super.optString(ProfileField.name.name(),o);
		}
		
		if( o.has(ProfileField.is_influencer.name()) ){
			contact.isInfluencer = super.optString(ProfileField.is_influencer.name(),o);
		}
		
		if( o.has(ProfileField.school.name()) ){
			contact.school = super.optString(ProfileField.school.name(),o);
		}
		if( o.has(ProfileField.company.name())){
			contact.company = super.optString(ProfileField.company.name(),o);
		}
		if( o.has(ProfileField.photolink.name())){
			contact.photoLink = super.optString(ProfileField.photolink.name(),o);
		}
		if( o.has(ProfileField.point_detail.name())){
			contact.pointDetail = super.optString(ProfileField.point_detail.name(),o);
		}
		if( o.has(ProfileField.title.name())){
			contact.title = super.optString(ProfileField.title.name(),o);
		}
		if( o.has(ProfileField.type.name())){
			contact.type = super.optString(ProfileField.type.name(),o);
		}
		if( o.has(ProfileField.sports.name())){
			contact.sports = super.optString(ProfileField.sports.name(),o);
		}
		if( o.has(ProfileField.connection.name()) ){
			contact.connection = super.optString(ProfileField.connection.name(),o);
		}
		return contact;
	}
	
	@Override
	public List<Contact> parseList(ServiceRequest sr) {

		// Integer keys give numeric order, so the "2" entry precedes the "11" entry.
		SortedMap<Integer,Contact> map = new TreeMap<Integer,Contact>();
		// Only carries the status that applyResult reads; it is never added to the result.
		Contact msg = new Contact();
		
		sr = super.fetchData(sr);
		super.applyResult(sr,msg);
		
		if( msg.listener == ApiResponse.ResponseStatus.failed){
			return new LinkedList<Contact>(map.values());
		}
		
		try {
			
			JSONObject jsonObject = new JSONObject(sr.getExtra());
			jsonObject = jsonObject.getJSONObject(ApiResponse.ResponseKey.responseData.name());
			Iterator<?> keys = jsonObject.keys();
			while( keys.hasNext() ){
				String key = (String)keys.next();
				Contact contact = parseProfile(jsonObject.getJSONObject(key));
				// A non-integer key throws NumberFormatException here, and the remaining entries
				// are skipped.
				map.put(Integer.parseInt(key), contact);
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The reset runs after parsing, even when parsing throws.
			sr.reset();
		}
		return new LinkedList<Contact>(map.values());
	}
	
	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest sr) {
		return null;
	}
	
	/**
	 * getValue returns name(), so each constant's spelling is sent as the parameter name.
	 */
	public enum ProfileParam implements ValueProvider {

		userid,user_type,start;
		
		@Override
		public String getValue() {
			return name();
		}
	}
	
	public enum ProfileField implements ApiResponse {
		userid,name,school,company,photolink,point_detail,level,title,type,sports,connection,is_influencer
	}
}
