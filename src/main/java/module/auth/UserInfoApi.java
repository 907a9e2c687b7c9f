/*
 * Fetches a user's display name and image path. sendRequest puts the USER_INFO endpoint and the
 * URL from buildUrl into a ServiceRequest, keyed by UserInfoField. parseUserInfo fetches it and
 * runs applyResult, then copies name and image_path from the responseData object into an
 * ApiResponse. parseObject delegates to parseUserInfo.
 */
package module.auth;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

public class UserInfoApi extends BaseWebService implements WebServiceApi {

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest webServiceRequest = new ServiceRequest();
        webServiceRequest.setEndpoint(WebEndpoint.USER_INFO);
        String url = buildUrl(WebEndpoint.USER_INFO, params);
        webServiceRequest.setUrl(url);
        return webServiceRequest;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {
        // There is no list reply for this call; callers get null.
        return null;
    }

    public ApiResponse parseUserInfo(ServiceRequest request) {
        // No default status or message is set here, so any status comes only from applyResult.
        ApiResponse model = new ApiResponse();
        ServiceRequest response = fetchData(request);
        applyResult(response, model);
        try {
            JSONObject o = new JSONObject(response.getExtra()).getJSONObject(ResponseKey.responseData.name());
            // Fields are read in order, so when name is present but image_path is missing, the
            // model keeps the name, the exception is printed and imagePath stays unset.
            model.name = o.getString("name");
            model.imagePath = o.getString("image_path");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after every parse attempt, whether it succeeded or threw.
            response.reset();
        }
        return model;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseUserInfo(request);
    }

    /**
     * Its single key, userid, is sent exactly as spelled, because getValue returns name().
     */
    public enum UserInfoField implements ValueProvider {
        userid;

        @Override
        public String getValue() {
            return name();
        }
    }
}
