/*
 * Fetches a user's invitations and turns the reply into one MessageListPage. sendRequest stores
 * the params and builds the URL for the invitation endpoint. parseObject delegates to
 * parseInvitationList, which reads an integer position from responseData and the invitation
 * records from responseData1, ordering the records by their numeric keys. parseInvitation maps one
 * record onto an InviteData, using the InvitationField names as JSON keys. parseList returns null.
 */
package module.message;

import android.util.Log;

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

public class InvitationListApi extends BaseWebService implements WebServiceApi {

    String label = "";

	public MessageListPage parseInvitationList(ServiceRequest request) {
        // Keying a TreeMap by the parsed integer orders records numerically rather than in JSON
        // key order: keys "10", "2", "1" come out as 1, 2, 10. Two keys that parse to the same
        // number, such as "01" and "1", keep only the record read last.
        SortedMap<Integer, InviteData> listMap = new TreeMap<Integer, InviteData>();
		MessageListPage listPage = new MessageListPage();		
		ServiceRequest intentData = fetchData(request);
		applyResult(intentData, listPage);

		try {

			JSONObject response = new JSONObject(intentData.getExtra());
            JSONObject json = response.getJSONObject(ApiResponse.ResponseKey.responseData1.name());
            JSONObject jsonPos = response.getJSONObject(ApiResponse.ResponseKey.responseData.name());
            // getInt throws if noti_rec is missing or can't be read as a number, so the whole page
            // fails before any record is read.
            int pos    = jsonPos.getInt("noti_rec");
            listPage.position = pos;
            Iterator<String> myVeryOwnIterator = json.keys();

            while (myVeryOwnIterator.hasNext()) {
                String key = myVeryOwnIterator.next();
                // Logs each record key at error level.
                Log.e("KEY VALUE : ", key);

                JSONObject record = json.getJSONObject(key);

                InviteData inviteData = parseInvitation(record);

                // A key that is not an integer throws NumberFormatException here, and that fails
                // the whole page.
                listMap.put(Integer.parseInt(key), inviteData);
            }

            // items is assigned only after every record has parsed, so any exception leaves items
            // untouched and no partial list is returned.
            listPage.items = new LinkedList<>(listMap.values());
		} catch (Exception e) {
            // The failed status overrides whatever applyResult set.
            listPage.listener = ApiResponse.ResponseStatus.failed;
		} finally {
            intentData.reset();
		}
		return listPage;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseInvitationList(request);
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
	}

	/**
	 * Every field except user_points goes through optString. user_points is read with getInt,
	 * which throws JSONException when it is missing or not numeric; through parseInvitationList,
	 * that fails the whole page.
	 */
	public InviteData parseInvitation(JSONObject json) throws JSONException {
        Log.e("INSIDE HTE LIST ITEM : ", optString(InvitationField.msgid.name(), json));
		InviteData inviteData =new InviteData();
         inviteData.messageId = optString(InvitationField.msgid.name(), json);
         inviteData.type = optString(InvitationField.type.name(), json);
         inviteData.rip = optString(InvitationField.rip.name(), json);
         inviteData.deleted = optString(InvitationField.deleted.name(), json);
         inviteData.subject = optString(InvitationField.subject.name(), json);
         inviteData.message = optString(InvitationField.message.name(), json);
         inviteData.title = optString(InvitationField.title.name(), json);
         inviteData.name = optString(InvitationField.name.name(), json);
         inviteData.school = optString(InvitationField.school.name(), json);
         inviteData.schoolId = optString(InvitationField.school_id.name(), json);
         inviteData.sports = optString(InvitationField.sports.name(), json);
         inviteData.company = optString(InvitationField.company.name(), json);
         inviteData.persId = optString(InvitationField.persid.name(), json);
         inviteData.level = optString(InvitationField.level.name(), json);
         inviteData.received = optString(InvitationField.received.name(), json);
         inviteData.logoUrl = optString(InvitationField.logo_url.name(), json);
         inviteData.photoLink = optString(InvitationField.photolink.name(), json);
         inviteData.userPoints = json.getInt("user_points");
         inviteData.timestamp = optString(InvitationField.timestamp.name(), json);
        inviteData.firstName = optString(InvitationField.firstname.name(), json);
         inviteData.lastName = optString(InvitationField.lastname.name(), json);
		return inviteData;
	}

	/**
	 * Each constant's name is the JSON key read for that field; user_points has no constant and is
	 * read by its literal name.
	 */
	public enum InvitationField  implements ApiResponse {
        timestamp,
        rip,
        type,
        subject,
        msgid,
        persid,
        name,
        school,
        school_id,
        company,
        sports,
        deleted,
        received,
        message,
        title,
        level,
        photolink,
        logo_url,
        firstname,
        lastname
    }

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request=new ServiceRequest();
		request.setEndpoint(WebEndpoint.AllINVITATION);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.AllINVITATION, params));
		return request;
	}

}
