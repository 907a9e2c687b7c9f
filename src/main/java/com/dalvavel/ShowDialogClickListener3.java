/*
 * Shows a SelectionDialog for the current post and its image only when currentPostId is non-null
 * and non-empty; otherwise the click does nothing.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.SelectionDialog;

class ShowDialogClickListener3 implements View.OnClickListener {
	final ActivityHome activity;

	ShowDialogClickListener3(ActivityHome activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if ((activity.currentPostId != null) && (activity.currentPostId.length() > 0)) {
			SelectionDialog dialog = new SelectionDialog(activity, activity.currentPostId, activity.currentPostImage);
			dialog.show();
		}
	}
}
