/*
 * Handles Enter in the search box. On key-down it hides the keyboard, then either starts a search
 * of the current type from offset 0 or shows a "Please enter keyword" dialog when the box is
 * empty. The Enter key-down is consumed, and every other key event is left for the view.
 */
package com.dalvavel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;
import module.common.dialog.MessageDialog;

class SearchEnterKeyListener implements View.OnKeyListener {
	
	final SearchCategoryActivity activity;

	SearchEnterKeyListener(SearchCategoryActivity searchCategoryActivity) {
		activity = searchCategoryActivity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
            (keyCode == KeyEvent.KEYCODE_ENTER)) {
        	// The keyboard is hidden before the text is checked, so it closes even when the dialog
        	// follows.
        	InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    	    imm.hideSoftInputFromWindow(activity.searchEdit4.getWindowToken(), 0);
        	String text1 = activity.searchEdit4.getText().toString();
			// As with the search button, any previous searchTask is replaced without being
			// cancelled, and pendingCount is passed on unchanged.
			if(text1!=null && text1.length()>0){
				activity.searchTask = activity.new SearchTask(activity, activity.resultList, activity.searchType, 0, activity.pageSize, LinkUtils.encodeUrlParam(text1),
		        		activity.accountId4, activity.pendingCount);
				activity.searchTask.execute(new String[0]);
			}
			else {
				MessageDialog messageDialog = new MessageDialog(activity, "Search:","Please enter keyword");
				messageDialog.create();
				messageDialog.show();
			}
            // Returning true consumes the Enter key-down. The matching key-up, like every other
            // key, returns false and is left to the view.
            return true;
        }
        return false;
	}

}
