/*
 * Finishes the ActivityUploadCoverPhoto it was built with on any click, returning to the screen
 * beneath it in the back stack.
 */
package com.dalvavel;

import android.view.View;

/**
 * {@link View.OnClickListener} that closes the ActivityUploadCoverPhoto view.
 */
class CoverPhotoCloseClickListener implements View.OnClickListener {

    final ActivityUploadCoverPhoto activity;

    CoverPhotoCloseClickListener( ActivityUploadCoverPhoto activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
