/*
 * Shows the outcome of a password-reset request. The title, description and button text are chosen
 * from the "RESULT" intent extra, and the button's action goes to
 * ForgotPasswordResultCloseListener.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public class ActivityForgotPasswordResult extends ActionBarActivity{

    Button resetButton;
    TextView titleText,descText;
    ProgressBar progressBar;
    /**
     * Raw value of the "RESULT" extra, read once in onCreate.
     */
    String resultState;
    String analyticsCode;
    private GoogleAnalytics analytics;
    private Tracker tracker;
    BroadcastReceiver connectionReceiver = null;
    private EasyTracker easyTracker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_forgot_result);
        // Without the extra, resultState stays null.
        if(getIntent().hasExtra("RESULT")) {
            resultState = getIntent().getStringExtra("RESULT");
        }

        analyticsCode = getResources().getString(R.string.Analyticalcode);
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker(analyticsCode);
        tracker.set(Fields.SCREEN_NAME, "FORGOTPASS Result Screen");
        easyTracker = EasyTracker.getInstance(this);
        titleText = (TextView) findViewById(R.id.tv_title);
        descText = (TextView) findViewById(R.id.tv_desc);
        resetButton = (Button) findViewById(R.id.btn_reset_pass);
        progressBar = (ProgressBar) findViewById(R.id.pb_forgot_pass);
        // Only "fail", in any letter case, picks the failure texts and a try-again button. Null,
        // "ok" or any other value falls through to the success texts and a close button. Calling
        // equalsIgnoreCase on the literal keeps a null resultState from throwing.
        if("fail".equalsIgnoreCase(resultState)){
            titleText.setText(getResources().getString(R.string.forgotpasswordresultfailedtitle));
            descText.setText(getResources().getString(R.string.forgotpasswordresultfaileddesc));
            resetButton.setText(getResources().getString(R.string.forgot_pass_tryagain));
        }else{
            titleText.setText(getResources().getString(R.string.forgotpasswordresultsuccesstitle));
            descText.setText(getResources().getString(R.string.forgotpasswordresultsuccessdesc));
            resetButton.setText(getResources().getString(R.string.forgot_pass_close));
        }
        // The same listener is attached in both cases, whatever the button text says.
        resetButton.setOnClickListener(new ForgotPasswordResultCloseListener(this));
    }
}
