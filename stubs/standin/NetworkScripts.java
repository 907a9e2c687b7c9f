/*
 * Builds paged member lists from the users table through call.page. named keeps the users whose
 * full name contains the lowercased text. connection finds a connections row asked either way, and
 * follows checks the follows table. A connection row's status sets each entry's state: no row
 * means not connected, "accepted" means connected, and any other status means pending, as
 * is_connect "0", "1" or "2". A follow or unfollow first removes the caller's follows rows for
 * that member, then a follow adds one row; follow-all adds rows only where none exist. Contacts
 * drops the connections named by deljob and delrec when they are non-empty, then lists accepted
 * connections sorted by name, 25 to a page. The search matches companies or groups by title. For
 * any other type it lists members other than the caller, taking recruiters only when the type is
 * "recruiter", paged by no_of_records or 10.
 */
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The stand-in web service's network scripts (see StandInServer): the athletes to connect with,
 * follows of influencers, contacts, followers, influencer categories and the quick search, from the
 * users, connections and follows tables; influencer_categories (name, title) holds the categories and
 * a user's influencer_category names the one an influencer belongs to; the search also reads the
 * companies (company_title, company_desc, company_url, company_image) and groups (title,
 * description, group_image) tables.
 */
final class NetworkScripts {

	private NetworkScripts() {
	}

