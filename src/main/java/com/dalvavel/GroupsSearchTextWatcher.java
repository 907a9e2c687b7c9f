/*
 * Starts a group search as the search field changes. After each edit it reads the field itself
 * rather than the Editable it is given. If the text is non-empty, it starts SearchCategoryActivity
 * with that keyword and group set to "group". Each change that leaves text in the field starts one
 * activity, and clearing the field starts none.
 */
package com.dalvavel;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

class GroupsSearchTextWatcher implements TextWatcher {

	final GroupsActivity activity;

	GroupsSearchTextWatcher(GroupsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable text) {
		String str = activity.searchField.getText().toString();
		if (str != null && str.length() > 0) {
			Intent intent = new Intent(activity,
			SearchCategoryActivity.class);
			intent.putExtra("keyword", str);
			intent.putExtra("group", "group");
			activity.startActivity(intent);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence str, int i, int j,
	int k) {
	}

	@Override
	public void onTextChanged(CharSequence str, int i, int j,
	int k) {
	}

}
