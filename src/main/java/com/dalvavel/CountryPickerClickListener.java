/*
 * Shows a dialog for choosing a country. Each click builds a title-less dialog with a header, a
 * list and a hidden save button, binds a lookup CategoryAdapter to a new empty list, and starts a
 * CountryLoadTask that is given the footer view, the adapter and that list. Taps on an entry go to
 * CountryItemClickListener2, which stores the choice, rearranges the location fields and closes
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
/**Shows the country selection popup.
	 */
	class CountryPickerClickListener implements View.OnClickListener 
	{
	
	CountryPickerClickListener(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo_Recreational activity;
	
		@Override
		public void onClick(View v) 
		{
			final ArrayList<module.common.model.ApiResponse> countries= new ArrayList<module.common.model.ApiResponse>();
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// ColorDrawable(0) is fully transparent, so only the layout's own background shows.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setContentView(R.layout.dialog_list);
			TextView textViewDialogHeader = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
			Button save=(Button) dialog.findViewById(R.id.btn_save);
			save.setVisibility(View.GONE);
			ListView listViewCategories = (ListView) dialog.findViewById(R.id.listview);
			
			textViewDialogHeader.setText("Select country");
			
			LayoutInflater li = (LayoutInflater) activity.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View footerView = li.inflate(R.layout.footer_layout, null, false);
			// Added as not selectable, so taps on the footer never reach
			// CountryItemClickListener2.
			listViewCategories.addFooterView(footerView, null, false);
			
			// Shown before the adapter is bound and the task started, so the dialog opens with an
			// empty list and the footer.
			dialog.show();
			
			final module.lookup.CategoryAdapter countryAdapter = new module.lookup.CategoryAdapter(
					 activity, countries);
			
			listViewCategories.setAdapter(countryAdapter);
			new module.lookup.CountryLoadTask( activity,footerView,countryAdapter,countries).execute();
	       
			// Item click listen
		listViewCategories.setOnItemClickListener(new CountryItemClickListener2(this,dialog));
			
		}
	}
