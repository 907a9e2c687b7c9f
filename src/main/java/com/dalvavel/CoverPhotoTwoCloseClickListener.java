/*
 * Finishes the ActivityUploadCoverPhoto2 it was built with on any click. No result is set here, so
 * the caller sees whatever result the activity already holds.
 */
package com.dalvavel;

import android.view.View;

/**
 * {@link View.OnClickListener} that closes the ActivityUploadCoverPhoto2 view.
 */
class CoverPhotoTwoCloseClickListener implements View.OnClickListener {

    final ActivityUploadCoverPhoto2 activity;

    CoverPhotoTwoCloseClickListener( ActivityUploadCoverPhoto2 activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
