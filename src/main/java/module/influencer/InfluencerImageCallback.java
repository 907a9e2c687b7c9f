/*
 * Hooks the photo loader for one influencer row. It reaches the row's views through the holder it
 * was built with.
 */
package module.influencer;

import android.view.View;

import com.d.a.l;

class InfluencerImageCallback implements l {
    final InfluencerAdapter adapter;
    private final InfluencerAdapter.InfluencerViewHolder holder;

    InfluencerImageCallback(InfluencerAdapter adapter, InfluencerAdapter.InfluencerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a() {
        // Hides the spinner and leaves the loaded photo in place.
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        // The photo is cleared before the spinner is hidden, so the row does not keep a previous
        // member's image.
        holder.photo.setImageDrawable(null);
        holder.progressBar.setVisibility(View.GONE);

    }
}
