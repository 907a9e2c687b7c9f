/*
 * Registers the wall and counter scripts with the server. Each is a lambda that reads query values
 * from a Call, reads or changes rows in the shared Store tables posts, comments, likes, shares,
 * reports and unfollows, and returns a JSONObject, or an HTML string for the single-post page.
 * StandInServer runs each script while holding the store's lock, so these lambdas change rows in
 * place without locking of their own. The member wall lists posts in reverse order of adding and
 * leaves out posters the caller unfollowed. It passes them through call.page with 10 and turns
 * each into the reply shape through post(), which counts likes and comments and picks the wall
 * type from type, image, video or link. Saving a post takes the last link in the text and fetches
 * that page through preview() with three-second connect and read timeouts, so an unreachable link
 * only leaves the preview fields empty. update() adds the app-update fields to the server-time and
 * points replies.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The stand-in web service's wall scripts (see StandInServer): the server time with the app-update
 * prompt (table app_update, one row: title, description, image_url, app_link_android,
 * is_letest_app, button_caption), the points poll with the frame's counters, and the member wall:
 * posts (id = m_id, userid, message, image, image_width, image_height, video, video_thumbnail (a plain
 * grey picture kept for an uploaded video), link, url_title, url_description, url_image, date, group_id,
 * audience; type overrides the wall type), comments, likes, shares, reports and unfollows.
 */
final class WallScripts {

	private WallScripts() {
	}

