/*
 * Sends a request to the CONNECT_REC endpoint and maps the reply to an ApiResponse carrying a
 * success or failed status and a message. sendRequest builds the URL from the ConnectRecKey
 * parameters. parseResponse fetches the body, applies the common result fields, then reads result
 * and message from responseData. parseList yields null.
 */
package module.message;

import java.util.List;
import java.util.Map;

import module.common.model.ApiResponse;
import module.common.model.ResettableModel;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ResponseKey;
import module.common.webservice.constants.ttype;
import module.common.endpoint.request.ServiceRequest;

import org.json.JSONObject;

public class ConnectRecRequest extends BaseWebService implements WebServiceApi {

    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {

        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {

        return parseResponse(request);
    }

    public ApiResponse parseResponse(ServiceRequest request) {

        final ApiResponse result = new ApiResponse();
        request = fetchData(request);
        applyResult(request, result);
        try {
            JSONObject respObj = new JSONObject(request.getExtra());
            JSONObject data = respObj.getJSONObject(ResponseKey.responseData.name());
            // When result is absent, the status stays as applyResult left it. Any value other than
            // the two accepted spellings, compared ignoring case, becomes failed: "SUCCESS" passes
            // and "error" fails.
            if (data.has("result")) {

                // The server may answer with the misspelled "sucess"
                if (data.getString("result").equalsIgnoreCase("sucess") || data.getString("result").equalsIgnoreCase("success")) {
                    result.status = ttype.success;
                } else {

                    result.status = ttype.failed;
                }
            }
            // A missing message throws here, after the status is already set, so the status
            // survives while the message is left unchanged.
            String msg = data.getString("message");
            if (msg != null && msg.length() > 0) {

                result.message = data.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            request.reset();
        }
        return result;

    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        final ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.CONNECT_REC);
        String url = buildUrl(WebEndpoint.CONNECT_REC, params);
        serviceRequest.setUrl(url);
        return serviceRequest;
    }

    public enum ConnectRecKey implements ValueProvider {

        /**
         * Each constant's name is the literal parameter key passed to buildUrl.
         */
        userid, recipientId, recipient, sendmail, custommessage;

        @Override
        public String getValue() {
            return name();
        }

    }

}
