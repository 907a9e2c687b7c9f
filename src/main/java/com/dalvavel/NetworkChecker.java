package com.dalvavel;

import android.content.Context;

import module.common.config.LinkUtils;

/**
 * Tells whether the device has a working network connection before the home screen registers
 * for push messages.
 */
class NetworkChecker {
	private final Context context;

	NetworkChecker(Context context) {
		this.context = context;
	}

	boolean isConnected() {
		return LinkUtils.isNetworkConnected(context);
	}
}
