/*
 * Implements both methods of l, a() and b(), with empty bodies; the LoadMessagesTask it receives
 * is only stored.
 */
package com.dalvavel;

import com.d.a.l;

class DetailCallbackListener implements l {

	final com.dalvavel.ActivityMessageDetail.LoadMessagesTask callback;

	DetailCallbackListener(
			com.dalvavel.ActivityMessageDetail.LoadMessagesTask callback) {
		this.callback = callback;
	}

	@Override
	public void a() {
	}

	@Override
	public void b() {
	}
}
