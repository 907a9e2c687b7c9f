/*
 * Implements LinkCallback with logging alone. A plain text click logs a fixed message, a link
 * click logs the link, and neither one navigates.
 */
package com.dalvavel;

import android.util.Log;

import com.dalvavel.ActivityHome.WallAdapter;

	class UrlSpanLogListener implements module.common.application.LinkCallback {
		final WallAdapter owner;

		UrlSpanLogListener(WallAdapter adapter) {
			owner = adapter;
		}

		public void onUnmatchedClick() {
			Log.i("SensibleUrlSpan", "Text clicked");
		}

		public void onUrlClick(String link) {
			Log.i("SensibleUrlSpan", "Link is :" + link);
		}
	}
