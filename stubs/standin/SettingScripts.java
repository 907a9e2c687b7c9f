package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in web service's notification and setting scripts: a member's notifications (paged,
 * counted, marked read), the push and e-mail notification switches, the per-group e-mail switches,
 * the wall-comment e-mail choice, the open-network switch, feedback and the site's fixed pages
 * (terms, privacy policy, copyright).
 *
 * Tables: notifications (userid, fromid, type, refid, text, date, read), push_settings and
 * email_settings (userid and one column per switch, "0" on and "1" off, as the app sends them),
 * group_members.email_notification ("y" or "n", as the app sends it), feedback (userid, subject, message),
 * site_pages (page_name, content).
 */
final class SettingScripts {

	/** The push switches, under the names that the app sends and reads. */
	private static final String[] PUSH = {"wall_post", "likes", "comment_post", "comment_likes",
			"connection_request", "connection_req_accepted", "group_post", "group_post_likes",
			"group_post_comment", "group_post_comment_likes", "invitation_group", "bonus_points",
			"new_recruiter", "new_star_level_earn", "new_star_earn", "new_badge_earn", "master_notification",
			"influencer_post"};

	/** The e-mail switches, and the wall-comment e-mail choice last. */
	private static final String[] EMAIL = {"receive_newsletter", "receive_connection_requests",
			"receive_inbox_communications", "job_mail", "profile_information", "recommendations",
			"comment_mail_status"};

	private SettingScripts() {
	}

	static void register(StandInServer server) {
		server.store.table("site_pages").add("page_name", "terms", "content",
				"<b>Terms &amp; Conditions</b><br>Members keep their posts civil and their profiles true.");
		server.store.table("site_pages").add("page_name", "privacy_policy", "content",
				"<b>Privacy Policy</b><br>Your profile is shown only to the members you allow.");
		server.store.table("site_pages").add("page_name", "copyright", "content",
				"<b>Copyright Policy</b><br>Post only what you may share.");

		server.add("w_my_notifications.php", call -> {
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (Map<String, String> row : call.page(notifications(call), 10)) {
				Map<String, String> from = call.store.user(row.get("fromid"));
				items.add(Call.reply("notification_id", row.get("id"), "N_type", row.get("type"),
						"N_Message", row.get("text"), "displayDate", row.get("date"), "nMaxTime", row.get("date"),
						"post_id", row.get("refid"), "N_from_user_id", row.get("fromid"),
						"N_from_usertype", from == null ? "" : from.get("user_type"),
						"from_username", from == null ? "" : from.get("firstname"),
						"fullname", from == null ? "" : from.get("firstname") + " " + from.get("lastname"),
						"user_photo", from == null ? "" : from.get("image_path")));
			}
			return Call.list(items);
		});
		server.add("w_my_notifications_new.php", call -> {
			// Without a newest notification on the device there is none newer than it.
			String last = call.get("last_notification_id");
			int count = 0;
			for (Map<String, String> row : notifications(call)) {
				if (last.matches("[0-9]+") && Integer.parseInt(row.get("id")) > Integer.parseInt(last)) {
					count++;
				}
			}
			return Call.reply("new_notification", String.valueOf(count));
		});
		server.add("w_no_of_notification.php", call -> {
			int count = 0;
			for (Map<String, String> row : notifications(call)) {
				if (!"1".equals(row.get("read"))) {
					count++;
				}
			}
			return Call.reply("notication", String.valueOf(count));
		});
		server.add("w_readmy_notifications.php", call -> {
			for (Map<String, String> row : notifications(call)) {
				row.put("read", "1");
			}
			return Call.reply("message", "");
		});

		server.add("w_get_push_notification_android.php", call -> show(call, "push_settings", PUSH));
		server.add("w_push_notification_android.php", call -> change(call, "push_settings", PUSH));
		server.add("email_notification.php", call -> show(call, "email_settings", EMAIL));
		server.add("change_email_notification.php", call -> change(call, "email_settings", EMAIL));
		server.add("w_update_comment_email_status.php", call -> {
			Map<String, String> settings = settings(call, "email_settings", EMAIL);
			if (settings == null) {
				return Call.reply("result", "failed", "message", "No such member.");
			}
			settings.put("comment_mail_status", call.get("status"));
			return Call.reply("result", "success", "message", "Your setting has been saved.");
		});
		server.add("w_group_notification.php", call -> {
			Map<String, String> user = member(call);
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (Map<String, String> row : call.store.table("group_members").where("userid",
					user == null ? "" : user.get("id"))) {
				Map<String, String> group = call.store.table("groups").find("id", row.get("groupid"));
				if (group != null && "member".equals(row.get("status"))) {
					items.add(Call.reply("id", group.get("id"), "title", group.get("title"),
							"status", row.containsKey("email_notification") ? row.get("email_notification") : "y"));
				}
			}
			return Call.list(items);
		});
		server.add("w_change_group_notification.php", call -> {
			Map<String, String> user = member(call);
			if (user == null) {
				return Call.reply("result", "failed", "message", "No such member.");
			}
			for (Map<String, String> row : call.store.table("group_members").where("userid", user.get("id"))) {
				if (call.get("request_type").equals("all") || row.get("groupid").equals(call.get("notification_id"))) {
					row.put("email_notification", call.get("status"));
				}
			}
			return Call.reply("result", "sucess", "message", "Your setting has been saved.");
		});
		server.add("w_open_network_recreational.php", call -> {
			Map<String, String> user = member(call);
			if (user == null) {
				return Call.reply("status", "", "message", "No such member.");
			}
			if (call.has("status")) {
				user.put("open_network", call.get("status"));
			}
			return Call.reply("status", user.containsKey("open_network") ? user.get("open_network") : "0",
					"message", "");
		});

		server.add("w_jobseeker_feedback.php", call -> {
			if (member(call) == null || call.get("message").trim().isEmpty()) {
				return Call.reply("result", "failed", "message", "Your feedback was not sent.");
			}
			call.store.table("feedback").add("userid", call.get("userid"), "subject", call.get("subject"),
					"message", call.get("message"));
			return Call.reply("result", "success", "message", "Thank you for your feedback.");
		});
		server.add("w_privacy_policy_and_terms.php", call -> {
			Map<String, String> page = call.store.table("site_pages").find("page_name", call.get("page_name"));
			return page == null ? Call.reply("result", "", "message", "No such page.")
					: Call.reply("result", "success", "content", page.get("content"));
		});
	}

