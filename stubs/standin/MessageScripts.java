/*
 * Answers the app's message and connection scripts from the store's messages and connections
 * tables, changing rows in place and replying through Call.reply and Call.list. A conversation is
 * grouped by its root, the id of its first message, which later messages carry in thread. The
 * inbox walks the messages newest first and keeps one entry per root. It skips roots the caller is
 * not a party to, or has deleted or archived, and marks an entry unread when any message to the
 * caller still has read "0". Reading a thread sends its header through call.second and the page as
 * the main reply. It computes status before it marks the caller's messages read. A reply on a
 * message between the same two members joins that thread and empties the root's deleted_by and
 * archived_by. Invitations come newest first, paged by start times 25, with the pending count as
 * the main reply.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in web service's message scripts (see StandInServer): the inbox with its delete and
 * archive actions, one conversation, reply, compose, and the connection requests (ask, accept or
 * deny, the pending invitations).
 *
 * messages: from, to, subject, body, date, read ("1" once the recipient opened it), deleted_by and
 * archived_by (the ids that dropped the conversation, comma-separated), thread (the id of the first
 * message of its conversation, "" on that first one), type (optional: "profile" or "group" for a body
 * whose HTML links the app opens). connections: userid asked friendid, status "pending" or "accepted",
 * note, msgtypeid (as asked: "0" for the member's own note, else the preset's number), date. An
 * invitation with an own note comes as received "1" (the app opens it to read and answer), one with
 * a preset as received "0" (accept or ignore in place).
 */
final class MessageScripts {

	/** The inbox's page size, as the app pages it. */
	private static final int INBOX_PAGE = 25;
	/** A conversation's page size; the app stops paging at a shorter page. */
	private static final int THREAD_PAGE = 10;

	private MessageScripts() {
	}

	static void register(StandInServer server) {
		server.add("w_athlete_inbox.php", call -> call.has("action") ? dropThread(call) : inbox(call));
		server.add("w_athlete_read_message_android.php", MessageScripts::thread);
		server.add("w_athlete_reply_message.php", MessageScripts::reply);
		server.add("w_athletes_compose_message.php", MessageScripts::compose);
		server.add("w_sendconnectionrequestajax.php", call -> {
			if (call.store.user(call.get("recipientId")) == null) {
				return Call.reply("result", "failed", "message", "Please select a recipient.");
			}
			send(call.store, call.get("userid"), call.get("recipientId"), "", call.get("custommessage"), "");
			return Call.reply("result", "success", "message", "Your message has been sent.");
		});
		server.add("w_sendconnectionrequest.php", MessageScripts::connect);
		server.add("w_connection_request.php", MessageScripts::answerRequest);
		server.add("w_invitation.php", MessageScripts::invitations);
	}

	private static Map<String, String> send(Store store, String from, String to, String subject, String body,
			String thread) {
		return store.table("messages").add("from", from, "to", to, "subject", subject, "body", body, "date", Call.now(),
				"read", "0", "deleted_by", "", "archived_by", "", "thread", thread);
	}

	private static String points(Map<String, String> user) {
		return Call.text(user, "user_point").matches("\\d+") ? user.get("user_point") : "0";
	}

	private static boolean listed(Map<String, String> row, String column, String id) {
		return Arrays.asList(Call.text(row, column).split(",")).contains(id);
	}

	private static String root(Map<String, String> message) {
		return message.get("thread").isEmpty() ? message.get("id") : message.get("thread");
	}

