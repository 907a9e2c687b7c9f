/*
 * Handles a tap in the state list dialog started from StateSelectClickListener. The tapped state's
 * name goes into the owner's accountInfo.stateEdit, and the dialog closes.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

class DialogItemClickListener implements AdapterView.OnItemClickListener {
	final StateSelectClickListener owner;
	private final Dialog dialog;

	DialogItemClickListener(StateSelectClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long
			id) {
		// The cast expects the adapter to hold ApiResponse items.
		ApiResponse state = (ApiResponse) parent.getItemAtPosition(position);
		// The name passes decodeSpecialChars first, then fromHtmlSafe, before it is shown.
		owner.accountInfo.stateEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(state.name)));
		dialog.dismiss();
	}
}
