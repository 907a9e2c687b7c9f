/*
 * Builds the request that posts a comment on a group wall post and parses the server's reply into
 * an ApiResponse. sendRequest only sets the COMMENT_GROUP_WALL_POST endpoint and a URL built from
 * the given map, whose keys are CommentParam names. parseObject delegates to parseResponse, which
 * fetches the reply, reads its responseData object and maps its result and message into status and
 * message.
 */
package module.wall2;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class CommentPostRequest extends BaseWebService implements WebServiceApi {
    // userid,user_type,groupid,post_id,poster_comment,comm_id
    public ApiResponse parseResponse(ServiceRequest request) {
        ApiResponse response = new ApiResponse();
        ServiceRequest req = fetchData(request);
        applyResult(req, response);
        try {
            JSONObject wrapperItem = new JSONObject(req.getExtra());
            JSONObject responseItem = wrapperItem
                    .getJSONObject(ResponseField.ResponseKey.responseData.name());

            // Any result other than a case-insensitive "success" counts as failed. A missing
            // result or message key, or a body that is not JSON, throws; the exception is only
            // printed, and the response keeps whatever applyResult set.
            if (responseItem.getString("result").equalsIgnoreCase("success")) {
                response.message = responseItem.getString("message");
                response.status = ResponseStatus.success;
            } else {
                response.message = responseItem.getString("message");
                response.status = ResponseStatus.failed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // reset runs in finally, so the request is reset whether or not parsing threw.
            req.reset();
        }

        return response;

    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> values) {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.COMMENT_GROUP_WALL_POST);
        request.setUrl(buildUrl(WebEndpoint.COMMENT_GROUP_WALL_POST, values));

        return request;
    }

    /** Request Parameters for CommentPostRequest */
    public enum CommentParam implements ValueProvider {
        userid, user_type, post_id, groupid, poster_comment, comm_id, mode, is_master, m_id, site_type;

        @Override
        public String getValue() {
            return this.name();
        }
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {
        // Lists are not parsed for this endpoint and this returns null, so callers use
        // parseObject.
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseResponse(request);
    }

}
