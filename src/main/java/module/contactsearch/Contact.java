package module.contactsearch;

import module.common.model.ResettableModel;

/**
 * One hit of the contact search (SEARCH_CONTACT), as ContactSearchFetcher parses it; type is the
 * member type, such as "jobseeker" or "recruiter".
 */
@SuppressWarnings("serial")
public class Contact extends ResettableModel {

	public String userId;
	public String name;
	public String isInfluencer;
	public String school;
	public String company;
	public String photoLink;
	public String pointDetail;
	public String title;
	public String type;
	public String sports;
	public String level;

	@Override
	public void reset() {
		userId = null;
		name = null;
		isInfluencer = null;
		school = null;
		company = null;
		photoLink = null;
		pointDetail = null;
		title = null;
		type = null;
		sports = null;
		level = null;
		super.reset();
		onReset();
	}
}
