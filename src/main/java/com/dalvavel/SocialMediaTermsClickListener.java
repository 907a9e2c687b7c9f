/*
 * Starts ActivityTerms with "terms" as the "type" extra. ActivitySocialMedia is not finished, so
 * closing the terms screen returns to it.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} in ActivitySocialMedia that opens the terms.
 */
class SocialMediaTermsClickListener implements View.OnClickListener {

    final ActivitySocialMedia activity;

    SocialMediaTermsClickListener( ActivitySocialMedia activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent next = new Intent(activity, ActivityTerms.class);
        next.putExtra("type", "terms");
        activity.startActivity(next);
    }
}
