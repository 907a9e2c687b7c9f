package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} in the photo upload screens that opens the terms.
 */
class CoverPhotoTermsClickListener implements View.OnClickListener {

    final ActivityBase activity;

    CoverPhotoTermsClickListener( ActivityBase activity )
    {
        this.activity = activity;
    }

    /**
     * Passes "terms" as the "type" extra. The upload screen stays open beneath ActivityTerms.
     */
    @Override
    public void onClick(View v) {

        Intent next = new Intent(activity, ActivityTerms.class);
        next.putExtra("type", "terms");
        activity.startActivity(next);
    }
}
