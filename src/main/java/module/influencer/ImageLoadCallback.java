/*
 * Hides the row's avatar spinner when either callback method runs; b also clears the avatar image
 * first.
 */
package module.influencer;

import android.view.View;

class ImageLoadCallback implements com.d.a.l {

    private final InfluencerAdapter2.ViewHolder holder;

    ImageLoadCallback(InfluencerAdapter2.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.avatar.setImageDrawable(null);
        holder.progressBar.setVisibility(View.GONE);
    }
}
