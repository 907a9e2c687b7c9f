/*
 * Builds the request for the terms endpoint and parses its JSON reply into an ApiResponse.
 * sendRequest puts the params only into the URL. parseObject hands off to loadTerms, which fetches
 * the data, copies the base result fields and then reads result and content from the responseData
 * object. parseList has no list form and returns null.
 */
package module.terms;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class TermsLoader extends BaseWebService implements WebServiceApi {

    public enum TermsParam implements ValueProvider {
        page_name;

        @Override
        public String getValue() {
            // Each constant's value is its own name, so page_name is sent as the key page_name.
            return name();
        }
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest req = new ServiceRequest();
        req.setEndpoint(WebEndpoint.TERMS);
        req.setUrl(buildUrl(WebEndpoint.TERMS, params));
        return req;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest response) {
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest response) {
        return loadTerms(response);
    }
    
    public ApiResponse loadTerms(ServiceRequest response) {
        ApiResponse res = new ApiResponse();
        ServiceRequest l_data = this.fetchData(response);
        this.applyResult(l_data, res);

        try {
            String jsonString = l_data.getExtra();
            JSONObject j = new JSONObject(jsonString);
            JSONObject rr = j.getJSONObject(ResponseField.ResponseKey.responseData.name());

            // result and content are filled only when result is present and non-empty; if content
            // is missing, getString throws after result was stored, leaving content null.
            if (rr.has("result")) {
                String result = rr.getString("result");
                if (result != null && result.length() > 0) {
                    res.result = rr.getString("result");
                    res.content = rr.getString("content");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The request is reset whether parsing worked or not.
            l_data.reset();
        }
        return res;
    }
}
