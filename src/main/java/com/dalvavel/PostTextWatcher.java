/*
 * Watches the post's status field to drive the link preview and the share button. afterTextChanged
 * tests the text against the URL pattern. On a match it clears and shows the preview views and
 * starts a new LinkPreviewTask, cancelling the previous one. onTextChanged enables sharing
 * whenever there is text, subject to the network rule. It disables sharing when the field is empty
 * and no media is attached.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.regex.Matcher;

import module.common.application.LinkPatterns;
import module.common.task.BackgroundTask.TaskStatus;
import module.common.config.LinkUtils;
import module.wall.LinkPreviewTask;

class PostTextWatcher implements TextWatcher {
    final ActivityPostOnWall wall;

    PostTextWatcher(ActivityPostOnWall activity) {
        wall = activity;
    }

	@Override
	public void afterTextChanged(Editable s) {

		// The text is trimmed and reduced by extractLastMatch, and the result must match
		// urlPattern in full to count as a link.
		wall.postText = wall.statusEditText.getText().toString().trim();
		wall.postText = LinkUtils.extractLastMatch(wall.postText);
		Matcher m = LinkPatterns.urlPattern.matcher(wall.postText);

		if (m.matches()) {

			wall.webTitleText.setVisibility(View.VISIBLE);
            wall.webTitleText.setText("");
			wall.webHostText.setVisibility(View.VISIBLE);
			wall.webHostText.setText("");
			wall.webIconView.setVisibility(View.VISIBLE);
            wall.webDescText.setVisibility(View.VISIBLE);
            wall.webDescText.setText("");


			// An earlier task in PENDING, RUNNING or FINISHED state is cancelled, so a stale
			// lookup does not keep writing into the shared preview views.
			if (wall.linkPreviewTask != null) {
				if (wall.linkPreviewTask.getStatus() == TaskStatus.PENDING) {
					wall.linkPreviewTask.cancel(true);
				} else if (wall.linkPreviewTask.getStatus() == TaskStatus.RUNNING) {
					wall.linkPreviewTask.cancel(true);
				} else if (wall.linkPreviewTask.getStatus() == TaskStatus.FINISHED) {
					wall.linkPreviewTask.cancel(true);
				}
			}

			// The new task gets the reduced text and the icon, title, host and description views
			// to fill.
			wall.linkPreviewTask = new LinkPreviewTask(wall, wall.postText,
					wall.webIconView, wall.webTitleText, wall.webHostText,
                    wall.webDescText);
			wall.linkPreviewTask.execute(new String[0]);

		} else {

			// Without a link, all four preview views are hidden.
			wall.webTitleText.setVisibility(View.GONE);
			wall.webHostText.setVisibility(View.GONE);
			wall.webIconView.setVisibility(View.GONE);
            wall.webDescText.setVisibility(View.GONE);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is the whole current text, so a length of 0 means the field has been emptied.
		if (s.length() > 0) {
			// When showStates is "1", sharing also needs at least one selected network.
			if (wall.showStates != null && wall.showStates.length() > 0
					&& wall.showStates.equalsIgnoreCase("1")) {
				wall.statesLayout.setVisibility(View.VISIBLE);

				if (LinkUtils.selectedNetworks.size() > 0) {
					wall.shareButton.setTextColor(wall.getResources().getColor(
							R.color.blue));
					wall.shareButton.setEnabled(true);
				} else {
					wall.shareButton.setTextColor(wall.getResources().getColor(
							R.color.light_black));
					wall.shareButton.setEnabled(false);
				}

			} else {
				wall.statesLayout.setVisibility(View.GONE);
				wall.shareButton.setTextColor(wall.getResources().getColor(
						R.color.blue));
				wall.shareButton.setEnabled(true);
			}
		} else {

			// Attached media keeps share enabled on empty text, in line with the media branch of
			// PostSubmitListener.
			if (wall.mediaPath == null || wall.mediaPath.length() <= 0) {
				wall.shareButton.setTextColor(wall.getResources().getColor(
						R.color.light_black));
				wall.shareButton.setEnabled(false);
				wall.statesLayout.setVisibility(View.GONE);
			}

			// The link preview views are hidden on empty text even when media keeps sharing
			// enabled.
			wall.webTitleText.setVisibility(View.GONE);
			wall.webIconView.setVisibility(View.GONE);
			wall.webHostText.setVisibility(View.GONE);

		}
	}
}
