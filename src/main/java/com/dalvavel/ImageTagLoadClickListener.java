/*
 * On click, passes ev's tag string, profile.placeholderDrawable and profile.expandedImage through
 * the ab.a chain with an ImageTagLoadCallback. It then hides the keyboard opened from descEdit and
 * swaps topLayout for profileLayout4.
 */
package com.dalvavel;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.d.a.ab;

class ImageTagLoadClickListener implements View.OnClickListener {
    final ActivityOtherProfile.ProfileDetailsTask holder;
    private final ImageView ev;

    ImageTagLoadClickListener(ActivityOtherProfile.ProfileDetailsTask holder, ImageView ev) {
        this.holder = holder;
        this.ev = ev;
    }

    @Override
    public void onClick(View v) {
        // A null or empty tag leaves the click with no effect, so the layouts stay as they are.
        if (ev.getTag() != null && ev.getTag().toString().length() > 0) {
            ab.a(holder.context)
                    .a(ev.getTag().toString())
                    .a(holder.profile.placeholderDrawable)
                    .a(holder.profile.expandedImage, new ImageTagLoadCallback(this));

            final InputMethodManager imm = (InputMethodManager) holder.profile.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(holder.profile.descEdit.getWindowToken(), 0);

            holder.profile.topLayout.setVisibility(View.GONE);
            holder.profile.profileLayout4.setVisibility(View.VISIBLE);
        }
    }
}
