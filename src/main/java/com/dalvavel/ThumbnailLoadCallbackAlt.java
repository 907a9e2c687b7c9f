package com.dalvavel;

import android.view.View;

import com.d.a.l;

/**
 * Either callback hides the profileProgress spinner; only b() additionally clears the userImage
 * drawable to null.
 */
class ThumbnailLoadCallbackAlt implements l {

    final ActivityHome.WallAdapter                  parent;
    private final ActivityHome.PostViewHolder holder;

    ThumbnailLoadCallbackAlt(ActivityHome.WallAdapter parent, ActivityHome.PostViewHolder holder) {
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
