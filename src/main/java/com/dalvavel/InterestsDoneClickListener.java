/*
 * Handles the save button of the interests dialog. It collects the checked entries of
 * interestItems, stores their ids in carrierText and running name strings in selectedInterests,
 * updates the count label and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class InterestsDoneClickListener implements View.OnClickListener {
			final InterestsPickerClickListener parent;
			private final Dialog dialog;

			InterestsDoneClickListener(InterestsPickerClickListener parent, Dialog dialog) {
				this.parent = parent;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				String catName2 = null;
				// This list is cleared even when interestItems is null or empty; in that case
				// carrierText and the label keep their previous values.
				parent.activity.selectedInterests.clear();
				if(parent.activity.interestItems != null && parent.activity.interestItems.size() > 0){
					// With none checked, this stays null and the label is cleared.
					parent.activity.carrierText = null;
					// collect the ids of the checked interests into a comma-separated list
					for(int i=0;i<parent.activity.interestItems.size();i++){
						// Example: checked items A (id 5) and B (id 7) give carrierText "5,7" and
						// selectedInterests ["A", "A , B"], because each entry is the running name
						// string. The label then reads "2 Selected".
						if(parent.activity.interestItems.get(i).selected == 1){
							if(parent.activity.carrierText != null && parent.activity.carrierText.length() > 0 ){
								parent.activity.carrierText = parent.activity.carrierText+","+parent.activity.interestItems.get(i).categoryId;
								catName2 = catName2 + " , "+  parent.activity.interestItems.get(i).categoryName;
								parent.activity.selectedInterests.add(catName2);
							}
							else{
								parent.activity.carrierText = parent.activity.interestItems.get(i).categoryId;
								catName2 =  parent.activity.interestItems.get(i).categoryName;
								parent.activity.selectedInterests.add(catName2);
							}
						}
					}
					if(catName2 != null && catName2.length() > 0){
						parent.activity.interestText.setText(""+parent.activity.selectedInterests.size()+" Selected");
					}
					else{
						parent.activity.interestText.setText("");
					}
				}
				// Runs on every path, so the dialog closes even when nothing is checked.
				dialog.dismiss();	
			}
		}
