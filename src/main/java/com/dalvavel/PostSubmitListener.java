/*
 * Sends a wall post when share is pressed. It hides the keyboard, picks the post type, joins the
 * codes of the selected networks into tags and starts a PostSubmitTask from the activity's fields.
 * A post goes out when the trimmed text is non-empty or, failing that, when mediaPath is set;
 * otherwise the click does nothing. The three branches differ only in postType and logging, and
 * each one disables the share button before the task starts.
 */
package com.dalvavel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Matcher;

import module.common.application.LinkPatterns;
import module.common.model.ApiResponse;
import module.common.config.LinkUtils;
import module.wall.PostSubmitTask;

class PostSubmitListener implements View.OnClickListener {
    final ActivityPostOnWall wall;

    PostSubmitListener(ActivityPostOnWall activity) {
        wall = activity;
    }

	@Override
	public void onClick(View v) {

		InputMethodManager imgr1 = (InputMethodManager) wall
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imgr1.hideSoftInputFromWindow(wall.statusEditText.getWindowToken(), 0);

		// The trimmed text only chooses the branch; every branch later sends the untrimmed text,
		// URL-encoded.
		wall.postText = wall.statusEditText.getText().toString().trim();
		if (wall.postText != null && wall.postText.length() > 0) {

			// The text is reduced by LinkUtils.extractLastMatch, and the result must match
			// urlPattern in full for the post to count as a link.
			wall.postText = LinkUtils.extractLastMatch(wall.postText);
			Matcher m = LinkPatterns.urlPattern.matcher(wall.postText);

			if (m.matches()) {

				// Only this branch sets postType; the other two keep whatever value the activity
				// already holds.
				wall.postType = "link";

				wall.postText = wall.statusEditText.getText().toString();
				wall.postText = LinkUtils.encodeUrlParam(wall.postText);
				StringBuilder sb = new StringBuilder();

				if (LinkUtils.selectedNetworks != null
						&& LinkUtils.selectedNetworks.size() > 0) {

					// Each network adds its code and a comma, and a null entry adds just a comma.
					// Example: codes A and B give "A,B," and then "A,B".
					for (ApiResponse type : LinkUtils.selectedNetworks) {
						if (type != null) {
							sb.append(type.code);
							sb.append(",");
						} else {
							sb.append(",");
						}
					}
				}

				// Only a result of two or more characters loses its trailing comma, so a single
				// null entry leaves tags as ",".
				if (sb.length() >= 2) {
					sb.deleteCharAt(sb.length() - 1);
				}

				wall.tags = sb.toString();

				Log.e("LOC", "" + wall.tags);


				// Once the button is disabled and greyed, further taps are ignored; the button is
				// also passed to PostSubmitTask.
				wall.shareButton.setEnabled(false);
				wall.shareButton.setTextColor(wall.getResources().getColor(
						R.color.light_black));

				wall.submitTask = new PostSubmitTask(wall, wall.userSettings.userId,
						wall.postText, wall.userSettings.userType, wall.mediaPath,
						wall.postType, wall.progressBar, wall.shareButton,
						wall.tags, wall.category, wall.postMode, wall.postId);

				wall.submitTask.execute(new String[0]);

			} else {

				// Not a link: the untrimmed text is encoded and sent with the activity's current
				// postType.
				wall.postText = wall.statusEditText.getText().toString();
				wall.postText = LinkUtils.encodeUrlParam(wall.postText);

				StringBuilder sb = new StringBuilder();

				if (LinkUtils.selectedNetworks != null
						&& LinkUtils.selectedNetworks.size() > 0) {

					for (ApiResponse type : LinkUtils.selectedNetworks) {
						if (type != null) {
							sb.append(type.code);
							sb.append(",");
						} else {
							sb.append(",");
						}
					}
				}

				if (sb.length() >= 2) {
					sb.deleteCharAt(sb.length() - 1);
				}

				wall.tags = sb.toString();

				Log.e("LOC", "" + wall.tags);

				Log.e("P", wall.postText);

				wall.shareButton.setEnabled(false);
				wall.shareButton.setTextColor(wall.getResources().getColor(
						R.color.light_black));

				wall.submitTask = new PostSubmitTask(wall, wall.userSettings.userId,
						wall.postText, wall.userSettings.userType, wall.mediaPath,
						wall.postType, wall.progressBar, wall.shareButton,
						wall.tags, wall.category, wall.postMode, wall.postId);
				wall.submitTask.execute(new String[0]);
			}
		} else if (wall.mediaPath != null && wall.mediaPath.length() > 0) {

			// The text is blank after trimming but media is attached, so the blank text is still
			// encoded and sent along with mediaPath.
			wall.postText = wall.statusEditText.getText().toString();
			wall.postText = LinkUtils.encodeUrlParam(wall.postText);

			StringBuilder sb = new StringBuilder();

			if (LinkUtils.selectedNetworks != null
					&& LinkUtils.selectedNetworks.size() > 0) {

				for (ApiResponse type : LinkUtils.selectedNetworks) {
					if (type != null) {
						sb.append(type.code);
						sb.append(",");
					} else {
						sb.append(",");
					}
				}
			}

			if (sb.length() >= 2) {
				sb.deleteCharAt(sb.length() - 1);
			}

			wall.tags = sb.toString();

			Log.e("LOC", "" + wall.tags);

			wall.shareButton.setEnabled(false);
			wall.shareButton.setTextColor(wall.getResources().getColor(
					R.color.light_black));

			wall.submitTask = new PostSubmitTask(wall, wall.userSettings.userId,
					wall.postText, wall.userSettings.userType, wall.mediaPath, wall.postType,
					wall.progressBar, wall.shareButton, wall.tags,
					wall.category, wall.postMode, wall.postId);
			wall.submitTask.execute(new String[0]);

		}

	}
}
