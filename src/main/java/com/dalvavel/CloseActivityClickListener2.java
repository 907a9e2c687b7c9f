/*
 * Closes the influencers screen: a click simply finishes the owning ActivityInfluencers.
 */
package com.dalvavel;

import android.view.View;

class CloseActivityClickListener2 implements View.OnClickListener {
    final ActivityInfluencers owner;

    CloseActivityClickListener2(ActivityInfluencers owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
