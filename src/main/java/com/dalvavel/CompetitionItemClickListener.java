/*
 * Handles a tap on a row of the competition-level dialog. It stores the level as the row's
 * position in text, starting from 1, shows the row's label after LinkUtils decoding in the level
 * field, and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

class CompetitionItemClickListener implements AdapterView.OnItemClickListener {
	final CompetitionLevelClickListener owner;
	private final Dialog dialog;
	
	CompetitionItemClickListener(CompetitionLevelClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	 
	/**
	 * For example, position 0 stores level "1" and position 2 stores "3".
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//assemble the proper return value first
		owner.activity.level = (""+(position+1));
		
		//then the nice display value
		String rawLevel = owner.activity.levels.get(position);
		owner.activity.competeLevelText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(
				rawLevel)));
		dialog.dismiss();
	}
}
