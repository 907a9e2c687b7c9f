/*
 * A sign-up choice screen that shows the terms wording as separately styled HTML text views and
 * routes each tap to its own listener. onCreate reads the user's email from the local user
 * database, fills the five text views from fixed HTML strings, and wires click listeners onto two
 * athlete layouts, the terms, privacy and NCAA links, and the full-site text.
 */
package com.dalvavel;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import module.common.config.LinkUtils;
import module.database.UserDatabase;

public class ActivityPage1 extends ActivityBase
{
	String userEmail;
	module.terms.OpenLinkTask loader;
	module.auth.UserInfo account;
	module.athlete.CurrentAthleteTask pageHelper;
	
	TextView normalText;
	TextView termsText;
	TextView andText;
	TextView privacyText;
	TextView ncaaText;
	TextView fullText;
	
	String link;
	/**
	 * The grey lead-in sentence; the blue strings below are the tappable link pieces that follow
	 * it on screen.
	 */
	String joinText  = "<font color=#78797b>By joining Summit Players, you understand and agree to Summit Player's</font>";
	String andHtml   = "<font color=#78797b> and </font>";
	String termsHtml = "<font color=#2882B7>  Terms & Conditions</font>";
	String privacyHtml   = "<font color=#2882B7>, Privacy Policy</font>";
	String ncaaHtml  = "<font color=#2882B7> NCAA Compliance.</font>";
	
	LinearLayout currentAthleteLayout;
	LinearLayout recreationalLayout;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_page1);
		
		link = getResources().getString(R.string.link);
		
		// The database is opened, read once for the user's email and closed again within onCreate.
		UserDatabase db = UserDatabase.getInstance(getApplicationContext());
		db.open();
		account = db.getUser();
 	    userEmail = account.email;
 	    db.close();
 	    
 	    normalText = (TextView)findViewById(R.id.textNormal);
 	    termsText  = (TextView)findViewById(R.id.textTerms);
 	    andText    = (TextView)findViewById(R.id.textAnd);
 	    privacyText = (TextView)findViewById(R.id.textPrivacy);
 	    ncaaText   = (TextView)findViewById(R.id.textNcaa);
 	
 	    // Each string goes through decodeSpecialChars and then HTML parsing, and SPANNABLE keeps
 	    // the resulting text styleable after it is set.
 	    normalText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(joinText)), TextView.BufferType.SPANNABLE);
 	    termsText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(termsHtml)), TextView.BufferType.SPANNABLE);
 	    privacyText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(privacyHtml)), TextView.BufferType.SPANNABLE);
 	    andText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(andHtml)), TextView.BufferType.SPANNABLE);
 	    ncaaText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(ncaaHtml)), TextView.BufferType.SPANNABLE);
 	    
 	    currentAthleteLayout = (LinearLayout)findViewById(R.id.ll_current_athlete);
 	    recreationalLayout   = (LinearLayout)findViewById(R.id.ll_Recreational_athlete);
 	    fullText = (TextView)findViewById(R.id.textView_full);
 	    
 	    // Each of the two athlete layouts gets its own page-loading listener, so tapping one picks
 	    // a path.
 	    currentAthleteLayout.setOnClickListener(new LoadPageZeroClickListener(this));
 	    recreationalLayout.setOnClickListener(new LoadPageOneClickListener(this));
 	    
 	    // Only the terms, privacy and NCAA views get listeners; the lead-in and "and" texts stay
 	    // plain.
 	    termsText.setOnClickListener(new OpenTermsClickListener(this));
 	    privacyText.setOnClickListener(new OpenPrivacyPolicyClickListener(this));
 	    ncaaText.setOnClickListener(new OpenNcaaClickListener(this));
 	    
 	    // The full-text view is the last tappable item and opens the full site.
 	    fullText.setOnClickListener(new OpenFullSiteClickListener(this));    
	}
	
}
