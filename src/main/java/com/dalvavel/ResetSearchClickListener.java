/*
 * Applies a category chosen from the influencers category list. It collapses the list the same way
 * the expand toggle does, shows the chosen title, and restarts influencer loading from the first
 * page for that category.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.influencer.InfluencerSummary;

class ResetSearchClickListener implements View.OnClickListener {
    final ActivityInfluencers.CategoryAdapter owner;
    private final InfluencerSummary option;

    ResetSearchClickListener(ActivityInfluencers.CategoryAdapter owner, InfluencerSummary option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        owner.activity.categoryListView.setVisibility(View.GONE);
        owner.activity.dividerLayout.setVisibility(View.GONE);
        owner.activity.spinnerArrow.setImageResource(R.drawable.down);
        owner.activity.categoryLayout.setBackgroundResource(0);
        // The title goes through LinkUtils.decodeSpecialChars and fromHtmlSafe before display,
        // here and in the follow-all label.
        owner.activity.categoryText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(option.title)));
        // The id sent to the loader comes from option.name, while the displayed text comes from
        // option.title.
        owner.activity.categoryId = option.name;
        owner.activity.followAllText.setText("Tap to Follow "
                + LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(option.title)) + " influencers");
        // Offset 0 and hasMorePages 1 let the scroll listener's paging start over for the new
        // category.
        owner.activity.pageOffset = 0;
        owner.activity.hasMorePages = 1;
        // Reload the influencer list for the chosen category
        owner.activity.influencerLoader = owner.activity.new InfluencerLoadTask(
                owner.activity, owner.activity.userId, owner.activity.categoryId,
                owner.activity.pageOffset);
        owner.activity.influencerLoader.executeTask(new String[]{});
    }
}
