package com.dalvavel;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.traits.TraitLoadTask;

class TraitsSearchClickListener implements View.OnClickListener {
   final ActivityMyTraits traits;

   TraitsSearchClickListener(ActivityMyTraits activity) {
      this.traits = activity;
   }

   @Override
   public void onClick(View view) {
      // Set before the load so the item click handler keeps chooseGrid visible after a trait is
      // picked.
      this.traits.isLoaded = true;
      InputMethodManager inputManager = (InputMethodManager)this.traits.getSystemService("input_method");
      ActivityMyTraits activity = this.traits;
      // The keyboard is hidden through seeAllView's window token, and the load then runs with an
      // empty string argument.
      inputManager.hideSoftInputFromWindow(activity.seeAllView.getWindowToken(), 0);
      (new TraitLoadTask(this.traits, activity.chooseGrid, "", activity.progressBar, activity.scrollView, activity.selectGrid)).c(new String[0]);
   }
}
