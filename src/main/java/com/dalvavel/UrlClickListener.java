/*
 * Passes its stored text, trimmed, to LinkUtils.handleLink with the current user id and the
 * adapter's progress bar, the same way UrlSpanClickListener does.
 */
package com.dalvavel;

import android.view.View;

import com.dalvavel.ActivityHome.WallAdapter;

import module.common.config.LinkUtils;

	class UrlClickListener implements View.OnClickListener {
		final WallAdapter owner;

		UrlClickListener(WallAdapter adapter, String text) {
			owner = adapter;
			this.text = text;
		}

		public void onClick(View v) {
			LinkUtils.handleLink(owner.activity, text.trim(), owner.activity.currentUserId, owner.progressBar, null, null, null);
		}

		private final String text;
	}
