/*
 * Builds job search requests and parses the result into an ordered list of JobItem listings.
 * JobSearchKey names the request parameters passed to sendRequest, which records the endpoint,
 * parameters and URL. parseList fetches the response and returns an empty list on a failed status.
 * Otherwise it turns each responseData entry into a JobItem through parseJob. Listings are ordered
 * by the integer value of their keys.
 */
package module.job;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class JobSearchFetcher extends BaseWebService implements WebServiceApi {

    // Response fields to be parsed
    public enum JobListingField implements ApiResponse {
        jobtitle,
        company_name,
        location,
        company_image,
        job_link,
        job_id,
        user_photo,
        job_post_date,
        jobids,
        indeed_counter,
        jobtype;
    }

    // Request parameter keys
    public enum JobSearchKey implements ValueProvider {
        userid,
        user_type,
        jobsearch,
        jobtitle,
        sort_by,
        start,
        jobids;

        @Override
        public String getValue() {
            return this.name();
        }
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> paramKeyValue) {
        ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.JOB_SEARCH);
        serviceRequest.setParams(paramKeyValue);
        serviceRequest.setUrl(buildUrl(WebEndpoint.JOB_SEARCH, paramKeyValue));
        return serviceRequest;
    }

    /**
     * Fills each JobItem field from the key named by the matching JobListingField constant.
     */
    public JobItem parseJob(JSONObject jobObject) throws JSONException {
        JobItem job = new JobItem();
        job.jobId = optString(JobListingField.job_id.name(), jobObject);
        job.title = optString(JobListingField.jobtitle.name(), jobObject);
        job.logoUrl = optString(JobListingField.company_image.name(), jobObject);
        job.url = optString(JobListingField.job_link.name(), jobObject);
        job.userPhoto = optString(JobListingField.user_photo.name(), jobObject);
        job.location = optString(JobListingField.location.name(), jobObject);
        job.company = optString(JobListingField.company_name.name(), jobObject);
        job.postedDate = optString(JobListingField.job_post_date.name(), jobObject);
        job.jobIds = optString(JobListingField.jobids.name(), jobObject);
        job.indeedCounter = optString(JobListingField.indeed_counter.name(), jobObject);
        job.jobType = optString(JobListingField.jobtype.name(), jobObject);
        return job;
    }

    @Override
    public List<JobItem> parseList(ServiceRequest request) {

        // The TreeMap orders listings by the integer value of their keys, so "12" comes after "3".
        SortedMap<Integer, JobItem> dataMap = new TreeMap<Integer, JobItem>();

        JobItem errorModel = new JobItem();

        request = fetchData(request);

        applyResult(request, errorModel);
        // On an error status the still-empty map becomes an empty list, never null.
        if (errorModel.listener == ApiResponse.ResponseStatus.failed) {
            return new LinkedList<JobItem>(dataMap.values());
        }

        try {
            JSONObject resultObject = new JSONObject(request.getExtra()).getJSONObject(ApiResponse.ResponseKey.responseData.name());

            Iterator<String> keys = resultObject.keys();
            while (keys.hasNext()) {
                String categoryKey = keys.next();
                    JobItem job = parseJob(resultObject.getJSONObject(categoryKey));
                    // Two keys with the same integer value, such as "5" and "05", collide, and the
                    // later listing replaces the earlier one.
                    dataMap.put(Integer.parseInt(categoryKey), job);

                }

            } catch (Exception e) {
            // A bad key or entry stops the loop, but listings already stored are still returned
            // after the reset.
            e.printStackTrace();
        } finally {
            request.reset();
        }

        // Sort map by index and return values
        return new LinkedList<JobItem>(dataMap.values());
    }

    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest request) {
        return null;
    }
}
