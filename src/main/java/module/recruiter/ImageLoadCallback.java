/*
 * Implements a and b of l for one row's avatar request. Both hide that row's progress bar, so the
 * spinner RecruiterAdapter shows goes away whichever one is called.
 */
package module.recruiter;

import android.view.View;

import com.d.a.l;

class ImageLoadCallback implements l {

    final RecruiterAdapter adapter;
    private final RecruiterAdapter.ViewHolder holder;

    ImageLoadCallback(RecruiterAdapter adapter, RecruiterAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.progressBar.setVisibility(View.GONE);
    }
}
