/*
 * Opens ActivityOtherProfile on top of ActivityUploadCoverPhoto2. It passes the same hard-coded id
 * and usertype extras on every click, whatever user the upload screen shows.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} in ActivityUploadCoverPhoto2 that opens ActivityOtherProfile for a fixed profile id.
 */
class CoverPhotoTwoProfileClickListener implements View.OnClickListener {

    final ActivityUploadCoverPhoto2 activity;

    CoverPhotoTwoProfileClickListener( ActivityUploadCoverPhoto2 activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityOtherProfile.class);
        // Both extras are strings, so the receiving activity has to read them with getStringExtra.
        intent.putExtra("id", "29205");
        intent.putExtra("usertype", "j");
        activity.startActivity(intent);
    }

}
