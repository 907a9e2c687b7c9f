/*
 * Loads the notification list. sendRequest builds a ServiceRequest for WebEndpoint.NOTIFICATION.
 * parseList fetches the reply and applies its status; unless the status is failed, it walks each
 * key of responseData, whose value is one notification object that parseNotification turns into a
 * NotificationItem. Items are kept in a TreeMap keyed by the numeric value of each key, so the
 * list comes back in ascending key order. parseObject yields null.
 */
package module.notification;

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

public class NotificationParser extends BaseWebService implements WebServiceApi
{
	/**
	 * Each constant's name is the exact, case-sensitive JSON key that parseNotification reads, so
	 * renaming a constant changes the key looked up. Spellings such as Master_notifiction_img must
	 * stay as they are.
	 */
	public enum NotificationField implements ResponseField
	{
		N_img_width, N_img_height, N_type, user_profile_link, user_photo, earn_point, post_id, like_post_comment_image,

		master_Image,

		N_from_user_id, N_from_usertype, displayDate,

		N_Message, nMaxTime, notification_id, notification_image,

		from_username, fullname, Master_notifiction_img, Master_img_height, Master_img_width;
	}

	/**
	 * Copies every field through the inherited optString, keyed by the matching constant. No
	 * checks are added here, so empty or absent values reach NotificationAdapter exactly as
	 * optString returns them.
	 */
	public NotificationItem parseNotification(JSONObject jsonObj) throws JSONException
	{
		NotificationItem item = new NotificationItem();
		item.type = optString(NotificationField.N_type.name(), jsonObj);
		item.fullname = optString(NotificationField.fullname.name(), jsonObj);
		item.profileLink = optString(NotificationField.user_profile_link.name(), jsonObj);
		item.userPhoto = optString(NotificationField.user_photo.name(), jsonObj);
		item.fromUsername = optString(NotificationField.from_username.name(), jsonObj);
		item.earnPoint = optString(NotificationField.earn_point.name(), jsonObj);

		item.postId = optString(NotificationField.post_id.name(), jsonObj);
		item.likeImage = optString(NotificationField.like_post_comment_image.name(), jsonObj);
		item.masterImage = optString(NotificationField.master_Image.name(), jsonObj);
		item.fromUserId = optString(NotificationField.N_from_user_id.name(), jsonObj);
		item.fromUserType = optString(NotificationField.N_from_usertype.name(), jsonObj);
		item.displayDate = optString(NotificationField.displayDate.name(), jsonObj);
		item.message = optString(NotificationField.N_Message.name(), jsonObj);
		item.maxTime = optString(NotificationField.nMaxTime.name(), jsonObj);
		item.id = optString(NotificationField.notification_id.name(), jsonObj);
		item.notificationImage = optString(NotificationField.notification_image.name(), jsonObj);
		item.imgHeight = optString(NotificationField.N_img_height.name(), jsonObj);
		item.imgWidth = optString(NotificationField.N_img_width.name(), jsonObj);
		item.masterNotificationImage = optString(NotificationField.Master_notifiction_img.name(), jsonObj);
		item.masterImgWidth = optString(NotificationField.Master_img_width.name(), jsonObj);
		item.masterImgHeight = optString(NotificationField.Master_img_height.name(), jsonObj);

		return item;
	}

	@Override
	public List<NotificationItem> parseList(ServiceRequest request)
	{
		// Items are ordered by Integer rather than by key text, so keys "10", "2" and "1" come out
		// as 1, 2, 10. Keys with the same number, such as "01" and "1", share one slot, and the
		// later one wins.
		SortedMap<Integer, NotificationItem> familyMap = new TreeMap<Integer, NotificationItem>();
		NotificationItem apiResponse = new NotificationItem();

		ServiceRequest request2 = fetchData(request);
		applyResult(request2, apiResponse);

		// A failed status returns an empty list without reading the body.
		if (apiResponse.status == ResponseStatus.failed)
		{
			return new LinkedList<NotificationItem>(familyMap.values());
		}

		JSONObject jsonObj;
		try
		{
			jsonObj = new JSONObject(request2.getExtra());
			JSONObject optionFull = jsonObj.getJSONObject(ResponseKey.responseData.name());

			Iterator<String> keys = optionFull.keys();

			while (keys.hasNext())
			{
				// loop to get the dynamic key
				String currentDynamicKey = (String) keys.next();

				// get the value of the dynamic key
				JSONObject currentDynamicValue = optionFull.getJSONObject(currentDynamicKey);

				// entries are ordered by their numeric key
				NotificationItem entity = parseNotification(currentDynamicValue);
				// A key that is not an integer throws in parseInt, and a value that is not an
				// object throws in getJSONObject. Either one ends the loop in the catch, but items
				// already stored are still returned.
				familyMap.put(Integer.parseInt(currentDynamicKey), entity);
			}

			apiResponse.process();

		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			// The reset runs after the body has been read, whether parsing finished or failed.
			request2.reset();
		}

		return new LinkedList<NotificationItem>(familyMap.values());
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params)
	{
		ServiceRequest serviceRequest = new ServiceRequest();
		serviceRequest.setEndpoint(WebEndpoint.NOTIFICATION);
		serviceRequest.setParams(params);
		serviceRequest.setUrl(buildUrl(WebEndpoint.NOTIFICATION, params));
		return serviceRequest;

	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request)
	{
		return null;
	}

}
