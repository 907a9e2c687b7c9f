/*
 * Dialog button handler for an SSL error in the resume web view: it calls proceed on the stored
 * SslErrorHandler, so the WebView continues loading despite the reported certificate error.
 */
package com.dalvavel;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class ResumeSslProceedListener implements DialogInterface.OnClickListener {

    private final SslErrorHandler handler;
    final ActivityResume.ResumeWebViewClient sslDialog;

    ResumeSslProceedListener(ActivityResume.ResumeWebViewClient sslDialog, SslErrorHandler handler) {
        this.sslDialog = sslDialog;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        handler.proceed();
    }
}
