/*
 * Saves a job seeker's profile details to the EDIT_PROFILE endpoint, optionally together with an
 * image file. The constructor's path decides the transport in parseResult: a non-empty path goes
 * through uploadPhoto, and anything else goes through fetchData. In both cases, applyResult fills
 * the ApiResponse and a non-empty responseData.message is copied onto it. EditProfileRequest
 * targets the same endpoint with fewer keys.
 */
package module.profile3;

import android.util.Log;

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

public class EditProfileDetailsRequest extends BaseWebService implements WebServiceApi {
    String imagePath;

    public EditProfileDetailsRequest(String path){
        // A null or empty path means the request is sent without an image.
        this.imagePath = path;

    }


    public enum EditProfileDetailsParam implements ValueProvider {
        userid,
        jobseekername,
        school_id,
        company,
        position,
        past_employers,
        past_empoyer_position,
        past_postion,
        bio,
        phone,
        zipcode,
        p_interests,
        personal_interests,
        sports,
        url,
        activities;
        @Override
        public String getValue() {
            // The wire key is the constant's spelling exactly as declared, so renaming a constant
            // changes the request sent to the server.
            return name();
        }
    }
    public ApiResponse parseResult(ServiceRequest nRequest) {
        ApiResponse result = new ApiResponse();

        ServiceRequest response;
        // For example, path "" and path null both take the fetchData branch; only a path of at
        // least one character uploads.
        if (this.imagePath != null && this.imagePath.length() > 0) {
            // Logs the image path under the tag My Image before the upload.
            Log.d("My Image",this.imagePath);
            response = uploadPhoto(nRequest, this.imagePath);
        } else {
            response = fetchData(nRequest);
        }
        applyResult(response, result);

        try {
            // A missing responseData or message throws. The exception is printed and parsing
            // stops, and the result keeps what applyResult set.
            JSONObject responseObj = (new JSONObject(response.getExtra()))
                    .getJSONObject(ResponseKey.responseData.name());

            String message = responseObj.getString("message");
            if(message != null && message.length() > 0)
                result.message = responseObj.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block resets the response from either transport.
            response.reset();
        }
        return result;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest nRequest = new ServiceRequest();
        nRequest.setEndpoint(WebEndpoint.EDIT_PROFILE);

        String requestUrl = buildUrl(WebEndpoint.EDIT_PROFILE, params);
        nRequest.setUrl(requestUrl);
        return nRequest;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest nRequest) {
        // There is no list form; null is returned.
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest nRequest) {
        return parseResult(nRequest);
    }

}