	/**
	 * The member that a call names by "userid": the settings screens (and the sign-up's membership
	 * type) send the member's id, or the e-mail address that the app keeps for the member under that key.
	 */
	static Map<String, String> member(Call call) {
		Map<String, String> user = call.store.user(call.get("userid"));
		return user != null ? user : call.store.table("users").find("email", call.get("userid"));
	}

	/** The member's notifications, newest first. */
	private static List<Map<String, String>> notifications(Call call) {
		List<Map<String, String>> rows = call.store.table("notifications").where("userid", call.get("userid"));
		rows.sort((a, b) -> Integer.parseInt(b.get("id")) - Integer.parseInt(a.get("id")));
		return rows;
	}

	/** The member's row of switches in table; a switch not yet set is on ("0"). */
	private static Map<String, String> settings(Call call, String table, String[] names) {
		Map<String, String> user = member(call);
		if (user == null) {
			return null;
		}
		Map<String, String> settings = call.store.table(table).find("userid", user.get("id"));
		if (settings == null) {
			settings = call.store.table(table).add("userid", user.get("id"));
		}
		for (String name : names) {
			settings.putIfAbsent(name, name.equals("comment_mail_status") ? "immediately" : "0");
		}
		return settings;
	}

	/** The member's switches in table, each under its name. */
	private static JSONObject show(Call call, String table, String[] names) throws JSONException {
		Map<String, String> settings = settings(call, table, names);
		if (settings == null) {
			return Call.reply("message", "No such member.");
		}
		JSONObject reply = new JSONObject();
		for (String name : names) {
			reply.put(name, settings.get(name));
		}
		return reply;
	}

	/** Sets one switch ("notification_type") or, for "all", every switch to "status". */
	private static JSONObject change(Call call, String table, String[] names) throws JSONException {
		Map<String, String> settings = settings(call, table, names);
		String type = call.get("notification_type");
		if (settings == null || !(type.equals("all") || Arrays.asList(names).contains(type))) {
			return Call.reply("result", "failed", "message", "The setting was not saved.");
		}
		for (String name : names) {
			if ((type.equals("all") && !name.equals("comment_mail_status")) || name.equals(type)) {
				settings.put(name, call.get("status"));
			}
		}
		return Call.reply("result", "sucess", "message", "Your setting has been saved.");
	}
}
