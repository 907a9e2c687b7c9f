/*
 * Opens SearchCategoryActivity in group mode by passing the extra group with the value "group".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GroupsSearchCategoryClickListener implements View.OnClickListener{

	final GroupsActivity activity;

	GroupsSearchCategoryClickListener(GroupsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
		SearchCategoryActivity.class);
		intent.putExtra("group", "group");
		activity.startActivity(intent);
	}

}
