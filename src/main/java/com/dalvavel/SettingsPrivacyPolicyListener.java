package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsPrivacyPolicyListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsPrivacyPolicyListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        Intent it = new Intent(settings, ActivityTerms.class);
        // Uses the shared ActivityTerms screen; "privacy_policy" selects this content.
        it.putExtra("type", "privacy_policy");
        settings.startActivity(it);
    }
}
