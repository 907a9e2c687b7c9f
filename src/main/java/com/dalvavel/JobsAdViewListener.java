/*
 * Bound to one jobs list row through its ViewHolder; whichever of the two callbacks fires, it
 * hides that row's progress view.
 */
package com.dalvavel;

import android.view.View;

class JobsAdViewListener implements com.d.a.l {
    final ActivityJobs.JobsAdapter adapter;
    private final ActivityJobs.JobsAdapter.ViewHolder holder;

    JobsAdViewListener(ActivityJobs.JobsAdapter a, ActivityJobs.JobsAdapter.ViewHolder h) {
        adapter = a;
        holder = h;
    }

    @Override
    public void a() { holder.progress.setVisibility(View.GONE); }

    @Override
    public void b() { holder.progress.setVisibility(View.GONE); }
}
