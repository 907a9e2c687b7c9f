/*
 * Callback for loading the second commenter's image: success and failure both hide
 * comment2Progress, and a failure also clears commenterImage2 so it shows nothing.
 */
package com.dalvavel;

import com.image.callback.CoverPhotoListener;

class SecondImageHideCallback implements CoverPhotoListener {
    final ActivityHome.WallAdapter holder;
    private final ActivityHome.PostViewHolder viewHolder;
 
    SecondImageHideCallback(ActivityHome.WallAdapter adapter, ActivityHome.PostViewHolder viewHolder) {
        this.holder = adapter;
        this.viewHolder = viewHolder;
    }
 
    @Override
    public void onSuccess() {
        this.viewHolder.comment2Progress.setVisibility(8);
    }
 
    @Override
    public void onError() {
        this.viewHolder.commenterImage2.setImageDrawable(null);
        this.viewHolder.comment2Progress.setVisibility(8);
    }
}
