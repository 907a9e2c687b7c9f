/*
 * Removes one pursuit row on click. The row is detached from its parent layout, and its name,
 * label and value views are dropped from the activity's pursuitEdits, compLevelTexts and
 * competeEdits collections, so those collections match the rows still on screen.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PursuitsRowRemoveListener implements View.OnClickListener
{
	private final LinearLayout row;
	private final TextView labelView;
	private final AutoCompleteTextView nameView;
	private final AutoCompleteTextView valueView;
	final ActivityAthletePursuits pursuits;
	
	PursuitsRowRemoveListener(ActivityAthletePursuits activity, LinearLayout row, AutoCompleteTextView nameView, TextView labelView, AutoCompleteTextView valueView)
	{
		this.pursuits = activity;
		this.row = row;
		this.nameView = nameView;
		this.labelView = labelView;
		this.valueView = valueView;
	}
		public void onClick(View v)
		{
			((LinearLayout)row.getParent()).removeView(row);
			pursuits.pursuitEdits.remove(nameView);
			pursuits.compLevelTexts.remove(labelView);
			pursuits.competeEdits.remove(valueView);
		}
}
