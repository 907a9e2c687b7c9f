/*
 * Shows a new LogoutDialog over the ActivityMyTraits screen on each click of the bound view,
 * creating a fresh dialog every time.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

class TraitsInfoDialogClickListener implements View.OnClickListener {
   final ActivityMyTraits traits;

   TraitsInfoDialogClickListener(ActivityMyTraits activity) {
      this.traits = activity;
   }

   @Override
   public void onClick(View view) {
      (new LogoutDialog(this.traits)).show();
   }
}