	/** The messages of one conversation, oldest first. */
	private static List<Map<String, String>> conversation(Store store, String rootId) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> message : store.table("messages")) {
			if (root(message).equals(rootId)) {
				found.add(message);
			}
		}
		return found;
	}

	/** The member on the other side of a conversation for userId. */
	private static String other(Map<String, String> first, String userId) {
		return first.get("from").equals(userId) ? first.get("to") : first.get("from");
	}

	/** The sender's profile fields that the inbox, the conversation and the invitations show. */
	private static void profile(JSONObject item, Map<String, String> user) throws JSONException {
		item.put("name", Call.name(user));
		item.put("title", Call.text(user, "jobseeker_title"));
		item.put("company", Call.text(user, "jobseeker_company"));
		item.put("school", Call.text(user, "school"));
		item.put("school_id", Call.text(user, "jobseeker_school_id"));
		item.put("sports", Call.text(user, "sport"));
		item.put("graduation_year", Call.text(user, "college_grad_year"));
		item.put("level", Call.text(user, "level"));
		item.put("user_points", points(user));
	}

	private static JSONObject inbox(Call call) throws JSONException {
		String userId = call.get("userid");
		String search = call.get("search_txt").trim().toLowerCase();
		List<JSONObject> items = new ArrayList<JSONObject>();
		List<Map<String, String>> messages = call.store.table("messages").all();
		Collections.reverse(messages);
		List<String> seen = new ArrayList<String>();
		for (Map<String, String> last : messages) {
			String rootId = root(last);
			Map<String, String> first = call.store.table("messages").find("id", rootId);
			if (seen.contains(rootId) || !(first.get("from").equals(userId) || first.get("to").equals(userId))
					|| listed(first, "deleted_by", userId) || listed(first, "archived_by", userId)) {
				continue;
			}
			seen.add(rootId);
			Map<String, String> other = call.store.user(other(first, userId));
			if (!(first.get("subject") + " " + last.get("body") + " " + Call.name(other)).toLowerCase().contains(search)) {
				continue;
			}
			boolean unread = false;
			for (Map<String, String> message : conversation(call.store, rootId)) {
				unread |= message.get("to").equals(userId) && message.get("read").equals("0");
			}
			JSONObject item = Call.reply("msgid", rootId, "type", Call.text(other, "user_type"),
					"isRecruiter", "r".equals(Call.text(other, "user_type")) ? "1" : "0", "status", unread ? "u" : "r",
					"subject", first.get("subject"), "message", last.get("body"), "persid_from", Call.text(other, "id"),
					"display_date", last.get("date"), "vaimail", "", "photoLink", Call.text(other, "image_path"));
			profile(item, other);
			items.add(item);
		}
		return Call.list(call.page(items, INBOX_PAGE));
	}

	private static JSONObject dropThread(Call call) throws JSONException {
		String userId = call.get("userid");
		Map<String, String> first = call.store.table("messages").find("id", call.get("message_id"));
		if (first == null || !(first.get("from").equals(userId) || first.get("to").equals(userId))) {
			return Call.reply("result", "failed", "message", "Message not found.");
		}
		String column = call.get("action").equalsIgnoreCase("archive") ? "archived_by" : "deleted_by";
		first.put(column, first.get(column).isEmpty() ? userId : first.get(column) + "," + userId);
		return Call.reply("result", "success", "message",
				column.equals("archived_by") ? "Message archived." : "Message deleted.");
	}

	private static JSONObject thread(Call call) throws JSONException {
		String userId = call.get("userid");
		Map<String, String> first = call.store.table("messages").find("id", call.get("msgid"));
		if (first == null || !(first.get("from").equals(userId) || first.get("to").equals(userId))) {
			call.second(Call.reply("result", "failed", "message", "Message not found."));
			return Call.none();
		}
		List<Map<String, String>> messages = conversation(call.store, first.get("id"));
		Map<String, String> last = messages.get(messages.size() - 1);
		Map<String, String> other = call.store.user(other(first, userId));
		String status = "r";
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (Map<String, String> message : call.page(messages, THREAD_PAGE)) {
			Map<String, String> from = call.store.user(message.get("from"));
			items.add(Call.reply("subject", message.get("subject"), "message", message.get("body"),
					"persid_from", message.get("from"), "persid_from_name", Call.name(from), "persid_to", message.get("to"),
					"persid_to_name", Call.name(call.store.user(message.get("to"))), "display_date", message.get("date"),
					"display_photo", Call.text(from, "image_path"), "message_type", Call.text(message, "type")));
		}
		for (Map<String, String> message : messages) {
			if (message.get("to").equals(userId) && message.get("read").equals("0")) {
				status = "u";
				message.put("read", "1");
			}
		}
		JSONObject detail = Call.reply("result", "success", "message_id", first.get("id"),
				"message_user_type", Call.text(other, "user_type"), "sender_id", Call.text(other, "id"), "message",
				last.get("body"), "sender_name", Call.name(other), "sender_school", Call.text(other, "school"), "status", status,
				"subject", first.get("subject"), "message_new", last.get("body"), "persid_from", Call.text(other, "id"),
				"display_date", last.get("date"), "vaimail", "", "photoLink", Call.text(other, "image_path"));
		profile(detail, other);
		call.second(detail);
		return Call.list(items);
	}

	private static JSONObject reply(Call call) throws JSONException {
		String userId = call.get("userid");
		String to = call.get("msg_userid");
		if (call.store.user(to) == null || !call.has("custommessage")) {
			return Call.reply("result", "failed", "message", "Please enter reply message.");
		}
		Map<String, String> message = call.store.table("messages").find("id", call.get("msgid"));
		String thread = "";
		if (message != null && (message.get("from").equals(userId) && message.get("to").equals(to)
				|| message.get("from").equals(to) && message.get("to").equals(userId))) {
			thread = root(message);
			Map<String, String> first = call.store.table("messages").find("id", thread);
			first.put("deleted_by", "");
			first.put("archived_by", "");
		}
		send(call.store, userId, to, call.get("subject"), call.get("custommessage"), thread);
		return Call.reply("result", "success", "message", "Your reply has been sent.");
	}

	private static JSONObject compose(Call call) throws JSONException {
		List<String> to = new ArrayList<String>();
		for (String id : (call.get("jobseekerid") + "," + call.get("recruiterid") + "," + call.get("recipient_id"))
				.split(",")) {
			if (call.store.user(id.trim()) != null && !to.contains(id.trim())) {
				to.add(id.trim());
			}
		}
		if (to.isEmpty()) {
			return Call.reply("result", "failed", "message", "Please select a recipient.");
		}
		for (String id : to) {
			send(call.store, call.get("userid"), id, call.get("subject"), call.get("custommessage"), "");
		}
		return Call.reply("result", "success", "message", "Your message has been sent.");
	}

	/** The request between the two members, asked either way, or null. */
	private static Map<String, String> connection(Store store, String one, String two) {
		for (Map<String, String> row : store.table("connections")) {
			if ((row.get("userid").equals(one) && row.get("friendid").equals(two))
					|| (row.get("userid").equals(two) && row.get("friendid").equals(one))) {
				return row;
			}
		}
		return null;
	}

	private static JSONObject connect(Call call) throws JSONException {
		String userId = call.get("userid");
		String friendId = call.get("recipientId");
		if (call.store.user(friendId) == null || friendId.equals(userId)) {
			return Call.reply("result", "failed", "message", "This member can't be found.");
		}
		Map<String, String> row = connection(call.store, userId, friendId);
		if (row != null) {
			return Call.reply("result", "failed", "message", row.get("status").equals("accepted")
					? "You are already connected." : "A connection request is already pending.");
		}
		call.store.table("connections").add("userid", userId, "friendid", friendId, "status", "pending", "note",
				call.get("custommessage"), "msgtypeid", call.get("msgtypeid"), "date", Call.now());
		return Call.reply("result", "success", "message", "Your connection request has been sent.");
	}

	private static JSONObject answerRequest(Call call) throws JSONException {
		Map<String, String> row = call.store.table("connections").find("id", call.get("rip"));
		if (row == null || !row.get("friendid").equals(call.get("userid")) || !row.get("status").equals("pending")) {
			return Call.reply("result", "failed", "message", "This request is no longer pending.");
		}
		if (call.get("connection_type").equalsIgnoreCase("Accept")) {
			row.put("status", "accepted");
		} else {
			call.store.table("connections").remove(row);
		}
		return Call.reply("result", "success", "user_type", call.get("user_type"), "message",
				row.get("status").equals("accepted") ? "You are now connected." : "The request has been denied.");
	}

	private static JSONObject invitations(Call call) throws JSONException {
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (Map<String, String> row : call.store.table("connections").where("friendid", call.get("userid"))) {
			if (!row.get("status").equals("pending")) {
				continue;
			}
			Map<String, String> from = call.store.user(row.get("userid"));
			JSONObject item = Call.reply("msgid", row.get("id"), "type", Call.text(from, "user_type"), "rip", row.get("id"),
					"deleted", "", "received", "0".equals(row.get("msgtypeid")) ? "1" : "0", "subject", "Invitation to connect", "message", row.get("note"),
					"persid", row.get("userid"), "logo_url", "", "photolink", Call.text(from, "image_path"), "timestamp",
					row.get("date"), "firstname", Call.text(from, "firstname"), "lastname", Call.text(from, "lastname"));
			profile(item, from);
			items.add(0, item);
		}
		// The app sends the page's number (0 for the first, then 1, 2 and on for more) as start.
		int from = Math.min(call.start() * INBOX_PAGE, items.size());
		call.second(Call.list(items.subList(from, Math.min(items.size(), from + INBOX_PAGE))));
		return Call.reply("noti_rec", String.valueOf(items.size()));
	}
}
