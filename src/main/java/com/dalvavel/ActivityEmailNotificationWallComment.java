/*
 * Shows the wall-post comment notification setting as a radio group and fills it through
 * NotificationSettingsTask using the stored user's email. onCreate registers a connectivity
 * receiver that drives the error layout, and onDestroy unregisters it. The Share view starts
 * disabled. The back and Share clicks and radio changes are handled by listener classes given this
 * activity.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import module.common.application.BroadReceiver;
import module.database.UserDatabase;
import module.notification3.NotificationSettingsTask;

public class ActivityEmailNotificationWallComment extends ActivityBase {

  ImageView backButton8;
  TextView shareView;
  RadioGroup commentSettingGroup;
  RelativeLayout blankView;

  LinearLayout errorLayout12;
  BroadcastReceiver connectivityReceiver = null;

  IntentFilter connectivityFilter12;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wallpostcomment_setting_screen);

    backButton8 = (ImageView) findViewById(R.id.imageViewBack);
    errorLayout12 = (LinearLayout) findViewById(R.id.ll_error);

    shareView = (TextView) findViewById(R.id.textViewShare);
    // Share cannot be tapped when the screen first opens.
    shareView.setEnabled(false);
    blankView = (RelativeLayout) findViewById(R.id.blankview);
    commentSettingGroup = (RadioGroup) findViewById(R.id.rg_commentsetting);

    errorLayout12.setVisibility(View.GONE);

    connectivityReceiver = new BroadReceiver(errorLayout12);
    connectivityFilter12 = new IntentFilter();
    connectivityFilter12
        .addAction("android.net.conn.CONNECTIVITY_CHANGE");
    registerReceiver(connectivityReceiver, connectivityFilter12);

    // The radio listener is attached before the load task starts, so it is in place when the task
    // sets the current option.
    commentSettingGroup.setOnCheckedChangeListener(new RadioChangeListener(
        this));

    UserDatabase userDb = UserDatabase.getInstance(this);
    userDb.open();
    String email = userDb.getUser().email;
    userDb.close();

    NotificationSettingsTask createTask = new NotificationSettingsTask(
        this, email, commentSettingGroup, blankView);
    createTask.execute();

    backButton8.setOnClickListener(new CloseWallCommentClickListener(this));
    shareView.setOnClickListener(new WallCommentSubmitClickListener(this));
  }

  @Override
  protected void onDestroy() {
    // Unregisters the receiver registered in onCreate, keeping the pair matched.
    this.unregisterReceiver(connectivityReceiver);
    super.onDestroy();
  }

}