	/** Keeps a plain grey picture as an uploaded video's thumbnail, and gives its address. */
	static String thumbnail(Call call) throws IOException {
		return call.server.keep("thumbnail.png", Base64.getDecoder()
				.decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAAAAAAeQfPuAAAAD0lEQVR42mNoQAMMg0QAAIXUSAG1CN3UAAAAAElFTkSuQmCC"));
	}

	static void register(StandInServer server) {
		server.add("w_get_server_time.php", call -> update(call, Call.reply("time", Call.now())));
		server.add("w_memberwall_android.php", call -> {
			String me = call.get("userid");
			List<Map<String, String>> shown = new ArrayList<Map<String, String>>();
			for (Map<String, String> post : call.store.table("posts")) {
				boolean unfollowed = false;
				for (Map<String, String> unfollow : call.store.table("unfollows").where("userid", me)) {
					unfollowed |= unfollow.get("posterid").equals(post.get("userid"));
				}
				if (!unfollowed) {
					shown.add(0, post);
				}
			}
			List<JSONObject> page = new ArrayList<JSONObject>();
			for (Map<String, String> post : call.page(shown, 10)) {
				page.add(post(call, post, me, 2));
			}
			return Call.list(page);
		});
		server.add("w_post_member_wall.php", call -> {
			String me = call.get("userid");
			Map<String, String> post;
			if (call.get("mode").equals("edit")) {
				post = call.store.table("posts").find("id", call.get("postid"));
				if (post == null || !me.equals(post.get("userid"))) {
					return Call.reply("result", "failed", "message", "No such post of yours.");
				}
			} else {
				post = call.store.table("posts").add("userid", me, "date", Call.now(), "group_id", "");
			}
			String text = call.get("post_data");
			post.put("message", text);
			post.put("audience", call.get("location_show_in"));
			Matcher link = Pattern.compile("(https?://|www\\.)\\S+").matcher(text);
			String url = "";
			while (call.get("post_data_type").equals("link") && link.find()) {
				url = link.group();
			}
			post.put("link", url);
			Map<String, String> preview = url.isEmpty() ? Collections.<String, String>emptyMap() : preview(url);
			post.put("url_title", Call.or(preview.get("title"), ""));
			post.put("url_description", Call.or(preview.get("description"), ""));
			post.put("url_image", Call.or(preview.get("image"), ""));
			String file = call.keepFile();
			if (file.matches("(?i).*\\.(jpe?g|png|gif)$")) {
				String[] size = Call.size(file);
				post.put("image", file);
				post.put("video", "");
				post.put("image_width", size[0]);
				post.put("image_height", size[1]);
			} else if (!file.isEmpty()) {
				post.put("video", file);
				post.put("image", "");
				post.put("video_thumbnail", thumbnail(call));
			}
			return Call.reply("result", "success", "message", "Your post has been shared.");
		});
		server.add("w_link_preview.php", call -> {
			String url = call.get("post_data").trim();
			Map<String, String> preview = preview(url.startsWith("http") ? url : "http://" + url);
			return Call.reply("previewInputTitle", preview.get("title"), "previewInputDescription",
					preview.get("description"), "images", preview.get("image"), "previewInputVideo", "",
					"previewInputUrl", url, "image_width", "", "image_height", "");
		});
		server.add("w_view_comments.php", call -> {
			Map<String, String> post = call.store.table("posts").find("id", call.get("post_id"));
			if (post == null) {
				return Call.reply("result", "failed", "message", "This post is no longer available.");
			}
			return Call.list(Collections.singletonList(post(call, post, call.get("userid"), -1)));
		});
		server.add("w_add_like_count.php", call -> {
			Map<String, String> like = null;
			for (Map<String, String> row : call.store.table("likes").where("postid", call.get("post_id"))) {
				like = call.get("userid").equals(row.get("userid")) ? row : like;
			}
			if (call.get("val").equalsIgnoreCase("Like") && like == null) {
				call.store.table("likes").add("postid", call.get("post_id"), "userid", call.get("userid"));
			} else if (call.get("val").equalsIgnoreCase("Unlike") && like != null) {
				call.store.table("likes").remove(like);
			}
			return Call.reply("result", "success", "message", call.get("val") + "d");
		});
		server.add("w_likePopUpjobseeker.php", call -> {
			List<JSONObject> likers = new ArrayList<JSONObject>();
			for (Map<String, String> like : call.store.table("likes").where("postid", call.get("post_id"))) {
				Map<String, String> user = user(call, like.get("userid"));
				likers.add(Call.reply("userid", like.get("userid"), "usertype", user.get("user_type"), "name", Call.name(user),
						"profile_image", user.get("image_path"), "level", user.get("level"), "school", user.get("school"),
						"school_id", "", "company", user.get("jobseeker_company"), "title", user.get("jobseeker_title"),
						"graduation_year", user.get("college_grad_year"), "city", user.get("city"),
						"state", user.get("state"), "sport", user.get("sport"),
						"is_influencer", Call.or(user.get("is_influencer"), "0")));
			}
			return Call.list(call.page(likers, 10));
		});
		server.add("w_add_wall_comment.php", call -> {
			String mode = call.get("mode");
			Map<String, String> comment = call.store.table("comments").find("id", call.get("comm_id"));
			if (mode.equals("edit") || mode.equals("delete")) {
				if (comment == null || !call.get("userid").equals(comment.get("userid"))) {
					return Call.reply("result", "failed", "message", "No such comment of yours.");
				}
				if (mode.equals("edit")) {
					comment.put("comment", call.get("poster_comment"));
				} else {
					call.store.table("comments").remove(comment);
				}
				return Call.reply("result", "success", "message", "Comment " + mode + "ed.");
			}
			call.store.table("comments").add("postid", call.get("post_id"), "userid", call.get("userid"),
					"comment", call.get("poster_comment"), "date", Call.now());
			return Call.reply("result", "success", "message", "Comment added.");
		});
		server.add("w_delete_wallpost.php", call -> {
			Map<String, String> post = call.store.table("posts").find("id", call.get("postid"));
			if (post == null || !call.get("userid").equals(post.get("userid"))) {
				return Call.reply("result", "failed", "message", "No such post of yours.");
			}
			call.store.table("posts").remove(post);
			for (String table : new String[] { "comments", "likes" }) {
				for (Map<String, String> row : call.store.table(table).where("postid", post.get("id"))) {
					call.store.table(table).remove(row);
				}
			}
			return Call.reply("result", "success", "message", "Post deleted.");
		});
		server.add("w_report_to_admin.php", call -> {
			call.store.table("reports").add("userid", call.get("userid"), "postid", call.get("postid"),
					"report_type", call.get("report_type"), "report_text", call.get("report_text"), "date", Call.now());
			return Call.reply("result", "success", "message", "Thank you, the post has been reported.");
		});
		server.add("w_activity_share.php", call -> {
			Map<String, String> share = call.store.table("shares").add("userid", call.get("userid"),
					"postid", call.get("post_id"), "wtype", call.get("wtype"), "date", Call.now());
			return Call.reply("result", "success", "newsid", share.get("id"), "userid", call.get("userid"));
		});
		server.add("w_unfollow_member.php", call -> {
			if (call.store.user(call.get("poster_id")) == null) {
				return Call.reply("result", "failed", "message", "No such member.");
			}
			call.store.table("unfollows").add("userid", call.get("userid"), "posterid", call.get("poster_id"));
			return Call.reply("result", "success", "message", "Unfollowed.");
		});
		server.add("w_masterwall_post.php", call -> {
			Map<String, String> post = call.store.table("posts").find("id", call.get("m_id"));
			if (post == null) {
				return "<html><body><p>This post is no longer available.</p></body></html>";
			}
			String image = Call.or(post.get("image"), "").isEmpty() ? "" : "<img src=\"" + post.get("image") + "\" width=\"100%\">";
			return "<html><body><h3>" + escape(Call.name(user(call, post.get("userid")))) + "</h3><p>"
					+ escape(Call.or(post.get("message"), "")) + "</p>" + image + "</body></html>";
		});
		server.add("w_unfollow_member_undo.php", call -> {
			for (Map<String, String> unfollow : call.store.table("unfollows").where("userid", call.get("userid"))) {
				if (unfollow.get("posterid").equals(call.get("poster_id"))) {
					call.store.table("unfollows").remove(unfollow);
				}
			}
			return Call.reply("result", "success", "message", "Following again.");
		});
		server.add("w_unfollow_memberlist.php", call -> {
			List<JSONObject> posters = new ArrayList<JSONObject>();
			for (Map<String, String> unfollow : call.store.table("unfollows").where("userid", call.get("userid"))) {
				Map<String, String> poster = user(call, unfollow.get("posterid"));
				posters.add(Call.reply("poster_id", unfollow.get("posterid"), "poster_type", poster.get("user_type"),
						"name", Call.name(poster), "title", poster.get("jobseeker_title"), "profile_image", poster.get("image_path")));
			}
			return Call.list(call.page(posters, 10));
		});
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
					"points", Call.or(user.get("user_point"), "0"), "group_counter", String.valueOf(groups),
					"notication", String.valueOf(notifications), "message_counter", String.valueOf(messages),
					"wallpost_counter", String.valueOf(posts), "firstname", user.get("firstname"),
					"lastname", user.get("lastname"), "is_suspended", Call.or(user.get("is_suspended"), "0")));
		});
	}

	/** A post as the wall's parsers read it, with its first comments (all when max < 0). */
	static JSONObject post(Call call, Map<String, String> post, String me, int max) throws Exception {
		Map<String, String> poster = user(call, post.get("userid"));
		String id = post.get("id");
		String group = Call.or(post.get("group_id"), "");
		Map<String, String> groupRow = group.isEmpty() ? null : call.store.table("groups").find("id", group);
		boolean liked = false;
		for (Map<String, String> like : call.store.table("likes").where("postid", id)) {
			liked |= me.equals(like.get("userid"));
		}
		String type = !Call.or(post.get("type"), "").isEmpty() ? post.get("type")
				: !Call.or(post.get("image"), "").isEmpty() ? "image" : !Call.or(post.get("video"), "").isEmpty() ? "video"
						: !Call.or(post.get("link"), "").isEmpty() ? "link" : "text";
		List<Map<String, String>> comments = call.store.table("comments").where("postid", id);
		JSONObject reply = Call.reply("userid", post.get("userid"), "m_id", id, "wallid", id,
				"masterwall_url", call.server.address() + "webservices200/w_masterwall_post.php?m_id=" + id,
				"usertype", poster.get("user_type"), "name", Call.name(poster),
				"image", Call.or(post.get("image"), Call.or(post.get("video_thumbnail"), "")),
				"message", post.get("message"), "video", post.get("video"), "video_thumbnail", post.get("video_thumbnail"),
				"no_of_like", String.valueOf(call.store.table("likes").where("postid", id).size()),
				"is_like", liked ? "yes" : "no", "time", post.get("date"), "url", post.get("link"),
				"no_of_comments", String.valueOf(comments.size()), "walltype", type,
				"profile_image", poster.get("image_path"), "level", poster.get("level"),
				"is_delete", me.equals(post.get("userid")) ? "1" : "0", "points", poster.get("user_point"),
				"groupname", groupRow == null ? "" : groupRow.get("title"), "group_id", group,
				"is_group", group.isEmpty() ? "0" : "1", "image_height", post.get("image_height"),
				"image_width", post.get("image_width"),
				"url_image", Call.or(post.get("url_image"), Call.or(post.get("video_thumbnail"), "")),
				"url_title", post.get("url_title"), "url_description", post.get("url_description"),
				"url_image_height", "", "url_image_width", "", "group_image", groupRow == null ? "" : groupRow.get("group_image"),
				"group_image_height", "", "group_image_width", "", "full_description", post.get("message"),
				"state_to_show", post.get("audience"), "is_influencer", Call.or(poster.get("is_influencer"), "0"),
				"headline", "", "imageheight", post.get("image_height"), "imagewidth", post.get("image_width"));
		List<JSONObject> listed = new ArrayList<JSONObject>();
		for (Map<String, String> comment : max < 0 ? comments : comments.subList(0, Math.min(max, comments.size()))) {
			Map<String, String> author = user(call, comment.get("userid"));
			listed.add(Call.reply("commentid", comment.get("id"), "userid", comment.get("userid"),
					"points", Call.or(author.get("user_point"), "0"), "level", author.get("level"),
					"usertype", author.get("user_type"), "message", comment.get("comment"), "name", Call.name(author),
					"is_influencer", Call.or(author.get("is_influencer"), "0"), "profile_image", author.get("image_path"),
					"profile", author.get("image_path"), "time", comment.get("date"), "comment_type", "text"));
		}
		reply.put("comments", Call.list(listed));
		return reply;
	}

	/** The page's title, description and image (og:image), read from its HTML; none when it can't be read. */
	static Map<String, String> preview(String url) {
		Map<String, String> found = new java.util.HashMap<String, String>();
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			String page;
			try (InputStream in = connection.getInputStream()) {
				page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			Matcher title = Pattern.compile("(?is)<title>(.*?)</title>").matcher(page);
			found.put("title", title.find() ? title.group(1).trim() : "");
			Matcher description = Pattern.compile("(?is)<meta\\s+name=\"description\"\\s+content=\"(.*?)\"").matcher(page);
			found.put("description", description.find() ? description.group(1) : "");
			Matcher image = Pattern.compile("(?is)<meta\\s+property=\"og:image\"\\s+content=\"(.*?)\"").matcher(page);
			found.put("image", image.find() ? image.group(1) : "");
		} catch (Exception e) {
			// an unreachable page has no preview
		}
		return found;
	}

	/** The member with this id, or an empty row. */
	static Map<String, String> user(Call call, String id) {
		Map<String, String> user = call.store.user(id);
		return user == null ? Collections.<String, String>emptyMap() : user;
	}

	/** Adds the app-update prompt's fields, from the app_update row (none: the app is up to date). */
	private static JSONObject update(Call call, JSONObject reply) throws Exception {
		Map<String, String> update = call.store.table("app_update").find("id", "1");
		for (String key : new String[] { "image_url", "title", "description", "app_link_android", "is_letest_app",
				"button_caption" }) {
			reply.put(key, update == null ? (key.equals("is_letest_app") ? "0" : "") : Call.or(update.get(key), ""));
		}
		return reply;
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

}
