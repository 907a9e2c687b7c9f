package standin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * The stand-in web service's wall scripts (see StandInServer): the server time with the app-update
 * prompt (table app_update, one row: title, description, image_url, app_link_android,
 * is_letest_app, button_caption) and the points poll with the frame's counters.
 */
final class WallScripts {

	private WallScripts() {
	}

	static void register(StandInServer server) {
		server.add("w_get_server_time.php", call -> update(call, Call.reply("time", now())));
		server.add("w_get_user_points.php", call -> {
			String me = call.get("userid");
			Map<String, String> user = call.store.user(me);
			if (user == null) {
				return Call.reply("result", "failed", "message", "No record found.");
			}
			int messages = 0, notifications = 0, posts = 0, groups = 0;
			for (Map<String, String> message : call.store.table("messages").where("to", me)) {
				if (!"1".equals(message.get("read")) && !String.valueOf(message.get("deleted_by")).contains(me)) {
					messages++;
				}
			}
			for (Map<String, String> notification : call.store.table("notifications").where("userid", me)) {
				if (!"1".equals(notification.get("read"))) {
					notifications++;
				}
			}
			for (Map<String, String> post : call.store.table("posts")) {
				if (call.has("c_date") && !me.equals(post.get("userid"))
						&& String.valueOf(post.get("date")).compareTo(call.get("c_date")) > 0) {
					posts++;
				}
			}
			for (Map<String, String> member : call.store.table("group_members").where("userid", me)) {
				if ("invited".equals(member.get("status"))) {
					groups++;
				}
			}
			return update(call, Call.reply("userid", me, "usertype", user.get("user_type"),
					"points", or(user.get("user_point"), "0"), "group_counter", String.valueOf(groups),
					"notication", String.valueOf(notifications), "message_counter", String.valueOf(messages),
					"wallpost_counter", String.valueOf(posts), "firstname", user.get("firstname"),
					"lastname", user.get("lastname"), "is_suspended", or(user.get("is_suspended"), "0")));
		});
	}

	/** Adds the app-update prompt's fields, from the app_update row (none: the app is up to date). */
	private static JSONObject update(Call call, JSONObject reply) throws Exception {
		Map<String, String> update = call.store.table("app_update").find("id", "1");
		for (String key : new String[] { "image_url", "title", "description", "app_link_android", "is_letest_app",
				"button_caption" }) {
			reply.put(key, update == null ? (key.equals("is_letest_app") ? "0" : "") : or(update.get(key), ""));
		}
		return reply;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String or(String value, String otherwise) {
		return value == null || value.isEmpty() ? otherwise : value;
	}
}
