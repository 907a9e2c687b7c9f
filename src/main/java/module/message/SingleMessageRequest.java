/*
 * Fetches one message thread from the SINGALALLMSG endpoint and turns it into a MessageDetail.
 * parseSingleMessage reads two objects from the reply: responseData1 holds the thread's header
 * fields and a result flag, and responseData holds the individual messages keyed by index.
 * parseMessageList orders those entries by numeric key, and parseMessageItem copies each entry
 * into a Message. sendRequest records the endpoint, the parameters and the built URL; parseList
 * yields null.
 */
package module.message;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.model.ResettableModel;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ResponseKey;
import module.common.webservice.constants.ttype;
import module.common.endpoint.request.ServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleMessageRequest extends BaseWebService implements WebServiceApi {

    @Override
    public <T extends ResettableModel> List<T> parseList(ServiceRequest request) {

        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {

        return parseSingleMessage(request);
    }


    public MessageDetail parseSingleMessage(ServiceRequest request) {
        MessageDetail messageDetail = new MessageDetail();
        request = fetchData(request);
        applyResult(request, messageDetail);
        // The body is parsed only when applyResult has not already marked the request failed;
        // otherwise the detail is returned as applyResult left it.
        if (messageDetail.status != ttype.failed) {
            try {
                JSONObject respObj = new JSONObject(request.getExtra());
                JSONObject data = respObj.getJSONObject(ResponseKey.responseData.name());
                // Both objects are required: if either is missing, getJSONObject throws, the catch
                // prints it, and status stays as applyResult set it.
                JSONObject info = respObj.getJSONObject(ResponseKey.responseData1.name());
                String result = info.getString("result");
                // The comparison is exact and case-sensitive. "success" proceeds, while "Success"
                // or any other value sets failed and leaves the message list unset.
                if (result.equals("success")) {
                    // parseMessageList catches its own errors, so a malformed entry shortens the
                    // list without failing the request.
                    messageDetail.messages = parseMessageList(data);
                    messageDetail.status = ttype.success;
                    // Each header field is copied only when present, and absent keys keep
                    // MessageDetail's defaults. Some keys fill differently named fields, for
                    // example title goes to senderJob and sports to senderSport.
                    if (info.has("message_id"))
                        messageDetail.messageId = info.getString("message_id");

                    if (info.has("message_user_type"))
                        messageDetail.messageUserType = info.getString("message_user_type");
                    if (info.has("sender_id"))
                        messageDetail.senderId = info.getString("sender_id");
                    if (info.has("message"))
                        messageDetail.message = info.getString("message");
                    if (info.has("sender_name"))
                        messageDetail.senderName = info.getString("sender_name");
                    if (info.has("sender_school"))
                        messageDetail.senderSchool = info.getString("sender_school");
                    if (info.has("status"))
                        messageDetail.messageStatus = info.getString("status");
                    if (info.has("subject"))
                        messageDetail.subject = info.getString("subject");
                    if (info.has("message_new"))
                        messageDetail.messageNew = info.getString("message_new");
                    if (info.has("persid_from"))
                        messageDetail.persidFrom = info.getString("persid_from");
                    if (info.has("title"))
                        messageDetail.senderJob = info.getString("title");
                    if (info.has("name"))
                        messageDetail.name = info.getString("name");
                    if (info.has("school"))
                        messageDetail.school = info.getString("school");
                    if (info.has("school_id"))
                        messageDetail.schoolId = info.getString("school_id");
                    if (info.has("sports"))
                        messageDetail.senderSport = info.getString("sports");
                    if (info.has("company"))
                        messageDetail.senderCompany = info.getString("company");
                    if (info.has("graduation_year"))
                        messageDetail.graduationYear = info.getString("graduation_year");
                    if (info.has("display_date"))
                        messageDetail.sentDate = info.getString("display_date");
                    if (info.has("vaimail"))
                        messageDetail.vaimail = info.getString("vaimail");
                    if (info.has("photoLink"))
                        messageDetail.profileImageUrl = info.getString("photoLink");
                    // A non-numeric user_points throws NumberFormatException into the outer catch
                    // after status is already success, so level stays unset. For example, "12"
                    // gives 12, while "12a" stops parsing here.
                    if (info.has("user_points"))
                        messageDetail.userPoints = Integer.parseInt(info.getString("user_points"));
                    if (info.has("level"))
                        messageDetail.level = info.getString("level");


                } else {
                    messageDetail.status = ttype.failed;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                request.reset();
            }
        }
        return messageDetail;
    }

    /**
     * Copies each known key of one entry into a new Message, leaving absent keys at the Message
     * defaults. A JSONException propagates to parseMessageList, which then stops reading.
     */
    public Message parseMessageItem(JSONObject jsonObject) throws JSONException {

        Message message = new Message();
        if (jsonObject.has("subject"))
            message.subject = jsonObject.getString("subject");
        if (jsonObject.has("message"))
            message.message = jsonObject.getString("message");
        if (jsonObject.has("persid_from"))
            message.persidFrom = jsonObject.getString("persid_from");
        if (jsonObject.has("persid_from_name"))
            message.persidFromName = jsonObject.getString("persid_from_name");
        if (jsonObject.has("persid_to"))
            message.persidTo = jsonObject.getString("persid_to");

        if (jsonObject.has("persid_to_name"))
            message.persidToName = jsonObject.getString("persid_to_name");

        if (jsonObject.has("display_date"))
            message.displayDate = jsonObject.getString("display_date");
        if (jsonObject.has("display_photo"))
            message.displayPhoto = jsonObject.getString("display_photo");

        if (jsonObject.has("message_type"))
            message.messageType = jsonObject.getString("message_type");


        return message;
    }

    /** Keys are numeric indices; the sorted map keeps the messages in index order. */
    public List<Message> parseMessageList(JSONObject jsonObject) {
        final List<Message> itemList = new LinkedList<>();
        SortedMap<Integer, Message> sortedMap = new TreeMap<Integer, Message>();
        try {
            @SuppressWarnings("unchecked")
            Iterator<String> keyIter = jsonObject.keys();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                // A value that is not an object, or a key that is not an integer, throws and ends
                // the loop; entries already stored are still returned through finally.
                JSONObject json = jsonObject.getJSONObject(key);
                Message item = parseMessageItem(json);
                // The key is parsed after the entry, so an entry with a bad key is read but
                // dropped. Keys "2", "0" and "10" sort by integer as 0, 2, 10, not as strings (0,
                // 10, 2). "01" and "1" both map to 1, and the one seen later replaces the earlier.
                int k = Integer.parseInt(key);
                sortedMap.put(k, item);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Copying in finally returns the partial list, in ascending key order, even after an
            // exception.
            itemList.addAll(sortedMap.values());
        }
        return itemList;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        final ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.SINGALALLMSG);
        serviceRequest.setParams(params);
        String url = buildUrl(WebEndpoint.SINGALALLMSG, params);
        serviceRequest.setUrl(url);
        return serviceRequest;
    }

}
