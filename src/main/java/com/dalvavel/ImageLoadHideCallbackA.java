/*
 * Updates one post row's image area: a() hides the post image progress view, and b() clears the
 * post image view with a null drawable and then hides the same progress view, both with View.GONE
 * (8).
 */
package com.dalvavel;

class ImageLoadHideCallbackA implements com.d.a.l {
    final ActivityGroupWall.WallAdapter adapter;
    private final ActivityGroupWall.PostViewHolder viewHolder;

    ImageLoadHideCallbackA(ActivityGroupWall.WallAdapter adapter, ActivityGroupWall.PostViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void a() {
        this.viewHolder.postImageProgress.setVisibility(8);
    }

    @Override
    public void b() {
        this.viewHolder.postImageView.setImageDrawable(null);
        this.viewHolder.postImageProgress.setVisibility(8);
    }
}
