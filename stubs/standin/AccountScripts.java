package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in web service's profile and account edit scripts (server-api.md §3 D). Each edit is
 * kept in the member's users row under the reply keys of the profile view (§3 C1) and the account
 * information (§3 C4), or in the member's list tables, so the profile shows it afterwards.
 */
final class AccountScripts {

	private AccountScripts() {
	}

	static void register(StandInServer server) {
		server.add("w_bio_social.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			if (call.get("datatype").equals("bio")) {
				user.put("jobseeker_bio_original", call.get("background"));
			} else {
				for (String network : new String[] {"twitter", "pinterest", "linkedin", "facebook", "instagram"}) {
					user.put(network + "_link", call.get(network));
				}
			}
			return saved();
		});
		server.add("w_edit_profile_about.php", call -> {
			call.store.user(call.get("userid")).put("credo", call.get("credo"));
			return saved();
		});
		server.add("w_activities.php", call -> {
			call.store.user(call.get("userid")).put("jobseeker_activities", call.get("activities"));
			return saved();
		});
		server.add("w_personal_intrerst.php", call -> {
			String userId = call.get("userid");
			call.store.user(userId).put("jobseeker_interests", call.get("personal_interests"));
			replaceList(call.store.table("personal_interest"), userId);
			for (String name : names(call.get("personal_interests"))) {
				call.store.table("personal_interest").add("userid", userId, "name", name);
			}
			return saved();
		});
		server.add("w_edit_trait.php", call -> {
			call.store.user(call.get("userid")).put("my_top_traits", call.get("trait"));
			return saved();
		});
		server.add("w_edit_fitnessapp.php", call -> {
			call.store.user(call.get("userid")).put("fiteness_app", call.get("fitness_app"));
			return saved();
		});
		server.add("w_edit_profile.php", call -> {
			String userId = call.get("userid");
			Map<String, String> user = call.store.user(userId);
			// The whole-profile editor sends the name; its interests come from the job categories.
			boolean whole = call.has("jobseekername");
			if (call.has("p_interests")) {
				replaceList(call.store.table("professional_interest"), userId);
				for (String id : names(call.get("p_interests"))) {
					Map<String, String> interest = call.store.table(whole ? "job_categories" : "professional_interests")
							.find("id", id);
					if (interest != null) {
						call.store.table("professional_interest").add("id", id, "userid", userId,
								"name", interest.get("name"));
					}
				}
			}
			if (whole) {
				String name = call.get("jobseekername").trim();
				put(user, name, "jobseeker_name");
				put(user, name.replaceAll(" .*", ""), "firstname", "jobseeker_firstname");
				put(user, name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "", "lastname",
						"jobseeker_lastname");
				Map<String, String> school = call.store.table("schools").find("id", call.get("school_id"));
				if (school != null) {
					school(call, user, school.get("name"));
				}
				put(user, call.get("company"), "jobseeker_company");
				put(user, call.get("position"), "jobseeker_title");
				put(user, call.get("past_employers"), "jobseeker_past_employers");
				put(user, call.get("bio"), "jobseeker_bio_original");
				put(user, call.get("personal_interests"), "jobseeker_interests");
				put(user, call.get("url"), "jobseeker_url");
				put(user, call.get("activities"), "jobseeker_activities");
				if (call.has("zipcode")) {
					keep(call, user, "zipcode");
				}
				StringBuilder sportIds = new StringBuilder();
				for (String sportName : names(call.get("sports"))) {
					Map<String, String> sport = call.store.table("sports").find("name", sportName);
					sportIds.append(sport == null ? "" : sport.get("id") + ",");
				}
				sports(call, userId, sportIds.toString());
				String photo = call.keepFile();
				if (!photo.isEmpty()) {
					put(user, photo, "image_path", "user_photo", "big_user_photo");
				}
			}
			return saved();
		});
		server.add("w_college_full_access.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			user.put("full_access", "1");
			user.put("zipcode", call.get("zipcode"));
			user.put("jobseeker_postalcode", call.get("zipcode"));
			school(call, user, call.get("school"));
			user.put("jobseeker_graduation_month", call.get("graduate_month"));
			user.put("jobseeker_graduation_year", call.get("graduate_year"));
			sports(call, user.get("id"), call.get("sports"));
			return saved();
		});
		for (String script : new String[] {"w_edit_pursuite.php", "w_edit_pursuite_rec.php"}) {
			server.add(script, call -> {
				String userId = call.get("userid");
				Store.Table pursuits = call.store.table("pursuits");
				replaceList(pursuits, userId);
				String[] names = call.get("pursuite").split(";");
				String[] levels = call.get("level").split(";");
				String[] places = call.get("location").split(";");
				for (int i = 0; i < names.length; i++) {
					if (!names[i].trim().isEmpty()) {
						pursuits.add("userid", userId, "athletic_pursuite", names[i].trim(),
								"competition_level", i < levels.length ? levels[i].trim() : "",
								"location", i < places.length ? places[i].trim() : "");
					}
				}
				return saved();
			});
		}
		server.add("w_edit_profile_personalinfo2.php", call -> personal(call, "zipcode", "school", "degree", "sport_id",
				"graduate_month", "graduate_year", "job_title", "company", "past_jobtitle", "school_id"));
		server.add("w_edit_profile_internation.php", call -> personal(call, "zipcode", "country_id", "country", "state",
				"city", "school", "degree", "sports", "graduate_month", "graduate_year", "job_title", "company",
				"past_jobtitle", "school_id"));
		server.add("w_edit_profile_personalinfo.php", call -> personal(call, "gender", "ethnicity", "birth_d",
				"mobile_no", "mobile_career", "second_email"));
		server.add("w_edit_personalinfo_rec.php", call -> personal(call, "school", "degree", "gender", "ethnicity",
				"mobile_no", "mobile_career", "second_email", "school_id"));
		server.add("w_edit_personalinfo2_rec.php", call -> personal(call, "athlete_pursuite", "comp_level",
				"where_train", "birth_date", "zipcode", "job_title", "company", "past_jobtitle", "school_id"));
		server.add("w_edit_personalinfo_rec_internation.php", call -> personal(call, "athlete_pursuite", "comp_level",
				"where_train", "birth_date", "zipcode", "country_id", "country", "state", "city", "job_title", "company",
				"past_jobtitle", "school_id"));
		server.add("change_account_info_android.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			if (call.has("password") && !password(call.get("password")).equals(user.get("password"))) {
				return Call.reply("result", "failed", "message", "The password you entered is incorrect.");
			}
			Map<String, String> owner = call.store.table("users").find("email", call.get("email").trim());
			if (call.has("email") && owner != null && owner != user) {
				return Call.reply("result", "failed", "message", "This email address is already in use.");
			}
			if (call.has("fname") && call.has("lname")) {
				put(user, call.get("fname"), "firstname", "jobseeker_firstname");
				put(user, call.get("lname"), "lastname", "jobseeker_lastname");
				put(user, call.get("fname") + " " + call.get("lname"), "jobseeker_name");
			}
			if (call.has("new_password")) {
				user.put("password", password(call.get("new_password")));
			}
			if (call.has("email")) {
				put(user, call.get("email").trim(), "email", "jobseeker_email");
			}
			if (call.has("address")) {
				user.put("address", call.get("address"));
			}
			for (String key : new String[] {"mobile_no", "mobile_career", "gender", "ethnicity", "zipcode"}) {
				if (call.has(key)) {
					keep(call, user, key);
				}
			}
			return Call.reply("result", "success", "message", "Your account information has been updated.");
		});
		server.add("w_change_mail_address.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			put(user, call.get("m_address1"), "address", "m_address1");
			put(user, call.get("m_address2"), "m_address2");
			put(user, call.get("m_city"), "city", "m_city");
			put(user, call.get("m_state"), "state", "m_state");
			put(user, call.get("m_zip"), "postalcode", "m_zipcode");
			return Call.reply("result", "sucess", "message", "Your mailing address has been updated.");
		});
	}

	/** A password as the account screen sends it, with its "&", "+" and "#" spelled out. */
	private static String password(String sent) {
		return sent.replace("ampersand;", "&").replace("plus;", "+").replace("hash;", "#");
	}

	private static JSONObject personal(Call call, String... keys) throws JSONException {
		keep(call, call.store.user(call.get("userid")), keys);
		return saved();
	}

	/**
	 * Keeps the personal-info values that a script takes (its keys) on the member, under the keys
	 * that the profile and the account information read back. past_jobtitle stands for the past
	 * jobs (with past_company), birth_d and birth_date for the birth date (day, month name or
	 * number, year; a month name may be short, "Mar").
	 */
	private static void keep(Call call, Map<String, String> user, String... keys) {
		for (String key : keys) {
			String value = call.get(key);
			switch (key) {
			case "zipcode":
				Map<String, String> zip = call.store.table("zips").find("zipcode", value);
				put(user, value, "zipcode", "jobseeker_postalcode", "postalcode");
				put(user, zip == null ? "" : zip.get("location"), "location");
				if (zip != null) {
					put(user, zip.get("location").replaceAll(", .*", ""), "jobseeker_city");
					put(user, zip.get("location").replaceAll(".*, ", ""), "jobseeker_province");
				}
				break;
			case "school":
				put(user, value, "school", "jobseeker_school_name");
				break;
			case "school_id":
				put(user, value, "jobseeker_school_id");
				break;
			case "degree":
				Map<String, String> degree = call.store.table("degrees").find("id", value);
				put(user, value, "jobseeker_degree_id");
				put(user, degree == null ? value : degree.get("name"), "jobseeker_degree");
				break;
			case "sport_id":
			case "sports":
				sports(call, user.get("id"), value);
				break;
			case "graduate_month":
				put(user, value, "jobseeker_graduation_month");
				break;
			case "graduate_year":
				put(user, value, "jobseeker_graduation_year", "college_grad_year");
				break;
			case "job_title":
				put(user, value, "jobseeker_title");
				break;
			case "company":
				put(user, value, "jobseeker_company");
				break;
			case "past_jobtitle":
				pastJobs(call, user.get("id"), call.get("past_company"), value);
				break;
			case "country_id":
				put(user, value, "country_id");
				break;
			case "country":
				put(user, value, "country_name", "country");
				break;
			case "state":
				put(user, value, "jobseeker_province", "state");
				break;
			case "city":
				put(user, value, "jobseeker_city", "city");
				break;
			case "gender":
				put(user, value.isEmpty() ? "" : value.substring(0, 1).toUpperCase(), "jobseeker_gender", "gender");
				break;
			case "ethnicity":
				put(user, value, "jobseeker_ethnicity", "ethnicity");
				break;
			case "mobile_no":
				put(user, value, "jobseeker_phone", "mobile", "mobile_number");
				break;
			case "mobile_career":
				put(user, value, "mobile_career", "mobile_carrier");
				break;
			case "second_email":
				put(user, value, "jobseeker_second_email");
				break;
			case "birth_d":
				birthDate(user, value, call.get("birth_m"), call.get("birth_y"));
				break;
			case "birth_date":
				birthDate(user, value, call.get("birth_month"), call.get("birth_year"));
				break;
			case "athlete_pursuite":
				put(user, value, "jobseeker_primary_sport");
				break;
			case "comp_level":
				put(user, value, "jobseeker_competition_level");
				break;
			case "where_train":
				put(user, value, "jobseeker_you_train");
				break;
			default:
				throw new IllegalArgumentException(key);
			}
		}
	}

	private static void put(Map<String, String> user, String value, String... keys) {
		for (String key : keys) {
			user.put(key, value);
		}
	}

	/** Keeps the birth date as the profile gives it, month-day-year ("03-07-1990"). */
	private static void birthDate(Map<String, String> user, String day, String month, String year) {
		if (!month.matches("\\d+")) {
			for (java.time.Month name : java.time.Month.values()) {
				if (month.trim().length() >= 3 && name.name().startsWith(month.trim().substring(0, 3).toUpperCase())) {
					month = String.valueOf(name.getValue());
				}
			}
		}
		String date = !day.trim().matches("\\d+") || !month.matches("\\d+") || year.isEmpty() ? ""
				: String.format("%02d-%02d-%s", Integer.parseInt(month), Integer.parseInt(day.trim()), year.trim());
		put(user, date, "jobseeker_birthdate", "birthdate");
	}

	/** Replaces the member's past jobs with the comma-separated employers and positions, in pairs. */
	private static void pastJobs(Call call, String userId, String employers, String positions) {
		Store.Table table = call.store.table("past_experience");
		replaceList(table, userId);
		String[] employer = employers.split(",");
		String[] position = positions.split(",");
		for (int i = 0; i < Math.max(employer.length, position.length); i++) {
			String name = i < employer.length ? employer[i].trim() : "";
			String title = i < position.length ? position[i].trim() : "";
			if (!name.isEmpty() || !title.isEmpty()) {
				table.add("userid", userId, "employer", name, "position", title);
			}
		}
	}

	/** Keeps the member's school by its name (and its id when the look-up holds it). */
	private static void school(Call call, Map<String, String> user, String name) {
		Map<String, String> school = call.store.table("schools").find("name", name);
		user.put("school", name);
		user.put("jobseeker_school_name", name);
		user.put("jobseeker_school_id", school == null ? "" : school.get("id"));
	}

	/** Replaces the member's sports with those of the comma-separated sport ids. */
	private static void sports(Call call, String userId, String ids) {
		Store.Table table = call.store.table("jobseeker_sports");
		replaceList(table, userId);
		for (String id : names(ids)) {
			Map<String, String> sport = call.store.table("sports").find("id", id);
			if (sport != null) {
				table.add("id", id, "userid", userId, "value", sport.get("name"));
			}
		}
	}

	/** The non-blank items of a comma-separated value. */
	private static List<String> names(String value) {
		List<String> names = new ArrayList<String>();
		for (String name : value.split(",")) {
			if (!name.trim().isEmpty()) {
				names.add(name.trim());
			}
		}
		return names;
	}

	/** Drops the member's rows of a per-member list before it is written anew. */
	private static void replaceList(Store.Table table, String userId) {
		for (Map<String, String> row : table.where("userid", userId)) {
			table.remove(row);
		}
	}

	private static JSONObject saved() throws JSONException {
		return Call.reply("result", "success", "message", "Your profile has been updated.");
	}
}
