/*
 * Dialog button handler that calls proceed on the stored SslErrorHandler, letting the WebView go
 * on loading the page despite the certificate error that raised the dialog.
 */
package com.dalvavel;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Handler for SSL handshake error actions
 * 
 */
class FuelDetailSslProceedListener implements DialogInterface.OnClickListener {

	final ActivityFuelDetail.SslWebViewClient webClient;
	private final SslErrorHandler handler;

	FuelDetailSslProceedListener(ActivityFuelDetail.SslWebViewClient webClient, SslErrorHandler handler) {
		this.webClient = webClient;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.proceed();
	}
}
