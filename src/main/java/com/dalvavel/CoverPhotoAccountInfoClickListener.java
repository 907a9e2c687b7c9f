package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} in the photo upload screens that opens the account information.
 */
class CoverPhotoAccountInfoClickListener implements View.OnClickListener {

    final ActivityBase activity;

    CoverPhotoAccountInfoClickListener( ActivityBase activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ActivityAccountInfo opens on top, and the upload screen is not finished, so it stays
        // beneath it.
        Intent intent = new Intent(activity, ActivityAccountInfo.class);
        activity.startActivity(intent);


    }
}
