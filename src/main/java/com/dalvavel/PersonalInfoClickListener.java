/*
 * Opens the personal-info editor for the profile. onClick first fills the static
 * LinkUtils.notifications and LinkUtils.connections with copies of pastExperiences and sports. It
 * then picks the screen: userMode "1" gives the recreational screen, and otherwise editor()
 * chooses between the international and standard screens by country. Every branch puts the same 24
 * extras from activity.profileDetails and starts with request code 7. The statics are set before
 * the launch, so they hold this profile's lists when the editor opens.
 */
package com.dalvavel;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import module.common.config.LinkUtils;

/**
 * Holds the profile activity whose profileDetails and userMode decide both the screen and every
 * extra value.
 */
class PersonalInfoClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    PersonalInfoClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    /** A member outside the country edits the international screen, which takes the same extras. */
    private Class<?> editor() {
        // A null or empty country counts as domestic, as does "usa" in any case. For example,
        // "Canada" gives the international screen and "Usa" the standard one.
        String country = activity.profileDetails.country;
        return country != null && country.length() > 0 && !country.equalsIgnoreCase("USA")
                ? ActivityInternationalPersonalInfo.class : ActivityPersonalInfo.class;
    }

    @Override
    public void onClick(View v) {
        // Copies pastExperiences into LinkUtils.notifications so the next screen works on its own list. A
        // null or empty source still gives an empty list, so this method never leaves the static
        // null.
        if (activity.profileDetails.pastExperiences != null && activity.profileDetails.pastExperiences.size() > 0) {
            LinkUtils.notifications = new ArrayList<>(activity.profileDetails.pastExperiences);
        } else {
            LinkUtils.notifications = new ArrayList<>();
        }
        // Copies the sports into LinkUtils.connections, the editor's sport grid, in the same way: a
        // copy when there are any, and an empty list otherwise.
        if (activity.profileDetails.sports != null && activity.profileDetails.sports.size() > 0) {
            LinkUtils.connections = new ArrayList<>(activity.profileDetails.sports);
        } else {
            LinkUtils.connections = new ArrayList<>();
        }

        // Logs each sport id at error level. This has no effect on which screen is launched
        // or on what it receives.
        if (activity.profileDetails.sports != null && activity.profileDetails.sports.size() > 0) {
            for (int j = 0; j < activity.profileDetails.sports.size(); j++) {
                Log.e("_ID", String.valueOf(activity.profileDetails.sports.get(j).id));
            }
        }

        // Only userMode (the stored recreational flag) "1", compared without case, opens the recreational screen. Any other
        // value, null or empty opens ActivityPersonalInfo (ActivityInternationalPersonalInfo outside the USA). All three branches put the same extras
        // and use request code 7, so onActivityResult gets that code whichever screen was opened.
        if (activity.userMode != null && activity.userMode.length() > 0) {
            if (activity.userMode.equalsIgnoreCase("1")) {
                // The extras below use the same keys and values as the other two branches. A key
                // added or renamed here must be changed there as well.
                Intent i = new Intent(activity, ActivityPersonalInfo_Recreational.class);
                // Keys differ from field names: collegeid carries schoolId, job carries jobTitle
                // and second carries secondEmail. The receiving screen reads these keys, not the
                // field names.
                i.putExtra("collegeid", activity.profileDetails.schoolId);
                i.putExtra("collegename", activity.profileDetails.schoolName);
                i.putExtra("gradmonth", activity.profileDetails.graduationMonth);
                i.putExtra("gradyear", activity.profileDetails.graduationYear);
                i.putExtra("postalcode", activity.profileDetails.postalCode);
                i.putExtra("degreeid", activity.profileDetails.degreeId);
                i.putExtra("degree", activity.profileDetails.degree);
                i.putExtra("job", activity.profileDetails.jobTitle);
                i.putExtra("company", activity.profileDetails.company);
                i.putExtra("level", activity.profileDetails.level);
                i.putExtra("sport", activity.profileDetails.primarySport);
                i.putExtra("train", activity.profileDetails.train);
                if (activity.profileDetails.pastExperiences != null && activity.profileDetails.pastExperiences.size() > 0) {
                    // pastexp is the list's toString() text, not the list. A null or empty list
                    // gives an empty string, and the copied list itself sits in
                    // LinkUtils.notifications.
                    i.putExtra("pastexp", activity.profileDetails.pastExperiences.toString());
                } else {
                    i.putExtra("pastexp", "");
                }
                i.putExtra("location", activity.profileDetails.location);
                i.putExtra("gender", activity.profileDetails.gender);
                i.putExtra("ethnicity", activity.profileDetails.ethnicity);
                i.putExtra("bdate", activity.profileDetails.birthDate);
                i.putExtra("phone", activity.profileDetails.phone);
                i.putExtra("career", activity.profileDetails.career);
                i.putExtra("second", activity.profileDetails.secondEmail);
                i.putExtra("country", activity.profileDetails.country);
                i.putExtra("city", activity.profileDetails.city);
                i.putExtra("state", activity.profileDetails.state);
                i.putExtra("countryid", activity.profileDetails.countryId);
                // Request code 7 is shared by all three branches, so a result handler cannot tell
                // which screen was used from the code alone.
                activity.startActivityForResult(i, 7);
            } else {
                // editor() runs at click time, so the country held in profileDetails at that
                // moment picks the screen.
                Intent i = new Intent(activity, editor());
                i.putExtra("collegeid", activity.profileDetails.schoolId);
                i.putExtra("collegename", activity.profileDetails.schoolName);
                i.putExtra("gradmonth", activity.profileDetails.graduationMonth);
                i.putExtra("gradyear", activity.profileDetails.graduationYear);
                i.putExtra("postalcode", activity.profileDetails.postalCode);
                i.putExtra("degreeid", activity.profileDetails.degreeId);
                i.putExtra("degree", activity.profileDetails.degree);
                i.putExtra("job", activity.profileDetails.jobTitle);
                i.putExtra("company", activity.profileDetails.company);
                i.putExtra("level", activity.profileDetails.level);
                i.putExtra("sport", activity.profileDetails.primarySport);
                i.putExtra("train", activity.profileDetails.train);
                // Same pastexp rule as the recreational branch: toString() text when there are
                // entries, otherwise an empty string.
                if (activity.profileDetails.pastExperiences != null && activity.profileDetails.pastExperiences.size() > 0) {
                    i.putExtra("pastexp", activity.profileDetails.pastExperiences.toString());
                } else {
                    i.putExtra("pastexp", "");
                }
                i.putExtra("location", activity.profileDetails.location);
                i.putExtra("gender", activity.profileDetails.gender);
                i.putExtra("ethnicity", activity.profileDetails.ethnicity);
                i.putExtra("bdate", activity.profileDetails.birthDate);
                i.putExtra("phone", activity.profileDetails.phone);
                i.putExtra("career", activity.profileDetails.career);
                i.putExtra("second", activity.profileDetails.secondEmail);
                i.putExtra("country", activity.profileDetails.country);
                i.putExtra("city", activity.profileDetails.city);
                i.putExtra("state", activity.profileDetails.state);
                i.putExtra("countryid", activity.profileDetails.countryId);
                // Same request code 7 as the recreational launch.
                activity.startActivityForResult(i, 7);
            }
        } else {
            // Reached when userMode is null or empty. It opens the same screen with the same
            // extras as the non-"1" branch.
            Intent i = new Intent(activity, editor());
            // From here, the extras repeat the non-"1" branch key for key.
            i.putExtra("collegeid", activity.profileDetails.schoolId);
            i.putExtra("collegename", activity.profileDetails.schoolName);
            i.putExtra("gradmonth", activity.profileDetails.graduationMonth);
            i.putExtra("gradyear", activity.profileDetails.graduationYear);
            i.putExtra("postalcode", activity.profileDetails.postalCode);
            i.putExtra("degreeid", activity.profileDetails.degreeId);
            i.putExtra("degree", activity.profileDetails.degree);
            i.putExtra("job", activity.profileDetails.jobTitle);
            i.putExtra("company", activity.profileDetails.company);
            i.putExtra("level", activity.profileDetails.level);
            i.putExtra("sport", activity.profileDetails.primarySport);
            i.putExtra("train", activity.profileDetails.train);
            if (activity.profileDetails.pastExperiences != null && activity.profileDetails.pastExperiences.size() > 0) {
                i.putExtra("pastexp", activity.profileDetails.pastExperiences.toString());
            } else {
                i.putExtra("pastexp", "");
            }
            i.putExtra("location", activity.profileDetails.location);
            i.putExtra("gender", activity.profileDetails.gender);
            i.putExtra("ethnicity", activity.profileDetails.ethnicity);
            i.putExtra("bdate", activity.profileDetails.birthDate);
            i.putExtra("phone", activity.profileDetails.phone);
            i.putExtra("career", activity.profileDetails.career);
            i.putExtra("second", activity.profileDetails.secondEmail);
            i.putExtra("country", activity.profileDetails.country);
            i.putExtra("city", activity.profileDetails.city);
            i.putExtra("state", activity.profileDetails.state);
            i.putExtra("countryid", activity.profileDetails.countryId);
            // Launched with code 7, like the branches above.
            activity.startActivityForResult(i, 7);
        }
    }
}
