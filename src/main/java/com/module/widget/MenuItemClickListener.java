/*
 * Opens a screen for a tapped side-menu row, chosen by the row's menu_text label. The label is
 * tested against a fixed series of phrases in order, the first phrase it contains wins, and a
 * label matching none opens nothing. Each screen is started from the list's stored context in a
 * new task.
 */
package com.module.widget;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalvavel.ActivityContact;
import com.dalvavel.ActivityInfluencers;
import com.dalvavel.ActivityLeaderboard;
import com.dalvavel.ActivityLesson;
import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityNetwork;
import com.dalvavel.ActivitySettings;
import com.dalvavel.CareersActivity;
import com.dalvavel.FuelListActivity;
import com.dalvavel.GroupsActivity;
import com.dalvavel.R;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final DynamicListView list;

    MenuItemClickListener(DynamicListView list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Expects each row layout to hold a TextView with id menu_text; the label is logged under
        // the MENU tag before matching.
        TextView children = (TextView) view.findViewById(R.id.menu_text);
        Log.d("MENU", children.getText().toString());
        // Matching is by case-sensitive substring, so order settles overlaps: a label containing
        // both Settings and Groups opens the settings screen.
        if (children.getText().toString().contains("Athlete Influencers")) {
            Intent i = new Intent(list.context, ActivityInfluencers.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity,
            // such as an application context; every branch sets the same flag.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.context.startActivity(i);
        } else if (children.getText().toString().contains("Settings")) {
            Intent i = new Intent(list.context, ActivitySettings.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.context.startActivity(i);
        } else if (children.getText().toString().contains("My Profile")) {
            Intent i = new Intent(list.context, ActivityMyProfile.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.context.startActivity(i);
        } else if (children.getText().toString().contains("Groups")) {
            Intent i = new Intent(list.context, GroupsActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.context.startActivity(i);
        } else if (children.getText().toString().contains("Contacts")) {
            Intent i = new Intent(list.context, ActivityContact.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.context.startActivity(i);
        } else if (children.getText().toString().contains("Content")) {
            // A label containing Content opens the fuel list screen; Contacts is tested first but
            // does not contain Content, so the two never clash.
            Intent i = new Intent(list.context, FuelListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.context.startActivity(i);
        } else if (children.getText().toString().contains("Network")) {
            Intent i = new Intent(list.context, ActivityNetwork.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.context.startActivity(i);
        } else if (children.getText().toString().contains("Careers")) {
            Intent i = new Intent(list.context, CareersActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.context.startActivity(i);
        } else if (children.getText().toString().contains("Internship")) {
            // Labels containing Internship open the lesson screen.
            Intent i = new Intent(list.context, ActivityLesson.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.context.startActivity(i);
        } else if (children.getText().toString().contains("Leaderboard")) {
            Intent i = new Intent(list.context, ActivityLeaderboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            list.context.startActivity(i);
        }
    }
}
