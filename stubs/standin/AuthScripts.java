/*
 * Registers the sign-in, onboarding, password and device handlers on the server by script path.
 * Each handler reads request values through Call, edits or reads rows of the store's "users" table
 * in place, and answers with Call.reply. Sign-in matches the trimmed e-mail and the exact
 * password. The onboarding scripts move "steps" from 1 through 4, and a skip sets it to the
 * skipped step plus one. A forgotten password becomes "reset" plus the member's id with
 * forget_password set to "1", and a change sets it back to "0". member builds the shared member
 * reply and fills absent flags with "0". device stores the push id for userid, or for user_id when
 * userid is empty.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in web service's sign-in, password, device and registration scripts: members sign up,
 * go through the onboarding steps, sign in with their e-mail and password, reset or change the
 * password, find their e-mail by mobile number, and register or remove their device.
 */
final class AuthScripts {

	private AuthScripts() {
	}

	static void register(StandInServer server) {
		server.add("login.php", call -> {
			Map<String, String> user = call.store.table("users").find("email", call.get("email").trim());
			if (user == null || !user.get("password").equals(call.get("password"))) {
				return Call.reply("message", "Invalid email or password.", "key", "0");
			}
			return member(user, user.get("image_path"), "");
		});
		server.add("registration_jobseeker_1.php", call -> {
			if (call.store.table("users").find("email", call.get("email").trim()) != null) {
				return Call.reply("message", "This email address is already registered.");
			}
			Map<String, String> user = call.store.table("users").add("email", call.get("email").trim(),
					"password", call.get("password"), "firstname", call.get("fname"), "lastname", call.get("lname"),
					"user_type", "j", "image_path", "", "register_date",
					new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "level", "1", "user_point", "0",
					"steps", "1", "forget_password", "0", "is_intern", "0", "full_access", "0",
					"is_recreational", "0", "masterflag", "0", "is_influencer", "0");
			return member(user, "", "Your account has been created.");
		});
		server.add("registration_jobseeker_user_type.php", call -> {
			Map<String, String> user = SettingScripts.member(call);
			if (user == null) {
				return Call.reply("message", "No such member.");
			}
			user.put("is_recreational", call.get("is_recreational"));
			user.put("steps", "2");
			return Call.reply("message", "");
		});
		server.add("registration_jobseeker_2.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			if (user == null) {
				return Call.reply("message", "No such member.");
			}
			String photo = call.keepFile();
			if (!photo.isEmpty()) {
				user.put("image_path", photo);
			}
			for (String key : new String[] {"school", "sport", "interest", "college_grad_year", "zipcode"}) {
				user.put(key, call.get(key));
			}
			Map<String, String> school = call.store.table("schools").find("id", call.get("school"));
			user.put("jobseeker_school_id", call.get("school"));
			user.put("jobseeker_school_name", school == null ? "" : school.get("name"));
			user.put("steps", "3");
			return member(user, relative(call, user.get("image_path")), "Your profile has been saved.");
		});
		server.add("registration_jobseeker_3.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			if (user == null) {
				return Call.reply("message", "No such member.");
			}
			for (String key : new String[] {"mobile_number", "mobile_carrier", "birthdate", "who_are_you"}) {
				user.put(key, call.get(key));
			}
			user.put("steps", "4");
			return member(user, relative(call, user.get("image_path")), "Your profile has been saved.");
		});
		server.add("skip_member_steps.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			if (user == null) {
				return Call.reply("message", "No such member.");
			}
			user.put("steps", String.valueOf(Integer.parseInt(call.get("m_skip_step").trim()) + 1));
			return Call.reply("message", "");
		});
		server.add("w_forgot_password.php", call -> {
			Map<String, String> user = call.store.table("users").find("email", call.get("email").trim());
			if (user == null) {
				return Call.reply("result", "failed", "message", "No account uses this email address.");
			}
			user.put("password", "reset" + user.get("id"));
			user.put("forget_password", "1");
			return Call.reply("result", "success",
					"message", "A new password has been sent to " + user.get("email") + ".");
		});
		server.add("w_forgot_password_mobile.php", call -> {
			String number = call.get("m_number").replaceAll("[^0-9]", "");
			for (Map<String, String> user : call.store.table("users")) {
				String mobile = user.get("mobile_number");
				if (!number.isEmpty() && mobile != null && mobile.replaceAll("[^0-9]", "").equals(number)) {
					return Call.reply("result", "success",
							"message", "Your email address has been sent to your mobile.");
				}
			}
			return Call.reply("result", "failed", "message", "No account uses this mobile number.");
		});
		server.add("w_change_password.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			if (user == null || call.get("password").isEmpty()) {
				return Call.reply("result", "failed", "message", "The password was not changed.");
			}
			user.put("password", call.get("password"));
			user.put("forget_password", "0");
			return Call.reply("result", "success", "message", "Your password has been changed.");
		});
		server.add("w_update_android_regid.php", call -> device(call, call.get("regid")));
		server.add("pushnotification_android/register1.php", call -> device(call, call.get("regId")));
		server.add("w_logout_android.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			if (user != null) {
				user.put("regid", "");
				user.put("device_id", "");
			}
			return Call.reply("result", "success", "message", "");
		});
		server.add("pushnotification_android/register1.php/unregister", call -> {
			for (Map<String, String> user : call.store.table("users").where("regid", call.get("regId"))) {
				user.put("regid", "");
			}
			return Call.reply("message", "");
		});
		server.add("w_check_regid.php", call -> Call.reply("result",
				call.store.table("users").find("regid", call.get("regid")) == null ? "failed" : "success",
				"message", ""));
		server.add("w_deactivate_account.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			if (user == null) {
				return Call.reply("result", "failed", "message", "No such member.");
			}
			call.store.table("users").remove(user);
			return Call.reply("result", "success", "message", "Your account has been deactivated.");
		});
	}

	/** Keeps the device that a member's push registration names. */
	private static JSONObject device(Call call, String regid) throws JSONException {
		Map<String, String> user = call.store.user(call.has("userid") ? call.get("userid") : call.get("user_id"));
		if (user == null) {
			return Call.reply("result", "failed", "message", "No such member.");
		}
		user.put("regid", regid);
		user.put("device_id", call.get("device_id"));
		return Call.reply("result", "success", "message", "");
	}

	/** The member reply of sign-in, registration and the onboarding steps. */
	private static JSONObject member(Map<String, String> user, String imagePath, String message)
			throws JSONException {
		JSONObject reply = Call.reply("userid", user.get("id"), "user_type", user.get("user_type"),
				"firstname", user.get("firstname"), "lastname", user.get("lastname"), "email", user.get("email"),
				"register_date", user.get("register_date"), "level", user.get("level"),
				"user_point", user.get("user_point"), "steps", user.get("steps"), "image_path", imagePath,
				"message", message);
		for (String flag : new String[] {"forget_password", "is_intern", "full_access", "is_recreational",
				"masterflag", "is_influencer"}) {
			reply.put(flag, user.get(flag) == null ? "0" : user.get(flag));
		}
		return reply;
	}

	/** The photo's address below the server's own, which the onboarding replies send. */
	private static String relative(Call call, String address) {
		return address == null ? "" : address.replace(call.server.address(), "");
	}
}
