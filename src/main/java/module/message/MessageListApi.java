/*
 * Fetches a user's messages and returns them as a list of Message objects ordered by their numeric
 * keys in the reply. sendRequest stores the params and builds the URL for the message endpoint.
 * parseList reads the reply, and parseMessage maps one record using the MessageField names as JSON
 * keys. parseObject returns null, so this endpoint is read only as a list.
 */
package module.message;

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

public class MessageListApi extends BaseWebService implements WebServiceApi {

	String label="";

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		return null;
	}

	@Override
	public List<Message> parseList(ServiceRequest request) {
		SortedMap<Integer, Message> listMap = new TreeMap<Integer, Message>();
		// savedMsg only carries the status from applyResult and is never returned, so callers see
		// a failure only as an empty or short list.
		Message savedMsg = new Message();
		ServiceRequest intentData=fetchData(request);
		applyResult(intentData, savedMsg);
		// A failed base status returns an empty list without parsing the reply.
		if (savedMsg.listener == ApiResponse.ResponseStatus.failed) {
			return new LinkedList<Message>(listMap.values());
		} else { 
			try {				
				JSONObject response=new JSONObject(intentData.getExtra());
				JSONObject json=response.getJSONObject(ApiResponse.ResponseKey.responseData.name());

				// A "result" key means the reply is treated as holding no records; whatever its
				// value, the list stays empty.
				if (json.has("result")) {
					if(json.getString("result").equalsIgnoreCase("failed"))
						savedMsg.listener = ApiResponse.ResponseStatus.failed;
				} else {
					Iterator<?> keys = json.keys();
					while( keys.hasNext() ){
						String key = (String) keys.next();
						JSONObject json2=json.getJSONObject(key);						
						Message messList=parseMessage(json2);
						// The TreeMap sorts by each key's integer value, so "12" comes after "3";
						// a key that is not an integer throws and stops the loop.
						listMap.put(Integer.parseInt(key), messList);					
					}
				}
			} catch (Exception e) {
				// Records already added stay in listMap, so a failure partway through returns a
				// partial list. For example, if the third record read lacks user_points, only the
				// two records before it are returned.
				e.printStackTrace();
			} finally {
				intentData.reset();
			}
			return new LinkedList<Message>(listMap.values());
		}
	}

	/**
	 * Every field except user_points goes through optString. getInt makes user_points required and
	 * numeric, and its JSONException reaches the catch in parseList.
	 */
	public Message parseMessage(JSONObject json)throws JSONException{
		Message messList=new Message();
		messList.messageId=optString(MessageField.msgid.name(), json);
		messList.type=optString(MessageField.type.name(), json);
		messList.isRecruiter=optString(MessageField.isRecruiter.name(), json);
		messList.status=optString(MessageField.status.name(), json);
		messList.subject=optString(MessageField.subject.name(), json);
		messList.message=optString(MessageField.message.name(), json);
		messList.senderId=optString(MessageField.persid_from.name(), json);
		messList.title=optString(MessageField.title.name(), json);
		messList.name=optString(MessageField.name.name(), json);
		messList.school=optString(MessageField.school.name(), json);
		messList.schoolId=optString(MessageField.school_id.name(), json);
		messList.sports=optString(MessageField.sports.name(), json);
		messList.company=optString(MessageField.company.name(), json);
		messList.graduationYear=optString(MessageField.graduation_year.name(), json);
		messList.level=optString(MessageField.level.name(), json);
		messList.displayDate=optString(MessageField.display_date.name(), json);
		messList.vaimail=optString(MessageField.vaimail.name(), json);
		messList.photoLink=optString(MessageField.photoLink.name(), json);
		messList.userPoints = json.getInt("user_points");

		return messList;
	}

	/**
	 * Constant names are the JSON keys, photoLink included in camelCase; user_points is listed,
	 * but parseMessage reads it by its literal name.
	 */
	public enum MessageField implements ApiResponse {
		msgid,
		type,
		isRecruiter,
		status,
		subject,
		message,
		persid_from,
		title,
		name,
		school,
		school_id,
		sports,
		company,
		graduation_year,
		display_date,
		vaimail,
		photoLink,
		user_points,
		level  
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request=new ServiceRequest();
		request.setEndpoint(WebEndpoint.AllMESSAGE);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.AllMESSAGE, params));
		return request;
	}

}
