/*
 * Selects the about tab: all four labels turn gray except the about label, which turns red, and
 * all icons switch to their plain versions except the about hover icon. The scroll to the about
 * header is then posted as a ScrollToSecondTabRunnable, which reaches the profile through this
 * listener's field.
 */
package com.dalvavel;

import android.view.View;

/**
 * Highlights the about tab and scrolls to the about section.
 */
@SuppressWarnings("WeakerAccess")
class ScrollToSecondTabClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ScrollToSecondTabClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        profile.wallText.setTextColor(profile.getResources().getColor(R.color.strockgray));
        profile.homeText2.setTextColor(profile.getResources().getColor(
                R.color.strockgray));
        profile.aboutText.setTextColor(profile.getResources().getColor(
                R.color.RED));
        profile.photoText.setTextColor(profile.getResources().getColor(
                R.color.strockgray));
        profile.aboutImage.setImageResource(R.drawable.user_hover);
        profile.homeImage.setImageResource(R.drawable.home_light);
        profile.wallImage.setImageResource(R.drawable.left);
        profile.photoImage.setImageResource(R.drawable.photo);
        // Posting puts off the scroll until the UI work queued before it has run, so the header's
        // top is read at that later time.
        profile.scrollView.post(new ScrollToSecondTabRunnable(this));
    }
}
