/*
 * Load callback for a row's user image. a() only hides the profile spinner, while b() also clears
 * the user image so no previous picture stays shown.
 */
package com.dalvavel;

import android.view.View;

import com.dalvavel.ActivityHome.PostViewHolder;
import com.dalvavel.ActivityHome.WallAdapter;

class FeedPreviewLoadCallback implements com.d.a.l {
	final WallAdapter owner;

	FeedPreviewLoadCallback(WallAdapter adapter, PostViewHolder holder) {
		owner = adapter;
		this.holder = holder;
	}

	public void a() {
		holder.profileProgress.setVisibility(View.GONE);
	}

	public void b() {
		holder.userImage.setImageDrawable(null);
		holder.profileProgress.setVisibility(View.GONE);
	}

	private final PostViewHolder holder;
}
