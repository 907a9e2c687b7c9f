/*
 * Watches scroll changes on the profile and highlights the about tab when the scroll position
 * lines up with the about header. It applies the same label colors and icons as
 * ScrollToSecondTabClick, so a scroll from that click that ends at the header shows the same tab
 * state.
 */
package com.dalvavel;

import android.view.ViewTreeObserver;

/**
 * Highlights the about tab when scrolled to the about section.
 */
@SuppressWarnings("WeakerAccess")
class ScrollTabHighlightListener implements ViewTreeObserver.OnScrollChangedListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ScrollTabHighlightListener(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onScrollChanged() {
        float source = profile.scrollView.getScrollY();
        float sink = profile.aboutHeaderContainer.getTop();
        // Both values are rounded and compared for equality, so the tab changes only when the
        // offset matches the header's top exactly; for example, 840 against 840 matches. A scroll
        // that passes from 839 to 841 changes nothing, and no branch here resets the tabs after
        // scrolling away.
        if (Math.round(source) == Math.round(sink)) {
            profile.wallText.setTextColor(profile.getResources().getColor(
                    R.color.strockgray));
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
        }
    }
}
