/*
 * Builds contact-search requests and turns the search response into a list of Contact objects
 * ordered by their numeric keys. A caller first gets a ServiceRequest from sendRequest, then
 * passes it to parseList. parseList fetches the data and checks the status through the base class.
 * It then maps each entry under responseData with parseContact and resets the request once parsing
 * ends.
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

public class ContactSearch extends BaseWebService implements WebServiceApi {
	
	/**
	 * Only prepares the request: the endpoint and parameters are stored and the URL is built from
	 * the same map, so nothing is fetched until parseList runs.
	 */
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest sr = new ServiceRequest();
		sr.setEndpoint(WebEndpoint.SEARCH_CONTACT);
		sr.setParams(params);
		
		String url = super.buildUrl(WebEndpoint.SEARCH_CONTACT, params);
		sr.setUrl(url);
		return sr;
	}
	
	/**
	 * Copies each known key of one result object into a new Contact as a string. A key missing
	 * from the object leaves that field untouched, so a partial entry still yields a Contact.
	 */
	public Contact parseContact (JSONObject o) throws JSONException {
		Contact contact = new Contact();
		if( o.has(ContactField.userid.name()) ){
			contact.userId = super.optString(ContactField.userid.name(),o);
		}
		
		if( o.has(ContactField.name.name()) ){
			contact.name = super.optString(ContactField.name.name(),o);
		}
		if( o.has(ContactField.is_influencer.name()) ){
			contact.isInfluencer = super.optString(ContactField.is_influencer.name(),o);
		}
		
		if( o.has(ContactField.school.name()) ){
			contact.school = super.optString(ContactField.school.name(),o);
		}
		if( o.has(ContactField.company.name())){
			contact.company = super.optString(ContactField.company.name(),o);
		}
		if( o.has(ContactField.photolink.name())){
			contact.photoLink = super.optString(ContactField.photolink.name(),o);
		}
		if( o.has(ContactField.point_detail.name())){
			contact.pointDetail = super.optString(ContactField.point_detail.name(),o);
		}
		if( o.has(ContactField.title.name())){
			contact.title = super.optString(ContactField.title.name(),o);
		}
		if( o.has(ContactField.type.name())){
			contact.type = super.optString(ContactField.type.name(),o);
		}
		if( o.has(ContactField.sports.name())){
			contact.sports = super.optString(ContactField.sports.name(),o);
		}
		if( o.has(ContactField.connection.name()) ){
			contact.connection = super.optString(ContactField.connection.name(),o);
		}
		if( o.has(ContactField.level.name())) {
			contact.level = super.optString(ContactField.level.name(),o);
		}
		if( o.has(ContactField.image_height.name())) {
			contact.imageHeight = super.optString(ContactField.image_height.name(),o);
		}
		if( o.has(ContactField.image_width.name())) {
			contact.imageWidth = super.optString(ContactField.image_width.name(),o);
		}
		return contact;
	}
	
	@Override
	public List<Contact> parseList(ServiceRequest sr) {

		// Keyed by the integer value of each responseData key, so entries come out in numeric
		// order: keys "10" and "2" give the "2" entry first, where string order would not.
		SortedMap<Integer,Contact> map = new TreeMap<Integer,Contact>();
		// Serves only to receive the status that applyResult reads from the response; it never
		// joins the result list.
		Contact msg = new Contact();
		
		sr = super.fetchData(sr);
		super.applyResult(sr,msg);
		
		// A failed status returns the still-empty map as an empty list without parsing.
		if( msg.listener == ApiResponse.ResponseStatus.failed){
			return new LinkedList<Contact>(map.values());
		}
		
		try {
			
			JSONObject jsonObject = new JSONObject(sr.getExtra());
			jsonObject = jsonObject.getJSONObject(ApiResponse.ResponseKey.responseData.name());
			Iterator<?> keys = jsonObject.keys();
			while( keys.hasNext() ){
				String key = (String)keys.next();
				Contact contact = parseContact(jsonObject.getJSONObject(key));
				// A key that is not an integer throws here and ends the loop, but entries stored
				// before it are still returned. Keys with the same integer value, such as "1" and
				// "01", keep only the later one.
				map.put(Integer.parseInt(key), contact);
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Runs whether parsing succeeds or throws, so the request is reset after every parse
			// past the status check.
			sr.reset();
		}
		return new LinkedList<Contact>(map.values());
	}
	
	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest sr) {
		return null;
	}
	
	/**
	 * getValue returns the constant's own name, so these spellings are the parameter names sent
	 * with the request.
	 */
	public enum SearchParam implements ValueProvider {

		userid,deljob,delrec,search_keyword,userLevel,sort,offset,start_search,flg;
		
		@Override
		public String getValue() {
			return name();
		}
	}
	
	public enum ContactField implements ApiResponse {
		image_width,image_height,userid,name,school,company,photolink,point_detail,level,title,type,sports,connection,is_influencer
	}
}
