/*
 * Careers menu screen. It inflates screen_getting_job into the base activity's wrapperLayout, so
 * the shared header and bottom tabs stay on screen. It then restyles that header and those tabs
 * for this screen and hands four option rows to separate listener classes. The Google Analytics
 * tracker is tagged with this screen's name.
 */
package com.dalvavel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public class CareersActivity extends ActivityBase {

    RelativeLayout layoutTwo, layoutThree, layoutFour, layoutFive;
    LinearLayout searchBar;
    String analyticsCode;
    LayoutInflater inflater;
    RelativeLayout inflatedView;
    private GoogleAnalytics analytics;
    private Tracker tracker;
    //google analytics tracker
    private EasyTracker easyTracker = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        analyticsCode = getResources().getString(R.string.Analyticalcode);
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker(analyticsCode);
        // "&cd" sets the screen name reported with this tracker's hits.
        tracker.set("&cd", "SEARCHJOB Screen");
        easyTracker = EasyTracker.getInstance(CareersActivity.this);
        inflater = getLayoutInflater();
        // Inflated with a null parent and then added to the wrapperLayout from ActivityBase. The
        // findViewById calls below work only after addView has attached this content.
        inflatedView = (RelativeLayout) inflater.inflate(
                R.layout.screen_getting_job, null);
        wrapperLayout.addView(inflatedView);

        searchBar = (LinearLayout) findViewById(R.id.ll_search);
        layoutFive = (RelativeLayout) findViewById(R.id.relativeLayout5);
        layoutFour = (RelativeLayout) findViewById(R.id.relativeLayout4);
        layoutThree = (RelativeLayout) findViewById(R.id.relativeLayout3);
        layoutTwo = (RelativeLayout) findViewById(R.id.relativeLayout2);

        searchBar.setVisibility(View.GONE);
        // The shared header is reused here. The search bar is hidden, the logo is shown, and
        // postText becomes a "Back" link that finishes this screen.
        searchLayout.setBackgroundResource(R.drawable.logo_large);
        postText.setText("Back");
        postText.setTextColor(getResources().getColor(R.color.blue));
        postImage.setVisibility(View.GONE);
        logoImage.setVisibility(View.VISIBLE);

        // The notification, home and message tabs all get gray text and the icons set here.
        notificationIcon.setImageResource(R.drawable.noti);
        notificationText.setTextColor(getResources().getColor(R.color.gray_text));

        homeText.setTextColor(getResources().getColor(R.color.gray_text));
        homeIcon.setImageResource(R.drawable.home1);

        messageText.setTextColor(getResources().getColor(R.color.gray_text));
        messageIcon.setImageResource(R.drawable.msg_new);

        // The home tab and the home badge area each get their own listener.
        homeLayout.setOnClickListener(new OpenHomeListener(this));
        homeBadgeLayout.setOnClickListener(new GoHomeOnClick(this));
        notificationLayout.setOnClickListener(new OpenNotificationsListener(this));
        messagesLayout.setOnClickListener(new OpenMessageListener(this));


        // Each of the four rows opens its own section through a separate listener class.
        layoutFive.setOnClickListener(new CareersNetworkListener(this));
        layoutFour.setOnClickListener(new CareersJobsListener(this));
        layoutThree.setOnClickListener(new CareersCompaniesListener(this));
        layoutTwo.setOnClickListener(new CareersRecruiterMessageListener(this));
        // Back link; FinishBaseListener receives this activity and closes it.
        postText.setOnClickListener(new FinishBaseListener(this));
    }
}
