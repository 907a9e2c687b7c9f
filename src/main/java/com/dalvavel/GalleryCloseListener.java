package com.dalvavel;

import android.view.View;

/**
 * The back image: leaves the screen as the Back key does, so a deletion made here is reported to
 * the caller.
 */
class GalleryCloseListener implements View.OnClickListener {

    final ActivityUploadGallery activity;

    GalleryCloseListener(ActivityUploadGallery activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
