/*
 * Collects the entered profile data into comma-joined strings on the activity, opens
 * ActivityPersonalInfo2 with six extras, then starts a save task. Nothing is validated here,
 * unlike in SaveClickListener. The visibility of locationLayout picks SaveDomesticTask or
 * SaveInternationalTask.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

class NextClickListener implements View.OnClickListener {
	NextClickListener(ActivityPersonalInfo activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo activity;
	@Override
	public void onClick(View v) {
		// Joins the ids in LinkUtils.recentProfiles into pendingValue. With ids 4 and 9 the
		// builder holds "4,9," and the last comma is removed, giving "4,9". An empty list leaves
		// pendingValue unchanged.
		if (LinkUtils.recentProfiles.size() > 0) {
			final StringBuilder sbCities = new StringBuilder();
			for (ApiResponse cGroup : LinkUtils.recentProfiles) {
				sbCities.append(cGroup.id);
				sbCities.append(",");
			}
			sbCities.deleteCharAt(sbCities.length() - 1);
			activity.pendingValue = sbCities.toString();

		}
		// Fresh arrays take a snapshot of the extra job title and company views' text, one slot
		// per view, in view order.
		activity.listItemsA = new String[activity.extraJobTitleViews.size()];
		activity.listItemsB = new String[activity.extraCompanyViews.size()];
		for (int i = 0; i < activity.extraJobTitleViews.size(); i++) {

			activity.listItemsA[i] = activity.extraJobTitleViews.get(i).getText()
					.toString();
		}
		for (int i = 0; i < activity.extraCompanyViews.size(); i++) {

			activity.listItemsB[i] = activity.extraCompanyViews.get(i).getText()
					.toString();
		}
		// The main company field takes the first slot. When it is blank it still adds a comma, so
		// every entry keeps its position. With main "A" and extras "" and "B", the builder holds
		// "A,,B," and becomes "A,,B".
		final StringBuilder sbCompanies = new StringBuilder();
		if (activity.pastCompanyEdit.getText().toString().trim() != null
				&& activity.pastCompanyEdit.getText().toString().trim()
						.length() > 0) {
			sbCompanies.append(activity.pastCompanyEdit.getText().toString());
			sbCompanies.append(",");

		} else {
			sbCompanies.append(",");
		}
		for (String sGroup2 : activity.listItemsB) {
			if (sGroup2 != null && sGroup2.length() > 0) {

				sbCompanies.append(sGroup2);
				sbCompanies.append(",");

			} else {
				sbCompanies.append(",");
			}
		}
		// With a blank main field and no extras the result is a lone ",", which this check keeps.
		// Any longer result loses its final comma.
		if (sbCompanies.length() >= 2) {
			sbCompanies.deleteCharAt(sbCompanies.length() - 1);

		}
		activity.ethnicityCode = sbCompanies.toString();

		// Job titles are built the same way, with the main title field first, and stored in
		// careerCode.
		final StringBuilder sbTitles = new StringBuilder();
		if (activity.pastJobTitleEdit.getText().toString().trim() != null
				&& activity.pastJobTitleEdit.getText().toString().trim()
						.length() > 0) {
			sbTitles.append(activity.pastJobTitleEdit.getText().toString());
			sbTitles.append(",");

		} else {
			sbTitles.append(",");
		}
		for (String sGroup2 : activity.listItemsA) {
			if (sGroup2 != null && sGroup2.length() > 0) {
				sbTitles.append(sGroup2);
				sbTitles.append(",");

			} else {
				sbTitles.append(",");
			}

		}

		if (sbTitles.length() >= 2) {
			sbTitles.deleteCharAt(sbTitles.length() - 1);

		}

		activity.careerCode = sbTitles.toString();

		// A visible US zip layout picks SaveDomesticTask, otherwise
		// SaveInternationalTask runs. In both cases the next screen is started first, with the
		// same extras.
		if (activity.locationLayout.getVisibility() == View.VISIBLE) {
			final Intent intent = new Intent(activity,
					ActivityPersonalInfo2.class);
			intent.putExtra("gender", activity.genderExtra);
			intent.putExtra("ethnicity", activity.ethnicityExtra);
			intent.putExtra("bdate", activity.birthDateExtra);
			intent.putExtra("phone", activity.phoneExtra);
			intent.putExtra("career", activity.careerExtra);
			intent.putExtra("second", activity.secondExtra);
			activity.startActivity(intent);
			// activity.new creates the inner task bound to the activity. It starts after the next
			// screen has been requested, so the user moves on without waiting for it.
			activity.new SaveDomesticTask(activity).execute(new String[0]);

		} else {

			final Intent intent = new Intent(activity, ActivityPersonalInfo2.class);
			intent.putExtra("gender", activity.genderExtra);
			intent.putExtra("ethnicity", activity.ethnicityExtra);
			intent.putExtra("bdate", activity.birthDateExtra);
			intent.putExtra("phone", activity.phoneExtra);
			intent.putExtra("career", activity.careerExtra);
			intent.putExtra("second", activity.secondExtra);
			activity.startActivity(intent);

			// The international save runs only when the US zip layout is hidden.
			activity.new SaveInternationalTask(activity).execute(new String[0]);
		}
	}								
}
