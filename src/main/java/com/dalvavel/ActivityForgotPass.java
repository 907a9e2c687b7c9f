/*
 * Shows the password-reset form: an email field inside a TextInputLayout, a reset button, a close
 * icon, and a link that opens ActivityForgotEmail. A connectivity receiver bound to the error
 * layout is registered in onCreate and released in onDestroy. isValidEmail provides an address
 * check. The reset and close actions go to separate listener objects that receive this activity.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.regex.Pattern;

import com.module.widget.ErrorClearingTextWatcher;

import module.common.application.BroadReceiver;

public class ActivityForgotPass extends ActionBarActivity{

    EditText emailField;
    Button resetButton;
    ImageView closeButton;
    String linkUrl;
    ProgressBar progressBar;
    LinearLayout errorLayout;
    BroadcastReceiver connectionReceiver = null;
    IntentFilter connectionFilter;
    TextView titleText;
    String analyticsCode;
    private GoogleAnalytics analytics;
    private Tracker tracker;
    private EasyTracker easyTracker = null;
    TextInputLayout emailLayout;

    public boolean isValidEmail(String target) {
        return Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE)
                .matcher(target).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_forgot_new);
        analyticsCode = getResources().getString(R.string.Analyticalcode);
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker(analyticsCode);
        tracker.set(Fields.SCREEN_NAME, "FORGOTPASS Screen");
        easyTracker = EasyTracker.getInstance(this);
        errorLayout = (LinearLayout) findViewById(R.id.ll_error);
        errorLayout.setVisibility(View.GONE);
        connectionReceiver = new BroadReceiver(errorLayout);
        connectionFilter = new IntentFilter();
        connectionFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectionReceiver, connectionFilter);

        linkUrl = getResources().getString(R.string.link);

        titleText = (TextView) findViewById(R.id.tv_title);
        // Gives initial focus to the title so the email field is not the focused view when the
        // screen opens.
        titleText.requestFocus();
        closeButton = (ImageView) findViewById(R.id.iv_close);
        emailField = (EditText)findViewById(R.id.input_email);
        emailLayout = (TextInputLayout) findViewById(R.id.input_layout_email);
        // Enabling errors up front reserves room under the field for error text.
        emailLayout.setErrorEnabled(true);
        emailField.addTextChangedListener(new ErrorClearingTextWatcher(emailLayout));
        resetButton = (Button) findViewById(R.id.btn_reset_pass);
        progressBar = (ProgressBar) findViewById(R.id.pb_forgot_pass);
        resetButton.setOnClickListener(new ForgotPassClickListener2(this));
        closeButton.setOnClickListener(new ForgotPassCloseListener(this));
        // Starts ActivityForgotEmail on top without finishing this screen, so pressing back
        // returns here.
        findViewById(R.id.tv_forgot_email).setOnClickListener(v -> startActivity(new Intent(this, ActivityForgotEmail.class)));

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(connectionReceiver);
        super.onDestroy();
    }

}
