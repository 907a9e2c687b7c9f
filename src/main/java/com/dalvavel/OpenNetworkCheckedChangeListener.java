/*
 * Sends a status change whenever the ActivityOpenNetwork toggle flips, building a SwitchStatusTask
 * from the user email, the mode "change" and the toggle itself.
 */
package com.dalvavel;

import android.widget.CompoundButton;

import module.status.SwitchStatusTask;

class OpenNetworkCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   final ActivityOpenNetwork network;

   OpenNetworkCheckedChangeListener(ActivityOpenNetwork activity) {
      this.network = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // A checked state sends "0" and an unchecked one sends "1". In both cases the new task
      // replaces helper before c is called on it.
      if(isChecked) {
         ActivityOpenNetwork activity = this.network;
         activity.helper = new SwitchStatusTask(activity, activity.userEmail, "0", "change", this.network.toggle);
         this.network.helper.c(new String[0]);
      } else {
         ActivityOpenNetwork activity = this.network;
         activity.helper = new SwitchStatusTask(activity, activity.userEmail, "1", "change", this.network.toggle);
         this.network.helper.c(new String[0]);
      }
   }
}
