/*
 * Submits the wall comment setting. When the device is online, it reads the logged-in user id from
 * UserDatabase and the checked radio button's label, starts an AccountTask with them and closes
 * the screen. When offline, it only shows a long toast.
 */
package com.dalvavel;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import module.common.config.LinkUtils;
import module.common.task.AccountTask;
import module.database.UserDatabase;

class WallCommentSubmitClickListener implements View.OnClickListener {
    
    final ActivityEmailNotificationWallComment activity;

    WallCommentSubmitClickListener(ActivityEmailNotificationWallComment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (LinkUtils.isNetworkConnected(activity)) {

            UserDatabase userdb = UserDatabase
                    .getInstance(activity);
            userdb.open();
            String loginId = userdb.getUser().userId;
            int radioId = activity.commentSettingGroup
                    .getCheckedRadioButtonId();
            RadioButton privacyButton = (RadioButton) activity
                    .findViewById(radioId);
            // The label is lowercased, except that any spelling of off becomes "Off": "Friends" is
            // sent as "friends", and "OFF" as "Off".
            String value = privacyButton.getText().toString().toLowerCase();
            if (value.equalsIgnoreCase("off"))
                value = "Off";
            new AccountTask(activity,
                    loginId, value).executeTask(new String[0]);
            // The screen finishes right after starting the task, without waiting for its result.
            activity.finish();

        } else {
            Toast.makeText(activity, "No internet connection.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
