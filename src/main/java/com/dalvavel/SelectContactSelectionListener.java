/*
 * Returns the contacts marked selected. It sorts each into a jobseeker group or a group for every
 * other type, builds id, name and type strings, records the ids in the shared LinkUtils lists, and
 * sends the strings back with RESULT_OK before finishing. It uses the same extra keys as
 * SelectContactDoneListener but keeps the id and type strings in activity fields.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import module.common.config.LinkUtils;

class SelectContactSelectionListener implements View.OnClickListener {
    final ActivitySelectContact selectContact;

    SelectContactSelectionListener(ActivitySelectContact selectContact) {
        this.selectContact = selectContact;
    }


    @Override
    public void onClick(View view) {

        // With a null or empty list nothing happens and the screen stays open.
        if (selectContact.contacts != null && selectContact.contacts.size() > 0) {
            Log.e("IN SIDE OF DATA NULL CONDITION :", "DONE");
            // These fields serve as accumulators, so they are reset first; otherwise a second
            // click would append to the first click's values.
            selectContact.searchId = null;
            selectContact.contactName = null;
            selectContact.filterFirstName = null;
            String catjobname = null;
            String catrecname = null;
            for (int i = 0; i < selectContact.contacts.size(); i++) {

                if (selectContact.contacts.get(i).selected == 1) {
                    // Only jobseeker, matched ignoring case, goes to the first group; any other
                    // type, including null, goes to the else branch.
                    if (selectContact.contacts.get(i).type != null && selectContact.contacts.get(i).type.equalsIgnoreCase("jobseeker")) {

                        // The id is added to recentSearches as soon as it is used, so a repeated
                        // id later in the same list is skipped and stays excluded while LinkUtils
                        // keeps it; each added contact's type also goes to pendingLinks.
                        if (!LinkUtils.recentSearches.contains(selectContact.contacts.get(i).userId)) {

                            // Ids join with commas, names with semicolons, and filterFirstName
                            // collects both groups' types in the order added. Example: selected
                            // Ann (jobseeker, 7), Bo (recruiter, 9), Cy (jobseeker, 8) give
                            // searchId "7,8", catjobname "Ann;Cy", contactName "9", catrecname
                            // "Bo", filterFirstName "jobseeker,recruiter,jobseeker".
                            if (selectContact.searchId != null && selectContact.searchId.length() > 0) {
                                selectContact.searchId += "," + selectContact.contacts.get(i).userId;
                                catjobname += ";" + selectContact.contacts.get(i).name;
                                selectContact.filterFirstName += "," + selectContact.contacts.get(i).type;
                                LinkUtils.recentSearches.add(selectContact.contacts.get(i).userId);
                                LinkUtils.pendingLinks.add(selectContact.contacts.get(i).type);
                            } else {
                                selectContact.searchId = selectContact.contacts.get(i).userId;
                                catjobname = selectContact.contacts.get(i).name;
                                // filterFirstName may already hold types from the other group, so
                                // even this group's first contact appends to it when it is
                                // non-null.
                                selectContact.filterFirstName = selectContact.filterFirstName != null
                                        ? selectContact.filterFirstName + "," + selectContact.contacts.get(i).type
                                        : selectContact.contacts.get(i).type;
                                LinkUtils.recentSearches.add(selectContact.contacts.get(i).userId);
                                LinkUtils.pendingLinks.add(selectContact.contacts.get(i).type);
                            }
                        }
                        Log.e("cat_job_name", catjobname + "");
                        Log.e("cat__jobid", selectContact.searchId + "");
                    } else {

                        // Same exclusion rule as the first group, checked against and recorded in
                        // recentLinks.
                        if (!LinkUtils.recentLinks.contains(selectContact.contacts.get(i).userId)) {

                            if (selectContact.contactName != null && selectContact.contactName.length() > 0) {
                                selectContact.contactName += "," + selectContact.contacts.get(i).userId;
                                catrecname += ";" + selectContact.contacts.get(i).name;
                                selectContact.filterFirstName += "," + selectContact.contacts.get(i).type;
                                LinkUtils.recentLinks.add(selectContact.contacts.get(i).userId);
                                LinkUtils.pendingLinks.add(selectContact.contacts.get(i).type);
                            } else {
                                selectContact.contactName = selectContact.contacts.get(i).userId;
                                catrecname = selectContact.contacts.get(i).name;
                                selectContact.filterFirstName = selectContact.filterFirstName != null
                                        ? selectContact.filterFirstName + "," + selectContact.contacts.get(i).type
                                        : selectContact.contacts.get(i).type;
                                LinkUtils.recentLinks.add(selectContact.contacts.get(i).userId);
                                LinkUtils.pendingLinks.add(selectContact.contacts.get(i).type);
                            }
                        }
                        Log.e("cat_rec_name", catrecname + "");
                        Log.e("cat_recid", selectContact.contactName + "");
                    }
                }
            }

            // A group with no new id leaves its id and name extras null.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("conjobid", selectContact.searchId);
            returnIntent.putExtra("conrecid", selectContact.contactName);
            returnIntent.putExtra("conjobname", catjobname);
            returnIntent.putExtra("conrecname", catrecname);
            returnIntent.putExtra("contypes", selectContact.filterFirstName);
            selectContact.setResult(Activity.RESULT_OK, returnIntent);
            selectContact.finish();
        }
    }
}
