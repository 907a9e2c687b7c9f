/*
 * Works on the second image of a wall post. a() only hides its loading indicator, while b() also
 * clears the second image's drawable before hiding the indicator.
 */
package com.dalvavel;

import android.view.View;

class WallImageHideCallback implements com.d.a.l {
    WallImageHideCallback(final ActivityGroupWall.WallAdapter adapter, final ActivityGroupWall.PostViewHolder mViewHolder) {
        this.adapter = adapter;
        this.holder = mViewHolder;
    }

    @Override
	public void a() {
        holder.secondImageLoader.setVisibility(View.GONE);
    }

    @Override
	public void b() {
        holder.secondImage.setImageDrawable(null);
        holder.secondImageLoader.setVisibility(View.GONE);
    }

    final ActivityGroupWall.WallAdapter adapter;
    private final ActivityGroupWall.PostViewHolder holder;
}
