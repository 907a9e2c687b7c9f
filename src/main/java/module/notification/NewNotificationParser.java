/*
 * Checks the new-notification endpoint. sendRequest builds a ServiceRequest for
 * WebEndpoint.NEW_NOTIFICATION from the given params. parseObject hands a request to
 * parseNewNotification, which fetches the reply, applies its status to an ApiResponse and copies
 * responseData.new_notification into newNotification.
 */
package module.notification;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class NewNotificationParser extends BaseWebService implements
		WebServiceApi
{

	/**
	 * These are the parameter keys for the request. getValue returns the constant's name, so
	 * userid, user_type and last_notification_id are sent exactly as spelled.
	 */
	public enum RequestParam implements ValueProvider
	{
		userid, user_type, last_notification_id;

		@Override
		public String getValue()
		{
			return name();
		}
	}

	public ApiResponse parseNewNotification(ServiceRequest request)
	{

		ApiResponse apiResponse = new ApiResponse();
		ServiceRequest request2 = request;

		request2 = fetchData(request2);
		applyResult(request2, apiResponse);

		JSONObject jObj;
		try
		{

			jObj = new JSONObject(request2.getExtra());
			JSONObject dataObj = jObj.getJSONObject(ResponseKey.responseData
					.name());

			// getString throws if the key is missing, and the method then returns null rather than
			// a partial response. An empty value is stored as null.
			String newNotification = dataObj.getString("new_notification");

			if (newNotification != null && newNotification.length() > 0)
			{
				apiResponse.newNotification = dataObj
						.getString("new_notification");
			} else
			{
				apiResponse.newNotification = null;
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		} finally
		{
			// Runs on every path, including the null return, and always after getExtra has been
			// read.
			request2.reset();
		}
		return apiResponse;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params)
	{
		ServiceRequest serviceRequest = new ServiceRequest();
		serviceRequest.setEndpoint(WebEndpoint.NEW_NOTIFICATION);
		serviceRequest.setParams(params);
		serviceRequest.setUrl(buildUrl(WebEndpoint.NEW_NOTIFICATION, params));
		return serviceRequest;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request)
	{
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request)
	{
		return parseNewNotification(request);
	}

}
