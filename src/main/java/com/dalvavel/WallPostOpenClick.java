/*
 * Shares the wall's selected post on click. With a post selected, it records the post id and
 * starts a share task. If the post has a type, it clears every share field, fills only the fields
 * that type uses, and shows a share dialog built from them.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.ShareDialog;
import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class WallPostOpenClick implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		FeedItem f1;
		// A selectedPosition of -1 means no post is chosen, so the click does nothing.
		if (adapter.wall.selectedPosition != -1) {
			f1 = adapter.items.get(adapter.wall.selectedPosition);

			adapter.wall.sharePostId = f1.postId;
			adapter.wall.shareTask = adapter.wall.new ShareTask(adapter.wall);
			adapter.wall.shareTask.executeTask(new String[0]);
			// A null or empty type skips the dialog, though the share task has already been
			// started.
			if (f1.type != null && f1.type.length() > 0) {
				adapter.wall.shareLink = "";
				adapter.wall.shareType = "";
				adapter.wall.shareVideoUrl = "";
				adapter.wall.shareImageUrl = "";
				adapter.wall.shareDescription = "";
				adapter.wall.shareTitle = "";
				if (f1.type.equalsIgnoreCase("link")) {

					if (f1.url.contains("http://")
							|| f1.url.contains("https://"))
						adapter.wall.shareLink = f1.url;
					else
						adapter.wall.shareLink = "http://" + f1.url;

					adapter.wall.shareType = "news";

				} else if (f1.type.equalsIgnoreCase("video")) {

					// Video posts share the video and image URLs, plus the message and group name
					// decoded and converted from HTML to plain text.
					adapter.wall.shareVideoUrl = f1.video;
					adapter.wall.shareImageUrl = f1.imageUrl;
					adapter.wall.shareDescription = LinkUtils.fromHtmlSafe(
							LinkUtils.decodeSpecialChars(f1.message)).toString();
					adapter.wall.shareTitle = LinkUtils.fromHtmlSafe(
							LinkUtils.decodeSpecialChars(f1.groupName)).toString();

				} else if (f1.type.equalsIgnoreCase("image")) {
					// Image posts share the image URL with the decoded message and group name, but
					// no link or video.
					adapter.wall.shareImageUrl = f1.imageUrl;
					adapter.wall.shareDescription = LinkUtils.fromHtmlSafe(
							LinkUtils.decodeSpecialChars(f1.message)).toString();

					adapter.wall.shareTitle = LinkUtils.fromHtmlSafe(
							LinkUtils.decodeSpecialChars(f1.groupName)).toString();

				} else if (f1.type.equalsIgnoreCase("master_wallpost")) {
					if (f1.url.contains("http://")
							|| f1.url.contains("https://")) {
						adapter.wall.shareLink = f1.url;
					} else
						adapter.wall.shareLink = "http://" + f1.url;
					adapter.wall.shareType = "news";
				} else if (f1.type.equalsIgnoreCase("text")) {
					// Text posts share only the decoded message and group name; an unknown type
					// shares all fields empty.
					adapter.wall.shareDescription = LinkUtils.fromHtmlSafe(
							LinkUtils.decodeSpecialChars(f1.message)).toString();
					adapter.wall.shareTitle = LinkUtils.fromHtmlSafe(
							LinkUtils.decodeSpecialChars(f1.groupName)).toString();
				}

				// All share fields are cleared above, so a field this post type does not set is
				// passed on empty, never as an earlier share's value.
				ShareDialog shareDialog = new ShareDialog(adapter.wall, adapter.wall.shareDescription,
						adapter.wall.shareLink, adapter.wall.shareImageUrl, adapter.wall.shareTitle,
						adapter.wall.shareVideoUrl, adapter.wall.shareType);
				shareDialog.show();
			}
		}
	}

	WallPostOpenClick(ActivityGroupWall.WallAdapter adapter) {
		this.adapter = adapter;
	}

	final ActivityGroupWall.WallAdapter adapter;
}
