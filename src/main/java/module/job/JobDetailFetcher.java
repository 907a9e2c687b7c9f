/*
 * Requests a single job's details and maps the responseData object onto a JobDetail. sendRequest
 * records only the endpoint and the URL built from the parameters, such as job_id. parseJobDetail,
 * also reached through parseObject, fetches the data, applies the response status to the
 * JobDetail, and then copies each string field. parseList returns null here.
 */
package module.job;

import android.util.Log;

import java.util.List;
import java.util.Map;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class JobDetailFetcher extends BaseWebService implements WebServiceApi {

    // Request parameter keys
    public enum JobDetailKey implements ValueProvider {
        job_id;

        @Override
        public String getValue() {
            return this.name();
        }
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> paramKeyValue) {
        ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.JOB_DETAIL);
        serviceRequest.setUrl(buildUrl(WebEndpoint.JOB_DETAIL, paramKeyValue));
        return serviceRequest;
    }

    public JobDetail parseJobDetail(ServiceRequest request) {
        JobDetail jobDetail = new JobDetail();
        request= fetchData(request);
        // Unlike the list fetchers, a failed status does not return early; parsing is still
        // attempted.
        applyResult(request, jobDetail);
        try {
            JSONObject response = new JSONObject(request.getExtra()).getJSONObject(ApiResponse.ResponseKey.responseData.name());
            // getString throws if a key is absent, so every listed field must be present or the
            // whole result is discarded.
            jobDetail.companyId = response.getString("company_id");
            jobDetail.companyTitle = response.getString("company_title");
            jobDetail.title = response.getString("job_title");
            jobDetail.requisitionId = response.getString("job_requisition_id");
            jobDetail.category = response.getString("jobcategory");
            jobDetail.reference = response.getString("job_reference");
            jobDetail.type = response.getString("job_type");
            jobDetail.jobDescription = response.getString("job_description");
            // The full description is written to the debug log on every parse.
            Log.d("DESCRIPTION IS : ", jobDetail.jobDescription);
            jobDetail.salary = response.getString("job_salary");
            jobDetail.experience = response.getString("job_experience");
            jobDetail.degree = response.getString("degreeid");
            jobDetail.country = response.getString("country");
            jobDetail.city = response.getString("city");
            jobDetail.contactEmail = response.getString("contact_email");
            jobDetail.contactPhone = response.getString("contact_phone");
            jobDetail.contactFax = response.getString("contact_fax");
            jobDetail.contactType = response.getString("contact_type");
            jobDetail.postDate = response.getString("post_date");
            jobDetail.expireDate = response.getString("job_expire");
            jobDetail.jobUrl = response.getString("job_url");
            jobDetail.jobApplyLink = response.getString("job_apply_link");
        } catch (Exception e) {
            // Any parse error yields null instead of a partly filled JobDetail, so callers must
            // check for null.
            jobDetail = null;
            e.printStackTrace();
        } finally {
            request.reset();
        }
        return jobDetail;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseJobDetail(request);
    }
}
