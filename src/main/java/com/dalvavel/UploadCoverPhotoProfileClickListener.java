package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} in the photo upload screens that opens ActivityOtherProfile for a fixed profile id.
 */
class UploadCoverPhotoProfileClickListener implements View.OnClickListener {

    final ActivityBase activity;

    UploadCoverPhotoProfileClickListener( ActivityBase activity )
    {
        this.activity = activity;
    }

    /**
     * Always opens the same profile with the same usertype extra, whatever the clicked view or the
     * activity state.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityOtherProfile.class);
        intent.putExtra("id", "29205");
        intent.putExtra("usertype", "j");
        activity.startActivity(intent);
    }

}
