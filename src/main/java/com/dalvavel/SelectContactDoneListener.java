/*
 * Returns the listed contacts to the calling screen. It walks every contact, splits jobseekers and
 * recruiters into comma-joined id strings and semicolon-joined name strings, and collects all
 * non-empty types. Ids already in LinkUtils.recentSearches or recentLinks are left out. The five
 * strings go back as extras with RESULT_OK before the activity finishes.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import module.common.config.LinkUtils;
import module.contact.Contact;

class SelectContactDoneListener implements View.OnClickListener {

    final ActivitySelectContact selectContact;

    SelectContactDoneListener(ActivitySelectContact selectContact) {
        this.selectContact = selectContact;
    }

    @Override
    public void onClick(View view) {

        // With an empty list the click does nothing: no result is set and the screen stays open.
        if (selectContact.contacts.size() > 0) {
            String conjobid = null;
            String conrecid = null;
            String conjobname = null;
            String conrecname = null;
            String contypes = null;
            // Example: Ann (jobseeker, id 7), Bo (recruiter, id 9) and Cy (jobseeker, id 8) give
            // conjobid "7,8", conjobname "Ann;Cy", conrecid "9", conrecname "Bo" and contypes
            // "jobseeker,recruiter,jobseeker".
            for (int i = 0; i < selectContact.contacts.size(); i++) {
                Contact con = selectContact.contacts.get(i);
                // Every contact with a non-empty type counts, whether or not its selected flag is
                // set; a type other than jobseeker or recruiter, matched ignoring case, only adds
                // to contypes.
                if (con.type != null && con.type.length() > 0) {
                    if (contypes != null && contypes.length() > 0) {
                        contypes += "," + con.type;
                    } else {
                        contypes = con.type;
                    }
                    if (con.type.equalsIgnoreCase("jobseeker")) {
                        if (!LinkUtils.recentSearches.contains(con.userId)) {
                            if (conjobid != null && conjobid.length() > 0) {
                                conjobid += "," + con.userId;
                                conjobname += ";" + con.name;
                            } else {
                                conjobid = con.userId;
                                conjobname = con.name;
                            }
                        }
                    } else if (con.type.equalsIgnoreCase("recruiter")) {
                        if (!LinkUtils.recentLinks.contains(con.userId)) {
                            if (conrecid != null && conrecid.length() > 0) {
                                conrecid += "," + con.userId;
                                conrecname += ";" + con.name;
                            } else {
                                conrecid = con.userId;
                                conrecname = con.name;
                            }
                        }
                    }
                }
            }
            Log.e("rectypes", String.valueOf(contypes));
            Intent returnIntent = new Intent();
            // A group with no matching contact leaves its id and name extras null.
            returnIntent.putExtra("conjobid", conjobid);
            returnIntent.putExtra("conrecid", conrecid);
            returnIntent.putExtra("conjobname", conjobname);
            returnIntent.putExtra("conrecname", conrecname);
            returnIntent.putExtra("contypes", contypes);
            selectContact.setResult(Activity.RESULT_OK, returnIntent);
            selectContact.finish();
        }
    }
}
