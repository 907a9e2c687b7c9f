/*
 * Adds the tapped grid item to the member screen's selection and redraws the selection grid,
 * unless LinkUtils.recentProfiles already contains the item.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AdapterView;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;
import module.profile.SelectedAdapter;

class AddItemClickListener implements AdapterView.OnItemClickListener {
	
	final ActivityFullMember member;

	AddItemClickListener(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// The cast assumes chooseGrid's adapter holds ApiResponse items.
		ApiResponse item = (ApiResponse) member.chooseGrid.getItemAtPosition(pos);

		if (!LinkUtils.recentProfiles.contains(item)) {
			member.selectedItems.add(item);
			// Each add builds a new SelectedAdapter over the whole selectedItems list and stores
			// it in memberAdapter, so the activity keeps the current instance.
			member.memberAdapter = new SelectedAdapter(member,
					member.selectedItems, member.chooseGrid, member.selectGrid, member.scrollView);
			member.selectGrid.setAdapter(member.memberAdapter);

		}
	}
}
