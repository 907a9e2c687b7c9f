package module.ai;

import android.view.ViewTreeObserver;

// Records the measured image width once, so item heights can be scaled to it.
class ResizeOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CompanyAdapter adapter;
    private final CompanyAdapter.CompanyHolder holder;

    ResizeOnPreDrawListener(CompanyAdapter adapter, CompanyAdapter.CompanyHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // Removed before reading so it fires only once per view. Returning true lets this frame
        // draw.
        holder.photoView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Shared by all rows, so the last measured view's width wins.
        adapter.targetWidth = holder.photoView.getMeasuredWidth();
        return true;
    }
}
