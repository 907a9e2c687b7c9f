/*
 * Registers group handlers on the server by script name, each turning a request's values into
 * reads and changes of the store's groups, group_members, posts, comments, likes and connections
 * rows and answering with JSON built by Call's helpers. The lists are paged ten rows from the
 * call's start and numbered from "1", or given as the no-record reply when empty; a group wall
 * shows the posts table's rows for the group in reversed store order. A row's status in
 * group_members ("member", "pending" or "invited") decides which list it appears in, and the
 * shared members and membership scans find those rows by groupid. The members and wall handlers
 * also set a second object through call.second, carrying the group's title, picture and the
 * caller's standing.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in web service's group scripts (see StandInServer): a member's groups and group
 * invitations and the answer to them; a group's members and join requests, which its owner approves
 * or denies; a group's wall (its posts in the shared posts table with
 * group_id set, their comments and likes; a video keeps WallScripts' thumbnail, given as the post's
 * image), posting, commenting, liking and the join request.
 * Tables: groups (title, description, group_image, image_width, image_height), group_members
 * (groupid, userid, status "member"/"pending"/"invited", is_owner "1").
 */
final class GroupScripts {

	private GroupScripts() {
	}

	static void register(StandInServer server) {
		server.add("w_my_group.php", call -> {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> member : call.store.table("group_members").where("userid", call.get("userid"))) {
				Map<String, String> group = call.store.table("groups").find("id", member.get("groupid"));
				if (group != null && !member.get("status").equals("invited")) {
					JSONObject item = group(call, group, call.get("userid"));
					item.put("status", member.get("status").equals("member") ? "Member" : "Requested");
					item.put("member_pending", "1".equals(member.get("is_owner"))
							? String.valueOf(members(call, group.get("id"), "pending").size()) : "");
					found.add(item);
				}
			}
			return Call.list(call.page(found, 10));
		});
		server.add("w_group_invitation.php", call -> {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> member : call.store.table("group_members").where("userid", call.get("userid"))) {
				Map<String, String> group = call.store.table("groups").find("id", member.get("groupid"));
				if (group != null && member.get("status").equals("invited")) {
					found.add(group(call, group, call.get("userid")));
				}
			}
			return Call.list(call.page(found, 10));
		});
		server.add("w_join_group_invite.php", call -> {
			Map<String, String> invite = membership(call, call.get("groupid"), call.get("userid"));
			if (invite == null || !invite.get("status").equals("invited")) {
				return Call.reply("result", "failed", "message", "No invitation to this group.");
			}
			if (call.get("acceptreq").equals("acpt")) {
				invite.put("status", "member");
				return Call.reply("result", "success", "message", "You have joined the group.");
			}
			call.store.table("group_members").remove(invite);
			return Call.reply("result", "success", "message", "Invitation rejected.");
		});
		wall(server);
		server.add("w_groups_members.php", call -> {
			Map<String, String> group = call.store.table("groups").find("id", call.get("groupid"));
			if (group == null) {
				return Call.reply("result", "failed", "message", "No such group.");
			}
			Map<String, String> me = membership(call, group.get("id"), call.get("userid"));
			boolean owner = me != null && "1".equals(me.get("is_owner"));
			List<String> approve = new ArrayList<String>();
			if (call.has("accept")) {
				approve.add(call.get("accept"));
			}
			if (call.get("all_request_acccept").equals("yes")) {
				approve.addAll(Arrays.asList(call.get("accept_all").split(",")));
			}
			String message = "";
			for (Map<String, String> member : members(call, group.get("id"), "pending")) {
				if (owner && approve.contains(member.get("id"))) {
					member.put("status", "member");
					message = "The request has been accepted.";
				} else if (owner && member.get("id").equals(call.get("remove"))) {
					call.store.table("group_members").remove(member);
					message = "The request has been denied.";
				}
			}
			call.second(Call.reply("grouptitle", group.get("title"), "grouplogo", group.get("group_image"),
					"is_member", me != null && me.get("status").equals("member") ? "yes" : "no"));
			List<Map<String, String>> rows = members(call, group.get("id"), call.get("pending").equals("yes") ? "pending" : "member");
			JSONObject found = new JSONObject();
			int key = 1;
			for (Map<String, String> member : call.page(rows, 10)) {
				found.put(String.valueOf(key++), member(call, member));
			}
			if (!message.isEmpty()) {
				found.put("result", "success").put("message", message);
			}
			return found.length() == 0 ? Call.none() : found;
		});
	}

	/** A row of group_members as the member lists read it, with the caller's connection to the member. */
	private static JSONObject member(Call call, Map<String, String> member) throws JSONException {
		Map<String, String> user = call.store.user(member.get("userid"));
		String conn = "Connect";
		for (Map<String, String> row : call.store.table("connections")) {
			if ((call.get("userid").equals(row.get("userid")) && member.get("userid").equals(row.get("friendid")))
					|| (call.get("userid").equals(row.get("friendid")) && member.get("userid").equals(row.get("userid")))) {
				conn = "accepted".equals(row.get("status")) ? "Message" : "Request Pending";
			}
		}
		JSONObject item = Call.reply("userid", member.get("userid"), "member_grp_id", member.get("id"),
				"member_type", "r".equals(field(user, "user_type")) ? "recruiter" : "jobseeker",
				"is_influencer", field(user, "is_influencer"), "member_name", Call.name(user), "member_company", "",
				"memberPhotoLink", field(user, "image_path"), "school", field(user, "school"), "job_title", "",
				"sports", field(user, "sport"), "msg_conn", member.get("userid").equals(call.get("userid")) ? "" : conn,
				"logo_url", "");
		item.put("point_detail", Call.reply("user_point", field(user, "user_point"), "user_star_level", field(user, "level"),
				"user_badge_count", "0", "bronze_active_badge", "", "silver_active_badge", "", "glod_active_badge", ""));
		return item;
	}

	private static final Pattern LINK = Pattern.compile("(https?://|www\\.)\\S+");

	private static void wall(StandInServer server) {
		server.add("w_groups_wall.php", call -> {
			Map<String, String> group = call.store.table("groups").find("id", call.get("groupid"));
			if (group == null) {
				return Call.reply("result", "failed", "message", "No such group.");
			}
			List<Map<String, String>> rows = call.store.table("posts").where("group_id", group.get("id"));
			Collections.reverse(rows);
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> row : call.page(rows, 10)) {
				found.add(post(call, row));
			}
			Map<String, String> member = membership(call, group.get("id"), call.get("userid"));
			call.second(Call.reply("is_member", member == null || member.get("status").equals("invited") ? "no"
					: member.get("status").equals("member") ? "yes" : member.get("status"),
					"logo", group.get("group_image"), "image_width", group.get("image_width"),
					"image_height", group.get("image_height"), "name", group.get("title")));
			return Call.list(found);
		});
		server.add("w_post_groups_wall.php", call -> {
			Map<String, String> post = call.get("mode").equals("edit") ? call.store.table("posts").find("id", call.get("postid")) : null;
			if (post == null) {
				post = call.store.table("posts").add("userid", call.get("userid"), "message", "", "image", "", "video", "",
						"link", "", "date", Call.now(),
						"group_id", call.get("topicid"), "audience", "");
			} else if (!call.get("userid").equals(post.get("userid"))) {
				return Call.reply("result", "failed", "message", "Not your post.");
			}
			post.put("message", call.get("post_data"));
			Matcher link = LINK.matcher(call.get("post_data"));
			String url = "";
			while (link.find()) {
				url = link.group();
			}
			post.put("link", url);
			String file = call.keepFile();
			if (!file.isEmpty()) {
				boolean photo = file.matches(".*\\.(jpg|png|gif|jpeg)$");
				post.put("image", photo ? file : "");
				post.put("video", photo ? "" : file);
				post.put("video_thumbnail", photo ? "" : WallScripts.thumbnail(call));
				String[] size = photo ? Call.size(file) : new String[] {"", ""};
				post.put("image_width", size[0]);
				post.put("image_height", size[1]);
			}
			return Call.reply("result", "success", "message", "Posted.");
		});
		server.add("w_group_comment_on_post.php", call -> {
			Map<String, String> post = call.store.table("posts").find("id", call.get("post_id"));
			if (post == null || call.get("poster_comment").trim().isEmpty()) {
				return Call.reply("result", "failed", "message", "Nothing to comment on.");
			}
			call.store.table("comments").add("postid", post.get("id"), "userid", call.get("userid"),
					"comment", call.get("poster_comment"), "date", Call.now());
			return Call.reply("result", "success", "message", "Comment posted.");
		});
		server.add("w_add_like_count_recruiter_groups.php", call -> {
			Map<String, String> post = call.store.table("posts").find("id", call.get("post_id"));
			if (post == null) {
				return Call.reply("result", "failed", "message", "No such post.");
			}
			Map<String, String> like = null;
			for (Map<String, String> row : call.store.table("likes").where("postid", post.get("id"))) {
				if (call.get("userid").equals(row.get("userid"))) {
					like = row;
				}
			}
			if (call.get("val").equalsIgnoreCase("Like") && like == null) {
				call.store.table("likes").add("postid", post.get("id"), "userid", call.get("userid"));
			} else if (call.get("val").equalsIgnoreCase("Unlike") && like != null) {
				call.store.table("likes").remove(like);
			}
			return Call.reply("result", "success", "message", call.get("val") + "d");
		});
		server.add("w_join_group_request.php", call -> {
			if (call.store.table("groups").find("id", call.get("groupid")) == null) {
				return Call.reply("result", "failed", "message", "No such group.");
			}
			Map<String, String> member = membership(call, call.get("groupid"), call.get("userid"));
			if (member == null) {
				call.store.table("group_members").add("groupid", call.get("groupid"), "userid", call.get("userid"),
						"status", "pending", "is_owner", "0");
			} else if (member.get("status").equals("invited")) {
				member.put("status", "member");
			}
			return Call.reply("result", "success", "message", "Your request to join has been sent.");
		});
	}

	/** A post of the shared posts table as the group wall reads it, with its last two comments. */
	private static JSONObject post(Call call, Map<String, String> row) throws JSONException {
		Map<String, String> poster = call.store.user(row.get("userid"));
		String type = !Call.text(row.get("video")).isEmpty() ? "video" : !Call.text(row.get("image")).isEmpty() ? "image"
				: !Call.text(row.get("link")).isEmpty() ? "link" : "text";
		List<Map<String, String>> likes = call.store.table("likes").where("postid", row.get("id"));
		boolean liked = false;
		for (Map<String, String> like : likes) {
			liked |= call.get("userid").equals(like.get("userid"));
		}
		List<Map<String, String>> comments = call.store.table("comments").where("postid", row.get("id"));
		List<JSONObject> lastTwo = new ArrayList<JSONObject>();
		for (Map<String, String> comment : comments.subList(Math.max(0, comments.size() - 2), comments.size())) {
			Map<String, String> user = call.store.user(comment.get("userid"));
			lastTwo.add(Call.reply("commentid", comment.get("id"), "userid", comment.get("userid"),
					"points", field(user, "user_point"), "level", field(user, "level"), "usertype", field(user, "user_type"),
					"message", comment.get("comment"), "name", Call.name(user), "influencer", field(user, "is_influencer"),
					"profile_image", field(user, "image_path")));
		}
		JSONObject post = Call.reply("userid", row.get("userid"), "name", Call.name(poster), "points", field(poster, "user_point"),
				"image", Call.or(row.get("image"), Call.or(row.get("video_thumbnail"), "")), "usertype", field(poster, "user_type"),
				"wallid", row.get("id"), "walltype", type,
				"url", row.get("link"), "profile_image", field(poster, "image_path"), "level", field(poster, "level"),
				"is_delete", call.get("userid").equals(row.get("userid")) ? "1" : "0", "message", row.get("message"),
				"time", row.get("date"), "no_of_like", String.valueOf(likes.size()),
				"no_of_comments", String.valueOf(comments.size()), "headline", "", "is_like", liked ? "yes" : "no",
				"video", row.get("video"), "image_height", row.get("image_height"), "image_width", row.get("image_width"),
				"url_title", row.get("url_title"), "url_description", row.get("url_description"),
				"url_image", row.get("url_image"), "url_image_height", row.get("url_image_height"),
				"url_image_width", row.get("url_image_width"), "profile_width", "", "profile_height", "",
				"influencer", field(poster, "is_influencer"));
		post.put("comments", Call.list(lastTwo));
		return post;
	}

	static String field(Map<String, String> user, String column) {
		return user == null ? "" : Call.text(user.get(column));
	}

	/** A group as the group lists read it, its owner "ME" for the caller's own group. */
	private static JSONObject group(Call call, Map<String, String> group, String userId) throws JSONException {
		String owner = "", ownerId = "", ownerType = "";
		for (Map<String, String> member : members(call, group.get("id"), "member")) {
			if ("1".equals(member.get("is_owner"))) {
				Map<String, String> user = call.store.user(member.get("userid"));
				ownerId = member.get("userid");
				ownerType = user == null ? "" : user.get("user_type");
				owner = ownerId.equals(userId) ? "ME" : Call.name(user);
			}
		}
		int count = members(call, group.get("id"), "member").size();
		return Call.reply("groupid", group.get("id"), "title", group.get("title"), "group_image", group.get("group_image"),
				"description", group.get("description"), "members", count + (count == 1 ? " Member" : " Members"),
				"owner", owner, "owner_type", ownerType, "owner_id", ownerId,
				"image_width", group.get("image_width"), "image_height", group.get("image_height"));
	}

	/** The group's rows of group_members with this status. */
	static List<Map<String, String>> members(Call call, String groupId, String status) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> member : call.store.table("group_members").where("groupid", groupId)) {
			if (status.equals(member.get("status"))) {
				found.add(member);
			}
		}
		return found;
	}

	/** The member's row of group_members for the group, or null. */
	static Map<String, String> membership(Call call, String groupId, String userId) {
		for (Map<String, String> member : call.store.table("group_members").where("groupid", groupId)) {
			if (userId.equals(member.get("userid"))) {
				return member;
			}
		}
		return null;
	}

}
