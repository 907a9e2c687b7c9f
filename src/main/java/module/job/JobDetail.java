/*
 * Holds one job's detail as public String fields, with contact values, dates and links all kept as
 * text; after reset the instance carries nothing from the previous job.
 */
package module.job;

import module.common.model.ResettableModel;

/**
 * The detail of one job, filled by JobDetailFetcher and shown by JobWebViewActivity.
 */
@SuppressWarnings("serial")
public class JobDetail extends ResettableModel {

	public String companyId;
	public String companyTitle;
	public String title;
	public String requisitionId;
	public String category;
	public String reference;
	public String type;
	public String jobDescription;
	public String description;
	public String salary;
	public String experience;
	public String degree;
	public String country;
	public String city;
	public String contactEmail;
	public String contactPhone;
	public String contactFax;
	public String contactType;
	public String postDate;
	public String expireDate;
	public String jobUrl;
	public String jobApplyLink;
	public String logoUrl;

	@Override
	public void reset() {
		// Each of the twenty-three fields is set to null here before super.reset and onReset run,
		// so a field added to the class must also be added to this list or it survives a reset.
		companyId = null;
		companyTitle = null;
		title = null;
		requisitionId = null;
		category = null;
		reference = null;
		type = null;
		jobDescription = null;
		description = null;
		salary = null;
		experience = null;
		degree = null;
		country = null;
		city = null;
		contactEmail = null;
		contactPhone = null;
		contactFax = null;
		contactType = null;
		postDate = null;
		expireDate = null;
		jobUrl = null;
		jobApplyLink = null;
		logoUrl = null;
		super.reset();
		onReset();
	}
}
