/*
 * Opens ActivityTerms from the owning activity on click, adding the string extra "type" with the
 * value "terms". The owner is not finished.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class TermsNavigationClickListener implements View.OnClickListener {
    final ActivityInternationalPersonalInfo owner;

    TermsNavigationClickListener(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent terms = new Intent(owner,
                ActivityTerms.class);
        terms.putExtra("type", "terms");

        owner.startActivity(terms);
    }
}
