/*
 * Finishes the ActivityTerms it was built with on any click, returning to whichever screen opened
 * it.
 */
package com.dalvavel;

import android.view.View;

/**
 * {@link View.OnClickListener} listener for closing terms activity.
 */
class TermsCloseClickListener implements View.OnClickListener {

    final ActivityTerms activity;

    TermsCloseClickListener( ActivityTerms activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.finish();
    }

}
