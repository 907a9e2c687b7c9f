/*
 * Shows the deactivate screen with back and share listeners, and registers a BroadReceiver, given
 * the error layout, for connectivity changes for as long as the activity exists.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import module.common.application.BroadReceiver;

public class ActivityDeactivate extends ActivityBase {
	BroadcastReceiver connectivityReceiver = null;
	LinearLayout errorLayout10;
	ImageView backImage7;
	TextView shareText;
	IntentFilter intentFilter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deactivate_screen);
		
		backImage7 = (ImageView)findViewById(R.id.imageViewBack);
		
		errorLayout10 = (LinearLayout) findViewById(R.id.ll_error);
		shareText =(TextView) findViewById(R.id.textViewShare);
		shareText.setTextColor(getResources().getColor(R.color.blue));
		shareText.setEnabled(true);
		// The error layout starts hidden, and the receiver built just below is handed it.
		errorLayout10.setVisibility(View.GONE);
		
		connectivityReceiver = new BroadReceiver(errorLayout10);
		
		intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registering here pairs with the unregister call in onDestroy.
		registerReceiver(connectivityReceiver,intentFilter );
		
		backImage7.setOnClickListener(new CloseDeactivateListener(this));
		shareText.setOnClickListener( new ShowOptionsDialogClickListener( this));
		}

	@Override
	protected void onDestroy() {
		// Removes the receiver registered in onCreate before the activity is destroyed, so that
		// the registration does not outlive the activity.
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}
}
