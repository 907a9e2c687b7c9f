/*
 * Looks up the tapped view's id in the task's ids list and launches ActivityUploadGallery with
 * request code 15. On a hit, the extras come from names, types and urls at the matched position,
 * so those lists must line up with ids. On a miss, they are "0" and empty strings.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class GalleryItemTapListener implements View.OnClickListener {

	final ActivityMyProfile.ProfileLoadTask section;

	GalleryItemTapListener(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void onClick(View v) {

		// Check if the pressed view is in the view id list.
		int index = -1;
		boolean isPresent = false;				
		int current_id = v.getId();

		for (int i=0; i< this.section.ids.size(); i++){
			if (this.section.ids.get(i) == (current_id)){
				index = i;
				isPresent = true;
				break;
			}
		}

		if (isPresent){
			// Call the upload gallery activity.
			Intent uploadGalleryItem = new Intent(this.section.profile, ActivityUploadGallery.class);
			// "index" is the view id plus one rather than the list position, so a view id of 7
			// sends 8 whichever slot matched.
			uploadGalleryItem.putExtra("index", current_id + 1);
			uploadGalleryItem.putExtra("id", this.section.names.get(index));
			uploadGalleryItem.putExtra("type", this.section.types.get(index));
			uploadGalleryItem.putExtra("photo", this.section.urls.get(index));
			this.section.profile.startActivityForResult(uploadGalleryItem, 15);
		}

		else{
			// Call the upload gallery activity.
			Intent uploadGalleryItem = new Intent(this.section.profile,ActivityUploadGallery.class);
			uploadGalleryItem.putExtra("index", current_id + 1);
			uploadGalleryItem.putExtra("id", "0");
			uploadGalleryItem.putExtra("type", "");
			uploadGalleryItem.putExtra("photo", "");
			this.section.profile.startActivityForResult(uploadGalleryItem, 15);
		}
	}
}
