/*
 * Cuts the pursuits list back to the first four entries of profileData.pursuits and swaps the
 * see-less control for see-more. The kept entries go into profile.pursuitItems, which is bound to
 * pursuitsList through a PursuitAdapter whose constructor depends on the profile's recreational
 * value. LinkUtils.setListViewHeight then recalculates the list height.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.profile2.PursuitAdapter;

/**
 * Shows only four pursuits.
 */
@SuppressWarnings("WeakerAccess")
class CollapsePursuitsToFourClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    CollapsePursuitsToFourClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMorePursuitsContainer.setVisibility(View.VISIBLE);
        profile.seeLessPursuitsContainer.setVisibility(View.GONE);
        // A list of four or fewer pursuits keeps its current adapter; only the controls change.
        if (profile.profileData.pursuits.size() > 4) {
            profile.pursuitItems.clear();
            for (int i=0;i<4;i++) {
                profile.pursuitItems.add(profile.profileData.pursuits.get(i));
                // A recreational value of "0", in any case, picks the three-argument adapter, and
                // any other non-empty value adds true as a fourth argument. A null or empty value
                // binds no new adapter, but the height is still recalculated.
                if (profile.profileData.recreational != null && profile.profileData.recreational.length() > 0) {
                    if (profile.profileData.recreational.equalsIgnoreCase("0")) {
                        PursuitAdapter pursuitAdapter = new PursuitAdapter(profile, profile.pursuitItems, profile.accountId);
                        profile.pursuitsList.setAdapter(pursuitAdapter);
                    }
                    else {
                        PursuitAdapter pursuitAdapter = new PursuitAdapter(profile, profile.pursuitItems, profile.accountId, true);
                        profile.pursuitsList.setAdapter(pursuitAdapter);
                    }
                }
                LinkUtils.setListViewHeight(profile.pursuitsList);
            }
        }
    }
}
