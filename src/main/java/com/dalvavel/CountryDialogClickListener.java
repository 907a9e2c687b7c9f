/*
 * Opens a title-less list dialog for picking a country when its view is clicked. One empty list is
 * shared by a lookup CategoryAdapter, which shows it, and a CountryLoadTask, which is given that
 * list, the adapter and a footer view. A CountryItemClickListener then applies the picked country.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import module.common.model.ApiResponse;
import module.lookup.CategoryAdapter;
import module.lookup.CountryLoadTask;

class CountryDialogClickListener implements View.OnClickListener {
		public CountryDialogClickListener(ActivityPersonalInfo activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo activity;
		@Override
		public void onClick(View v) {
			final ArrayList<ApiResponse> listOne = new ArrayList<ApiResponse>();
			final Dialog dialog = new Dialog(activity);
			// FEATURE_NO_TITLE is the static Window constant read through an instance.
			// requestWindowFeature must come before setContentView, as it does here.
			dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(0));
			dialog.setContentView(R.layout.dialog_list);
			TextView listviewHeader = (TextView) dialog
					.findViewById(R.id.textViewDialogHeader);				

			Button saveButton = (Button) dialog
					.findViewById(R.id.btn_save);
			
			// Picking is done by tapping a row, so the save button is hidden.
			saveButton.setVisibility(View.GONE);
			final ListView listView = (ListView) dialog
					.findViewById(R.id.listview);				
			listviewHeader.setText("Select country");	
			final View footerView = ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.footer_layout, null, false);					
			// The footer is not selectable, so taps on it never reach the item listener. It is
			// added before the adapter is set.
			listView.addFooterView((View) footerView, null, false);
			dialog.show();		
			final CategoryAdapter adapter = new CategoryAdapter(
					activity, listOne);									
			listView.setAdapter(adapter);				
			final CountryLoadTask categoryloadTask = new CountryLoadTask(
					activity, (View) footerView,
					adapter, listOne);
			// The load starts after the dialog is shown and the adapter is attached.
			categoryloadTask.execute(new String[0]);
			listView.setOnItemClickListener(new CountryItemClickListener(this, dialog));						
		}
	}