	static void register(StandInServer server) {
		server.add("w_connect_with_athletes.php", call -> {
			String me = call.get("userid");
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> user : named(call, call.get("AdvSearchName"))) {
				if ("j".equals(user.get("user_type")) && !user.get("id").equals(me)) {
					Map<String, String> link = connection(call, me, user.get("id"));
					String[] size = Call.size(user.get("image_path"));
					String request = link == null ? "Connect"
							: "accepted".equals(link.get("status")) ? "Message" : "Request Pending";
					found.add(Call.reply("userid", user.get("id"), "name", Call.name(user),
							"profileimage", user.get("image_path"), "points", user.get("user_point"),
							"title", user.get("jobseeker_title"), "company", user.get("jobseeker_company"),
							"school_name", user.get("school"), "sort_sports", user.get("sport"),
							"graduation_year", user.get("college_grad_year"), "location", user.get("zipcode"),
							"request", request, "logo_url", "", "logo_url_width", "", "logo_url_height", "",
							"level", user.get("level"), "image_height", size[1], "image_width", size[0],
							"is_influencer", flag(user.get("is_influencer")),
							"is_followed_by_me", follows(call, me, user.get("id")) ? "1" : "0"));
				}
			}
			return Call.list(call.page(found, 10));
		});
		server.add("w_follow_unfollow_influencer.php", call -> {
			String me = call.get("userid");
			String them = call.get("influ_id");
			boolean follow = !"unfollow".equalsIgnoreCase(call.get("action"));
			Store.Table follows = call.store.table("follows");
			for (Map<String, String> row : follows.where("userid", me)) {
				if (row.get("followid").equals(them)) {
					follows.remove(row);
				}
			}
			if (follow) {
				follows.add("userid", me, "followid", them);
			}
			return Call.reply("message", follow ? "Sucessfully followed" : "Sucessfully unfollowed");
		});
		server.add("w_athletes_contact.php", call -> {
			String me = call.get("userid");
			for (String gone : new String[] { call.get("deljob"), call.get("delrec") }) {
				Map<String, String> link = connection(call, me, gone);
				if (!gone.isEmpty() && link != null) {
					call.store.table("connections").remove(link);
				}
			}
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> user : named(call, call.get("search_keyword"))) {
				Map<String, String> link = connection(call, me, user.get("id"));
				if (link != null && "accepted".equals(link.get("status"))) {
					String[] size = Call.size(user.get("image_path"));
					found.add(Call.reply("userid", user.get("id"), "name", Call.name(user),
							"is_influencer", flag(user.get("is_influencer")), "school", user.get("school"),
							"company", user.get("jobseeker_company"), "photolink", user.get("image_path"),
							"point_detail", user.get("user_point"), "title", user.get("jobseeker_title"),
							"type", "r".equals(user.get("user_type")) ? "recruiter" : "jobseeker",
							"sports", user.get("sport"), "connection", "1", "level", user.get("level"),
							"image_width", size[0], "image_height", size[1]));
				}
			}
			found.sort(Comparator.comparing(contact -> contact.optString("name").toLowerCase()));
			return Call.list(call.page(found, 25));
		});
		server.add("w_get_influencer_category.php", call -> {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> row : call.store.table("influencer_categories")) {
				found.add(Call.reply("id", row.get("id"), "name", row.get("name"), "title", row.get("title")));
			}
			return Call.list(found);
		});
		server.add("w_get_influencers.php", call -> {
			String me = call.get("userid");
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> user : influencers(call)) {
				Map<String, String> link = connection(call, me, user.get("id"));
				String[] size = Call.size(user.get("image_path"));
				found.add(Call.reply("userid", user.get("id"), "name", Call.name(user), "firstname", user.get("firstname"),
						"lastname", user.get("lastname"), "user_type", user.get("user_type"),
						"title", user.get("jobseeker_title"), "photolink", user.get("image_path"),
						"image_width", size[0], "image_height", size[1],
						"is_followed", follows(call, me, user.get("id")) ? "1" : "0",
						"is_connect", link == null ? "0" : "accepted".equals(link.get("status")) ? "1" : "2"));
			}
			return Call.list(call.page(found, 10));
		});
		server.add("w_follow_all_influencer.php", call -> {
			String me = call.get("userid");
			for (Map<String, String> user : influencers(call)) {
				if (!follows(call, me, user.get("id"))) {
					call.store.table("follows").add("userid", me, "followid", user.get("id"));
				}
			}
			return Call.reply("message", "Sucessfully followed");
		});
		server.add("w_search.php", call -> {
			String type = call.get("search_type");
			String text = call.get("search_txt").trim().toLowerCase();
			String counter = call.get("searchcounter");
			List<JSONObject> found = new ArrayList<JSONObject>();
			if (type.equals("company") || type.equals("group")) {
				boolean company = type.equals("company");
				for (Map<String, String> row : call.store.table(company ? "companies" : "groups")) {
					String title = Call.text(row.get(company ? "company_title" : "title"));
					if (title.toLowerCase().contains(text)) {
						String image = row.get(company ? "company_image" : "group_image");
						String[] size = Call.size(image);
						found.add(Call.reply("UserId", row.get("id"), "UserName", title,
								"UserCompanyDesc", row.get(company ? "company_desc" : "description"),
								"url", company ? row.get("company_url") : "", company ? "profileimage" : "profile_image",
								image, "profileimage_width", size[0], "profileimage_height", size[1],
								"searchcounter", counter));
					}
				}
			} else {
				String me = call.get("userid");
				for (Map<String, String> user : named(call, text)) {
					boolean recruiter = "r".equals(user.get("user_type"));
					if (recruiter == type.equals("recruiter") && !user.get("id").equals(me)) {
						Map<String, String> link = connection(call, me, user.get("id"));
						found.add(Call.reply("UserId", user.get("id"), "UserName", Call.name(user),
								"is_influencer", flag(user.get("is_influencer")), "profileimage", user.get("image_path"),
								"UserCompany", user.get(recruiter ? "companyName" : "jobseeker_company"),
								"UserTitle", user.get("jobseeker_title"), "UserLevel", user.get("level"),
								"points", user.get("user_point"),
								"isConnected", link != null && "accepted".equals(link.get("status")) ? "yes" : "no",
								"searchcounter", counter));
					}
				}
			}
			int size = Integer.parseInt(call.has("no_of_records") ? call.get("no_of_records") : "10");
			return Call.list(call.page(found, size));
		});
		server.add("w_followed_influencer_list.php", call -> followList(call, "userid", "followid"));
		server.add("w_get_follower_list.php", call -> followList(call, "followid", "userid"));
	}

	/** The members that userid follows (or that follow userid), paged by ten and searched by name. */
	private static JSONObject followList(Call call, String mine, String theirs) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Map<String, String> row : call.store.table("follows").where(mine, call.get("userid"))) {
			Map<String, String> user = call.store.user(row.get(theirs));
			if (user != null && Call.name(user).toLowerCase().contains(call.get("search_keyword").trim().toLowerCase())) {
				String[] size = Call.size(user.get("image_path"));
				found.add(Call.reply("userid", user.get("id"), "name", Call.name(user), "firstname", user.get("firstname"),
						"lastname", user.get("lastname"), "user_type", user.get("user_type"),
						"usertype", user.get("user_type"), "title", user.get("jobseeker_title"),
						"photolink", user.get("image_path"), "image_width", size[0], "image_height", size[1],
						"is_influencer", flag(user.get("is_influencer"))));
			}
		}
		return Call.list(call.page(found, 10));
	}

	/** The influencers of the call's influencer_category (a category's name), the caller left out. */
	private static List<Map<String, String>> influencers(Call call) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> user : call.store.table("users").where("influencer_category",
				call.get("influencer_category"))) {
			if ("1".equals(user.get("is_influencer")) && !user.get("id").equals(call.get("userid"))) {
				found.add(user);
			}
		}
		return found;
	}

	/** The users whose full name holds text (ignoring case), all when text is empty. */
	private static List<Map<String, String>> named(Call call, String text) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> user : call.store.table("users")) {
			if (Call.name(user).toLowerCase().contains(text.trim().toLowerCase())) {
				found.add(user);
			}
		}
		return found;
	}

	private static String flag(String value) {
		return "1".equals(value) ? "1" : "0";
	}

	/** The connection row between two members, whichever of them asked, or null. */
	private static Map<String, String> connection(Call call, String one, String other) {
		for (Map<String, String> row : call.store.table("connections")) {
			if (one.equals(row.get("userid")) && other.equals(row.get("friendid"))
					|| other.equals(row.get("userid")) && one.equals(row.get("friendid"))) {
				return row;
			}
		}
		return null;
	}

	private static boolean follows(Call call, String me, String them) {
		for (Map<String, String> row : call.store.table("follows").where("userid", me)) {
			if (them.equals(row.get("followid"))) {
				return true;
			}
		}
		return false;
	}
}
