/*
 * Implements l for one post row. a() and b() change only the views of the holder given at
 * construction, so that holder decides which row they affect.
 */
package com.dalvavel;

import android.view.View;

import com.d.a.l;

/**
 * Both callbacks end with profileProgress hidden; b() also clears userImage to no drawable.
 */
class VideoLoadCallback implements l {

    final ActivityHome.WallAdapter                  parent;
    private final ActivityHome.PostViewHolder holder;

    VideoLoadCallback(ActivityHome.WallAdapter parent, ActivityHome.PostViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.profileProgress.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        // Here the image is cleared first, and then the spinner is hidden.
        holder.userImage.setImageDrawable(null);
        holder.profileProgress.setVisibility(View.GONE);
    }
}
