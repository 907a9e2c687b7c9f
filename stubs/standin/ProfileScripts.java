package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in web service's profile scripts (see StandInServer): a member's or a recruiter's
 * profile built from the users row (whose columns named like the reply keys are sent as they are)
 * and the per-member tables, the account page, the id look-ups and the member lists of a profile.
 */
final class ProfileScripts {

	private ProfileScripts() {
	}

	static void register(StandInServer server) {
		server.add("w_jobseeker_profile_view.php", ProfileScripts::memberProfile);
		server.add("w_recruiter_profile_view.php", ProfileScripts::recruiterProfile);
		server.add("w_jobseeker_info.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			return user == null ? Call.reply("message", "No record found.")
					: Call.reply("name", Call.name(user), "image_path", user.get("image_path"));
		});
		server.add("account_information.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			if (user == null) {
				return Call.reply("message", "No record found.");
			}
			return Call.reply("firstname", user.get("firstname"), "lastname", user.get("lastname"),
					"email", user.get("email"), "mobile", user.get("mobile_number"),
					"mobile_career", user.get("mobile_carrier"), "address", user.get("address"),
					"city", user.get("city"), "state", user.get("state"),
					"postalcode", Call.or(user.get("postalcode"), user.get("zipcode")),
					"gender", user.get("jobseeker_gender"), "ethnicity", user.get("jobseeker_ethnicity"),
					"country", user.get("country_name"), "m_address2", user.get("m_address2"),
					"m_city", user.get("m_city"), "m_state", user.get("m_state"), "m_zipcode", user.get("m_zipcode"));
		});
		server.add("get_user_name.php", call -> idOf(call.store.user(call.get("userid"))));
		server.add("w_get_publicprofilename_to_persid.php",
				call -> idOf(call.store.table("users").find("publicProfile", call.get("profilename"))));
		server.add("w_get_persid_from_encodeid.php", call -> idOf(encoded(call)));
		server.add("w_encodeid_to_persid.php", call -> {
			JSONObject reply = idOf(encoded(call));
			return reply.has("userid") ? reply.put("usertype", encoded(call).get("user_type")) : reply;
		});
		server.add("w_company_userlist.php", ProfileScripts::companyUsers);
		server.add("w_athletes_contact_profile.php", ProfileScripts::contacts);
	}

	private static JSONObject memberProfile(Call call) throws JSONException {
		Store store = call.store;
		Map<String, String> user = store.user(call.get("userid"));
		if (user == null) {
			return Call.reply("message", "No record found.");
		}
		String id = user.get("id");
		JSONObject reply = Call.reply("jobseeker_email", user.get("email"), "jobseeker_name", Call.name(user),
				"jobseeker_firstname", user.get("firstname"), "jobseeker_lastname", user.get("lastname"),
				"user_photo", user.get("image_path"), "big_user_photo", user.get("image_path"),
				"jobseeker_recreational", user.get("is_recreational"), "jobseeker_level", user.get("jobseeker_competition_level"),
				"jobseeker_masterflag", user.get("masterflag"), "is_influencer", user.get("is_influencer"),
				"jobseeker_postalcode", user.get("zipcode"), "jobseeker_school_name", user.get("school"),
				"jobseeker_primary_sport", user.get("sport"), "jobseeker_phone", user.get("mobile_number"),
				"mobile_career", user.get("mobile_carrier"), "jobseeker_birthdate", user.get("birthdate"),
				"jobseeker_graduation_year", user.get("college_grad_year"),
				"jobseeker_interests", join(store.table("personal_interest").where("userid", id), "name"),
				"con_Count", String.valueOf(connections(store, id).size()),
				"follower_counter", String.valueOf(store.table("follows").where("followid", id).size()));
		for (String key : new String[] {"jobseeker_address", "jobseeker_city", "hide_email", "hide_phone",
				"location", "jobseeker_resume", "jobseeker_resume_url", "jobseeker_province",
				"jobseeker_locationid", "jobseeker_prefred_location", "jobseeker_fax", "jobseeker_birthyear",
				"jobseeker_url", "jobseeker_open_ac", "jobseeker_school_id", "jobseeker_company",
				"jobseeker_title", "jobseeker_bio_original", "jobseeker_past_employers", "past_employer_position",
				"jobseeker_activities", "publicProfile", "ispublicProfileActive", "is_connect",
				"profile_cover_image", "sub_image", "school_logo", "fiteness_app", "my_top_traits", "credo",
				"twitter_link", "facebook_link", "pinterest_link", "linkedin_link", "instagram_link",
				"jobseeker_age", "jobseeker_gender", "jobseeker_ethnicity", "jobseeker_degree",
				"jobseeker_graduation_month", "jobseeker_second_email", "cover_image_height", "cover_image_width",
				"sub_img_height", "sub_img_width", "country_name", "jobseeker_degree_id", "head_bar_color",
				"about_back_color", "about_text_color", "photo_video_back_color", "title_text_color",
				"photo_video_text_color", "blur_image", "jobseeker_competition_level", "jobseeker_you_train",
				"jobseeker_sports_logo", "country_id", "is_follow"}) {
			reply.put(key, Call.text(user.get(key)));
		}
		for (Map.Entry<String, String> column : user.entrySet()) {
			if (!column.getKey().equals("password")) {
				reply.put(column.getKey(), column.getValue() == null ? "" : column.getValue());
			}
		}
		if (call.has("our_userid")) {
			reply.put("is_connect", connectState(store, call.get("our_userid"), id));
			reply.put("is_follow", follows(store, call.get("our_userid"), id) ? "1" : "0");
		}
		reply.put("point_detail", Call.reply("user_point", Call.or(user.get("user_point"), "0"),
				"user_star_level", Call.or(user.get("level"), "0"), "user_badge_count", Call.or(user.get("user_badge_count"), "0"),
				"bronze_active_badge", Call.or(user.get("bronze_active_badge"), "0"),
				"silver_active_badge", Call.or(user.get("silver_active_badge"), "0"),
				"glod_active_badge", Call.or(user.get("glod_active_badge"), "0")));
		List<JSONObject> groups = new ArrayList<JSONObject>();
		for (Map<String, String> member : store.table("group_members").where("userid", id)) {
			Map<String, String> group = store.table("groups").find("id", member.get("groupid"));
			if (group != null && "member".equals(member.get("status"))) {
				groups.add(Call.reply("group_id", group.get("id"), "group_title", Call.or(group.get("group_title"), group.get("title")),
						"is_owner", Call.or(member.get("is_owner"), "0"), "group_image", Call.or(group.get("group_image"), group.get("image")),
						"group_image_height", Call.or(group.get("group_image_height"), group.get("image_height")),
						"group_image_width", Call.or(group.get("group_image_width"), group.get("image_width"))));
			}
		}
		reply.put("group_detail", Call.list(groups));
		List<JSONObject> contacts = new ArrayList<JSONObject>();
		for (Map<String, String> other : connections(store, id)) {
			contacts.add(Call.reply("id", other.get("id"), "type", kind(other), "image_path", other.get("image_path")));
		}
		reply.put("con_Ids", Call.list(contacts));
		reply.put("Athletic_pursuite", rows(store, "pursuits", id, "athletic_pursuite", "competition_level", "location"));
		reply.put("gallery_images", gallery(store, id));
		reply.put("past_experience", rows(store, "past_experience", id, "employer", "position"));
		reply.put("professional_interest", rows(store, "professional_interest", id, "id", "name"));
		reply.put("jobseeker_sports", rows(store, "jobseeker_sports", id, "id", "value"));
		return reply;
	}

	private static JSONObject recruiterProfile(Call call) throws JSONException {
		Map<String, String> user = call.store.user(call.get("recruiterid"));
		if (user == null) {
			return Call.reply("message", "No record found.");
		}
		List<Map<String, String>> connections = connections(call.store, user.get("id"));
		JSONObject reply = Call.reply("recruiter_name", Call.or(user.get("recruiter_name"), Call.name(user)),
				"recruiter_compid", user.get("recruiter_compid"), "recruiter_profinterest", user.get("recruiter_profinterest"),
				"recruiter_bio", user.get("recruiter_bio"), "recruiter_school", user.get("recruiter_school"),
				"companyName", user.get("companyName"), "recruiter_city", user.get("recruiter_city"),
				"recruiter_state", user.get("recruiter_state"), "recruiter_zip", user.get("recruiter_zip"),
				"recruiter_phone", user.get("recruiter_phone"), "recruiter_fax", user.get("recruiter_fax"),
				"recruiter_email", Call.or(user.get("recruiter_email"), user.get("email")),
				"company_short_description", user.get("company_short_description"), "interest", user.get("interest"),
				"profile_image", Call.or(user.get("profile_image"), user.get("image_path")),
				"recruiter_points", Call.or(user.get("user_point"), "0"), "no_of_contacts", String.valueOf(connections.size()),
				"company_logo", user.get("company_logo"), "openin", user.get("openin"),
				"image_width", user.get("image_width"), "image_height", user.get("image_height"));
		reply.put("is_connect", connectState(call.store, call.get("our_userid"), user.get("id")));
		JSONObject contacts = new JSONObject();
		for (Map<String, String> other : connections) {
			contacts.put(String.valueOf(contacts.length() + 1), Call.reply("name", Call.name(other), "id", other.get("id"),
					"type", kind(other), "image_path", other.get("image_path")));
		}
		return reply.put("contacts", contacts);
	}

	/** Members matching the one filter sent: company, postal code, sport or athletic pursuit; 10 a page. */
	private static JSONObject companyUsers(Call call) throws JSONException {
		Store store = call.store;
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Map<String, String> user : store.table("users")) {
			String id = user.get("id");
			boolean match;
			if (call.has("company")) {
				match = call.get("company").equalsIgnoreCase(user.get("jobseeker_company"));
			} else if (call.has("postalcode")) {
				match = call.get("postalcode").equalsIgnoreCase(Call.or(user.get("jobseeker_postalcode"), user.get("zipcode")));
			} else if (call.has("primary_sports")) {
				match = call.get("primary_sports").equalsIgnoreCase(user.get("sport"));
				for (Map<String, String> sport : store.table("jobseeker_sports").where("userid", id)) {
					match |= call.get("primary_sports").equalsIgnoreCase(sport.get("value"));
				}
			} else {
				match = false;
				for (Map<String, String> pursuit : store.table("pursuits").where("userid", id)) {
					match |= call.get("current_athletic_pursuite").equalsIgnoreCase(pursuit.get("athletic_pursuite"));
				}
			}
			if (match && !id.equals(call.get("userid"))) {
				found.add(Call.reply("userid", id, "usertype", kind(user), "name", Call.name(user),
						"is_influencer", Call.or(user.get("is_influencer"), "0"), "profile_image", user.get("image_path"),
						"level", user.get("level"), "title", user.get("jobseeker_title"), "school", user.get("school"),
						"school_id", user.get("jobseeker_school_id"), "company", user.get("jobseeker_company"),
						"graduation_year", user.get("college_grad_year"), "city", user.get("jobseeker_city"),
						"state", user.get("jobseeker_province"), "sport", user.get("sport")));
			}
		}
		return Call.list(call.page(found, 10));
	}

	/** The member's accepted contacts, 10 a page. */
	private static JSONObject contacts(Call call) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Map<String, String> other : connections(call.store, call.get("userid"))) {
			found.add(Call.reply("userid", other.get("id"), "name", Call.name(other),
					"is_influencer", Call.or(other.get("is_influencer"), "0"), "school", other.get("school"),
					"company", other.get("jobseeker_company"), "photolink", other.get("image_path"),
					"point_detail", Call.or(other.get("user_point"), "0"), "title", other.get("jobseeker_title"),
					"type", kind(other), "sports", other.get("sport"), "connection", "1"));
		}
		return Call.list(call.page(found, 10));
	}

	/** The users connected to id (accepted requests either way). */
	private static List<Map<String, String>> connections(Store store, String id) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : store.table("connections").where("status", "accepted")) {
			String other = id.equals(row.get("userid")) ? row.get("friendid") : id.equals(row.get("friendid")) ? row.get("userid") : null;
			if (other != null && store.user(other) != null) {
				found.add(store.user(other));
			}
		}
		return found;
	}

	/** "1" connected, "2" a request pending between the two, "0" neither. */
	private static String connectState(Store store, String viewer, String id) {
		String state = "0";
		for (Map<String, String> row : store.table("connections")) {
			if ((viewer.equals(row.get("userid")) && id.equals(row.get("friendid")))
					|| (id.equals(row.get("userid")) && viewer.equals(row.get("friendid")))) {
				state = "accepted".equals(row.get("status")) ? "1" : state.equals("1") ? state : "2";
			}
		}
		return state;
	}

	private static boolean follows(Store store, String viewer, String id) {
		for (Map<String, String> row : store.table("follows").where("userid", viewer)) {
			if (id.equals(row.get("followid"))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The gallery's three places (as many as the other member's profile makes), each with the
	 * member's item whose image_no (counted from 0) names it, or empty: my profile makes a place,
	 * with its edit button, for each entry.
	 */
	private static JSONObject gallery(Store store, String id) throws JSONException {
		List<JSONObject> places = new ArrayList<JSONObject>();
		for (int place = 0; place < 3; place++) {
			Map<String, String> item = null;
			for (Map<String, String> row : store.table("gallery").where("userid", id)) {
				item = String.valueOf(place).equals(row.get("image_no")) ? row : item;
			}
			places.add(Call.reply("id", Call.text(item, "id"), "type", Call.text(item, "type"), "data", Call.text(item, "data"),
					"image_no", String.valueOf(place), "gallery_img_height", Call.text(item, "gallery_img_height"),
					"gallery_img_width", Call.text(item, "gallery_img_width")));
		}
		return Call.list(places);
	}

	/** The member's rows of a table as a list of the given columns. */
	private static JSONObject rows(Store store, String table, String id, String... columns) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Map<String, String> row : store.table(table).where("userid", id)) {
			JSONObject item = new JSONObject();
			for (String column : columns) {
				item.put(column, Call.or(row.get(column), ""));
			}
			found.add(item);
		}
		return Call.list(found);
	}

	private static JSONObject idOf(Map<String, String> user) throws JSONException {
		return user == null ? Call.reply("result", "failed", "message", "No profile found.")
				: Call.reply("result", "success", "userid", user.get("id"), "name", Call.name(user));
	}

	/** The member whose encoded id (the users row's encode_id) was sent. */
	private static Map<String, String> encoded(Call call) {
		return call.store.table("users").find("encode_id", call.get("encode_id"));
	}

	private static String join(List<Map<String, String>> rows, String column) {
		StringBuilder text = new StringBuilder();
		for (Map<String, String> row : rows) {
			text.append(text.length() > 0 ? "," : "").append(row.get(column));
		}
		return text.toString();
	}

	/** The member's kind as the lists name it. */
	private static String kind(Map<String, String> user) {
		return "r".equals(user.get("user_type")) ? "recruiter" : "jobseeker";
	}

}
