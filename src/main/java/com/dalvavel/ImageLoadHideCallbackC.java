/*
 * Works on a row's thumbnail: a() sets the thumbnail progress view to GONE (8), and b() sets a
 * null drawable on the thumbnail view before hiding the progress view the same way.
 */
package com.dalvavel;

class ImageLoadHideCallbackC implements com.d.a.l {
    final ActivityGroupWall.WallAdapter adapter;
    private final ActivityGroupWall.PostViewHolder viewHolder;

    ImageLoadHideCallbackC(ActivityGroupWall.WallAdapter adapter, ActivityGroupWall.PostViewHolder viewHolder) {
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
