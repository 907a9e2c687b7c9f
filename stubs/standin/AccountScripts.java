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
