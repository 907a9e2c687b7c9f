package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Matcher;

import module.common.application.LinkPatterns;
import module.common.config.LinkUtils;
import module.wall2.GroupActionTask2;

class PostClickListener implements View.OnClickListener {
	final ActivityPostOnGroupWall activity;
	
	PostClickListener(ActivityPostOnGroupWall activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//hide soft keyboard
		InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before posting, whichever branch follows.
		inputManager.hideSoftInputFromWindow(
			activity.statusEditText.getWindowToken(),
			0);
								
		//The user submits the status
		activity.extraText = activity.statusEditText.getText().toString().trim();
								
		// Text trimmed to nothing counts as empty; with no media attached as well, nothing is
		// posted.
		if(activity.extraText != null && activity.extraText.length() > 0) {
			//check this status update against web link patterns
			activity.extraText = LinkUtils.extractLastMatch(activity.extraText);
			Matcher matcher = LinkPatterns.urlPattern.matcher(activity.extraText);
			// The link test uses the last match in the trimmed text, yet what gets posted is the
			// full untrimmed field, URL-encoded.
			if(matcher.matches()) {
				//flag this sharing action as a link preview
				activity.draftText = "link";
										
				//perform a final encoding of the status
				//update to be shared
				activity.extraText = activity.statusEditText.getText().toString();
				activity.extraText = LinkUtils.encodeUrlParam(activity.extraText);
										
				//disable the share button while the operation is underway
				activity.shareButton.setEnabled(false);
				activity.shareButton.setTextColor(activity.getResources().getColor(R.color.light_black));
				// draftText is "link" only on this branch; the others pass whatever draftText
				// already holds. The share button is disabled first, so a second tap cannot post
				// again.
				activity.groupDataHolder = new GroupActionTask2(activity,
						activity.userName,
						activity.extraText,
						activity.groupId,
						activity.userId,
						activity.mediaPath,
						activity.draftText,
						activity.progressBar,
						activity.shareButton,
						activity.mode,
						activity.postId);
				activity.groupDataHolder.execute(new String[0]);
			}
			else {
				//The update was not a web link
				activity.extraText = activity.statusEditText.getText().toString();
				activity.extraText = LinkUtils.encodeUrlParam(activity.extraText);
									
				//disable the share button while
				//the operation is underway
				activity.shareButton.setEnabled(false);
				activity.shareButton.setTextColor(activity.getResources().getColor(R.color.light_black));
									
				activity.groupDataHolder = new GroupActionTask2(activity,
						activity.userName,
						activity.extraText,
						activity.groupId,
						activity.userId,
						activity.mediaPath,
						activity.draftText,
						activity.progressBar,
						activity.shareButton,
						activity.mode,
						activity.postId);
				activity.groupDataHolder.execute(new String[0]);
			}
		}
		else if(activity.mediaPath != null && activity.mediaPath.length() > 0) {
			//The update was only media content and no accompanying text
			activity.extraText = activity.statusEditText.getText().toString();
			// Here the text is blank or whitespace, but it is still encoded and sent with the
			// media path.
			activity.extraText = LinkUtils.encodeUrlParam(activity.extraText);
								
			//disable the share button while
			//the operation is underway
			activity.shareButton.setEnabled(false);
			activity.shareButton.setTextColor(activity.getResources().getColor(R.color.light_black));
								
			activity.groupDataHolder = new GroupActionTask2(activity,
					activity.userName,
					activity.extraText,
					activity.groupId,
					activity.userId,
					activity.mediaPath,
					activity.draftText,
					activity.progressBar,
					activity.shareButton,
					activity.mode,
					activity.postId);
			activity.groupDataHolder.execute(new String[0]);
		}
	}
}
