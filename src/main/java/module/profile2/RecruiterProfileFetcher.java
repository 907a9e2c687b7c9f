/*
 * Fetches a recruiter's profile through the RECRUITER_PROFILE endpoint and maps it into a
 * ProfileData. sendRequest builds the URL from the given parameters. fetchRecruiterProfile
 * performs the call, fills the profile fields from the responseData object and turns its numbered
 * contacts into ContactInfo entries through parseContact. parseObject delegates to
 * fetchRecruiterProfile, while parseList yields null.
 */
package module.profile2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

/**
 * The <tt>RecruiterProfileFetcher</tt> wraps http api to fetch recruiter profile
 */
public class RecruiterProfileFetcher extends BaseWebService implements WebServiceApi {

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.RECRUITER_PROFILE);
		request.setUrl(buildUrl(WebEndpoint.RECRUITER_PROFILE, params));
		return request;
	}
	/**
	 * Parses contact info from json object
	 */
	public ContactInfo parseContact(JSONObject jsonObject) throws JSONException {
		// No key is checked first here, unlike in the company user parser: every field goes
		// straight through optString.
		ContactInfo info = new ContactInfo();
		info.name = optString(RecruiterProfileKey.name.name(), jsonObject);
		info.id = optString(RecruiterProfileKey.id.name(), jsonObject);
		info.type = optString(RecruiterProfileKey.type.name(), jsonObject);
		info.imagePath = optString(RecruiterProfileKey.image_path.name(), jsonObject);
		return info;
	}

	/**
	 * There are two type of returns.
	 * 1. If the response holds the recruiter data, all of it is returned.
	 * 2. Else just returns message
	 */
	public ProfileData fetchRecruiterProfile(ServiceRequest request) {
		ProfileData info = new ProfileData();
		SortedMap<Integer, ContactInfo> contactMap = new TreeMap<Integer, ContactInfo>();
		ServiceRequest request2 = fetchData(request);
		applyResult(request2, info);
		try {
			JSONObject jsonObject = new JSONObject(request2.getExtra());
			jsonObject =
					jsonObject.getJSONObject(ApiResponse.ResponseKey.responseData.name());
			if (jsonObject.has(RecruiterProfileKey.recruiter_name.name())) {
				// Status is set to success before the reads. getString throws on any missing key,
				// so the catch below can leave a success status with the fields read up to that
				// key, and connections stays null.
				info.status = ApiResponse.ResponseStatus.success;
				info.profileName =
						jsonObject.getString(RecruiterProfileKey.recruiter_name.name());
				info.companyId =
						jsonObject.getString(RecruiterProfileKey.recruiter_compid.name());
				info.profileInterest =
						jsonObject.getString(RecruiterProfileKey.recruiter_profinterest.name());
				info.bio = jsonObject.getString(RecruiterProfileKey.recruiter_bio.name());
				// This key is given as a literal string. RecruiterProfileKey has
				// recruiter_school_id but no recruiter_school constant.
				info.school =
						jsonObject.getString("recruiter_school");
				info.company = jsonObject.getString(RecruiterProfileKey.companyName.name());

				info.city = jsonObject.getString(RecruiterProfileKey.recruiter_city.name());
				info.state = jsonObject.getString(RecruiterProfileKey.recruiter_state.name());
				info.zip = jsonObject.getString(RecruiterProfileKey.recruiter_zip.name());

				info.phone = jsonObject.getString(RecruiterProfileKey.recruiter_phone.name());
				info.fax = jsonObject.getString(RecruiterProfileKey.recruiter_fax.name());
				info.email = jsonObject.getString(RecruiterProfileKey.recruiter_email.name());
				info.companyInfo =
						jsonObject
						.getString(RecruiterProfileKey.company_short_description.name());
				info.interests = jsonObject.getString(RecruiterProfileKey.interest.name());
				info.photoUrl = jsonObject.getString(RecruiterProfileKey.profile_image.name());

				info.count = jsonObject.getString(RecruiterProfileKey.recruiter_points.name());
				info.connectionsCount = jsonObject.getString(RecruiterProfileKey.no_of_contacts.name());
				info.logoUrl = jsonObject.getString(RecruiterProfileKey.company_logo.name());
				info.openIn = jsonObject.getString(RecruiterProfileKey.openin.name());

				info.imageWidth = jsonObject.getString(RecruiterProfileKey.image_width.name());
				info.imageHeight = jsonObject.getString(RecruiterProfileKey.image_height.name());
				info.isConnect = jsonObject.getString("is_connect");

				// contacts maps numeric string keys to contact objects, and the TreeMap orders
				// them by integer value, so keys "3", "12" and "1" give the order 1, 3, 12. Keys
				// such as "01" and "1" parse to the same number, and the one iterated later
				// replaces the earlier.
				JSONObject contactJson =
						jsonObject.getJSONObject("contacts");
				Iterator<String> iter = contactJson.keys();
				while (iter.hasNext()) {
					String key = iter.next();
					JSONObject jsonObject2 = contactJson.getJSONObject(key);
					ContactInfo contact = parseContact(jsonObject2);
					contactMap.put(Integer.parseInt(key), contact);
				}
				// Set only after every contact has been parsed. A non-numeric key throws
				// NumberFormatException, which the generic catch swallows, leaving connections
				// null.
				info.connections = new LinkedList<ContactInfo>(contactMap.values());
			} else {
				info.message = jsonObject.getString("message");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on both paths, after the response text has been consumed.
			request2.reset();
		}
		return info;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return fetchRecruiterProfile(request);
	}

	/**
	 * getValue returns the constant's name verbatim, so each constant name is the parameter string
	 * it provides.
	 */
	public enum RecruiterProfileParam implements ValueProvider {
		recruiterid,
		our_userid,
		our_usertype,
		site_type;

		@Override
		public String getValue() {
			return name();
		}
	}
	// Business enum for response
	public enum RecruiterProfileKey implements ApiResponse {
		name,
		image_width,
		image_height,
		recruiter_name,
		recruiter_compid,
		openin,
		company_logo,
		no_of_contacts,
		recruiter_profinterest,
		recruiter_bio,
		recruiter_school_id,
		companyName,
		recruiter_city,
		recruiter_state,
		recruiter_zip,
		recruiter_phone,
		recruiter_fax,
		recruiter_email,
		company_short_description,
		interest,
		profile_image,
		recruiter_points,
		id,
		type,
		image_path;
	}
}
