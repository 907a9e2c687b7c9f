package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsTermsListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsTermsListener(ActivitySettings settings) {
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {
        Intent it = new Intent(settings, ActivityTerms.class);
        it.putExtra("type", "terms");
        settings.startActivity(it);
    }
}
