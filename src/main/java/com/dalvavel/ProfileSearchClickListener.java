package com.dalvavel;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.d.a.ab;

/**
 * Hides the keyboard, swaps the top layout for the expanded-photo layout, then loads the large
 * profile photo into expandedImage.
 */
class ProfileSearchClickListener implements View.OnClickListener {
   final ActivityMyProfile.ProfileLoadTask holder;

   ProfileSearchClickListener(ActivityMyProfile.ProfileLoadTask task) {
      this.holder = task;
   }

   @Override
   public void onClick(View view) {
      ((InputMethodManager)this.holder.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.holder.activity.descEditText.getWindowToken(), 0);
      // 8 is View.GONE and 0 is View.VISIBLE, so only profileContainer remains shown.
      this.holder.activity.topLayout.setVisibility(8);
      this.holder.activity.profileContainer.setVisibility(0);
      ab.a(this.holder.context).a(this.holder.activity.profileDetails.largeImageUrl).a(this.holder.activity.placeholderColor).a(this.holder.activity.expandedImage, new ProfileSearchLoadCallback(this));
   }
}
