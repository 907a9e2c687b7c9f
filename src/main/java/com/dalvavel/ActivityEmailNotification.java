/*
 * Shows and changes the member's email notification settings. onCreate reads the stored email,
 * registers a connectivity receiver that drives the error layout, and resets the shared LinkUtils
 * counters. It then starts NotificationSettingsTask to load the switch states and
 * NotificationGroupTask to load the per-group list. Each change to a single switch reaches
 * onCheckedChanged, which keeps the master switch in step and sends that one setting to the
 * server. LinkUtils.notificationCount and groupCount are static flags shared with other classes,
 * so the order in which they are set matters.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.module.widget.MySwitch;

import java.util.List;

import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.task.AccountTask;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.groups.GroupItem;
import module.groups.GroupListAdapter;
import module.notification3.ChangeEmailTask;
import module.notification3.NotificationSettingsTask;

public class ActivityEmailNotification extends ActivityBase implements
    android.widget.CompoundButton.OnCheckedChangeListener {

  BroadcastReceiver connectivityReceiver = null;

  IntentFilter connectivityFilter11;

  ListView groupList;

  private EasyTracker easyTracker = null;

  /**
   * Static, so it is shared by every instance and reassigned each time onCreate runs.
   */
  public static MySwitch controlGroupSwitch;

  MySwitch wallCommentSwitch, newMessageSwitch, newsletterSwitch, jobMailSwitch,
      connectionRequestSwitch, profileInfoSwitch, recommendationsSwitch,
      controlSwitch;

  String email;

  ChangeEmailTask settingsUpdater;
  NotificationSettingsTask settingsLoader;
  NotificationGroupTask groupTask;

  List<GroupItem> notificationGroups;

  ImageView backButton7, homeButton;

  LinearLayout errorLayout11;

  // Analytics
  String analyticsCode;
  private GoogleAnalytics analytics;
  private Tracker tracker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.screen_emailnotification);

    analyticsCode = getResources().getString(R.string.Analyticalcode);
    analytics = GoogleAnalytics.getInstance(this);
    tracker = analytics.getTracker(analyticsCode);
    tracker.set("&cd", "EMAILNOTIFICATION Screen");
    easyTracker = EasyTracker.getInstance(this);

    errorLayout11 = (LinearLayout) findViewById(R.id.ll_error);
    errorLayout11.setVisibility(View.GONE);

    connectivityReceiver = new BroadReceiver(errorLayout11);
    connectivityFilter11 = new IntentFilter();
    connectivityFilter11
        .addAction("android.net.conn.CONNECTIVITY_CHANGE");
    // Registered here and unregistered in onDestroy; the two calls must stay paired.
    registerReceiver(connectivityReceiver, connectivityFilter11);

    UserDatabase userDb = UserDatabase.getInstance(this);
    userDb.open();
    email = userDb.getUser().email;
    userDb.close();

    // Both shared counters are cleared each time the screen opens, before any task or listener can
    // read them.
    LinkUtils.notificationCount = 0;
    LinkUtils.groupCount = 0;

    jobMailSwitch = (MySwitch) findViewById(R.id.togglebuttonJobMail);
    newsletterSwitch = (MySwitch) findViewById(R.id.togglebuttonNewsLetter);
    connectionRequestSwitch = (MySwitch) findViewById(R.id.togglebuttonConnectionRequest);
    newMessageSwitch = (MySwitch) findViewById(R.id.togglebuttonNewmessage);
    profileInfoSwitch = (MySwitch) findViewById(R.id.togglebuttonProfileInformation);
    recommendationsSwitch = (MySwitch) findViewById(R.id.togglebuttonRecommendations);
    wallCommentSwitch = (MySwitch) findViewById(R.id.togglebuttonWallPostComment);

    controlSwitch = (MySwitch) findViewById(R.id.togglebuttonControl);
    controlGroupSwitch = (MySwitch) findViewById(R.id.togglebuttonControlGroup);
    // Starts checked; NotificationGroupTask later sets it from the loaded group statuses.
    controlGroupSwitch.setChecked(true);

    groupList = (ListView) findViewById(R.id.listViewGroup);

    backButton7 = (ImageView) findViewById(R.id.imageViewBack);

    homeButton = (ImageView) findViewById(R.id.imageViewHome);

    homeButton.setOnClickListener(new HomeClickListener2(this));

    backButton7.setOnClickListener(new CloseNotificationClickListener(this));

    controlSwitch.setOnCheckedChangeListener(this);

    jobMailSwitch.setOnCheckedChangeListener(this);
    newsletterSwitch.setOnCheckedChangeListener(this);
    connectionRequestSwitch.setOnCheckedChangeListener(this);
    newMessageSwitch.setOnCheckedChangeListener(this);
    profileInfoSwitch.setOnCheckedChangeListener(this);
    recommendationsSwitch.setOnCheckedChangeListener(this);
    wallCommentSwitch.setOnCheckedChangeListener(this);
    // The loader receives every switch, so it can set their states from the stored settings; the
    // listeners are attached first.
    settingsLoader = new NotificationSettingsTask(this, email,
        jobMailSwitch, newsletterSwitch, connectionRequestSwitch,
        newMessageSwitch, profileInfoSwitch, recommendationsSwitch,
        wallCommentSwitch, controlSwitch);
    settingsLoader.execute();

    groupTask = new NotificationGroupTask(this, email, groupList,
        controlGroupSwitch);
    groupTask.execute();

    // This replaces the listener set to this activity above, so from here on controlSwitch changes
    // go to SelectAllCheckedListener.
    controlSwitch
        .setOnCheckedChangeListener(new SelectAllCheckedListener(this));

    controlGroupSwitch
        .setOnCheckedChangeListener(new EmailToggleCheckedListener(this));

  }

  @Override
  public void onCheckedChanged(CompoundButton arg0, boolean flag) {

    int id = ((CompoundButton) arg0).getId();

    // Changes to the master switch itself are not checked here. The all-on and all-off tests cover
    // six switches and leave out wallCommentSwitch; for example, with those six on, the master is
    // turned on whatever the wall switch shows.
    if (id != controlSwitch.getId()) {

      if (jobMailSwitch.isChecked() && newsletterSwitch.isChecked()
          && connectionRequestSwitch.isChecked()
          && newMessageSwitch.isChecked()
          && profileInfoSwitch.isChecked()
          && recommendationsSwitch.isChecked()) {
        // setChecked calls the master's listener whenever the state actually changes.
        controlSwitch.setChecked(true);
      }
      if (!jobMailSwitch.isChecked() && !newsletterSwitch.isChecked()
          && !connectionRequestSwitch.isChecked()
          && !newMessageSwitch.isChecked()
          && !profileInfoSwitch.isChecked()
          && !recommendationsSwitch.isChecked()) {

        controlSwitch.setChecked(false);
      }

    }

    switch (id) {
    case R.id.togglebuttonControl:
      // The cascade to all seven switches runs only while LinkUtils.groupCount is 0.
      if (LinkUtils.groupCount == 0) {
        if (flag) {
          jobMailSwitch.setChecked(true);
          newsletterSwitch.setChecked(true);
          connectionRequestSwitch.setChecked(true);
          newMessageSwitch.setChecked(true);
          profileInfoSwitch.setChecked(true);
          recommendationsSwitch.setChecked(true);
          wallCommentSwitch.setChecked(true);
        } else {
          jobMailSwitch.setChecked(false);
          newsletterSwitch.setChecked(false);
          connectionRequestSwitch.setChecked(false);
          newMessageSwitch.setChecked(false);
          profileInfoSwitch.setChecked(false);
          recommendationsSwitch.setChecked(false);
          wallCommentSwitch.setChecked(false);
        }
      }
      break;
    case R.id.togglebuttonJobMail:

      // The value sent is the opposite of the switch: checked sends "0" and unchecked sends "1".
      // Every ChangeEmailTask key below uses the same mapping.
      if (flag) {

        settingsUpdater = new ChangeEmailTask(this, email, "job_mail",
            "0");
        settingsUpdater.execute();

      } else {
        settingsUpdater = new ChangeEmailTask(this, email, "job_mail",
            "1");
        settingsUpdater.execute();
      }
      break;

    case R.id.togglebuttonNewsLetter:

      if (flag) {
        settingsUpdater = new ChangeEmailTask(this, email,
            "receive_newsletter", "0");
        settingsUpdater.execute();

      } else {
        settingsUpdater = new ChangeEmailTask(this, email,
            "receive_newsletter", "1");
        settingsUpdater.execute();

      }
      break;

    case R.id.togglebuttonConnectionRequest:

      if (flag) {

        settingsUpdater = new ChangeEmailTask(this, email,
            "receive_connection_requests", "0");
        settingsUpdater.execute();

      } else {

        settingsUpdater = new ChangeEmailTask(this, email,
            "receive_connection_requests", "1");
        settingsUpdater.execute();

      }
      break;

    case R.id.togglebuttonNewmessage:

      if (flag) {
        settingsUpdater = new ChangeEmailTask(this, email,
            "receive_inbox_communications", "0");
        settingsUpdater.execute();

      } else {
        settingsUpdater = new ChangeEmailTask(this, email,
            "receive_inbox_communications", "1");
        settingsUpdater.execute();

      }
      break;

    case R.id.togglebuttonProfileInformation:

      if (flag) {

        settingsUpdater = new ChangeEmailTask(this, email,
            "profile_information", "0");
        settingsUpdater.execute();

      } else {

        settingsUpdater = new ChangeEmailTask(this, email,
            "profile_information", "1");
        settingsUpdater.execute();

      }
      break;
    case R.id.togglebuttonRecommendations:

      if (flag) {
        settingsUpdater = new ChangeEmailTask(this, email, "recommendations",
            "0");
        settingsUpdater.execute();

      } else {

        settingsUpdater = new ChangeEmailTask(this, email, "recommendations",
            "1");
        settingsUpdater.execute();

      }
      break;

    case R.id.togglebuttonWallPostComment:

      if (flag) {

        // The wall-comment switch uses AccountTask instead, sending "Off" when checked and
        // "immediately" when unchecked.
        AccountTask settingsUpdater2 = new AccountTask(this, email, "Off");
        settingsUpdater2.execute();

      } else {
        AccountTask settingsUpdater2 = new AccountTask(this, email,
            "immediately");
        settingsUpdater2.execute();
      }
      break;
    }

  }

  public class NotificationGroupTask extends ContextTask {
    Context context;
    String email;
    ListView groupList;
    MySwitch controlSwitch;

    public NotificationGroupTask(Context context, String email,
        ListView groupList, MySwitch controlSwitch) {
      this.context = context;
      this.email = email;
      this.groupList = groupList;
      this.controlSwitch = controlSwitch;
    }

    @Override
    protected Void doInBackground2(String... params) {
      ApiService service = ApiService.getInstance();

      // The returned groups go into the shared notificationGroups field, which onPostExecute
      // reads.
      notificationGroups = service.fetchUser(email);

      return null;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);

      if (notificationGroups != null && notificationGroups.size() > 0) {

        GroupListAdapter adapter = new GroupListAdapter(context,
            notificationGroups, controlSwitch);
        groupList.setAdapter(adapter);
        // The height is recomputed after the adapter is set, so the list shows every row inside
        // the scrolling screen.
        LinkUtils.setListViewHeight(groupList);

        boolean flag = true;

        // flag stays true only if no group has status "n", compared case-insensitively.
        for (int i = 0; i < notificationGroups.size(); i++) {

          if (notificationGroups.get(i).status.equalsIgnoreCase("n")) {
            flag = false;
          }
        }
        // notificationCount is 1 only while setChecked runs and its listener fires, then goes back
        // to 0. For statuses "y" and "n" the switch is turned on; when every status is "y" it is
        // turned off.
        if (flag == false) {
          LinkUtils.notificationCount = 1;
          controlSwitch.setChecked(true);

          LinkUtils.notificationCount = 0;

        } else {
          LinkUtils.notificationCount = 1;
          controlSwitch.setChecked(false);
          LinkUtils.notificationCount = 0;
        }

      }

    }

  }

  @Override
  protected void onDestroy() {
    // Pairs with the registration in onCreate; it must come before super.onDestroy.
    this.unregisterReceiver(connectivityReceiver);
    super.onDestroy();
  }

}
