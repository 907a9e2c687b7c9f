/*
 * Opens the terms screen with the type extra set to "terms", leaving the fitness apps screen on
 * the back stack.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class TermsClickListener3 implements View.OnClickListener {
    
    final ActivityFitnessApps activity;

    TermsClickListener3(ActivityFitnessApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ActivityTerms.class);
        i.putExtra("type", "terms");
        activity.startActivity(i);
    }
}
