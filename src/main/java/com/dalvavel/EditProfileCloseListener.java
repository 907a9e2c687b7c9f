/*
 * Finishes the edit profile screen on click. Edited field values are not sent anywhere, since no
 * save task is started here.
 */
package com.dalvavel;

import android.view.View;

class EditProfileCloseListener implements View.OnClickListener {
    
    final ActivityEditProfile activity;

    EditProfileCloseListener(ActivityEditProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
