package com.dalvavel;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

class SaveSelectedUsersClickListener implements View.OnClickListener {
    final ActivityPersonal activity;

    SaveSelectedUsersClickListener(ActivityPersonal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Sends the names from LinkUtils.recentProfiles, joined and URL-encoded; an empty list sends
        // "".
        if (LinkUtils.recentProfiles.size() > 0) {
            // Join the selected names into a comma separated list
            StringBuilder builder = new StringBuilder();
            for (ApiResponse r : LinkUtils.recentProfiles) {
                builder.append(r.name);
                builder.append(",");
            }
            // Drops the trailing comma, e.g. "12,34," becomes "12,34". The size check above means
            // the builder is never empty here.
            builder.deleteCharAt(builder.length() - 1);
            activity.placeholder = builder.toString();
            Log.e("data", builder.toString());
            // placeholder first holds the raw joined names, then their encoded form.
            activity.placeholder = LinkUtils.encodeUrlParam(activity.placeholder);

            activity.new SavePersonalTask(activity, activity.userId, activity.placeholder.trim()).execute();
        } else {
            activity.placeholder = "";
            activity.new SavePersonalTask(activity, activity.userId, activity.placeholder.trim()).execute();
        }

        // The keyboard is closed after either branch.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.saveText.getWindowToken(), 0);
    }
}
