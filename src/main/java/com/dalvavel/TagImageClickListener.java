/*
 * When the bound ImageView carries a non-empty tag, passes that tag string, placeholderColor and
 * expandedImage into the chain begun at com.d.a.ab.a. It then closes the soft keyboard and swaps
 * topLayout for profileContainer.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

class TagImageClickListener implements View.OnClickListener {

	final ActivityMyProfile.ProfileLoadTask section;
	private final ImageView imageView;

	TagImageClickListener(ActivityMyProfile.ProfileLoadTask section, ImageView imageView){
		this.section = section;
		this.imageView = imageView;
	}


	@Override
	public void onClick(View arg0) {

		// A null tag, or one whose string is empty, makes the click a no-op and leaves every view
		// as it was.
		if(imageView.getTag() != null && imageView.getTag().toString().length() > 0){
			com.d.a.ab.a(section.context)
			.a(imageView.getTag().toString())
			.a(section.profile.placeholderColor)
			.a(section.profile.expandedImage, new TagImageCallback(this));

			InputMethodManager imm = (InputMethodManager) section.profile.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(section.profile.descEditText.getWindowToken(), 0);

			// Show loading indicator and hide the top layout.
			section.profile.topLayout.setVisibility(View.GONE);
			section.profile.profileContainer.setVisibility(View.VISIBLE);
		}		
	}
}
