/*
 * Closes the search screen by finishing SearchCategoryActivity when clicked.
 */
package com.dalvavel;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {
	final SearchCategoryActivity activity;
	SearchCloseClickListener(SearchCategoryActivity searchCategoryActivity) {
		activity = searchCategoryActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
