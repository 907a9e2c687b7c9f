/*
 * Dismisses the dialog and resets the shared paging state (unusedFlag to 0, hasMoreUsers to 1,
 * users emptied), so the next open starts from the first page.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class MemberListCloseListener implements View.OnClickListener {
	final MemberListDialogOpener owner;
	private final Dialog dialog;

	MemberListCloseListener(MemberListDialogOpener owner, Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		owner.section.profile.unusedFlag = 0;
		owner.section.profile.hasMoreUsers = 1;
		owner.section.profile.users.clear();
	}
}
