/*
 * Dismisses the users dialog and sets hasMorePursuits back to 1; postOffset is left alone and
 * reset by the opener on the next click.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class UsersDialogCloseListener implements View.OnClickListener {

	final UsersDialogOpener owner;
	private final Dialog dialog;

	UsersDialogCloseListener(UsersDialogOpener owner, Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		owner.profile.hasMorePursuits = 1;
	}
}
