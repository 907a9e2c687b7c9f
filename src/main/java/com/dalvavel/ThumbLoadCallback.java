/*
 * Load callback for a row's post image. a() only hides the image spinner, while b() also clears
 * the post image so nothing previous stays displayed.
 */
package com.dalvavel;

import android.view.View;

import com.dalvavel.ActivityHome.PostViewHolder;
import com.dalvavel.ActivityHome.WallAdapter;

class ThumbLoadCallback implements com.d.a.l {
	final WallAdapter owner;

	ThumbLoadCallback(WallAdapter adapter, PostViewHolder holder) {
		owner = adapter;
		this.holder = holder;
	}

	public void a() {
		holder.imageProgress.setVisibility(View.GONE);
	}

	public void b() {
		holder.postImage.setImageDrawable(null);
		holder.imageProgress.setVisibility(View.GONE);
	}

	private final PostViewHolder holder;
}
