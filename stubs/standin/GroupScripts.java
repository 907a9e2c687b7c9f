package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in web service's group scripts (see StandInServer): a member's groups and group
 * invitations and the answer to them. Tables: groups (title, description, group_image, image_width,
 * image_height), group_members (groupid, userid, status "member"/"pending"/"invited", is_owner "1").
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
	}

	/** A group as the group lists read it, its owner "ME" for the caller's own group. */
	private static JSONObject group(Call call, Map<String, String> group, String userId) throws JSONException {
		String owner = "", ownerId = "", ownerType = "";
		for (Map<String, String> member : members(call, group.get("id"), "member")) {
			if ("1".equals(member.get("is_owner"))) {
				Map<String, String> user = call.store.user(member.get("userid"));
				ownerId = member.get("userid");
				ownerType = user == null ? "" : user.get("user_type");
				owner = ownerId.equals(userId) ? "ME" : name(user);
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

	static String name(Map<String, String> user) {
		return user == null ? "" : (text(user.get("firstname")) + " " + text(user.get("lastname"))).trim();
	}

	static String text(String value) {
		return value == null ? "" : value;
	}
}
