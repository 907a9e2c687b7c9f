/*
 * On click, opens the post's masterWallUrl through LinkUtils.handleLink, passing the current user
 * id and the adapter's progress bar.
 */
package com.dalvavel;

import android.view.View;

import com.dalvavel.ActivityHome.WallAdapter;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

	class ExternalLinkClickListener implements View.OnClickListener {
		final WallAdapter owner;

		ExternalLinkClickListener(WallAdapter adapter, FeedItem post) {
			owner = adapter;
			this.post = post;
		}

		public void onClick(View v) {
			// A null or empty URL does nothing. The URL is trimmed only after this check, so a
			// whitespace-only value reaches handleLink as an empty string.
			if ((post.masterWallUrl != null) && (post.masterWallUrl.length() > 0)) {
				String link = post.masterWallUrl.trim();
				LinkUtils.handleLink(owner.activity, link, owner.activity.currentUserId, owner.progressBar, null, null, null);
			}
		}

		private final FeedItem post;
	}
