/*
 * Opens a fixed web page in an app the user picks from a chooser, after moving focus off the login
 * inputs to the background image.
 */
package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class LoginWebsiteClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    LoginWebsiteClickListener(ActivityLogin a) { activity = a; }

    @Override
    public void onClick(View v) {
        activity.backgroundImage.requestFocus();
        Uri uri = Uri.parse("https://www.company.example/mobile/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(Intent.createChooser(intent, "Choose browser"));
    }
}
