/*
 * Collects the edit profile fields and the draft values left by the dialog and focus listeners. It
 * then starts a SaveProfileTask with them in its fixed argument order.
 */
package com.dalvavel;

import android.view.View;

class SaveProfileClickListener implements View.OnClickListener {
    
    final ActivityEditProfile activity;

    SaveProfileClickListener(ActivityEditProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        
        // Only the website, bio and past employer go through encodeUrlParam; the other text fields
        // are passed as typed.
        String website = module.common.config.LinkUtils.encodeUrlParam(activity.websiteField.getText()
                .toString());
        String bio = module.common.config.LinkUtils.encodeUrlParam(activity.bioField.getText().toString());
        String pastEmployer = module.common.config.LinkUtils
                .encodeUrlParam(activity.pastEmployerField.getText().toString());
        // The school text goes in draftSchool from NameFocusListener, draftCity comes from the
        // interests dialog, cityName comes from the school dialog, and the sports text is read
        // straight from sportsView. Three of the arguments are fixed empty strings.
        new module.profile3.SaveProfileTask(activity, activity.userCredentials.userId, activity.nameField
                .getText().toString(), activity.cityName,
                activity.companyField.getText().toString(), activity.jobField
                        .getText().toString(), pastEmployer, "", "", bio, "", activity.draftSchool, activity.personalField
                        .getText().toString(), activity.draftCity,
                activity.sportsView.getText().toString(), activity.activityField
                        .getText().toString(), website, activity.photoPath).executeTask(new String[0]);

    }
}
