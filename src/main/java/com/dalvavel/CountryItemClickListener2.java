/*
 * Applies a country pick from the country dialog. It stores the item's id in countryId, shows the
 * decoded name, closes the dialog, and then switches the location section by name. USA shows the
 * zip code layout, Canada shows the postal code layout, and every other country shows the state,
 * city and zip rows. Each branch clears the fields it hides or reveals.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

//	----------------------------------------------------------------------------
/**This inner class will select country name
	 */
	class CountryItemClickListener2 implements AdapterView.OnItemClickListener 
	{
		
	CountryItemClickListener2(CountryPickerClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	final CountryPickerClickListener owner;
	private final Dialog dialog;
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) 
		{
			module.common.model.ApiResponse item=(module.common.model.ApiResponse)parent.getItemAtPosition(position);
			owner.activity.countryId=item.id;
			owner.activity.countryText.setText(
					LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
			dialog.dismiss();
			// The name match ignores case, so "usa" or "CANADA" take the same branches. Any other
			// name falls to the last branch.
			if(item.name.equalsIgnoreCase("USA"))
			{
				owner.activity.internationalLayout.setVisibility(View.GONE);
				owner.activity.locationLayout.setVisibility(View.VISIBLE);
				owner.activity.canadaLocationLayout.setVisibility(View.GONE);
				// In the USA branch, countryText is cleared right after it was set above, so no
				// name stays on screen. countryId keeps the picked id.
				owner.activity.countryText.setText("");
				owner.activity.stateEdit.setText("");
				owner.activity.cityEdit.setText("");
				owner.activity.zipCodeEdit.setText("");
				owner.activity.zipInterText.setText("");
				owner.activity.zipText.setText("");
				owner.activity.locationEdit.setText("");
				
			}
			else if(item.name.equalsIgnoreCase("Canada"))
			{
				owner.activity.stateEdit.setText("");
				owner.activity.stateLayout.setVisibility(View.GONE);
				owner.activity.cityEdit.setText("");
				owner.activity.cityLayout.setVisibility(View.GONE);
				owner.activity.zipCodeEdit.setText("");
				owner.activity.zipLayout.setVisibility(View.GONE);
				// For Canada, internationalLayout stays visible and canadaLocationLayout is shown,
				// while the state, city and zip rows are hidden and emptied.
				owner.activity.canadaLocationLayout.setVisibility(View.VISIBLE);
				owner.activity.zipCanadaText.setText("");
				owner.activity.canadaLocationEdit.setText("");
				owner.activity.internationalLayout.setVisibility(View.VISIBLE);
				owner.activity.locationLayout.setVisibility(View.GONE);
				owner.activity.locationEdit.setText("");
			}
			else
			{
				owner.activity.stateEdit.setText("");
				owner.activity.stateLayout.setVisibility(View.VISIBLE);
				owner.activity.cityEdit.setText("");
				owner.activity.cityLayout.setVisibility(View.VISIBLE);
				owner.activity.zipCodeEdit.setText("");
				owner.activity.zipLayout.setVisibility(View.VISIBLE);
				owner.activity.canadaLocationLayout.setVisibility(View.GONE);
				owner.activity.internationalLayout.setVisibility(View.VISIBLE);
				owner.activity.locationLayout.setVisibility(View.GONE);
				owner.activity.locationEdit.setText("");
			}
			
			
		}


	}
