package com.dalvavel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The "Full site" link in a screen's footer: opens the site (R.string.link) in a browser that
 * the user picks.
 */
class OpenFullSiteClickListener implements View.OnClickListener {

    final Activity activity;

    OpenFullSiteClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getResources().getString(R.string.link)));
        activity.startActivity(Intent.createChooser(intent, "Choose browser"));
    }
}
