/*
 * Shows the complete pursuit list and swaps the see-more control for see-less. The adapter wraps
 * profileData.pursuits directly and uses the same recreational test as
 * CollapsePursuitsToFourClick. The list height is recalculated after binding.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.profile2.PursuitAdapter;

/**
 * Shows all pursuits.
 */
@SuppressWarnings("WeakerAccess")
class ShowAllPursuitsClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ShowAllPursuitsClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMorePursuitsContainer.setVisibility(View.GONE);
        profile.seeLessPursuitsContainer.setVisibility(View.VISIBLE);
        // A recreational value of "0", in any case, uses the three-argument adapter, and any other
        // non-empty value adds true. A null or empty value leaves the current adapter in place,
        // but the height is still recalculated.
        if (profile.profileData.recreational != null && profile.profileData.recreational.length() > 0) {
            if (profile.profileData.recreational.equalsIgnoreCase("0")) {
                PursuitAdapter pursuitAdapter = new PursuitAdapter(profile, profile.profileData.pursuits, profile.accountId);
                profile.pursuitsList.setAdapter(pursuitAdapter);
            }
            else {
                PursuitAdapter pursuitAdapter = new PursuitAdapter(profile, profile.profileData.pursuits, profile.accountId, true);
                profile.pursuitsList.setAdapter(pursuitAdapter);
            }
        }
        LinkUtils.setListViewHeight(profile.pursuitsList);
    }
}
