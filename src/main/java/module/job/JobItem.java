package module.job;

import module.common.model.ResettableModel;

/**
 * One row of a job search page, filled by JobSearchFetcher. jobIds and indeedCounter carry the
 * paging cursor that the next request sends back.
 */
@SuppressWarnings("serial")
public class JobItem extends ResettableModel {

	public String jobId;
	public String title;
	public String company;
	public String location;
	public String postedDate;
	public String logoUrl;
	public String url;
	public String userPhoto;
	public String jobIds;
	public String indeedCounter;
	public String jobType;

	@Override
	public void reset() {
		jobId = null;
		title = null;
		company = null;
		location = null;
		postedDate = null;
		logoUrl = null;
		url = null;
		userPhoto = null;
		jobIds = null;
		indeedCounter = null;
		jobType = null;
		super.reset();
		onReset();
	}
}
