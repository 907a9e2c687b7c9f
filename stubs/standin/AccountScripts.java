package standin;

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
			if (call.has("p_interests") || !call.has("jobseekername")) {
				replaceList(call.store.table("professional_interest"), userId);
				for (String id : names(call.get("p_interests"))) {
					Map<String, String> interest = call.store.table("professional_interests").find("id", id);
					if (interest != null) {
						call.store.table("professional_interest").add("id", id, "userid", userId,
								"name", interest.get("name"));
					}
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
	private static java.util.List<String> names(String value) {
		java.util.List<String> names = new java.util.ArrayList<String>();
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
