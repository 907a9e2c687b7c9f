package com.dalvavel;

import android.content.Intent;
import android.view.View;

class SettingsCopyrightListener implements View.OnClickListener {
    final ActivitySettings settings;

    SettingsCopyrightListener(ActivitySettings settings) {
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {
        Intent it = new Intent(settings, ActivityTerms.class);
        // Same ActivityTerms screen as terms and privacy policy; only this "type" value differs.
        it.putExtra("type", "copyright");
        settings.startActivity(it);
    }
}
