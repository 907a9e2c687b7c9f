/*
 * Toggles the influencer category list on click, but only after categoryLoaded is true. When
 * visible, the list and divider hide, the arrow turns down and the background clears. When gone,
 * they show, the arrow turns up and the background becomes white.
 */
package com.dalvavel;

import android.view.View;

class ExpandCollapseToggleListener implements View.OnClickListener {
    final ActivityInfluencers owner;

    ExpandCollapseToggleListener(ActivityInfluencers owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.categoryLoaded) {
            if (owner.categoryListView.getVisibility() == View.VISIBLE) {
                owner.categoryListView.setVisibility(View.GONE);
                owner.dividerLayout.setVisibility(View.GONE);
                owner.spinnerArrow.setImageResource(R.drawable.down);
                owner.categoryLayout.setBackgroundResource(0);
            } else if (owner.categoryListView.getVisibility() == View.GONE) {
                owner.categoryListView.setVisibility(View.VISIBLE);
                owner.dividerLayout.setVisibility(View.VISIBLE);
                owner.spinnerArrow.setImageResource(R.drawable.up);
                owner.categoryLayout.setBackgroundResource(R.color.white);
            }
        }
    }
}
