/*
 * Handles the save button of the sports dialog. It joins the names of checked sportItems into
 * selectedSportsText, records running name strings in selectedSports, updates the count label and
 * closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class SportsDoneClickListener implements View.OnClickListener {
			final SportsPickerClickListener parent;
			private final Dialog dialog;

			SportsDoneClickListener(SportsPickerClickListener parent, Dialog dialog) {
				this.parent = parent;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				String catName2 = null;
				// Cleared first; with sportItems null or empty, selectedSportsText and the label
				// keep their previous values.
				parent.activity.selectedSports.clear();
				if(parent.activity.sportItems != null && parent.activity.sportItems.size() > 0){
					// With none checked, this stays null and the label is cleared.
					parent.activity.selectedSportsText = null;
					// collect the checked sports into a comma-separated list
					for(int i=0;i<parent.activity.sportItems.size();i++){
						// Example: checking Soccer and then Tennis gives selectedSportsText
						// "Soccer,Tennis" and selectedSports ["Soccer", "Soccer , Tennis"], so the
						// label reads "2 Selected".
						if(parent.activity.sportItems.get(i).checked == 1){
							if(parent.activity.selectedSportsText != null && parent.activity.selectedSportsText.length() > 0 ){
								parent.activity.selectedSportsText = parent.activity.selectedSportsText+","+parent.activity.sportItems.get(i).name;
								catName2 = catName2 + " , "+  parent.activity.sportItems.get(i).name;
								parent.activity.selectedSports.add(catName2);
							}
							else{
								parent.activity.selectedSportsText = parent.activity.sportItems.get(i).name;
								catName2 =  parent.activity.sportItems.get(i).name;
								parent.activity.selectedSports.add(catName2);
							}
						}
					}
					if(catName2 != null && catName2.length() > 0){
						parent.activity.sportText.setText(""+parent.activity.selectedSports.size()+" Selected");
					}
					else{
						parent.activity.sportText.setText("");
					}
				}
				dialog.dismiss();	
			}
		}
