/*
 * Shows a form with one input field and a send button. The input is capped at 12 characters
 * through a chain of input filters, and an error layout is tied to connectivity-change broadcasts.
 * The receiver is registered in onCreate and unregistered in onDestroy, so each creation must be
 * matched by one destruction. The send button's click is handed to ForgotEmailClickListener.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import com.module.widget.ErrorClearingTextWatcher;

import module.common.application.BroadReceiver;

public class ActivityForgotEmail extends Activity {

    private GoogleAnalytics analytics;
    private Tracker tracker;
    EditText emailField;
    Button sendButton;
    TextView fullText;
    String linkUrl;
    InputFilter emailFilter;
    ProgressBar progressBar;
    LinearLayout errorLayout;
    BroadcastReceiver connectionReceiver = null;
    IntentFilter connectionFilter;
    String analyticsCode;
    private EasyTracker easyTracker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_forgot_email);
        // Built before the field exists and applied last in the filter chain below.
        emailFilter = new NoControlCharFilter(ActivityForgotEmail.this);
        analyticsCode = getResources().getString(R.string.Analyticalcode);
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker(analyticsCode);
        tracker.set(Fields.SCREEN_NAME, "FORGOTEMAIL Screen");
        easyTracker = EasyTracker.getInstance(this);
        errorLayout = (LinearLayout) findViewById(R.id.ll_error);
        // Hidden at start. BroadReceiver is given this layout so connectivity broadcasts can reach
        // it.
        errorLayout.setVisibility(View.GONE);
        connectionReceiver = new BroadReceiver(errorLayout);
        connectionFilter = new IntentFilter();
        connectionFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered here and unregistered in onDestroy. Keeping the two paired stops the receiver
        // from outliving the activity. Unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(connectionReceiver, connectionFilter);

        linkUrl = getResources().getString(R.string.link);
        emailField = (EditText)findViewById(R.id.editText_forgot_email);
        emailField.addTextChangedListener(new ErrorClearingTextWatcher(emailField));
        sendButton = (Button) findViewById(R.id.button_send);
        fullText = (TextView) findViewById(R.id.textView_full);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        PhoneNumberDashFilter phoneFilter = new PhoneNumberDashFilter(ActivityForgotEmail.this);
        // Filters run in array order, and each one's output feeds the next: the phone filter
        // first, then the 12-character cap, then emailFilter. The cap therefore counts characters
        // after the phone filter has changed them.
        emailField.setFilters(new InputFilter[] { phoneFilter,
                         new InputFilter.LengthFilter(12),
                         emailFilter });
        sendButton.setOnClickListener(new ForgotEmailClickListener(this));
    }

    @Override 
    protected void onDestroy() {
        unregisterReceiver(connectionReceiver);
        super.onDestroy();
    }
}
