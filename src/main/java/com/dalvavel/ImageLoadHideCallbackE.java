/*
 * Thumbnail handling for one row: a() makes the thumbnail progress view GONE (8); b() clears the
 * thumbnail image with a null drawable, then makes the progress view GONE.
 */
package com.dalvavel;

class ImageLoadHideCallbackE implements com.d.a.l {
    final ActivityGroupWall.WallAdapter adapter;
    private final ActivityGroupWall.PostViewHolder viewHolder;

    ImageLoadHideCallbackE(ActivityGroupWall.WallAdapter adapter, ActivityGroupWall.PostViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void a() {
        this.viewHolder.thumbnailProgress.setVisibility(8);
    }

    @Override
    public void b() {
        this.viewHolder.thumbnailView.setImageDrawable(null);
        this.viewHolder.thumbnailProgress.setVisibility(8);
    }
}
