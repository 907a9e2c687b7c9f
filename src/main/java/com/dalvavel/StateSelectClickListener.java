/*
 * Shows a title-less dialog with a transparent background, "Select state" as its header and a list
 * of states on the account info screen. The list starts empty. One ArrayList is shared by
 * StateAdapter and LoadStatesTask, and the task fills it while the footer view sits below the
 * rows. Picking a row is handled by DialogItemClickListener.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import module.common.model.ApiResponse;
import module.state.LoadStatesTask;
import module.state.StateAdapter;

class StateSelectClickListener implements View.OnClickListener {
	final ActivityAccountInfo accountInfo;

	StateSelectClickListener(ActivityAccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}
	

	@Override
	public void onClick(View v) {
		ArrayList<ApiResponse> items = new ArrayList<ApiResponse>();

		Dialog dialog = new Dialog(accountInfo);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_list);
		TextView dialogHeader = (TextView) dialog
				.findViewById(R.id.textViewDialogHeader);

		Button customSave = (Button) dialog.findViewById(R.id.btn_save);
		ListView listView = (ListView) dialog.findViewById(R.id.listview);
		dialogHeader.setText("Select state");
		// The save button is hidden, so tapping a row is the only way to choose a state.
		customSave.setVisibility(View.GONE);
		LayoutInflater inflater = (LayoutInflater) accountInfo
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// add a footer before adding the adapter.
		View footerView = inflater.inflate(
				R.layout.footer_layout, null, false);
		// The footer is added as not selectable, so taps on it never reach the item click
		// listener.
		listView.addFooterView(footerView, null, false);
		dialog.show();
		StateAdapter adapter = new StateAdapter(accountInfo, items);
		listView.setAdapter(adapter);
		// The task receives the same items list, adapter and footer that the dialog shows, so what
		// it loads lands in the visible list.
		new LoadStatesTask(accountInfo, footerView, adapter, items).c(new String[0]);

		// The dialog is passed along with this listener so that the item handler can reach the
		// open dialog.
		listView.setOnItemClickListener(new DialogItemClickListener(this,
				dialog));
	}
}
