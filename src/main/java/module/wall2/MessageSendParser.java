/*
 * Builds the request for the message endpoint and parses its reply into an ApiResponse with a
 * status and a message. sendRequest only sets the endpoint and the URL built from the params.
 * parseMessageResult performs the fetch, copies the base outcome with applyResult, and then reads
 * responseData.
 */
package module.wall2;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

public class MessageSendParser extends BaseWebService implements WebServiceApi
{
	public enum MessageRequestField implements ValueProvider
	{
		/**
		 * getValue returns the constant's name, so names such as recipient_id are the literal
		 * request keys.
		 */
		userid, jobseekerid, recruiterid, custommessage, subject, recipient_id, sender, recipient;

		@Override
		public String getValue()
		{
			return name();
		}
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params)
	{
		ServiceRequest request = new ServiceRequest();
		// Unlike MemberPendingParser, the params are only encoded into the URL and are not stored
		// on the request.
		request.setEndpoint(WebEndpoint.MESSAGE);
		String url = buildUrl(WebEndpoint.MESSAGE, params);
		request.setUrl(url);

		return request;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request)
	{
		return parseMessageResult(request);
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request)
	{
		return null;
	}

	/**
	 * Returns null when the reply has no responseData or fails to parse, so
	 * callers must check for null.
	 */
	public ApiResponse parseMessageResult(ServiceRequest request)
	{
		ApiResponse mMessageListOfMyConnectionResult = new ApiResponse();

		ServiceRequest serviceRequest = fetchData(request);

		applyResult(serviceRequest, mMessageListOfMyConnectionResult);

		try
		{
			String jsonData = serviceRequest.getExtra();

			JSONObject root = new JSONObject(jsonData);
			// getJSONObject throws when responseData is missing, which leads to the null return
			// below.
			JSONObject data = root.getJSONObject(ResponseField.ResponseKey.responseData.name());

			if(data.has("result"))
			{
				// The match ignores case, so "SUCCESS" also counts. Any other value, including
				// empty, marks the response failed.
				if(data.getString("result").equalsIgnoreCase("success"))
				{
					mMessageListOfMyConnectionResult.status = ResponseField.ResponseStatus.success;
				}
				else
				{
					mMessageListOfMyConnectionResult.status = ResponseField.ResponseStatus.failed;
				}
			}

			// optString yields an empty string if "message" is absent, so the status already set is kept.
			String message = data.optString("message");
			if(message != null && message.length() > 0)
				mMessageListOfMyConnectionResult.message = data.getString("message");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			// This also runs on the null-return path, so the fetched request is always reset.
			serviceRequest.reset();
		}

		return mMessageListOfMyConnectionResult;
	}

}
