/*
 * Shows a dialog for choosing a college. Each click builds a title-less dialog with a header, a
 * list and a hidden save button, binds a CategoryAdapter to a new empty list, and starts a
 * LoadCategoriesTask that is given the footer view, that adapter and the same list. Taps on an
 * entry go to CollegeItemClickListener3, which writes the choice back to the activity and closes
 * the dialog.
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

//	---------------------------------------------------------------------------
/**Inner class to show popup on click on college option.
	 */
	class CollegePickerClickListener implements View.OnClickListener 
	{
		
	CollegePickerClickListener(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo_Recreational activity;

		@Override
		public void onClick(View v) 
		{
			final ArrayList<module.category.SchoolItem> colleges = new ArrayList<module.category.SchoolItem>();
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// ColorDrawable(0) is fully transparent, so only the layout's own background shows.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setContentView(R.layout.dialog_list);
			TextView textViewDialogHeader = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
			ListView listViewCategories = (ListView) dialog.findViewById(R.id.listview);
			textViewDialogHeader.setText("Select college");
			LayoutInflater li = (LayoutInflater) activity.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View footerView = li.inflate(R.layout.footer_layout, null, false);
			// The footer is added as not selectable, so taps on it never reach
			// CollegeItemClickListener3.
			listViewCategories.addFooterView(footerView, null, false);
			Button save=(Button) dialog.findViewById(R.id.btn_save);
			save.setVisibility(View.GONE);
			// The dialog is shown before the adapter and task exist, so it opens with an empty
			// list and the footer.
			dialog.show();
			final module.category.CategoryAdapter schoolAdapter = new module.category.CategoryAdapter(
					 activity, colleges);
			listViewCategories.setAdapter(schoolAdapter);
			new module.category.LoadCategoriesTask( activity,footerView,schoolAdapter,colleges).execute();
	       
			// Item click listen
		listViewCategories.setOnItemClickListener(new CollegeItemClickListener3(this,dialog));
			
		}
	}
