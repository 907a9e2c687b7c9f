/*
 * For the row's thumbnail area: a() hides the progress view with View.GONE (8), and b()
 * additionally sets the thumbnail view's drawable to null before hiding that progress view.
 */
package com.dalvavel;

class ImageLoadHideCallbackF implements com.d.a.l {
    final ActivityGroupWall.WallAdapter adapter;
    private final ActivityGroupWall.PostViewHolder viewHolder;

    ImageLoadHideCallbackF(ActivityGroupWall.WallAdapter adapter, ActivityGroupWall.PostViewHolder viewHolder) {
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
