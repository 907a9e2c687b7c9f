/*
 * Both callback methods hide the activity's influencer progress view, so either call ends the
 * spinner in the same way.
 */
package com.dalvavel;

import android.view.View;

	class HideViewListener implements com.d.a.l {
		final ActivityHome activity;

		HideViewListener(ActivityHome activity) {
			this.activity = activity;
		}

		public void a() {
			activity.influencerProgress.setVisibility(View.GONE);
		}

		public void b() {
			activity.influencerProgress.setVisibility(View.GONE);
		}
	}
