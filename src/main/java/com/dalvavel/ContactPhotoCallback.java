/*
 * Holds one influencer row's ViewHolder and updates that row's avatar views: a() hides the
 * progress indicator, and b() also clears the avatar image.
 */
package com.dalvavel;

import android.view.View;
import com.d.a.l;

class ContactPhotoCallback implements l {
		final ActivityContact.InfluencerAdapter parent;
		private final ActivityContact.InfluencerAdapter.ViewHolder viewHolder;
		
		ContactPhotoCallback(ActivityContact.InfluencerAdapter parent, ActivityContact.InfluencerAdapter.ViewHolder viewHolder) {
			this.parent = parent;
			this.viewHolder = viewHolder;
		}

		// image loaded
		@Override
		public void a() {
			viewHolder.avatarProgress.setVisibility(View.GONE);
			
		}

		// image failed to load
		@Override
		public void b() {
			// Clearing the drawable leaves the avatar empty instead of showing whatever it held
			// before.
			viewHolder.avatar.setImageDrawable(null);
			viewHolder.avatarProgress.setVisibility(View.GONE);
			
		}
		
	}
