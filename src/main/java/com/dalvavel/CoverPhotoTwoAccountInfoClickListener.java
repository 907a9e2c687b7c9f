/*
 * Starts ActivityAccountInfo on top of ActivityUploadCoverPhoto2 with no extras and does not
 * finish the upload screen. Backing out of the account screen therefore returns to the upload
 * screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} in ActivityUploadCoverPhoto2 that opens the account information.
 */
class CoverPhotoTwoAccountInfoClickListener implements View.OnClickListener {

    final ActivityUploadCoverPhoto2 activity;

    CoverPhotoTwoAccountInfoClickListener( ActivityUploadCoverPhoto2 activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityAccountInfo.class);
        activity.startActivity(intent);


    }
}
