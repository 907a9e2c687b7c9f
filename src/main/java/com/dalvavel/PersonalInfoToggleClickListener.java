package com.dalvavel;

import android.view.View;

/**
 * An anonymous `View.OnClickListener` that hides the location layout and shows the
 * international layout
 * @see ActivityPersonalInfo
 */
class PersonalInfoToggleClickListener implements View.OnClickListener {

    final ActivityPersonalInfo owner;

    PersonalInfoToggleClickListener(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    /**
     * One-way switch from location input to international input. Nothing in this listener switches
     * back.
     */
    @Override
    public void onClick(View v) {
        owner.locationLayout.setVisibility(View.GONE);
        owner.internationalLayout.setVisibility(View.VISIBLE);
    }
}
