package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Apply now" (both buttons): opens the loaded job's apply link through a browser chooser. Before
 * the job has loaded, or when it has no apply link, the tap does nothing.
 */
class JobApplyClickListener implements View.OnClickListener {
    final JobWebViewActivity activity;

    JobApplyClickListener(JobWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.jobData != null && activity.jobData.jobApplyLink != null && activity.jobData.jobApplyLink.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.jobData.jobApplyLink));
            activity.startActivity(Intent.createChooser(intent, "Choose browser"));
        }
    }
}
