/*
 * Opens a college picker dialog from the full member screen. The dialog opens with an empty list.
 * LoadCategoriesTask fills the same items list that backs the CategoryAdapter, and
 * CollegeItemClickListener4 records the chosen college and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import module.category.CategoryAdapter;
import module.category.LoadCategoriesTask;
import module.category.SchoolItem;

class CollegeDialogClickListener3 implements View.OnClickListener {
	
	final ActivityFullMember member;

	CollegeDialogClickListener3(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onClick(View v) {
		ArrayList<SchoolItem> items = new ArrayList<>();
		final Dialog dialog = new Dialog(member);
		// The title feature has to be turned off before setContentView, so this call comes first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_list);

		TextView header = (TextView) dialog
				.findViewById(R.id.textViewDialogHeader);
		ListView listView = (ListView) dialog.findViewById(R.id.listview);
		header.setText("Select college");

		Button message = (Button) dialog.findViewById(R.id.btn_save);
		// The save button of the dialog_list layout is hidden, because tapping a row makes the
		// choice.
		message.setVisibility(View.GONE);

		LayoutInflater inflater = (LayoutInflater) member
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View footerView = (View) inflater.inflate(R.layout.footer_layout, null,
				false);

		// Passing false for isSelectable stops the footer from being tapped as an item. The footer
		// is added before setAdapter, which older platform versions require.
		listView.addFooterView(footerView, null, false);
		dialog.show();

		// The adapter and the task share the items list, so rows the task adds appear in this
		// dialog.
		CategoryAdapter adapter = new CategoryAdapter(member, items);

		listView.setAdapter(adapter);

		// The footer view is handed to the task along with an empty String array as its arguments.
		new LoadCategoriesTask(member, footerView, adapter, items).executeTask(new String[0]);

		// The item listener gets this object so it can reach the member screen through
		// parent.member.
		listView.setOnItemClickListener(new CollegeItemClickListener4(this, dialog));
	}
}
