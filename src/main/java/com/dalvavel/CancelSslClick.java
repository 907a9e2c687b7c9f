/*
 * Dialog click listener that calls cancel on the captured SslErrorHandler, whichever button index
 * is passed. ProceedSslClick is its counterpart and calls proceed on the handler instead.
 */
package com.dalvavel;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class CancelSslClick implements DialogInterface.OnClickListener {
    final ActivityCompanyDetail.DetailWebClient parent;
    private final SslErrorHandler handler;

    CancelSslClick(ActivityCompanyDetail.DetailWebClient detailWebClient, SslErrorHandler sslErrorHandler) {
        this.parent = detailWebClient;
        this.handler = sslErrorHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.handler.cancel();
    }
}
