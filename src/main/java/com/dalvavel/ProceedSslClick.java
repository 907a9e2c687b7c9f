/*
 * Dialog click listener that calls proceed on the captured SslErrorHandler, whichever button index
 * is passed. CancelSslClick is its counterpart and calls cancel on the handler.
 */
package com.dalvavel;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class ProceedSslClick implements DialogInterface.OnClickListener {
    final ActivityCompanyDetail.DetailWebClient parent;
    private final SslErrorHandler handler;

    ProceedSslClick(ActivityCompanyDetail.DetailWebClient detailWebClient, SslErrorHandler sslErrorHandler) {
        this.parent = detailWebClient;
        this.handler = sslErrorHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.handler.proceed();
    }
}
