package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import module.job.JobItem;

class JobsItemClickListener implements View.OnClickListener {
    final ActivityJobs.JobsAdapter adapter;
    private final int position;

    JobsItemClickListener(ActivityJobs.JobsAdapter a, int pos) {
        adapter = a;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the listener is built, so it must still index the same item in
        // adapter.items.
        JobItem jobItem = adapter.items.get(position);
        // Jobs whose type is "indeed", in any case, open in a chooser-picked app; others open in
        // JobWebViewActivity with url, job id and image extras.
        if (jobItem.jobType.equalsIgnoreCase("indeed")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jobItem.url));
            adapter.activity.startActivity(Intent.createChooser(intent, "Choose browser"));
        } else {
            Intent intent = new Intent(adapter.context, JobWebViewActivity.class);
            intent.putExtra("url", jobItem.url);
            intent.putExtra("jobid", jobItem.jobId);
            intent.putExtra("cimg", jobItem.logoUrl);
            adapter.context.startActivity(intent);
        }
    }
}
