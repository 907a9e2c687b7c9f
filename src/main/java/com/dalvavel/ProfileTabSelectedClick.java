/*
 * Marks the photo tab as selected and scrolls the profile to the photo and video section. All four
 * tab labels turn gray except the photo label, which turns red. All icons switch to their plain
 * versions except the photo hover icon, and ScrollToSectionRunnable performs the scroll.
 */
package com.dalvavel;

import android.view.View;

/**
 * Highlights the photo tab and scrolls to the photo section.
 */
@SuppressWarnings("WeakerAccess")
class ProfileTabSelectedClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ProfileTabSelectedClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        profile.wallText.setTextColor(profile.getResources().getColor(
                R.color.strockgray));
        profile.homeText2.setTextColor(profile.getResources().getColor(
                R.color.strockgray));
        profile.aboutText.setTextColor(profile.getResources().getColor(
                R.color.strockgray));
        profile.photoText.setTextColor(profile.getResources().getColor(
                R.color.RED));
        profile.aboutImage.setImageResource(R.drawable.user);
        profile.homeImage.setImageResource(R.drawable.home_light);
        profile.wallImage.setImageResource(R.drawable.left);
        profile.photoImage.setImageResource(R.drawable.photo_hover);
        // The scroll is posted instead of run now, so it happens after the UI work already queued,
        // and the section's top is read at that later time.
        profile.scrollView.post(new ScrollToSectionRunnable(this));
    }
}
