/*
 * Opens an activity chosen by the text currently shown in the tapped menu row's label. Each match
 * is exact and case-insensitive, except Groups, which uses a case-sensitive contains test because
 * that label carries an appended count. Every Intent started here uses the adapter's context and
 * carries FLAG_ACTIVITY_NEW_TASK; My Profile and any unmatched text open nothing.
 */
package module.common.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dalvavel.ActivityContact;
import com.dalvavel.ActivityInfluencers;
import com.dalvavel.ActivityNetwork;
import com.dalvavel.ActivitySettings;
import com.dalvavel.CareersActivity;
import com.dalvavel.FuelListActivity;
import com.dalvavel.GroupsActivity;

class MenuItemClickListener implements OnClickListener {
    final MenuItemAdapter adapter;
    private final TextView textView;

    MenuItemClickListener(final MenuItemAdapter adapter, final TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The text is read at click time, so it reflects the label as last set by getView.
        if (textView.getText().toString().equalsIgnoreCase("Athlete Influencers")) {
            Intent in = new Intent(adapter.context,ActivityInfluencers.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the adapter's context is
            // not an Activity.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(in);
            // Logged at error level under the tag ITEM CLICKED, for this entry only.
            Log.e("ITEM CLICKED", "influencer clicked");
        } else if (textView.getText().toString().equalsIgnoreCase("Settings")) {
            Intent in = new Intent(adapter.context, ActivitySettings.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(in);
        } else if (textView.getText().toString().equalsIgnoreCase("My Profile")) {
            // the profile entry opens nothing here
        } else if (textView.getText().toString().contains("Groups")) {
            Intent in = new Intent(adapter.context, GroupsActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(in);
        } else if (textView.getText().toString().equalsIgnoreCase("Contacts")) {
            Intent in = new Intent(adapter.context, ActivityContact.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(in);
        } else if (textView.getText().toString().equalsIgnoreCase("Content")) {
            Intent in = new Intent(adapter.context, FuelListActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(in);
        } else if (textView.getText().toString().equalsIgnoreCase("Network")) {
            Intent in = new Intent(adapter.context, ActivityNetwork.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(in);
        } else if (textView.getText().toString().equalsIgnoreCase("Careers")) {
            Intent in = new Intent(adapter.context, CareersActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(in);
        }
    }
}
