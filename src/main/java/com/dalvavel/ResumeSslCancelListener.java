/*
 * Dialog button handler for an SSL error in the resume web view: it cancels the pending load
 * through the SslErrorHandler it was given, whichever button index is passed.
 */
package com.dalvavel;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class ResumeSslCancelListener implements DialogInterface.OnClickListener {

    private final SslErrorHandler handler;
    final ActivityResume.ResumeWebViewClient sslDialog;

    ResumeSslCancelListener(ActivityResume.ResumeWebViewClient sslDialog, SslErrorHandler handler) {
        this.sslDialog = sslDialog;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        handler.cancel();
    }
}
