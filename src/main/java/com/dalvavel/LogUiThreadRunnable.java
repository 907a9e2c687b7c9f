/*
 * Calls AppHelper.start with the enclosing UserPointsTask's activity, then writes a debug log line
 * under the tag "UI thread".
 */
package com.dalvavel;

import android.util.Log;

import com.app.helper.AppHelper;

class LogUiThreadRunnable implements Runnable {
    final ActivityBase.UserPointsTask parent;

    LogUiThreadRunnable(ActivityBase.UserPointsTask userPointsTask) {
        this.parent = userPointsTask;
    }

    @Override
    public void run() {
        AppHelper.start(this.parent.activity);
        Log.d("UI thread", "I am the UI thread");
    }
}
