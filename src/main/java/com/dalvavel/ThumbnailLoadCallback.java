package com.dalvavel;

import android.view.View;

import com.d.a.l;

/**
 * Both callbacks hide profileProgress so it ends hidden either way; b() also blanks userImage.
 */
class ThumbnailLoadCallback implements l {

    final ActivityHome.WallAdapter                  parent;
    private final ActivityHome.PostViewHolder holder;

    ThumbnailLoadCallback(ActivityHome.WallAdapter parent, ActivityHome.PostViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.profileProgress.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.userImage.setImageDrawable(null);
        holder.profileProgress.setVisibility(View.GONE);
    }
}
