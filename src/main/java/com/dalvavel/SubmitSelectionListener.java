/*
 * Saves the full member screen by running its SaveMemberTask. Before that, if
 * LinkUtils.recentProfiles is not empty, their ids are joined with commas into memberType.
 */
package com.dalvavel;

import android.view.View;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

class SubmitSelectionListener implements View.OnClickListener {
	
	final ActivityFullMember member;

	SubmitSelectionListener(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onClick(View v) {
		if(LinkUtils.recentProfiles.size()>0){
			StringBuilder builder = new StringBuilder();
			for(ApiResponse item : LinkUtils.recentProfiles){
				builder.append(item.id);
				builder.append(",");
			}
			// Each id is followed by a comma, so the last comma is removed: ids 4 and 9 give
			// "4,9". When the list is empty, memberType keeps its old value.
			builder.deleteCharAt(builder.length() - 1);
			member.memberType = builder.toString();
		}		
		member.new SaveMemberTask(member).executeTask(new String[0]);
		
	}
}
