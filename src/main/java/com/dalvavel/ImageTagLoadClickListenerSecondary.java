/*
 * On click, sends ev's tag string, the placeholder drawable and expandedImage through the ab.a
 * chain, then hides the keyboard from descEdit and swaps topLayout for profileLayout4. It differs
 * from ImageTagLoadClickListener only in passing an ImageTagLoadCallbackSecondary.
 */
package com.dalvavel;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.d.a.ab;

class ImageTagLoadClickListenerSecondary implements View.OnClickListener {
    final ActivityOtherProfile.ProfileDetailsTask holder;
    private final ImageView ev;

    ImageTagLoadClickListenerSecondary(ActivityOtherProfile.ProfileDetailsTask holder, ImageView ev) {
        this.holder = holder;
        this.ev = ev;
    }

    @Override
    public void onClick(View v) {
        // Null or empty tags are skipped, leaving the screen unchanged.
        if (ev.getTag() != null && ev.getTag().toString().length() > 0) {
            ab.a(holder.context)
                    .a(ev.getTag().toString())
                    .a(holder.profile.placeholderDrawable)
                    .a(holder.profile.expandedImage, new ImageTagLoadCallbackSecondary(this));

            final InputMethodManager imm = (InputMethodManager) holder.profile.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(holder.profile.descEdit.getWindowToken(), 0);

            holder.profile.topLayout.setVisibility(View.GONE);
            holder.profile.profileLayout4.setVisibility(View.VISIBLE);
        }
    }
}
