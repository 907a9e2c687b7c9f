/*
 * Runs a search when the keyboard's search action fires: it hides the keyboard, resets the paging
 * state and starts either a contact or an influencer load, depending on which list is visible.
 * Other editor actions are left to default handling.
 */
package com.dalvavel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import module.common.config.LinkUtils;

class ContactEditorActionListener implements TextView.OnEditorActionListener {
	final ActivityContact contact;

	ContactEditorActionListener(ActivityContact contact) {
		this.contact = contact;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_SEARCH){
			InputMethodManager imm = (InputMethodManager)contact.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(contact.searchEdit2.getWindowToken(), 0);
			// The entered text becomes filterRegion, which is the search term passed to whichever
			// load task runs.
			contact.filterRegion = contact.searchEdit2.getText().toString();

			// Paging restarts from the first page: offset 0, hasMore 1 and loadState 0 are set
			// even when the text is empty.
			contact.offset = 0;
			contact.hasMore = 1;
			contact.loadState = 0;
			contact.searchText2 = "";
			// With empty text nothing is loaded, but the reset state and the hidden keyboard
			// remain.
			if(contact.filterRegion != null && contact.filterRegion.length()>0){

				// contact list shown: search contacts, otherwise search influencers
				if(contact.contactLayout.getVisibility() == View.VISIBLE){

					// A non-empty contactId is used in place of the signed-in userId as the owner
					// of the list to load.
					if(contact.contactId != null && contact.contactId.length()>0){
						// Only the contact paths URL-encode the search text; the influencer task
						// below receives it as typed.
						contact.contactTask = contact.new ContactLoadTask(contact,contact.contactId, contact.filterType, contact.filterValue, LinkUtils.encodeUrlParam(contact.filterRegion),contact.filterGender,contact.filterAge,contact.filterCity,contact.stickyList,contact.offset);
						contact.contactTask.execute();
					}else{
						contact.contactTask = contact.new ContactLoadTask(contact,contact.userId, contact.filterType, contact.filterValue, LinkUtils.encodeUrlParam(contact.filterRegion),contact.filterGender,contact.filterAge,contact.filterCity,contact.stickyList,contact.offset);
						contact.contactTask.execute();
					}
				} else{
					contact.influencerTask = contact.new InfluencerLoadTask(contact.userId,contact.accountKey,contact.offset,contact.followFlag,contact.filterRegion);
					contact.influencerTask.execute();	

				}

			}
			// Returning true marks the search action as handled.
			return true;
		}else{
			return false;

		}

	}
}
