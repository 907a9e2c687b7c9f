package com.dalvavel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Tells the open screens about a push event: the message goes out as a local broadcast with the
 * action "com.dalvavel.DISPLAY_MESSAGE" and the text in the "message" extra.
 */
final class DisplayMessageBroadcaster {

	private DisplayMessageBroadcaster() {
	}

	static void sendDisplayMessage(Context context, String message) {
		Intent intent = new Intent("com.dalvavel.DISPLAY_MESSAGE");
		intent.putExtra("message", message);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
}
