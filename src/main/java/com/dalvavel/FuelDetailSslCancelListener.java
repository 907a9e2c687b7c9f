/*
 * Dialog button handler for a WebView SSL error that calls cancel on the SslErrorHandler it was
 * built with, stopping that page load.
 */
package com.dalvavel;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class FuelDetailSslCancelListener implements DialogInterface.OnClickListener {

	final ActivityFuelDetail.SslWebViewClient webClient;
	private final SslErrorHandler handler;

	FuelDetailSslCancelListener(ActivityFuelDetail.SslWebViewClient webClient, SslErrorHandler handler) {
		this.webClient = webClient;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.cancel();
	}
}
