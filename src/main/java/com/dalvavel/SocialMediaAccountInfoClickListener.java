/*
 * Starts ActivityAccountInfo on top of ActivitySocialMedia with no extras and does not finish the
 * social media screen. Backing out of the account screen therefore returns to it.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} in ActivitySocialMedia that opens the account information.
 */
class SocialMediaAccountInfoClickListener implements View.OnClickListener {

    final ActivitySocialMedia activity;

    SocialMediaAccountInfoClickListener( ActivitySocialMedia activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityAccountInfo.class);
        activity.startActivity(intent);


    }
}
