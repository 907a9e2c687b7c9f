package standin;

import java.util.Map;

/**
 * The stand-in web service's photo scripts (see StandInServer): the member's profile photo and
 * cover images, kept on the users row under the profile view's keys, and the gallery, one row a
 * photo or video link in the "gallery" table.
 */
final class PhotoScripts {

	private PhotoScripts() {
	}

	static void register(StandInServer server) {
		// type "profile", "main" (cover) or "sub" (second cover); mode "delete" clears it, otherwise
		// the uploaded file (uploadphoto) becomes it. ProfileUploadTask reads result "sucess".
		server.add("w_upload_cover_photo.php", call -> {
			Map<String, String> user = call.store.user(call.get("userid"));
			if (user == null) {
				return Call.reply("result", "failed", "message", "No such member.");
			}
			boolean delete = call.get("mode").equals("delete");
			String url = delete ? "" : call.keepFile();
			String[] size = Call.size(url);
			switch (call.get("type")) {
				case "profile":
					user.put("image_path", url);
					user.put("user_photo", url);
					user.put("big_user_photo", url);
					break;
				case "main":
					user.put("profile_cover_image", url);
					user.put("cover_image_height", size[1]);
					user.put("cover_image_width", size[0]);
					break;
				case "sub":
					user.put("sub_image", url);
					user.put("sub_img_height", size[1]);
					user.put("sub_img_width", size[0]);
					break;
				default:
					return Call.reply("result", "failed", "message", "Unknown photo type.");
			}
			return Call.reply("result", "sucess", "message", delete ? "Photo deleted." : "Photo uploaded.");
		});

		// One gallery item: file_id names the row to replace or delete ("0" or unknown adds one);
		// type "image" keeps the uploaded file, "video" the link in video_data. The editor posts
		// the item's place as image_no counted from 1, and the profile places it by image_no
		// counted from 0, so the row keeps the latter.
		server.add("w_upload_gallery_photo.php", call -> {
			String userId = call.get("userid");
			Map<String, String> item = null;
			for (Map<String, String> row : call.store.table("gallery").where("userid", userId)) {
				if (row.get("id").equals(call.get("file_id"))) {
					item = row;
				}
			}
			if (call.get("mode").equals("delete")) {
				if (item != null) {
					call.store.table("gallery").remove(item);
				}
				return Call.reply("result", "success", "message", "Deleted.");
			}
			if (item == null) {
				int place;
				try {
					place = Integer.parseInt(call.get("image_no").trim()) - 1;
				} catch (NumberFormatException e) {
					place = 0;
				}
				item = call.store.table("gallery").add("userid", userId, "image_no", String.valueOf(Math.max(place, 0)));
			}
			boolean image = call.get("type").equalsIgnoreCase("image");
			String data = image ? call.keepFile() : call.get("video_data");
			String[] size = image ? Call.size(data) : new String[] {"", ""};
			item.put("type", image ? "image" : "video");
			item.put("data", data);
			item.put("gallery_img_height", size[1]);
			item.put("gallery_img_width", size[0]);
			return Call.reply("result", "success", "message", "Saved.");
		});
	}

}
