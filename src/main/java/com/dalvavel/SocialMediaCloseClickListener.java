/*
 * Finishes the ActivitySocialMedia it was built with on any click, returning to the screen beneath
 * it in the back stack.
 */
package com.dalvavel;

import android.view.View;

/**
 * {@link View.OnClickListener} that closes the ActivitySocialMedia view.
 */
class SocialMediaCloseClickListener implements View.OnClickListener {

    final ActivitySocialMedia activity;

    SocialMediaCloseClickListener( ActivitySocialMedia activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
