/*
 * Works on the first image of a wall post. a() only hides the loading indicator, while b() also
 * clears the image drawable before hiding the indicator.
 */
package com.dalvavel;

import android.view.View;

class WallImageCallback implements com.d.a.l {
    WallImageCallback(final ActivityGroupWall.WallAdapter adapter, final ActivityGroupWall.PostViewHolder mViewHolder) {
        this.adapter = adapter;
        this.holder = mViewHolder;
    }

    @Override
	public void a() {
        holder.firstImageLoader.setVisibility(View.GONE);
    }

    @Override
	public void b() {
        holder.firstImage.setImageDrawable(null);
        holder.firstImageLoader.setVisibility(View.GONE);
    }

    final ActivityGroupWall.WallAdapter adapter;
    private final ActivityGroupWall.PostViewHolder holder;
}
