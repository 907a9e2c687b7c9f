/*
 * Opens ActivityAllComments on click, passing seven of the home screen's post fields as string
 * extras.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;

class OpenAllCommentsClick implements View.OnClickListener {
	OpenAllCommentsClick(ActivityHome parent) {
			this.owner = parent;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(owner, ActivityAllComments.class);
			intent.putExtra("groupid", owner.linkUrl);
			intent.putExtra("groupname", owner.postTitle);
			intent.putExtra("groupimage", owner.postDescription);
			intent.putExtra("postid", owner.postPicture);
			intent.putExtra("message", owner.postLink);
			intent.putExtra("level", owner.postCaption);
			intent.putExtra("points", owner.postStatus);
			// The page is handed over through a static field on LinkUtils, not an extra. It is set
			// before startActivity so it is in place when the next screen starts.
			LinkUtils.currentPage = owner.page;
			owner.startActivity(intent);
		}

		final ActivityHome owner;
	}
