/*
 * Watches the group-wall status field. onTextChanged enables the share button whenever there is
 * text; on empty text it disables the button only when no media is attached, and it hides the
 * title, icon and host views. afterTextChanged takes the last link-like match from the trimmed
 * status. If that match is a complete URL, it blanks and shows the preview views and starts a
 * fresh LinkPreviewTask that replaces any earlier one; otherwise it hides the preview views.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.regex.Matcher;

import module.common.application.LinkPatterns;
import module.common.task.BackgroundTask;
import module.common.config.LinkUtils;
import module.wall.LinkPreviewTask;

class LinkPreviewWatcher implements TextWatcher {
	final ActivityPostOnGroupWall activity;
	
    LinkPreviewWatcher(ActivityPostOnGroupWall activity) {
    	this.activity = activity;
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			activity.shareButton.setTextColor(activity.getResources().getColor(R.color.blue));
			activity.shareButton.setEnabled(true);
		} else {
			// A null or empty mediaPath means nothing is attached, so empty text leaves nothing to
			// share; when media is attached, the button keeps its current state.
			if(activity.mediaPath == null || activity.mediaPath.length() <= 0) {
				activity.shareButton.setEnabled(false);
				activity.shareButton.setTextColor(activity.getResources().getColor(R.color.light_black));
			}
			activity.webTitleView.setVisibility(View.GONE);
			activity.webIconView.setVisibility(View.GONE);
			activity.webHostView.setVisibility(View.GONE);
		}
	}
    
    @Override
    public void afterTextChanged(Editable s) {
		// The text is trimmed so that a link with spaces around it can still match the pattern in
		// full.
		activity.extraText = activity.statusEditText.getText().toString().trim();
		//evaluate the status update for typed links
		activity.extraText = LinkUtils.extractLastMatch(activity.extraText);
		Matcher matcher = LinkPatterns.urlPattern.matcher(activity.extraText);
		// matches() requires the whole extracted string to be a URL, not merely to contain one.
		if (matcher.matches()) {
			
			//set the preview views visible
			activity.webTitleView.setVisibility(View.VISIBLE);
			activity.webTitleView.setText(""); //blank out any previous title
			activity.webHostView.setVisibility(View.VISIBLE);
			activity.webHostView.setText(""); //blank out any previous host
			activity.webIconView.setVisibility(View.VISIBLE);
			// Resource id 0 clears any icon left by an earlier preview.
			activity.webIconView.setImageResource(0); //blank out any previous loaded image
			activity.descriptionView.setVisibility(View.VISIBLE);
			activity.descriptionView.setText("");
				
			//initialize our custom task only if there
			//is a pattern match
			if(activity.shareHelper != null) {						
				if(activity.shareHelper.getStatus()
						== BackgroundTask.TaskStatus.PENDING) {
					activity.shareHelper.cancel(true);
				}
				else if(activity.shareHelper.getStatus()
						== BackgroundTask.TaskStatus.RUNNING) {
					activity.shareHelper.cancel(true);
				}
				else if(activity.shareHelper.getStatus()
						== BackgroundTask.TaskStatus.FINISHED) {
					activity.shareHelper.cancel(true);
				}
			}
			activity.shareHelper = new LinkPreviewTask(activity,
					activity.extraText, activity.webIconView,
					activity.webTitleView, activity.webHostView,
					activity.descriptionView);
			activity.shareHelper.execute(new String[0]);
		}
		else {
			//collapse the views
			activity.webTitleView.setVisibility(View.GONE);
			activity.webHostView.setVisibility(View.GONE);
			activity.webIconView.setVisibility(View.GONE);
			activity.descriptionView.setVisibility(View.GONE);
		}
	}
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
