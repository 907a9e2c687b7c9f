/*
 * Builds the GETUSERPOINTS request and turns its reply into a UserInfo holding the user's points,
 * counters, name, image and app-version prompt fields. sendRequest only prepares a ServiceRequest
 * with the endpoint and a URL built from the given params. The caller then passes that request to
 * parseUserPoints, which parseObject delegates to. parseUserPoints fetches the data, copies the
 * base result state onto the user with applyResult, and reads the fields from the responseData
 * object. parseList returns null, so only the object path yields data.
 */
package module.userpoints;

import java.util.List;
import java.util.Map;

import module.auth.UserInfo;
import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class UserPointsRequest extends BaseWebService implements WebServiceApi
{

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params)
    {
        ServiceRequest request = new ServiceRequest();

        request.setEndpoint(WebEndpoint.GETUSERPOINTS);
        request.setUrl(buildUrl(WebEndpoint.GETUSERPOINTS, params));

        return request;
    }

    /**
     * Never returns null. When the payload lacks "points", or when parsing throws, the fields keep
     * their UserInfo defaults, because the exception is printed and not rethrown.
     */
    public UserInfo parseUserPoints(ServiceRequest request)
    {
        UserInfo innerUser = new UserInfo();
        // applyResult runs before the body is parsed, so the returned user carries the base result
        // state even when the JSON below fails to parse.
        ServiceRequest data = fetchData(request);
        applyResult(data, innerUser);

        try
        {
            JSONObject jObject1 = new JSONObject(data.getExtra());
            JSONObject dataObject = jObject1.getJSONObject(ApiResponse.ResponseKey.responseData.name());

            // The presence of "points" gates the whole block: a responseData without it leaves
            // every field unset, userid included. Inside the block each field is copied only when
            // its own key exists, so an absent key keeps the default value.
            if (dataObject.has("points"))
            {
                if (dataObject.has("userid")) innerUser.userId = dataObject.getString("userid");
                if (dataObject.has("usertype")) innerUser.userType = dataObject.getString("usertype");
                if (dataObject.has("points")) innerUser.points = dataObject.getString("points");

                if (dataObject.has("group_counter")) innerUser.groupCounter = dataObject.getString("group_counter");
                if (dataObject.has("notication")) innerUser.notification = dataObject.getString("notication");
                if (dataObject.has("message_counter")) innerUser.messageCounter = dataObject.getString("message_counter");
                if (dataObject.has("wallpost_counter")) innerUser.wallpostCounter = dataObject.getString("wallpost_counter");
                if (dataObject.has("firstname")) innerUser.firstName = dataObject.getString("firstname");
                if (dataObject.has("lastname")) innerUser.lastName = dataObject.getString("lastname");
                if (dataObject.has("image_url")) innerUser.imageUrl = dataObject.getString("image_url");

                if (dataObject.has("title")) innerUser.title = dataObject.getString("title");
                if (dataObject.has("description")) innerUser.description = dataObject.getString("description");
                if (dataObject.has("app_link_android")) innerUser.appLinkAndroid = dataObject.getString("app_link_android");
                if (dataObject.has("is_letest_app")) innerUser.isLatestApp = dataObject.getString("is_letest_app");
                if (dataObject.has("button_caption")) innerUser.buttonCaption = dataObject.getString("button_caption");
                if (dataObject.has("app_msg_android")) innerUser.appMsgAndroid = dataObject.getString("app_msg_android");
                if (dataObject.has("is_suspended")) innerUser.isSuspended = dataObject.getString("is_suspended");

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Runs in finally, so the fetched request is reset whether parsing succeeded or threw;
            // data must not be read after this point.
            data.reset();
        }

        return innerUser;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest request)
    {
        // Returns null rather than an empty list, so callers must not iterate the result.
        return null;

    }

    @Override
    public ResettableModel parseObject(ServiceRequest request)
    {
        return parseUserPoints(request);

    }

}
