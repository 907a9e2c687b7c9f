package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} in ActivityUploadCoverPhoto that opens the account information.
 */
class CoverPhotoAccountInfoClickListener implements View.OnClickListener {

    final ActivityUploadCoverPhoto activity;

    CoverPhotoAccountInfoClickListener( ActivityUploadCoverPhoto activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ActivityAccountInfo opens on top, and ActivityUploadCoverPhoto is not finished, so it
        // stays beneath it.
        Intent intent = new Intent(activity, ActivityAccountInfo.class);
        activity.startActivity(intent);


    }
}
