/*
 * Finishes the owning personal-info activity when the attached view is clicked, with no other
 * cleanup.
 */
package com.dalvavel;

import android.view.View;

class CloseScreenClickListener implements View.OnClickListener {
    final ActivityInternationalPersonalInfo owner;

    CloseScreenClickListener(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
