/*
 * Holds the edited profile as String fields plus connections, a list of ContactInfo from the
 * profile2 package; connectionCount is kept as text apart from that list, and nothing here keeps
 * the two in step.
 */
package module.profile;

import java.util.List;

import module.common.model.ResettableModel;
import module.profile2.ContactInfo;

/**
 * The profile that the edit-profile screen shows, with the connections strip.
 */
@SuppressWarnings("serial")
public class ProfileDetails extends ResettableModel {

	public String name;
	public String city;
	public String schoolId;
	public String schoolName;
	public String sports;
	public String connectionCount;
	public String jobTitle;
	public String company;
	public String location;
	public String pastEmployer;
	public String interests;
	public String personal;
	public String details;
	public String bio;
	public String activity;
	public String photoUrl;
	public String website;
	public List<ContactInfo> connections;

	@Override
	public void reset() {
		name = null;
		city = null;
		schoolId = null;
		schoolName = null;
		sports = null;
		connectionCount = null;
		jobTitle = null;
		company = null;
		location = null;
		pastEmployer = null;
		interests = null;
		personal = null;
		details = null;
		bio = null;
		activity = null;
		photoUrl = null;
		website = null;
		// Drops the reference only; the ContactInfo list a caller passed in keeps its items.
		connections = null;
		super.reset();
		onReset();
	}
}
