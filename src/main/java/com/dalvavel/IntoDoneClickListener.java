/*
 * Handles the save button of the "What are you into" dialog. It joins the names of checked
 * positionItems into emptyText, records running code strings in selectedPositions, updates the
 * count label and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

class IntoDoneClickListener implements View.OnClickListener {
			final IntoPickerClickListener parent;
			private final Dialog dialog;

			IntoDoneClickListener(IntoPickerClickListener parent, Dialog dialog) {
				this.parent = parent;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				String catName2 = null;
				// Cleared first; if positionItems is null or empty, emptyText and whatAreText keep
				// their previous values.
				parent.activity.selectedPositions.clear();
				if(parent.activity.positionItems != null && parent.activity.positionItems.size() > 0){
					// With none checked, this stays null and the label is cleared.
					parent.activity.emptyText = null;
					// collect the ids of the checked options into a comma-separated list
					for(int i=0;i<parent.activity.positionItems.size();i++){
						// Example: checked items with names X and Y and codes p and q give
						// emptyText "X,Y" and selectedPositions ["p", "p , q"], so the label reads
						// "2 Selected".
						if(parent.activity.positionItems.get(i).selected == 1){
							if(parent.activity.emptyText != null && parent.activity.emptyText.length() > 0 ){
								parent.activity.emptyText = parent.activity.emptyText+","+parent.activity.positionItems.get(i).name;
								catName2 = catName2 + " , "+  parent.activity.positionItems.get(i).code;
								parent.activity.selectedPositions.add(catName2);
							}
							else{
								parent.activity.emptyText = parent.activity.positionItems.get(i).name;
								catName2 =  parent.activity.positionItems.get(i).code;
								parent.activity.selectedPositions.add(catName2);
							}
						}
					}
					if(catName2 != null && catName2.length() > 0){
					parent.activity.whatAreText.setText(""+parent.activity.selectedPositions.size()+" Selected");
					Log.d("id", parent.activity.emptyText);
					}
					else{
					parent.activity.whatAreText.setText("");
					}
				}
				// Runs on every path, so the dialog closes even when nothing is checked.
				dialog.dismiss();	
			}
		}
