/*
 * An Android screen that shows an open/close switch for the signed-in user and watches network
 * connectivity. onCreate sets up Google Analytics, registers a connectivity receiver that is
 * handed the error banner, and reads the user's email from the local user database. It then builds
 * the two coloured switch captions and starts a SwitchStatusTask in "show" mode with that email
 * and the switch before attaching the switch's change listener. The receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.module.widget.MySwitch;

import module.auth.UserInfo;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.status.SwitchStatusTask;

public class ActivityOpenNetwork extends ActivityBase
{
	SwitchStatusTask switchController;
	SwitchStatusTask helper;
	
	UserInfo account;
	ImageView  backButton22;
	ImageView  homeButton;
	TextView   openText;
    TextView   closeText;
	
	String openLabel;
	String closeLabel;
	/**
	 * Bold green prefix that onCreate joins with the grey resource label for the open caption;
	 * closeHtml does the same in red for the close caption.
	 */
	String openHtml   = "<font color=#4CC417> <b> Open </b> </font>";
	String closeHtml  = "<font color=#FF0000> <b> Close </b> </font>";
	String userEmail;
	/**
	 * Stays empty in this class and is passed to SwitchStatusTask as its third argument.
	 */
	String extra  = "";
	
	MySwitch  toggle;
	
	LinearLayout errorLayout21;
	IntentFilter connectivityFilter16;
	BroadcastReceiver networkReceiver4 = null;
	
	private GoogleAnalytics analytics;
	private Tracker tracker;
	String analyticsCode;
	private EasyTracker easyTracker = null;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_opennetwork);
		
		//custom optimize google analytics tracking
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		// "&cd" is the Analytics screen-name parameter, so hits sent through this tracker carry
		// this screen name.
		tracker.set("&cd", "OPENNETWOK Screen");
		
		easyTracker = EasyTracker.getInstance(this);
		
		//Custom optimize network and connectivity check.
		errorLayout21 = (LinearLayout)findViewById(R.id.ll_error);
 	    // Hidden at start; the banner is passed to BroadReceiver so the receiver can act on it
 	    // when connectivity changes.
 	    errorLayout21.setVisibility(View.GONE);
 	
 	    networkReceiver4 = new BroadReceiver(errorLayout21);
	    connectivityFilter16 = new IntentFilter();
 	
		// Only connectivity-change broadcasts reach the receiver.
		connectivityFilter16.addAction("android.net.conn.CONNECTIVITY_CHANGE");
 	    registerReceiver(networkReceiver4, connectivityFilter16);
 	
 	    UserDatabase db = UserDatabase.getInstance(getApplicationContext());
		db.open();
		// The email is copied out before close(), because the database is used only here and is
		// closed straight after.
		account = db.getUser();
 	    userEmail = account.email;
 	    db.close();
 	    // Open-close toggle button initiation.
 	    openLabel  = getResources().getString(R.string.open);
 	    closeLabel = getResources().getString(R.string.close);
 	
 	    String htmlOpenLabel  = "<font color=#78797b>" + openLabel + "</font>";
        String htmlCloseLabel = "<font color=#78797b>" + closeLabel + "</font>";
 	
        openText  = (TextView)findViewById(R.id.textViewopen);
	    closeText = (TextView)findViewById(R.id.textViewClose);
	    
	    // For an "Open" resource label the text is the green bold "Open" followed by grey "Open",
	    // parsed as HTML into a styled span.
	    openText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(openHtml + htmlOpenLabel)));
	    closeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(closeHtml + htmlCloseLabel)));
	    toggle = (MySwitch)findViewById(R.id.togglebuttonOpen);
	    backButton22 = (ImageView)findViewById(R.id.imageViewBack);
	
	    homeButton   = (ImageView)findViewById(R.id.imageViewHome);
	    homeButton.setOnClickListener(new OpenNetworkHomeClickListener(this));
	    backButton22.setOnClickListener(new OpenNetworkFinishClickListener(this));
	    
	    // The task gets this activity, the user's email, the empty extra, the "show" mode and the
	    // switch it works on.
	    switchController = new SwitchStatusTask(this, userEmail, extra, "show", toggle);
 	    switchController.executeTask(new String[0]);
 	
 	    // The change listener is attached only after the status task has been started.
 	    toggle.setOnCheckedChangeListener(new OpenNetworkCheckedChangeListener(this));

	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the single registerReceiver call in onCreate, so the receiver is released
		// when the screen is destroyed.
		unregisterReceiver(networkReceiver4);
		super.onDestroy();
		
	}
	
}
