package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "View on website": opens the loaded job's page through a browser chooser. Before the job has
 * loaded, or when it has no page, the tap does nothing.
 */
class JobWebLinkClickListener implements View.OnClickListener {
    final JobWebViewActivity activity;

    JobWebLinkClickListener(JobWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.jobData != null && activity.jobData.jobUrl != null && activity.jobData.jobUrl.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.jobData.jobUrl));
            activity.startActivity(Intent.createChooser(intent, "Choose browser"));
        }
    }
}
