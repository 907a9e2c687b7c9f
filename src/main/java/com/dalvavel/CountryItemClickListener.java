/*
 * Applies a country picked in the country dialog. It stores the country's id and shown name on the
 * activity, closes the dialog, then switches the location rows to one of three layouts. "USA", in
 * any case, shows the US zip layout. "Canada" shows the Canadian postal row. Any other name shows
 * the state, city and zip rows. Each branch clears the fields it resets, so text typed for an
 * earlier country is not carried over.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

class CountryItemClickListener implements AdapterView.OnItemClickListener {
	
		final CountryDialogClickListener parentListener;
		CountryItemClickListener(CountryDialogClickListener parentListener, Dialog dialog) {
			this.parentListener = parentListener;
			this.dialog = dialog;
		}

		private final Dialog dialog;

		@Override
		public void onItemClick(AdapterView<?> parent, View v,
				int position, long id) {
			final ApiResponse selectedTitle = (ApiResponse) parent
					.getItemAtPosition(position);
			parentListener.activity.countryId = selectedTitle.id;
			parentListener.activity.countryText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(selectedTitle.name)));
			
			dialog.dismiss();
			
			// The choice is made on the raw name, not on the decoded text set in countryText.
			if (selectedTitle.name.equalsIgnoreCase("USA"))
			{
				parentListener.activity.internationalLayout.setVisibility(View.GONE);
				parentListener.activity.locationLayout.setVisibility(View.VISIBLE);
				parentListener.activity.canadaLocationLayout.setVisibility(View.GONE);
				// This empties countryText right after it was set, so the country field is blank
				// while the US layout shows.
				parentListener.activity.countryText.setText("");
				parentListener.activity.stateEdit.setText("");
				parentListener.activity.cityEdit.setText("");
				parentListener.activity.zipEdit.setText("");
				parentListener.activity.zipInterText.setText("");
				parentListener.activity.zipText.setText("");
				parentListener.activity.locationEdit.setText("");
			}
			else if(selectedTitle.name.equalsIgnoreCase("Canada"))
			{
				// Canada hides state, city and zip and shows the Canadian postal row inside the
				// international layout. Because locationLayout is hidden, the save handler takes
				// its international path.
				parentListener.activity.stateEdit.setText("");
				parentListener.activity.stateLayout.setVisibility(View.GONE);

				parentListener.activity.cityEdit.setText("");
				parentListener.activity.cityLayout.setVisibility(View.GONE);

				parentListener.activity.zipEdit.setText("");
				parentListener.activity.zipLayout.setVisibility(View.GONE);
				
				parentListener.activity.canadaLocationLayout.setVisibility(View.VISIBLE);
				parentListener.activity.zipCanadaText.setText("");
				parentListener.activity.canadaLocationEdit.setText("");
				parentListener.activity.internationalLayout.setVisibility(View.VISIBLE);
				parentListener.activity.locationLayout.setVisibility(View.GONE);
				parentListener.activity.locationEdit.setText("");
			}
			else
			{
				// Any other country shows state, city and zip and hides the Canadian row. The
				// international checks then require all three fields.
				parentListener.activity.stateEdit.setText("");
				parentListener.activity.stateLayout.setVisibility(View.VISIBLE);

				parentListener.activity.cityEdit.setText("");
				parentListener.activity.cityLayout.setVisibility(View.VISIBLE);

				parentListener.activity.zipEdit.setText("");
				parentListener.activity.zipLayout.setVisibility(View.VISIBLE);
				
				parentListener.activity.canadaLocationLayout.setVisibility(View.GONE);
				parentListener.activity.internationalLayout.setVisibility(View.VISIBLE);
				parentListener.activity.locationLayout.setVisibility(View.GONE);
				parentListener.activity.locationEdit.setText("");
			}
		}
	}
