/*
 * Validates and saves the profile when the save button is clicked. It hides the keyboard, sets
 * finishOnSave, then builds the sport ids, companies and job titles as NextClickListener does. The
 * difference is that a blank main company or title field adds no leading empty slot. The
 * visibility of locationLayout selects the US or international checks. The first failing check
 * shows a Toast and stops. When every check passes, a scroll to the top is posted and
 * SaveDomesticTask or SaveInternationalTask starts.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import module.common.model.ApiResponse;
import module.common.config.LinkUtils;

class SaveClickListener implements View.OnClickListener {
   SaveClickListener(ActivityPersonalInfo activity) {
       this.activity = activity;
   }

   final ActivityPersonalInfo activity;
   @Override
   public void onClick(View v) {

       final InputMethodManager imm = (InputMethodManager) activity
               .getSystemService(Context.INPUT_METHOD_SERVICE);

       // The window token of saveText identifies the window whose soft keyboard is hidden.
       imm.hideSoftInputFromWindow(
               activity.saveText.getWindowToken(), 0);

       // It is set before any check runs, so it is true whether or not a save starts.
       activity.finishOnSave = true;
       // The same id join as in NextClickListener applies: ids 4 and 9 give "4,9", and an empty
       // list leaves pendingValue unchanged.
       if (LinkUtils.recentProfiles.size() > 0) {
           final StringBuilder sbCities = new StringBuilder();
           for (ApiResponse cGroup : LinkUtils.recentProfiles) {
               sbCities.append(cGroup.id);
               sbCities.append(",");
           }
           sbCities.deleteCharAt(sbCities.length() - 1);
           activity.pendingValue = sbCities.toString();

       }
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
       // A blank main company adds nothing here. With a blank main field and extras "A" and "",
       // the builder holds "A,," and becomes "A,".
       final StringBuilder sbCompanies = new StringBuilder();
       if (activity.pastCompanyEdit.getText().toString().trim() != null
               && activity.pastCompanyEdit.getText().toString().trim()
                       .length() > 0) {
           sbCompanies.append(activity.pastCompanyEdit.getText().toString());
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
       // An empty builder, or a lone "," from one blank extra, is left as it is. Any longer result
       // loses its final comma.
       if (sbCompanies.length() >= 2) {
           sbCompanies.deleteCharAt(sbCompanies.length() - 1);

       }
       activity.ethnicityCode = sbCompanies.toString();

       // Titles follow the same rules, with the main title field first, and are stored in
       // careerCode.
       final StringBuilder sbTitles = new StringBuilder();
       if (activity.pastJobTitleEdit.getText().toString().trim() != null
               && activity.pastJobTitleEdit.getText().toString().trim()
                       .length() > 0) {
           sbTitles.append(activity.pastJobTitleEdit.getText().toString());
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

       // A visible US zip layout selects the US checks and SaveDomesticTask. Otherwise
       // the international checks and SaveInternationalTask run.
       if (activity.locationLayout.getVisibility() == View.VISIBLE) {
           // Checks run in order, and only the first failure is reported. SearchTimerTask clears
           // LinkUtils.isRegistered when it starts a college search. DismissDropDownRunnable sets
           // it again for a short query.
           if (!LinkUtils.isRegistered) {
               Toast.makeText(
                       activity,
                       "Please choose your college from the list.",
                       Toast.LENGTH_LONG).show();
           } else if (LinkUtils.recentProfiles != null && LinkUtils.recentProfiles.size() <= 0) {
               // Only a non-null, empty list fails this check. A null list skips it.
               Toast.makeText(
                       activity.getApplicationContext(),
                       "Please select at least one sport.",
                       Toast.LENGTH_LONG).show();
           } else if (activity.collegeEdit.getText().toString().trim()
                   .equalsIgnoreCase("")) {
               Toast.makeText(activity.getApplicationContext(),
                       "Please select college.", Toast.LENGTH_LONG)
                       .show();
           } else if (activity.monthText.getText().toString().trim()
                   .equalsIgnoreCase("")) {
               Toast.makeText(activity.getApplicationContext(),
                       "Please select month.", Toast.LENGTH_LONG)
                       .show();
           } else if (activity.yearText.getText().toString().trim()
                   .equalsIgnoreCase("")) {
               Toast.makeText(activity.getApplicationContext(),
                       "Please select year.", Toast.LENGTH_LONG)
                       .show();
           } else if (activity.locationEdit.getText().toString().trim()
                   .equalsIgnoreCase("")) {
               Toast.makeText(activity.getApplicationContext(),
                       "You must enter a location to continue.",
                       Toast.LENGTH_LONG).show();
           } else if (activity.locationEdit.getText().toString().trim()
                   .length() < 5) {
               // This branch is reached only with non-blank text. A trimmed zip of one to four
               // characters, such as "1234", gets this message. Five or more passes.
               Toast.makeText(activity.getApplicationContext(),
                       "Please enter a valid zip code.", Toast.LENGTH_LONG)
                       .show();
           } else {
        	   // The scroll to the top is posted and runs after this handler returns, while the
        	   // save task starts at once.
        	   activity.scrollView.post(new ScrollTopAfterSaveRunnable(this));
               activity.new SaveDomesticTask(activity).execute(new String[0]);
           }

       } else {

           // The international path repeats the college check, then checks the country, then
           // checks the fields of whichever location row is visible.
           if (!LinkUtils.isRegistered) {
               Toast.makeText(
                       activity,
                       "Please choose your college from the list.",
                       Toast.LENGTH_LONG).show();
           } else if (activity.countryText.getText().toString().trim()
                   .equalsIgnoreCase("")) {
               Toast.makeText(activity.getApplicationContext(),
                       "Please select a country.", Toast.LENGTH_LONG)
                       .show();
           } else if (activity.canadaLocationLayout.getVisibility() == View.GONE
                   && activity.cityEdit.getText().toString().trim()
                           .equalsIgnoreCase("")) {
               // City, state and zip are checked in that order, and only when the Canadian postal
               // row is gone.
               Toast.makeText(activity.getApplicationContext(),
                       "Please enter city.", Toast.LENGTH_LONG)
                       .show();
           } else if (activity.canadaLocationLayout.getVisibility() == View.GONE
                   && activity.stateEdit.getText().toString().trim()
                           .equalsIgnoreCase("")) {
               Toast.makeText(activity.getApplicationContext(),
                       "Please enter state.", Toast.LENGTH_LONG)
                       .show();
           } else if ((activity.canadaLocationLayout.getVisibility() == View.GONE)
                   && activity.zipEdit.getText()
                           .toString().trim().equalsIgnoreCase(""))
           {
               Toast.makeText(activity.getApplicationContext(),
                       "Please enter a valid zip code.", Toast.LENGTH_LONG)
                       .show();

           }
           else if (activity.canadaLocationLayout.getVisibility() == View.VISIBLE
                   && activity.canadaLocationEdit.getText().toString() != null
                   && activity.canadaLocationEdit.getText().toString().trim()
                           .length() <= 0) {
               // With the Canadian row visible, a blank postal code gets this message. A non-blank
               // one under seven trimmed characters gets the next one.
               Toast.makeText(activity.getApplicationContext(),
                       "Please enter a zip code.", Toast.LENGTH_LONG)
                       .show();

           } else if (activity.canadaLocationLayout.getVisibility() == View.VISIBLE
                   && activity.canadaLocationEdit.getText().toString().trim()
                           .length() < 7) {
               Toast.makeText(activity.getApplicationContext(),
                       "Please enter a valid zip code.", Toast.LENGTH_LONG)
                       .show();

           }
           else {
        	   // This runnable does the same smooth scroll to the top as the US path's runnable.
        	   activity.scrollView.post(new ScrollTopAfterSaveFallbackRunnable(this));
               activity.new SaveInternationalTask(activity).execute(new String[0]);
           }

       }


   }

}
