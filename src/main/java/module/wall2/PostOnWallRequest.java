/*
 * Builds a POST_ON_WALL request and submits it as a plain fetch, a photo upload or a video upload,
 * chosen from the media path given to the constructor. submitPost applies the reply's status to an
 * ApiResponse and copies a non-empty message from responseData onto it. parseObject is the entry
 * point that calls it.
 */
package module.wall2;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import module.common.model.ApiResponse;
import module.common.model.ResettableModel;
import module.common.endpoint.BaseWebService;
import module.common.webservice.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;

public class PostOnWallRequest extends BaseWebService implements WebServiceApi {


    public static enum PostField implements ValueProvider {
        userid, topicid, post_data, user_type, post_data_type, location_show_in, show_canada_data, mode, postid, site_type;

        @Override
        public String getValue() {
            return name();
        }
    }

    /**
     * Path of an attached file, or null or empty for a text-only post. It decides the upload
     * branch in submitPost.
     */
    String mediaUrl;


    public PostOnWallRequest(String mediaUrl) {
        super();
        this.mediaUrl = mediaUrl;
    }


    public ApiResponse submitPost(ServiceRequest request) {
        ApiResponse response = new ApiResponse();
        ServiceRequest fetchData = null;

        // A null or empty mediaUrl sends a plain request. Otherwise a case-insensitive match on the
        // file extension picks photo upload, and anything else goes as video. Example: "A.JPG" goes
        // to uploadPhoto, while "a.mp4" and "a.jpg.mp4" go to uploadVideo.
        if (mediaUrl != null && mediaUrl.length() > 0) {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so
            // locale-specific casing rules cannot change the extension.
            String lowerUrl = mediaUrl.toLowerCase(Locale.ROOT);
            if (lowerUrl.endsWith(".jpg") || lowerUrl.endsWith(".png") || lowerUrl.endsWith(".gif") || lowerUrl.endsWith(".jpeg")) {
                fetchData = uploadPhoto(request, mediaUrl);
            } else {
                fetchData = uploadVideo(request, mediaUrl);
            }
        } else {
            fetchData = fetchData(request);
        }

        // applyResult runs before parsing, so the status is set even when the body has no
        // responseData or message.
        applyResult(fetchData, response);

        try {
            JSONObject json = new JSONObject(fetchData.getExtra());
            JSONObject data = json.getJSONObject(ResponseField.ResponseKey.responseData.name());

            // A missing or empty message leaves response.message as it was when ApiResponse was
            // created. JSON errors are printed, and the response is still returned.
            if (data.has("message")) {
                String message = data.getString("message");
                if (message != null && message.length() > 0) {
                    response.message = data.getString("message");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            fetchData.reset();
        }

        return response;
    }


    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest request = new ServiceRequest();
        // Unlike GroupListRequest, the params are only built into the URL and are not stored on
        // the request with setParams.
        request.setEndpoint(WebEndpoint.POST_ON_WALL);
        request.setUrl(buildUrl(WebEndpoint.POST_ON_WALL, params));
        return request;
    }


    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {
        return null;
    }


    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return submitPost(request);
    }
}
