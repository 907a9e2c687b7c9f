/*
 * Sends a photo request with a type and mode for a user to the PHOTO endpoint, uploading an image
 * file when one is given, and returns an ApiResponse. The constructor's path chooses the
 * transport: a non-empty path goes through uploadPhoto, and anything else goes through fetchData.
 * After applyResult fills the response, both message and result are copied from responseData.
 */
package module.profile3;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class PhotoRequest extends BaseWebService implements WebServiceApi {
    String imagePath;

    public PhotoRequest(String path){
        // A null or empty path sends the request without a file.
        this.imagePath = path;

    }

    public enum PhotoParam implements ValueProvider {
        userid,
        type,
        mode;
        @Override
        public String getValue() {
            // Each key equals the constant's name; for example, mode is sent as mode.
            return name();
        }
    }
    public ApiResponse parseResult(ServiceRequest nRequest) {
        ApiResponse result = new ApiResponse();

        ServiceRequest response;
        if (this.imagePath != null && this.imagePath.length() > 0) {
            response = uploadPhoto(nRequest, this.imagePath);
        } else {
            response = fetchData(nRequest);
        }
        applyResult(response, result);

        try {
            JSONObject responseObj = (new JSONObject(response.getExtra()))
                    .getJSONObject(ResponseKey.responseData.name());

            // Unlike the other profile requests, has() guards each read. A reply with only result
            // still sets result.result instead of throwing at message.
            if(responseObj.has("message")){
                String message = responseObj.getString("message");
                if(message != null && message.length() > 0){
                    result.message = responseObj.getString("message");
                }
            }

            if(responseObj.has("result")){
                String res = responseObj.getString("result");
                if(res != null && res.length() > 0){
                    // This is the same ApiResponse field that ProfileUploadTask compares once the
                    // upload returns.
                    result.result = responseObj.getString("result");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reset runs whether or not parsing succeeded.
            response.reset();
        }
        return result;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest nRequest = new ServiceRequest();
        nRequest.setEndpoint(WebEndpoint.PHOTO);

        String requestUrl = buildUrl(WebEndpoint.PHOTO, params);
        nRequest.setUrl(requestUrl);
        return nRequest;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest nRequest) {
        // No list form exists; null is returned.
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest nRequest) {
        return parseResult(nRequest);
    }

}
