/*
 * Holds a user or recruiter profile as plain string fields plus a list of contacts, and can be
 * cleared for reuse through reset.
 */
package module.profile2;

import java.util.List;

import module.common.model.ResettableModel;

/**
 * Profile data model.
 */
public class ProfileData extends ResettableModel {

	public String id = null;
	public String name = null;
	public String type = null;
	public String imagePath;
	public String logo;
	public String message;

	// A recruiter's profile, as RecruiterProfileFetcher fills it for RecruiterProfileActivity.
	public String profileName;
	public String companyId;
	public String profileInterest;
	public String bio;
	public String school;
	public String company;
	public String companyInfo;
	public String interests;
	public String city;
	public String state;
	public String zip;
	public String location;
	public String phone;
	public String fax;
	public String email;
	public String photoUrl;
	/**
	 * Holds the recruiter_points value from the response, and connectionsCount holds
	 * no_of_contacts. Both stay strings as received.
	 */
	public String count;
	public String connectionsCount;
	public String logoUrl;
	public String imageWidth;
	public String imageHeight;
	public String openIn;
	public String isConnect;
	/**
	 * Filled in the integer order of the keys in the response's contacts object, and null until a
	 * recruiter fetch gets through every contact.
	 */
	public List<ContactInfo> connections;
	// The name that prefills ActivitySignUp when it gets a ProfileData as its "fdata" extra.
	public String firstName;
	public String lastName;

	@Override
	public void reset() {
		name = null;
		id = null;
		type = null;
		imagePath = null;
		logo = null;
		message = null;
		profileName = null;
		companyId = null;
		profileInterest = null;
		bio = null;
		school = null;
		company = null;
		companyInfo = null;
		interests = null;
		city = null;
		state = null;
		zip = null;
		location = null;
		phone = null;
		fax = null;
		email = null;
		photoUrl = null;
		count = null;
		connectionsCount = null;
		logoUrl = null;
		imageWidth = null;
		imageHeight = null;
		openIn = null;
		isConnect = null;
		connections = null;
		firstName = null;
		lastName = null;
		super.reset();
		this.onReset();
	}

}
