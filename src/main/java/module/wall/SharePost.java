/*
 * Shares a post and, on success, returns the server's news id and user id. sendRequest builds a
 * SHARE request from a map keyed by ShareParam, and parseObject passes it to parseResponse.
 * parseResponse runs fetchData and applyResult, then reads responseData.result. On success it
 * stores "newsid" and "userid"; otherwise it marks the response failed and stores the message. The
 * request is reset after parsing in every case.
 */
package module.wall;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseContract;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class SharePost extends BaseWebService implements WebServiceApi {

    public static enum ShareParam implements ValueProvider {
        /**
         * getValue returns each constant's name, which is the key its value is reported under.
         */
        userid, post_id, user_type, site_type, wtype;
        @Override
        public String getValue() {
            return name();
        }
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> parameters) {
        ServiceRequest request = new ServiceRequest();

        request.setEndpoint(WebEndpoint.SHARE);
        request.setUrl(buildUrl(WebEndpoint.SHARE, parameters));

        return request;
    }

    @Override
    public  List<ResettableModel> parseList(ServiceRequest request) {
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseResponse(request);
    }

    public ApiResponse parseResponse(ServiceRequest request) {

        ApiResponse response = new ApiResponse();

        request = fetchData(request);

        applyResult(request, response);

        try {

            JSONObject json = new JSONObject(request.getExtra());

            JSONObject resp =
                    json.getJSONObject(ResponseContract.ResponseKey.responseData.name());
            String result = resp.getString("result");
            // The server may answer with the misspelled "sucess".
            if (result.equalsIgnoreCase("sucess") || result.equalsIgnoreCase("success")) {
                // Status is set before newsid and userid are read, so a success reply missing
                // either key still comes back as success with those fields unset.
                response.status = ResponseContract.ResponseStatus.success;
                response.newsId = resp.getString("newsid");
                response.userId = resp.getString("userid");
            } else {

                // Likewise, failed is set before message is read, so a reply without a message
                // still reports failure.
                response.status = ResponseContract.ResponseStatus.failed;
                response.message = resp.getString("message");
            }


        } catch (Exception ex) {
            // Exceptions are only printed, and the response keeps the fields set before the
            // failure.
            ex.printStackTrace();
        } finally {
            request.reset();

        }


        return response;

    }

}
