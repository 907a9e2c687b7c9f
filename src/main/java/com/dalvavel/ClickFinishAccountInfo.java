/*
 * Closes the account-info screen: a tap on the bound view calls finish on the stored activity.
 */
package com.dalvavel;

import android.view.View;

class ClickFinishAccountInfo implements View.OnClickListener {
    final ActivityAccountInfo info;

    ClickFinishAccountInfo(ActivityAccountInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        info.finish();
    }
}
