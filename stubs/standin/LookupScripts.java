package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in web service's look-ups (schools, sports, interests, degrees, job categories,
 * countries, states, zip codes, job titles, interests, fitness apps, traits) and places, read from the
 * seed tables; a "search" value keeps the names that contain it.
 */
final class LookupScripts {

	private LookupScripts() {
	}

	static void register(StandInServer server) {
		names(server, "school_list.php", "schools");
		names(server, "sport_list.php", "sports");
		names(server, "w_sports.php", "sports");
		names(server, "w_what_do_you_like.php", "interests");
		names(server, "w_degree.php", "degrees");
		names(server, "job_categories_list.php", "job_categories");
		names(server, "w_get_country.php", "countries");
		names(server, "w_states.php", "states");
		names(server, "w_states_for_post.php", "states");
		names(server, "w_get_professional_int.php", "professional_interests");
		names(server, "w_get_personal_int.php", "personal_interests");
		names(server, "w_get_fitness_app.php", "fitness_apps");
		names(server, "w_get_top_traits.php", "traits");
		server.add("w_jobtitle.php", call -> {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> row : matching(call, "job_titles", "title")) {
				found.add(Call.reply("id", row.get("id"), "title", row.get("title"), "level", row.get("level")));
			}
			return Call.list(found);
		});
		// stand-in for the maps place autocomplete service: the seed's places whose name holds the input
		server.add("/maps/api/place/autocomplete/json", call -> {
			JSONArray predictions = new JSONArray();
			String input = call.get("input").trim().toLowerCase();
			for (String table : new String[] {"zips", "zips_canada"}) {
				for (Map<String, String> row : call.store.table(table)) {
					if (!input.isEmpty() && row.get("location").toLowerCase().contains(input)) {
						predictions.put(Call.reply("description", row.get("location"), "place_id", table + "-" + row.get("id")));
					}
				}
			}
			// The answer holds only the predictions array, each with just description and
			// place_id, and no status field, and no key is checked; the public Places Autocomplete
			// service also sends a status such as OK or ZERO_RESULTS, and gives more fields for
			// each prediction.
			return new JSONObject().put("predictions", predictions).toString();
		});
		server.add("location_from_zip.php", call -> zip(call, "zips"));
		server.add("w_location_from_zip_canada.php", call -> zip(call, "zips_canada"));
	}

	private static void names(StandInServer server, String script, final String table) {
		server.add(script, call -> {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> row : matching(call, table, "name")) {
				found.add(Call.reply("id", row.get("id"), "name", row.get("name")));
			}
			return Call.list(found);
		});
	}

	private static List<Map<String, String>> matching(Call call, String table, String column) {
		String search = call.get("search").trim().toLowerCase();
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : call.store.table(table)) {
			if (row.get(column).toLowerCase().contains(search)) {
				found.add(row);
			}
		}
		return found;
	}

	private static JSONObject zip(Call call, String table) throws JSONException {
		Map<String, String> zip = call.store.table(table).find("zipcode", call.get("zipcode").trim());
		if (zip == null) {
			return Call.reply("result", "failed", "message", "Please enter a valid zip code.");
		}
		return Call.reply("result", "success", "locationid", zip.get("id"), "location", zip.get("location"));
	}
}
